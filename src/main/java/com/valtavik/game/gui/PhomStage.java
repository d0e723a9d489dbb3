/*
 * Builds the Phom table view on top of CasinoStage. It adds a clickable draw pile with a count
 * label and four action buttons, and each click forwards to the TaLaGame logic. It places each
 * playing player's thrown-card row and laid-down melds by seat, and shows or hides the controls
 * from the local player's status code. The pile count is first computed in initViewGame and later
 * replaced by setSoBaiNoc. addButton has to run before the other methods because they use the
 * widgets it creates.
 */
package com.valtavik.game.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.CardUtils;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.game.logic.GamePlayer;
import com.valtavik.game.logic.RoomInfo;
import com.valtavik.game.logic.TaLaGame;
import com.valtavik.game.logic.TaLaPlayer;
import com.valtavik.items.MyImage;
import com.valtavik.main.eSounds;
import com.valtavik.other.SoundMgr;
import com.valtavik.screens.PlayScreen;
import com.valtavik.tour.TourMgr;

public class PhomStage extends CasinoStage {

	public PhomStage(PlayScreen screen, RoomInfo rInfo) {
		super(screen, rInfo);
		// The lock button starts hidden and is re-added and brought to the front so it draws above
		// the actors added so far.
		btnkhoa.setVisible(false);
		addActor(btnkhoa);
		btnkhoa.toFront();
	}

	/**
	 * Screen coordinates per seat, indexed by the seat number that also indexes the Settings
	 * coordinate arrays.
	 */
	public void initPos() {
		positionPlayer[0] = new Vector2(47, 63);
		positionPlayer[1] = new Vector2(730, 250);
		positionPlayer[2] = new Vector2(410, 375);
		positionPlayer[3] = new Vector2(70, 250);
	}

	public MyButton buttonShowPhom, buttonAutoSpend, buttonFinishSpend, buttonThrowCard;
	public Group groupGetCard;
	public Label labelNumCard;
	public Card cardNoc;
	public int totalCardNoc = 0;
	public CardGroup[] cardDrop;
	public boolean isHaphom = false;
	private MyImage img_finish;

