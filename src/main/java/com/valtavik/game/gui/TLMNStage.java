/*
 * Runs the TienLenGame table on top of CasinoStage. It adds play and pass buttons that forward
 * clicks to TienLenGame, and bouncing arrows that hint whether to play or pass. It also shows
 * effects and plays sounds for strong card groups, sudden wins and final ranks. The stage reads
 * gameLogic for the turn, the last cards on the table and each hand, and only changes what is
 * shown. addButton must create both buttons before the constructor places the arrows over them.
 * showGameResult orders the playing players by rank before handing them to the result dialog.
 */
package com.valtavik.game.gui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.game.eSuddenWinType;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.game.logic.GamePlayer;
import com.valtavik.game.logic.RoomInfo;
import com.valtavik.game.logic.TienLenGame;
import com.valtavik.game.logic.TienLenPlayer;
import com.valtavik.game.rules.TienLenRule;
import com.valtavik.main.eSounds;
import com.valtavik.other.SoundMgr;
import com.valtavik.screens.PlayScreen;
import com.valtavik.tour.TourMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TLMNStage extends CasinoStage {
	private MyButton buttonPlayCard;
	private MyButton buttonPassTurn;
	/**
	 * Home positions of the play and pass buttons, saved once in addButton.
	 */
	float xbtn_danhbai, ybtn_danhbai, xbtn_boluot, ybtn_boluot;
	/**
	 * Pass-button visibility as read in addButton; onFireCardFail restores the button to it.
	 */
	boolean boluot;
	/**
	 * Bouncing arrows over the pass and play buttons, plus centred images for strong plays and
	 * sudden wins; all of them start hidden.
	 */
	private Image bArrowPass;
	private Image bArrowPlay;
	private Image effPlayCard;
	private Image effSuddenWin;

	public TLMNStage(PlayScreen screen, RoomInfo rInfo) {
		super(screen, rInfo);
		btnkhoa.setVisible(false);
		btnkhoa.toBack();
		addActor(btnkhoa);

		// Each arrow is centred horizontally over its button and rests on the button's top edge,
		// so buttonPassTurn must already exist from addButton at this point.
		bArrowPass = new Image(ResourceManager.shared().atlasGamebai
				.findRegion("arrow"));
		bArrowPass.setOrigin(bArrowPass.getWidth() / 2,
				bArrowPass.getHeight() / 2);
		bArrowPass.setPosition(buttonPassTurn.getWidth() / 2
				- bArrowPass.getWidth() / 2 + buttonPassTurn.getX(),
				buttonPassTurn.getY() + buttonPassTurn.getHeight());
		// Bobs the arrow 8 units up and back, 0.3 s each way with sine easing, forever. The target
		// coordinates are read once here, so if the arrow is moved later it will be pulled back to
		// this spot.
		bArrowPass.addAction(Actions.forever(Actions.sequence(Actions
				.moveTo(bArrowPass.getX(), bArrowPass.getY() + 8, 0.3f,
						Interpolation.sine),
				Actions.moveTo(bArrowPass.getX(), bArrowPass.getY(), 0.3f,
						Interpolation.sine))));
		addActor(bArrowPass);
		bArrowPass.setVisible(false);

		bArrowPlay = new Image(ResourceManager.shared().atlasGamebai
				.findRegion("arrow"));
		effPlayCard = new Image(ResourceManager.shared().effPlayCard[0]);
		effSuddenWin = new Image(ResourceManager.shared().effRankTienLenRegions[9]);

		bArrowPlay.setOrigin(bArrowPlay.getWidth() / 2,
				bArrowPlay.getHeight() / 2);
		bArrowPlay.setPosition(buttonPlayCard.getWidth() / 2
				- bArrowPlay.getWidth() / 2 + buttonPlayCard.getX(),
				buttonPlayCard.getY() + buttonPlayCard.getHeight());
		bArrowPlay.addAction(Actions.forever(Actions.sequence(Actions.moveTo(
				bArrowPlay.getX(), bArrowPlay.getY() + 8, 0.3f,
				Interpolation.sine), Actions.moveTo(bArrowPlay.getX(),
				bArrowPlay.getY(), 0.3f, Interpolation.sine))));
		addActor(bArrowPlay);
		addActor( effPlayCard);
		addActor(effSuddenWin);
		bArrowPlay.setVisible(false);
		effPlayCard.setVisible(false);
		// The origin is set to the centre so the scale animations grow and shrink around the
		// middle, and the image is centred on the point (400, 240).
		effPlayCard.setOrigin(effPlayCard.getWidth()/2, effPlayCard.getHeight()/2);
		effPlayCard.setPosition(400 - effPlayCard.getWidth()/2, 240 - effPlayCard.getHeight()/2);
		
		effSuddenWin.setVisible(false);
		effSuddenWin.setOrigin(effSuddenWin.getWidth()/2, effSuddenWin.getHeight()/2);
		effSuddenWin.setPosition(400 - effSuddenWin.getWidth()/2, 240 - effSuddenWin.getHeight()/2);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		// Sets the table to four seats after the shared player setup.
		nUsers = 4;
	}

	@Override
	public void addButton() {
		super.addButton();
		buttonPlayCard = new MyButton("Đánh",
				ResourceManager.shared().atlasGamebai
						.findRegion("btn_YellowRoom")) {
			@Override
			public void precessClicked() {
				((TienLenGame) gameLogic).doPlayCard();
			}
		};

		buttonPassTurn = new MyButton("Bỏ lượt",
				ResourceManager.shared().atlasGamebai.findRegion("btn_red")) {
			@Override
			public void precessClicked() {
				((TienLenGame) gameLogic).doPassTurn();
			}
		};

		// Read before the button is hidden below, so it holds the button's initial visibility.
		boluot = buttonPassTurn.isVisible();
		// Pass sits at x 310 and play at x 444 on the same row.
		buttonPassTurn.setPosition(310, 133);
		buttonPlayCard.setPosition(444, buttonPassTurn.getY());
		xbtn_danhbai = buttonPlayCard.getX();
		ybtn_danhbai = buttonPlayCard.getY();
		xbtn_boluot = buttonPassTurn.getX();
		ybtn_boluot = buttonPassTurn.getY();
		buttonPassTurn.setVisible(false);
		buttonPlayCard.setVisible(false);

		addActor(buttonPlayCard);
		addActor(buttonPassTurn);
	}

	@Override
	public void updateButtonState() {
		TourMgr.getInstance().getCurrentTour();
		if (RoomMgr.getInstance().isViewer
				|| RoomMgr.getInstance().myPlayerId == -1) {
			buttonArrange.setVisible(false);
			buttonPassTurn.setVisible(false);
			buttonPlayCard.setVisible(false);
			if (RoomMgr.getInstance().isViewer) {
			}
		} else {
			buttonArrange.setVisible(true);
		}
	}

	@Override
	public void showChangeTurn(Boolean isMyTurn) {
		TienLenPlayer myPlayer = (TienLenPlayer) gameLogic.getMyPlayer();
		// Both arrows are cleared first so that a hint from the previous turn does not stay on.
		bArrowPass.setVisible(false);
		bArrowPlay.setVisible(false);
		// On my turn both buttons appear. With no cards to beat, passing is disabled and the play
		// arrow shows only when isNewTurn is set. If cards are down and my hand cannot beat them,
		// the pass arrow shows instead.
		if (isMyTurn) {
			enablePlayCard();
			if (gameLogic.lastCards.size() == 0) {
				buttonPassTurn.setDisabled(true);
				if (gameLogic.isNewTurn) {
					bArrowPlay.setVisible(true);
				}
			} else if (!myPlayer.canPlay(gameLogic.lastCards)) {
				bArrowPass.setVisible(true);
			}
		} else {
			disablePlayCard();
			if (gameLogic.lastCards.size() > 0
					&& (gameLogic.lastCards.groupType == 4
							|| gameLogic.lastCards.groupType == 5
							|| gameLogic.lastCards.groupType == 6 || gameLogic.lastCards.getCard(0).getNumber() == Card.eCARD_2)
					&& myPlayer.has4DoiThong()
					&& gameLogic.lastPlayerId != RoomMgr.getInstance().myPlayerId) {
			}
		}
	}
	
	public void enablePlayCard() {
		buttonPlayCard.setVisible(true);
		buttonPassTurn.setVisible(true);
		buttonPassTurn.setDisabled(false);
	}

	public void disablePlayCard() {
		buttonPassTurn.setDisabled(true);
		buttonPlayCard.setVisible(false);
		buttonPassTurn.setVisible(false);
		bArrowPass.setVisible(false);
		bArrowPlay.setVisible(false);
	}

	@Override
	public void initViewGame() {
		super.initViewGame();
		CardGroup cardsOnDesk = ((TienLenGame) gameLogic).cardsOnDesk;
		addActor(cardsOnDesk);
		// Sets the desk one z-index below the first player's hand, so the hand draws over the
		// cards on the desk.
		cardsOnDesk.setZIndex(gameLogic.playerDatas.get(0).playerHandCard
				.getZIndex() - 1);
		cardsOnDesk.setPosition(Settings.throwCardX[0], Settings.throwCardY[0]);
	}
	
	@Override
	public void showSelectCards() {
		GamePlayer myPlayer = gameLogic.getMyPlayer();
		CardGroup cardsChoose = myPlayer.cardsChoose;
		boolean isMyTurn = gameLogic.curTurnID == myPlayer.getPlayerId();
		// The play arrow shows only when cards are selected, checkValidCard returns 12 for them
		// against the last cards and the hand, and it is my turn. Any other result, or an empty
		// selection, hides it. A valid selection outside my turn leaves the arrow as it was.
		if (cardsChoose.size() > 0) {
			if (TienLenRule.checkValidCard(gameLogic.lastCards, cardsChoose,
					myPlayer.playerHandCard) == 12) {
				if (isMyTurn) {
					bArrowPlay.setVisible(true);
				}
			} else {
				bArrowPlay.setVisible(false);
			}
		} else {
			bArrowPlay.setVisible(false);
		}
	}
	
	
	@Override
	public void showGameResult() {
		super.showGameResult();
		screen.dialogResult.onShow();
		stopTimer();
		disablePlayCard();
		// Only players still marked as playing go into the result list.
		ArrayList<GamePlayer> playerDatas = new ArrayList<GamePlayer>();
		for(GamePlayer gPlayer:gameLogic.playerDatas){
			if(gPlayer.isPlaying){
				playerDatas.add(gPlayer);
			}
		}
		
		// Sorting by ascending rank gives the dialog positions in rank order: ranks 2, 0, 1 become
		// position 1 for rank 0, position 2 for rank 1 and position 3 for rank 2.
		Collections.sort(playerDatas, sortResultPlayerData);
		for (int i = 0; i < playerDatas.size(); i++) {
			TienLenPlayer gamePlayer = (TienLenPlayer) playerDatas.get(i);
			screen.dialogResult.setData(gamePlayer, i+1);
		}
	}

	/**
	 * Orders players by ascending rank by subtracting the ranks: rank 1 against rank 3 gives -2,
	 * so rank 1 comes first.
	 */
	static Comparator<GamePlayer> sortResultPlayerData = new Comparator<GamePlayer>() {
		@Override
		public int compare(GamePlayer o1, GamePlayer o2) {
			int cmpVal = o1.rank - o2.rank;
			return cmpVal;
		}
	};

	public void disableAllBtnTable() {
		buttonPlayCard.setVisible(false);
		buttonPassTurn.setVisible(false);

		bArrowPass.setVisible(false);
		bArrowPlay.setVisible(false);
	}

	@Override
	public void onFireCardFail() {
		super.onFireCardFail();
		buttonPassTurn.setVisible(boluot);
	}
	
	public void showEffectPlayCard(CardGroup cardGroup){
		boolean isShow = false;
		// Group types 4 and 6 pick their own frames. The size checks below run afterwards, so if
		// one of them also matches, its frame replaces this one.
		switch (cardGroup.groupType) {
		case 4:
			effPlayCard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().effPlayCard[3]));
			isShow = true;
			break;

		case 6:
			effPlayCard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().effPlayCard[0]));
			isShow = true;
			break;

		default:
			break;
		}
		
		if(cardGroup.size() == 4 && cardGroup.groupType == 2){
			effPlayCard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().effPlayCard[2]));
			isShow = true;
		}
		
		// A three-card group whose first card is a 2 takes frame 4.
		if(cardGroup.size() == 3 && cardGroup.getCard(0).getNumber()==Card.eCARD_2){
			effPlayCard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().effPlayCard[4]));
			isShow = true;
		}
		
		// A pair of 2s takes frame 1.
		if(cardGroup.size() == 2 && cardGroup.getCard(0).getNumber()==Card.eCARD_2
				&& cardGroup.getCard(1).getNumber()==Card.eCARD_2){
			effPlayCard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().effPlayCard[1]));
			isShow = true;
		}
		
		// The effect is brought to the front, scaled to 1 over 0.2 s, held for 2 s and then
		// hidden. A group that matches none of the checks shows nothing.
		if(isShow){
			effPlayCard.toFront();
			effPlayCard.setVisible(true);
			effPlayCard.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.2f),Actions.delay(2),Actions.visible(false)));
		}
	}
	
	public void showEffectWin(int suddenWinType){
		// Each known sudden-win type maps to one frame from 8 to 11. Any other type keeps 0 and
		// nothing is shown.
		int effId = 0;
		switch (suddenWinType) {
		case eSuddenWinType.ST_SANHRONG:
			effId = 8;
			break;
			
		case eSuddenWinType.ST_SAUDOI:
			effId = 9;
			break;
			
		case eSuddenWinType.ST_NAMDOITHONG: 
			effId = 10;
			break;
			
		case eSuddenWinType.ST_TUQUY2:
			effId = 11;
			break;
		}
		
		if(effId != 0){
			effSuddenWin.setDrawable(new TextureRegionDrawable(ResourceManager.shared().effRankTienLenRegions[effId]));
			// scaleBy adds 3 to the current scale, so a scale of 1 becomes 4. The sequence below
			// then shrinks it back to 1 over 0.2 s, holds it for 2 s and hides it.
			effSuddenWin.scaleBy(3);
			effSuddenWin.toFront();
			effSuddenWin.setVisible(true);
			effSuddenWin.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.2f),Actions.delay(2),Actions.visible(false)));
		}
		
	}
	
	@Override
	protected void playResultSound(GamePlayer myPlayer) {
		// Rank 0 plays the sudden-win sound and ranks 1 to 5 each have their own sound; any other
		// rank stays silent.
		switch (myPlayer.rank) {
		case 0:
			SoundMgr.getInstance().playSound(eSounds.SOUND_SUDDENWIN);
			break;

		case 1:
			SoundMgr.getInstance().playSound(eSounds.SOUND_NHAT);
			break;

		case 2:
			SoundMgr.getInstance().playSound(eSounds.SOUND_NHI);
			break;

		case 3:
			SoundMgr.getInstance().playSound(eSounds.SOUND_BA);
			break;

		case 4:
			SoundMgr.getInstance().playSound(eSounds.SOUND_BET);
			break;

		case 5:
			SoundMgr.getInstance().playSound(eSounds.SOUND_CONG);
			break;

		default:
			break;
		}
		
	}
	
	public void showMusicPlayCard(CardGroup lastCards, CardGroup cardOut) {
		// The throw sound always plays first, and the checks below may add another sound on top of
		// it.
		SoundMgr.getInstance().playSound(eSounds.SOUND_VUT_BAI);

		CardGroup _group = lastCards;

		// A played group whose first card is a 2 always gets its own sound. Otherwise the choice
		// depends on how many cards were on the table, and a null lastCards adds nothing.
		if (cardOut.getCards().get(0).getNumber() == Card.eCARD_2) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_EVENT_QUYNH_HAINE);
		} else if (_group != null) {
			if (_group.size() > 3) {
				SoundMgr.PlayChatBaiSound();
			} else if (_group.size() == 0) {
				if (cardOut.size() > 5)
					SoundMgr.PlayDanhBaiSound();
			} else if (cardOut.groupType == 1) {
				if (cardOut.size() > 3)
					SoundMgr.PlayDanhBaiSound();
			} else if (cardOut.groupType == 2) {
				// MathUtils.random(0, 100) returns one of 101 integers, so a type-2 group of more
				// than 2 cards gets the extra sound about 40 times in 101.
				if (MathUtils.random(0, 100) < 40 && cardOut.size() > 2)
					SoundMgr.PlayDanhBaiSound();
			} else {
				// Any other case has a 5-in-101 chance of the play sound; otherwise the throw
				// sound plays a second time.
				if (MathUtils.random(0, 100) < 5)
					SoundMgr.PlayDanhBaiSound();
				else
					SoundMgr.getInstance().playSound(eSounds.SOUND_VUT_BAI);
			}
		}
	}
	
	public void hideArrowPlay(){
		bArrowPlay.setVisible(false);
	}
	
}
