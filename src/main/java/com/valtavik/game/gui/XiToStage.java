/*
 * Counts down the card-choosing turn once per frame from its start time and allotted seconds,
 * showing a choose prompt or a wait prompt depending on isChooseCard.
 */
package com.valtavik.game.gui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valtavik.game.logic.RoomInfo;
import com.valtavik.screens.PlayScreen;

//----------------------------------------------------------------------
public class XiToStage extends CasinoToStage {
	// ---------- Countdown Item --------------
	Label txt_chonbai;
	int time_chonbai;
	long timeReceiveTurnChonBai;
	public boolean isChooseCard ;

	// ----------------------------------------
	public XiToStage(PlayScreen screen, RoomInfo rInfo) {
		super(screen, rInfo);

	};

	@Override
	public void act(float delta) {
		super.act(delta);
		if (txt_chonbai.isVisible()) {
			// Remaining seconds are the allotted seconds minus whole seconds elapsed; for example,
			// 10 allotted and 3500 ms elapsed gives 10 - 3 = 7.
			long time = time_chonbai - (System.currentTimeMillis() - timeReceiveTurnChonBai) / 1000;
			if (isChooseCard)
				txt_chonbai.setText("Chọn 1 trong 2 quân bài để mở: " + time);
			else
				txt_chonbai.setText("Chờ: " + time);

			if((byte)time == 0){
				txt_chonbai.setVisible(false);
				isChooseCard = false;
			}
		}
	}

}
