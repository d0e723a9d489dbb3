/*
 * Wraps the gdx-pay purchase manager for consumable in-app purchases and forwards each completed
 * transaction to the game server for verification. Callers register offers with initProducts and
 * then call installIAP, which hands the accumulated config and the observer field to the manager,
 * so offers belong in the config before install. Purchases and restores start through
 * requestPurchase and requestPurchaseRestore. Results come back through the observer callbacks,
 * where a successful purchase goes to checkPurchase. dispose releases the manager and nulls it, so
 * later requests only log.
 */
package com.valtavik.pay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;
import com.valtavik.items.logic.Shop;
import com.valtavik.main.CardGame;
import com.valtavik.net.SmartfoxManager;

import java.util.Vector;

public class StorePayManager {
	
	/**
	 * Prepended to each Shop id to form the store product identifier; GUIPayIAPBar builds its
	 * purchase identifiers the same way, so both must stay in step.
	 */
	public static String itemPrefix = "com.gtv.kingcard.";
	CardGame m_game;
	PurchaseManager m_purchaseMgr;
	PurchaseManagerConfig m_purchaseConfig;
	
	public StorePayManager(CardGame game){
		m_game = game;
		// May be null when no manager is registered for the platform, which is why each call below
		// checks it first.
		m_purchaseMgr = PurchaseSystem.getManager();
		m_purchaseConfig = new PurchaseManagerConfig();
	}
	
	/**
	 * Each shop entry becomes a consumable offer; for example, id 5 becomes itemPrefix followed by
	 * "5".
	 */
	public void initProducts(Vector<Shop> shopIAPs){

		for (int i = 0; i < shopIAPs.size(); i++){
			String shopId = itemPrefix + shopIAPs.get(i).id;
			m_purchaseConfig.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(shopId));
		}
	}
	
	public void installIAP(){
		if (m_purchaseMgr != null){
			try {
				Gdx.app.log("installIAP", "begin");
				// Exceptions from install are caught and logged, so a failed install leaves
				// m_purchaseMgr set and later purchase calls still reach it.
				m_purchaseMgr.install(m_purchaseObserver, m_purchaseConfig, true);
				Gdx.app.log("installIAP", "end");
			}
			catch (Exception e){
				Gdx.app.error("installIAP", "can't install", e);
			}
		}
	}
	
	protected boolean checkTransaction(String ID, boolean isRestore){
		return false;
	}
	
	/**
	 * Expects the full store identifier, meaning the prefix plus the shop id. Exceptions thrown
	 * here are logged, while errors the store reports later arrive through handlePurchaseError.
	 */
	public void requestPurchase(String indentifier){
		Gdx.app.log("requestPurchase", "indentifier = " + indentifier);
		if (m_purchaseMgr != null){
			try
			{
				m_purchaseMgr.purchase(indentifier);
			}
			catch (Exception e){
				Gdx.app.error("requestPurchase", "can't purchase", e);
			}
		}
		else {
			Gdx.app.log("requestPurchase", "m_purchaseManager == null");
		}

	}
	
	public void requestPurchaseRestore() {
		Gdx.app.log("requestPurchaseRestore", "");
		if (m_purchaseMgr != null) {
			m_purchaseMgr.purchaseRestore();
		}
		else {
			Gdx.app.log("requestPurchaseRestore", "m_purchaseManager == null");
		}
	}
	
	/**
	 * Instance field initializers run before the constructor body, so this observer already exists
	 * when installIAP passes it to the manager.
	 */
	public PurchaseObserver m_purchaseObserver = new PurchaseObserver() {
		
		@Override
		public void handleRestore(Transaction[] transactions) {
			Gdx.app.error("handleRestore",  "nTransactions = " + transactions.length);
		}
		
		@Override
		public void handleRestoreError(Throwable e) {
			Gdx.app.error("ERROR",  "PurchaseObserver: handleRestoreError" + e.getMessage());
		}
		
		@Override
		public void handleInstall() {
			
		}
		
		@Override
		public void handleInstallError(Throwable e) {
			Gdx.app.error("ERROR",  "PurchaseObserver: handleInstallError!: " + e.getMessage());
		} //end handleInstallError
		
		@Override
		public void handlePurchase(Transaction transaction) {
			checkPurchase(transaction);
		}
		
		@Override
		public void handlePurchaseError(Throwable e) {
			Gdx.app.error("ERROR",  "PurchaseObserver: handlePurchaseError " + e.getMessage());
		} //end handlePurchaseError
		
		@Override
		public void handlePurchaseCanceled() {
			Gdx.app.log("handlePurchaseCanceled", "");
		} //end handlePurchaseCanceled
		
	}; //end m_purchaseObserver

	
	/**
	 * Nothing is granted on the client here; the transaction is only logged and sent to the server
	 * for verification.
	 */
	protected void checkPurchase(final Transaction tran){
		Gdx.app.log("checkPurchase ", "identifier = " + tran.getIdentifier() + ", orderId = " + tran.getOrderId());
		SmartfoxManager.Instance().out().sendVerifyTrans(tran);	
	} //end checkPurchase
	
	public void dispose(){
		
		if (m_purchaseMgr != null){
			Gdx.app.log("dispose()", "calls m_purchaseMgr.dispose()");
			try {
				m_purchaseMgr.dispose();
			}
			catch (Exception e){
				Gdx.app.error("requestPurchase", "can't dispose", e);
			}

		    // Nulling the manager, even after a failed dispose, makes later purchase and restore
		    // calls skip it and only log.
		    m_purchaseMgr = null;
		}

	} //end dispose
	
}
