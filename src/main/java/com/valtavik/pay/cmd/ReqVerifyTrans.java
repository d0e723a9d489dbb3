/*
 * Builds the server request named "req_verify_trans", which carries a store Transaction for
 * verification. createBody copies each transaction field into the inherited _body under a fixed
 * key. It fills in a default for any missing value so every key is always present: an empty string
 * for absent text, 0 for absent times, and the current time in milliseconds for an absent request
 * id.
 */
package com.valtavik.pay.cmd;

import com.badlogic.gdx.pay.Transaction;
import com.valtavik.net.data.ExtRequest;

public class ReqVerifyTrans extends ExtRequest{
	public Transaction currTrans;
	
	public ReqVerifyTrans(Transaction trans){
		super("req_verify_trans");
		currTrans = trans;
	}
	
	@Override
	public Boolean createBody() {
		// Written exactly as returned, with no null fallback, unlike every field below.
		_body.putUtfString("identifier", currTrans.getIdentifier());
		
		if (currTrans.getStoreName()!= null)
			_body.putUtfString("storeName", currTrans.getStoreName());
		else
			_body.putUtfString("storeName", "");
		
		if (currTrans.getOrderId()!= null)
			_body.putUtfString("orderId", currTrans.getOrderId());
		else
			_body.putUtfString("orderId", "");
		
		if (currTrans.getRequestId()!= null)
			_body.putUtfString("requestId", currTrans.getRequestId());
		else
			_body.putUtfString("requestId", System.currentTimeMillis() + "");
		
		if (currTrans.getUserId()!= null)
			_body.putUtfString("userId", currTrans.getUserId());
		else
			_body.putUtfString("userId", "");
		
		if (currTrans.getPurchaseTime() != null)
			_body.putLong("purchaseTime", currTrans.getPurchaseTime().getTime());
		else
			_body.putLong("purchaseTime", 0);
		
		if (currTrans.getPurchaseText()!= null)
			_body.putUtfString("purchaseText", currTrans.getPurchaseText());
		else
			_body.putUtfString("purchaseText", "");
		
		// The cost is a primitive int, so there is no absent case to default.
		_body.putInt("purchaseCost", currTrans.getPurchaseCost());
		
		if (currTrans.getPurchaseCostCurrency() != null)
			_body.putUtfString("purchaseCostCurrency", currTrans.getPurchaseCostCurrency());
		else
			_body.putUtfString("purchaseCostCurrency", "");
		
		if (currTrans.getReversalTime() != null)
			_body.putLong("reversalTime", currTrans.getReversalTime().getTime());
		else
			_body.putLong("reversalTime", 0);
		
		if (currTrans.getReversalText() != null)
			_body.putUtfString("reversalText", currTrans.getReversalText());
		else
			_body.putUtfString("reversalText", "");
		
		if (currTrans.getTransactionData() != null)
			_body.putUtfString("transactionData", currTrans.getTransactionData());
		else
			_body.putUtfString("transactionData", "");
		
		if (currTrans.getTransactionDataSignature() != null)
			_body.putUtfString("transactionDataSignature", currTrans.getTransactionDataSignature());
		else
			_body.putUtfString("transactionDataSignature", "");
		
		return true;
	}

}
