/*
 * Builds one row of a results table for a finished hand, showing rank, nickname, money won or
 * lost, and the player's leftover cards at half scale. The constructor creates, places and
 * attaches the labels and line. setData then fills the row from a TienLenPlayer, looking the
 * nickname up through RoomMgr and colouring money and rank. Cards not found in the player's
 * winCards list, as tested by cardInWinCards, are drawn dimmed.
 */
package com.valtavik.game.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.game.logic.TienLenPlayer;
import com.valtavik.other.Utility;

import java.util.List;

public class GUIResultBar extends Group {

	public Image imageSelect, lineNgang;

	public Label labelRank, labelName, labelMoney, labelNumCards;

	private int numCards = 0;

	/**
	 * Holder for the leftover hand cards; setData attaches it to this group only when the hand is
	 * non-empty.
	 */
	private CardGroup cardEnds;

	public GUIResultBar() {
		initGUI();
		setPos();
		addAct();
		cardEnds = new CardGroup();
	}

	public void initGUI() {
		imageSelect = new Image(ResourceManager.shared().atlasGamebai.findRegion("line1pxblue"));

		lineNgang = new Image(ResourceManager.shared().atlasGamebai.findRegion("line1pxblue"));
		lineNgang.setWidth(425);

		labelRank = new Label("1", ResourceManager.shared().lblStyleBalooBhaina60);
		labelName = new Label("abc", ResourceManager.shared().lblStyleRoboto18);
		labelMoney = new Label("10", ResourceManager.shared().lblStyleRoboto18);

		labelMoney.setColor(Color.valueOf("#fad750"));

		imageSelect.setVisible(false);
	}

	public void setPos() {
		labelRank.setPosition(30, 5);
		labelName.setPosition(70, 35);
		labelMoney.setPosition(70, 15);

	}

	public void addAct() {
		addActor(lineNgang);
		addActor(labelRank);
		addActor(labelName);
		addActor(labelMoney);
	}

	public void setData(TienLenPlayer info, int rank) {
		String nickname = RoomMgr.getInstance().getUserByPlayerId(info.getPlayerId()).getPlayerInfo().nickname;
		labelName.setText(nickname);
		labelRank.setText(String.valueOf(rank));
		labelMoney.setText(Utility.NumberToStr(info.resultMoney));
		labelMoney.setColor(Color.valueOf("#fbfb15"));

		// Zero or negative results show grey instead of yellow, so a break-even row looks the same
		// as a loss.
		if (info.resultMoney <= 0)
			labelMoney.setColor(Color.valueOf("#9D9D9D"));

		imageSelect.setVisible(false);
		labelRank.setColor(Color.valueOf("#9D9D9D"));

		// Only the local player's row gets a white rank; every other row keeps the grey set just
		// above.
		if (info.getPlayerId() == RoomMgr.getInstance().myPlayerId) {
			imageSelect.setVisible(true);
			labelRank.setColor(Color.valueOf("#FFFFFF"));
		}

		if (info.playerHandCard.size() > 0) {
			for (int i = 0; i < info.playerHandCard.size(); i++) {
				Card c = new Card();
				c.setId(info.playerHandCard.getCard(i).getId());
				// cards that are not part of the winning combination are dimmed
				if (!cardInWinCards(info.playerHandCard.getCard(i).getId(), info.winCards)) {
					c.setMo(true);
				}

				c.setScale(0.5f);

				// Cards overlap. Each card is shifted by a quarter of its unscaled width minus 4,
				// because setScale leaves getWidth unchanged; a card 80 wide gives offsets 0, 16,
				// 32.
				c.setX(i * (c.getWidth() / 4 - 4));
				c.setY(-c.getHeight() / 2 + 10);
				cardEnds.addActor(c);
			}
			cardEnds.setPosition(133, 23);
			addActor(cardEnds);
		}

	}

	public void setVisible(Boolean visible) {
		super.setVisible(visible);
	}

	private boolean cardInWinCards(int id, List<Integer> winCards) {
		for (int i = 0; i < winCards.size(); i++) {
			// Integer elements are unboxed and compared with id by value.
			if (winCards.get(i) == id)
				return true;
		}
		return false;
	}

}
