/*
 * Shows a looping animated item image, with the group sized to that image. Clicking it opens the
 * play screen's confirm dialog, reached through BaseInfo, with a question text and a title; the
 * dialog's dismiss callback does nothing.
 */
package com.valtavik.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.logic.RoomPlayer;
import com.valtavik.items.MyImage;

public class Shithot extends Group {
	private MyImage shit = new MyImage(ResourceManager.shared().shit_hot, 0.3f);

	public Shithot(RoomPlayer player) {
		shit.start(true);
		setSize(shit.getWidth(), shit.getHeight());
		addActor(shit);
		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				String str = "Xu";
				BaseInfo.getInstance().game.playscreen.dialogConfirm.onShow(
						"Bạn có muốn gỡ vật phẩm này với " + str
								+ " không?", "Thông Báo", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
							}
						});

			}
		});
	}
}