	@Override
	public void addButton() {
		super.addButton();

		// group Get card
		groupGetCard = new Group();
		// The listener only fires while the group is touchable, and updateButtonState and
		// showGetCard enable touch only when drawing is allowed.
		groupGetCard.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				((TaLaGame) gameLogic).doGetCard(-1);
			}
		});
		containerPlay.addActor(groupGetCard);

		buttonShowPhom = new MyButton("Hạ bài", ResourceManager.shared().atlasGamebai.findRegion("btn_YellowRoom")) {

			@Override
			public void precessClicked() {
				((TaLaGame) gameLogic).doShowPhom();
			}
		};

		buttonThrowCard = new MyButton("Đánh bài", ResourceManager.shared().atlasGamebai.findRegion("btn_YellowRoom")) {

			@Override
			public void precessClicked() {
				((TaLaGame) gameLogic).doThrowCard();
			}
		};

		buttonAutoSpend = new MyButton("Gửi bài", ResourceManager.shared().atlasGamebai.findRegion("btn_YellowRoom")) {

			@Override
			public void precessClicked() {
				((TaLaGame) gameLogic).enableAutoSpendCard();
			}
		};

		// This button has the same label and position as buttonThrowCard (set below), and
		// updateButtonState never makes both visible in the same status case.
		buttonFinishSpend = new MyButton("Đánh bài", ResourceManager.shared().atlasGamebai.findRegion("btn_YellowRoom")) {

			@Override
			public void precessClicked() {
				((TaLaGame) gameLogic).doFinishSpendCard();
			}
		};

		// This card is the visible face of the pile, and its spendable flag is kept in step with
		// whether the pile can be clicked.
		cardNoc = CardUtils.createCard(52, getGameType());

		Image imgnoc = new Image(ResourceManager.shared().atlasGamebai.findRegion("cardnoc"));
		imgnoc.setPosition(30, 17);
		labelNumCard = new Label("", ResourceManager.shared().lblStyleRoboto28B);
		labelNumCard.setAlignment(Align.center);
		// The label's position is the image's centre point, and it is centre-aligned so the count
		// sits over the image.
		labelNumCard.setPosition(imgnoc.getX(Align.center), imgnoc.getY(Align.center));

		groupGetCard.setSize(cardNoc.getWidth(), cardNoc.getHeight());
		// Subtracting half the card size centres the pile group on the deck point.
		groupGetCard.setPosition(Settings.DECK_POSX - cardNoc.getWidth() / 2, Settings.DECK_POSY - cardNoc.getHeight() / 2);
		groupGetCard.addActor(cardNoc);
		groupGetCard.addActor(imgnoc);
		groupGetCard.addActor(labelNumCard);

		buttonShowPhom.setPosition(310, 133);
		buttonAutoSpend.setPosition(444, buttonShowPhom.getY());

		// The throw button is stacked one button height above the arrange button.
		buttonThrowCard.setPosition(buttonArrange.getX(), buttonArrange.getY() + buttonThrowCard.getHeight());
		buttonFinishSpend.setPosition(buttonThrowCard.getX(), buttonThrowCard.getY());

		containerPlay.addActor(buttonShowPhom);
		containerPlay.addActor(buttonThrowCard);
		containerPlay.addActor(buttonFinishSpend);
		containerPlay.addActor(buttonAutoSpend);
	}

	@Override
	public void initViewGame() {
		super.initViewGame();

		int nPlayers = 0;
		for (int i = 0; i < gameLogic.playerDatas.size(); i++) {
			TaLaPlayer gPlayer = (TaLaPlayer) gameLogic.playerDatas.get(i);
			if (gPlayer.isPlaying) {
				addActor(gPlayer.playerThrowCard);

				// Two below the hand, so thrown cards draw under both the hand and the melds that
				// initViewPhoms places one below the hand.
				gPlayer.playerThrowCard.setZIndex(gPlayer.playerHandCard.getZIndex() - 2);
				int seat = gPlayer.getSeat();

				gPlayer.playerThrowCard.dir = CardGroup.HORIZONTAL;
				gPlayer.playerThrowCard.setPosition(Settings.TaLaThrowCardX[seat], Settings.TaLaThrowCardY[seat]);

				nPlayers++;
			}
		}
		// For example, with 9 cards dealt to each of 4 playing players this gives 52 - 36 - 1 =
		// 15.
		int numDeckCard = 52 - gameLogic.nCardsDealed * nPlayers - 1;
		labelNumCard.setText(String.valueOf(numDeckCard));
	}

	public void initViewPhoms(int playerId) {
		TaLaPlayer gamePlayer = (TaLaPlayer) gameLogic.getPlayerByPlayerId(playerId);
		// Players who are not in the current round have no melds drawn.
		if (!gamePlayer.isPlaying) {
			return;
		}
		int seat = gamePlayer.getSeat();
		for (int i = 0; i < gamePlayer.playerPhoms.size(); i++) {
			CardGroup tmpPhom = gamePlayer.playerPhoms.get(i);
			tmpPhom.setOwnerPlayer(gamePlayer);
			tmpPhom.setScale(0.8f); // scale phom đã down
			addActor(tmpPhom);
			tmpPhom.setZIndex(gamePlayer.playerHandCard.getZIndex() - 1);

			tmpPhom.dir = CardGroup.HORIZONTAL;
			tmpPhom.setSpendAble(false);
			// Each further meld is placed 38 units lower than the one before, so the third meld (i
			// = 2) sits at showCardY[seat] - 76.
			tmpPhom.setPosition(Settings.showCardX[seat], Settings.showCardY[seat] - i * 38);
		}
	}

	/**
	 * The count field updates at once, while the widget changes are posted to the libGDX render
	 * thread and appear on a later frame. A count of zero or less hides the pile card and clears
	 * the label.
	 */
	void setSoBaiNoc(final int sobai) {
		totalCardNoc = sobai;
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				if (sobai <= 0) {
					cardNoc.setVisible(false);
					labelNumCard.setText("");
				} else {
					cardNoc.setVisible(true);
					labelNumCard.setText(new StringBuilder().append(sobai).toString());
				}
			}
		});
	}

	@Override
	public void showPlay() {
		super.showPlay();
		// Without a player id the meld button stays hidden, but the pile count still shows.
		if (RoomMgr.getInstance().myPlayerId != -1) {
			labelNumCard.setVisible(true);
			buttonShowPhom.setVisible(true);
			buttonFinishSpend.setVisible(false);
		} else {
			labelNumCard.setVisible(true);
			buttonShowPhom.setVisible(false);
			buttonFinishSpend.setVisible(false);
		}
	}

	@Override
	public void showGetCard(Boolean enable) {
		// Touch, spendable flag and visibility are switched together so the pile is never shown as
		// clickable while ignoring clicks.
		groupGetCard.setTouchable(enable ? Touchable.enabled : Touchable.disabled);
		cardNoc.setSpendAble(enable);
		groupGetCard.setVisible(enable);
		labelNumCard.setVisible(enable);
	}

	@Override
	public void updateButtonState() {
		super.updateButtonState();

		TourMgr.getInstance().getCurrentTour();
		// Viewers and clients without a player id get every game control hidden.
		if (RoomMgr.getInstance().isViewer || RoomMgr.getInstance().myPlayerId == -1) {
			buttonThrowCard.setVisible(false);
			groupGetCard.setVisible(false);
			buttonShowPhom.setVisible(false);
			buttonAutoSpend.setVisible(false);
			buttonArrange.setVisible(false);
			buttonFinishSpend.setVisible(false);

			if (RoomMgr.getInstance().isViewer) {
			}
		} else {
			// Start from a baseline with the pile visible but untouchable and the action buttons
			// hidden. The status switch then reveals only what that status allows, and any status
			// other than 1 to 4 keeps the baseline.
			groupGetCard.setVisible(true);
			groupGetCard.setTouchable(Touchable.disabled);
			cardNoc.setSpendAble(false);
			buttonArrange.setVisible(true);
			buttonShowPhom.setVisible(false);
			buttonShowPhom.setDisabled(true);
			buttonAutoSpend.setVisible(false);
			buttonFinishSpend.setVisible(false);
			buttonThrowCard.setVisible(false);

			switch (((TaLaGame) gameLogic).getMyPlayerStatus()) {
			case 1:
				groupGetCard.setTouchable(Touchable.enabled);
				cardNoc.setSpendAble(true);
				break;

			case 2:
				buttonThrowCard.setVisible(true);
				break;
			case 3:
				buttonShowPhom.setVisible(true);
				buttonShowPhom.setDisabled(false);
				break;
			case 4:
				// In status 4 the meld button is visible but disabled, beside the finish and
				// auto-send buttons.
				buttonFinishSpend.setVisible(true);
				buttonShowPhom.setVisible(true);
				buttonShowPhom.setDisabled(true);
				buttonAutoSpend.setVisible(true);
				break;
			default:

				break;
			}
		}
	}

	@Override
	protected void playResultSound(GamePlayer myPlayer) {

		// Ranks 0 to 4 each have their own sound, ranks 5 to 7 share one sound, and any other rank
		// plays nothing.
		switch (myPlayer.rank) {
		case 0:
			SoundMgr.getInstance().playSound(eSounds.SOUND_NHAT);
			break;
		case 1:
			SoundMgr.getInstance().playSound(eSounds.SOUND_NHI);
			break;
		case 2:
			SoundMgr.getInstance().playSound(eSounds.SOUND_BA);
			break;
		case 3:
			SoundMgr.getInstance().playSound(eSounds.SOUND_BET);
			break;
		case 4:
			SoundMgr.getInstance().playSound(eSounds.SOUND_CONG);
			break;
		case 5:
		case 6:
		case 7:
			SoundMgr.getInstance().playSound(eSounds.SOUND_SUDDENWIN);
			break;
		default:
			break;
		}
	}

	/**
	 * Only the pile, throw, meld and arrange controls are hidden, and the send buttons keep their
	 * current visibility.
	 */
	public void disableAllBtnTable() {
		groupGetCard.setVisible(false);
		buttonThrowCard.setVisible(false);
		buttonShowPhom.setVisible(false);
		buttonArrange.setVisible(false);
	}
}
