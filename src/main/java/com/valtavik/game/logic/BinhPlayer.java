package com.valtavik.game.logic;

import com.badlogic.gdx.Gdx;
import com.valtavik.game.EffectType;
import com.valtavik.game.gui.CasinoStage;
import com.valtavik.game.gui.MauBinhStage;
import com.valtavik.game.rules.BinhRule;
import com.valtavik.main.eGameType;

import java.util.List;

/**
 * A Mau Binh player. The 13 hand cards are split by position: 0-4 go to Chi1, 5-9 to Chi2 and
 * 10-12 to Chi3.
 */
public class BinhPlayer extends GamePlayer{
	public boolean isSoChi;
	public CardGroup Chi1 = new CardGroup();
	public CardGroup Chi2 = new CardGroup();
	public CardGroup Chi3 = new CardGroup();

	public boolean isReady = false; //Check người chơi này đã chọn bài xong sẵn sàng chơi hay chưa
	
	public int kindBoBai = -1;
	public BinhPlayer(BaseGame gameLogic, RoomPlayer rPlayer) {
		super(gameLogic, rPlayer);
	}

	
	@Override
	public void resetGamePlayer(){
		super.resetGamePlayer();
		isReady = false;
		kindBoBai = -1;
	}
	
	/**
	 * Clears all three groups first, so repeated calls do not pile up cards. Needs at least 13
	 * cards in playerHandCard.
	 */
	public void updateHandCards2Chi() {
		// from 13 cards len Chi1, Chi2, Chi3
		Chi1.clearCards();
		Chi2.clearCards();
		Chi3.clearCards();
		int i = 0;
		for (; i < 5; i++) {
			Card tmpCard = playerHandCard.getCard(i);
			Chi1.addCard(tmpCard);
		}
		for (; i < 10; i++) {
			Card tmpCard = playerHandCard.getCard(i);
			Chi2.addCard(tmpCard);
		}
		for (; i < 13; i++) {
			Card tmpCard = playerHandCard.getCard(i);
			Chi3.addCard(tmpCard);
		}
		
		
	}
	
	/**
	 * The hand is re-split before each group is classified. The whole hand is classified after
	 * that, and only then is the view updated.
	 */
	public void updateBinhMethod() {
		// Phan chia loai chi va mau binh
		updateHandCards2Chi();
		Chi1.groupType = BinhRule.getGroupKind(Chi1);
		Chi2.groupType = BinhRule.getGroupKind(Chi2);
		Chi3.groupType = BinhRule.getGroupKind(Chi3);
		kindBoBai = BinhRule.checkKindBoBai(this);
		showEffMe();
	}
	private void showEffMe(){
		CasinoStage gameView = gameLogic.getGameView();
		((MauBinhStage)gameView).setLoaiBai(1, Chi1.groupType);
		((MauBinhStage)gameView).setLoaiBai(2, Chi2.groupType);
		((MauBinhStage)gameView).setLoaiBai(3, Chi3.groupType);
		
		// Only 9 and 8 change the lung flag. Any other kindBoBai leaves the view as it is.
		if (kindBoBai == 9)
			((MauBinhStage)gameView).setLung(true);
		else if (kindBoBai == 8)
			((MauBinhStage)gameView).setLung(false);
	}

	/**
	 * True for every value except 8 and 9, including the reset value -1.
	 */
	public boolean isMauBinh() {
		if (kindBoBai != 9
				&& kindBoBai != 8) {
			return true;
		} else
			return false;
	}

	/**
	 * The reverse of updateHandCards2Chi: the hand becomes Chi1, then Chi2, then Chi3.
	 */
	public void updateChi2HandCards() {
		playerHandCard.clearCards();
		int i = 0;

		for (i = 0; i < Chi1.size(); i++) {
			playerHandCard.addCard(Chi1.getCard(i));
		}
		for (i = 0; i < Chi2.size(); i++) {
			playerHandCard.addCard(Chi2.getCard(i));
		}
		for (i = 0; i < Chi3.size(); i++) {
			playerHandCard.addCard(Chi3.getCard(i));
		}
	}

	/**
	 * Each group is sorted on its own and then written back, so the hand order matches the sorted
	 * groups.
	 */
	public void sapXepTruocSoBai() {
		// Logic xep bai
		// goi ham sx chi cua BinhRule
		updateHandCards2Chi();
		BinhRule.xepChiTruocSoBai(Chi1);
		BinhRule.xepChiTruocSoBai(Chi2);
		BinhRule.xepChiTruocSoBai(Chi3);
		// Luu lai bai sau khi xep
		updateChi2HandCards();
	}
	
	public void addEffect(String effectId, int posX, int posY){
		Gdx.app.log("addEffect effectId = ", effectId);
		
	}
	/* add hieu ung khi sap xep mau binh*/
	public void addEffectSortBai(){
		// mậu binh=> rồng, sanh rồng, 6 đôi, 5 đôi, 1 xam, 3 thung hoac 3 sanh
		// neu la mau binh thi ko phat hieu ung chi 
		if(kindBoBai == 9){
			addEffect(EffectType.EF_BINHLUNG, 470, 530);
		}
		else if(isMauBinh()){
			if(kindBoBai == 0){
				addEffect(EffectType.EF_RONGBAY, 0, 0);
			}
			else if(kindBoBai == 1){
				addEffect(EffectType.EF_mSANHRONG, 470, 530);
			}
			else if(kindBoBai == 4){
				addEffect(EffectType.EF_m3THUNG, 470, 530);
			}
			else if(kindBoBai == 5){
				addEffect(EffectType.EF_m3SANH, 470, 530);
			}
			else if (kindBoBai == 7){
				addEffect(EffectType.EF_NAMDOIMOTXAM, 470, 530);	
			}
			else if (kindBoBai == 6){
				addEffect(EffectType.EF_mLUCPHEBON, 470, 530);
			}
			else if(kindBoBai == 2){
				addEffect(EffectType.EF_13MAU, 470, 530);
			}
			else if(kindBoBai == 3){
				addEffect(EffectType.EF_12MAU, 470, 530);
			}
		}//mau binh
		else{// khong phai là mậu bình
			// phát hiệu ứng theo thứ tự chi2, chi1, chi3
			boolean isEffectUsed = false;
			int groupType = Chi2.groupType;
			if(BinhRule.isThungPhaSanh(groupType)){
				isEffectUsed = true;
				addEffect(EffectType.EF_mTHUNGPHASANH2, 470, 530);
			}
			else if(groupType == 10){
				isEffectUsed = true;
				addEffect(EffectType.EF_mTUQUY2, 470, 530);
			}
			else if(groupType == 9){
				isEffectUsed = true;
				addEffect(EffectType.EF_mCULU, 470, 530);
			}
			if(!isEffectUsed){
				groupType = Chi1.groupType;
				if(BinhRule.isThungPhaSanh(groupType)){
					isEffectUsed = true;
					addEffect(EffectType.EF_mTHUNGPHASANH, 470, 530);
				}
				else if(groupType == 10){
					isEffectUsed = true;
					addEffect(EffectType.EF_mTUQUY, 470, 530);
				}
				// khong co hieu ung nao nhay nen chi1
				if(!isEffectUsed){
					if(Chi3.groupType == 4){
						isEffectUsed = true;
						addEffect(EffectType.EF_mSAMCO, 470, 530);
					}
					
					if(!isEffectUsed){
						if(Chi2.groupType == 9){
							addEffect(EffectType.EF_mCULU, 470, 530);
						}
					}
				}
			}
		}
		
		
		
	}	
	
	@Override
	public void arrangeCards() {
		// Takes the first solution and expects the list to be non-empty. Entries 0-2 replace
		// Chi1-Chi3, and any further entries are ignored.
		List<CardGroup> solution = (List) BinhRule
				.getAllBinhSolutions(playerHandCard).get(0);
		for (int i = 0; i < solution.size(); i++) {
			CardGroup childGr = solution.get(i);
			switch (i) {
			case 0:
				Chi1 = childGr;
				break;
			case 1:
				Chi2 = childGr;
				break;
			case 2:
				Chi3 = childGr;
				break;
			}
		}
		// The hand must be rebuilt from the new groups before layout, because updateBinhMethod
		// re-splits the groups from the hand.
		updateChi2HandCards();
		playerHandCard.updateCardPositions(eGameType.BINH);
		updateBinhMethod(); // Update lai phuong phap ban dau
	}

	// Doi cho chi 1 va chi 2
	public void doiChi() {
		// Swaps hand positions i and i+5 for i = 0..4, so Chi1 and Chi2 trade places. Chi3 is
		// untouched.
		for (int i = 0; i < 5; i++)
			playerHandCard.swapTwoCard(i, i+5);
		playerHandCard.updateCardPositions(eGameType.BINH);
		playerHandCard.setIndexCardBinh();
		updateBinhMethod(); // Update lai phuong phap ban dau
		showEffMe();
	}
	
	@Override
	public void clearAllRes() {
		super.clearAllRes();
		Chi1.clearAllRes();
		Chi2.clearAllRes();
		Chi3.clearAllRes();
	}
}
