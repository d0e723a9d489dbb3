/*
 * Shows either a chat bubble or an emoticon for a seat, then hides it after a delay. setContent
 * sizes the background to the text, with width caps chosen by seat. setContentEmo checks the group
 * and index first, then shows either a still image for group 0 or a frame animation held in
 * smileys1, hiding the bubble and label. Both methods cancel earlier pending actions before
 * scheduling their own hide, so the newest message wins: text stays 4 seconds and an emoticon 2.
 */
package com.valtavik.chat.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.chat.cmd.VarEmoticon;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.MyImage;

public class GroupChat extends Group {

	private Image bkgChat;
	/**
	 * Recreated for each animated emoticon and removed when a new message arrives or when its
	 * 2-second timer ends.
	 */
	private MyImage smileys1;// mang anh
	private Image smileys; // anh mac dinh
	private Label lblContent;

	/**
	 * The group's size comes from bkgChat's native size and is not updated when setContent later
	 * resizes bkgChat. The group starts hidden.
	 */
	public GroupChat() {
		bkgChat = new Image(ResourceManager.shared().bkgChat);
		setWidth(bkgChat.getWidth());
		bkgChat.setOriginX(bkgChat.getWidth() / 2);
		setHeight(bkgChat.getHeight());
		bkgChat.setOriginY(bkgChat.getHeight() / 2);

		addActor(bkgChat);

		smileys = new Image(ResourceManager.shared().skinThanbai.getDrawable("a1"));
		smileys.setOriginX(smileys.getWidth() / 2);
		smileys.setOriginY(smileys.getHeight() / 2);
		addActor(smileys);

		setOriginX(getWidth() / 2);

		lblContent = new Label("noi dung chat", ResourceManager.shared().lblStyleRoboto18B);
		lblContent.setColor(Color.WHITE);
		lblContent.setPosition(10, bkgChat.getHeight() / 2 - 10);
		addActor(lblContent);
		
		setVisible(false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Recentres the origin every frame because setContent changes bkgChat's size after
		// construction.
		bkgChat.setOriginX(bkgChat.getWidth() / 2);
		bkgChat.setOriginY(bkgChat.getHeight() / 2);
		super.draw(batch, parentAlpha);
	}

	public void setText(String content) {
		// Turns wrap off before pack so the label's width is the full one-line text width, which
		// setContent compares against the seat caps.
		lblContent.setWrap(false);
		lblContent.setText(content);
		lblContent.pack();

	}

	public void setContent(int seat, String content) {
		clearActions();
		removeActor(smileys1);
		smileys.setVisible(false);
		bkgChat.setVisible(true);
		lblContent.setVisible(true);
		setText(content);
		switch (seat) {
		// Seat 0 allows a single line up to 650 wide. For a 1000-wide text the bubble becomes 700
		// wide and (1000/650 + 1) * 30, about 76, high; the division is in floats.
		case 0:
			bkgChat.setWidth(lblContent.getWidth() + 20);
			bkgChat.setHeight(30);

			if (lblContent.getWidth() >= 650) {
				bkgChat.setWidth(700);
				bkgChat.setHeight((lblContent.getWidth() / 650 + 1) * 30);
				lblContent.setWidth(700);
				lblContent.setWrap(true);
			}
			lblContent.setAlignment(Align.left);

			break;
		// Seats 1 and 2 cap the line at 150. For a 400-wide text the bubble becomes 170 wide and
		// about 110 high, and the label wraps at 150.
		case 1:
		case 2:
			bkgChat.setWidth(lblContent.getWidth() + 20);
			bkgChat.setHeight(30);

			if (lblContent.getWidth() >= 150) {
				bkgChat.setWidth(170);
				bkgChat.setHeight((lblContent.getWidth() / 150 + 1) * 30);
				lblContent.setWidth(150);
				lblContent.setWrap(true);
			}
			lblContent.setAlignment(Align.left);
			break;
		// Same cap as seats 1 and 2, but the label keeps whatever alignment it had before. Any
		// seat outside 0 to 3 gets only the minimum size below.
		case 3:

			bkgChat.setWidth(lblContent.getWidth() + 20);
			bkgChat.setHeight(30);

			if (lblContent.getWidth() >= 150) {
				bkgChat.setWidth(170);
				bkgChat.setHeight((lblContent.getWidth() / 150 + 1) * 30);
				lblContent.setWidth(150);
				lblContent.setWrap(true);
			}
			break;

		}

		// Enforces a minimum of 56 by 52. For example, a 20-wide text first gives a 40 by 30
		// bubble, which this raises to 56 by 52.
		if (bkgChat.getHeight() < 52) {
			bkgChat.setHeight(52);
		}
		if (bkgChat.getWidth() < 56) {
			bkgChat.setWidth(56);
		}

		// Anchors the group's origin at its bottom centre.
		setOrigin(getWidth() / 2, 0);

		setVisible(true);

		// Centres the label vertically in the possibly taller bubble.
		lblContent.setY(bkgChat.getHeight() / 2 - lblContent.getHeight() / 2);
		// The clearActions at the top cancels an earlier timer, so only the latest message's
		// 4-second hide runs.
		addAction(Actions.sequence(Actions.delay(4), new Action() {

			@Override
			public boolean act(float delta) {
				setVisible(false);
				return true;
			}
		}));
	}

	/**
	 * Checks the index against the size of the collection for that group, so setContentEmo never
	 * reads outside it. An unknown group returns false.
	 */
	private boolean isKnownEmoticon(VarEmoticon content) {
		int count;
		switch (content.idGroup) {
		case 0:
			count = ResourceManager.shared().emoDefault.length;
			break;
		case 1:
			count = ResourceManager.shared().emoMeo.size;
			break;
		case 2:
			count = ResourceManager.shared().emoMuc.size;
			break;
		case 3:
			count = ResourceManager.shared().emoOc.size;
			break;
		default:
			return false;
		}
		return content.emoIndex >= 0 && content.emoIndex < count;
	}

	public void setContentEmo(int seat, VarEmoticon content) {
		// A null or unknown emoticon leaves the current bubble and its timer untouched.
		if (content == null || !isKnownEmoticon(content)) {
			return;
		}
		clearActions();
		// the pending removal was cancelled above, so drop the previous animation here
		removeActor(smileys1);

		TextureRegion[] tmpRg = null;
		switch (content.idGroup) {
		case 0:// mac định
			// A still image that scales 1, then 2, then 1.5 over 0.6 seconds, and stays at 1.5.
			smileys.setDrawable(new TextureRegionDrawable(ResourceManager.shared().emoDefault[content.emoIndex]));
			smileys.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.2f), Actions.scaleTo(2.0f, 2.0f, 0.2f),
					Actions.scaleTo(1.5f, 1.5f, 0.2f)));
			break;
		case 1:
			tmpRg = ResourceManager.shared().emoMeo.get(content.emoIndex);
			break;
		case 2:
			tmpRg = ResourceManager.shared().emoMuc.get(content.emoIndex);
			break;
		case 3:
			tmpRg = ResourceManager.shared().emoOc.get(content.emoIndex);
			break;

		}

		if (content.idGroup != 0) {

			// Builds a new MyImage from the group's frame array with 0.04f and starts it with
			// true.
			smileys1 = new MyImage(tmpRg, 0.04f);
			smileys1.setOriginX(smileys1.getWidth() / 2);
			smileys1.setOriginY(smileys1.getHeight() / 2);
			smileys1.start(true);
			smileys.setVisible(false);
			addActor(smileys1);
		} else {
			smileys.setVisible(true);
		}

		// The bubble and label stay hidden, but the seat sizing below still runs on the label's
		// state from the last text.
		bkgChat.setVisible(false);
		lblContent.setVisible(false);

		switch (seat) {
		case 0:
			bkgChat.setWidth(lblContent.getWidth() + 20);
			bkgChat.setHeight(30);

			if (lblContent.getWidth() >= 650) {
				bkgChat.setWidth(700);
				bkgChat.setHeight((lblContent.getWidth() / 650 + 1) * 30);
				lblContent.setWidth(700);
				lblContent.setWrap(true);
			}
			lblContent.setAlignment(Align.left);

			break;
		case 1:
		case 2:
			bkgChat.setWidth(lblContent.getWidth() + 20);
			bkgChat.setHeight(30);

			if (lblContent.getWidth() >= 150) {
				bkgChat.setWidth(170);
				bkgChat.setHeight((lblContent.getWidth() / 150 + 1) * 30);
				lblContent.setWidth(150);
				lblContent.setWrap(true);
			}
			lblContent.setAlignment(Align.left);
			break;
		case 3:
			bkgChat.setWidth(lblContent.getWidth() + 20);
			bkgChat.setHeight(30);

			if (lblContent.getWidth() >= 150) {
				bkgChat.setWidth(170);
				bkgChat.setHeight((lblContent.getWidth() / 150 + 1) * 30);
				lblContent.setWidth(150);
				lblContent.setWrap(true);
			}
			break;

		}

		if (bkgChat.getHeight() < 52) {
			bkgChat.setHeight(52);
		}
		if (bkgChat.getWidth() < 56) {
			bkgChat.setWidth(56);
		}

		setOrigin(getWidth() / 2, 0);

		setVisible(true);

		lblContent.setY(bkgChat.getHeight() / 2 - lblContent.getHeight() / 2);
		// After 2 seconds, removes the animation and hides the whole group.
		addAction(Actions.sequence(Actions.delay(2), new Action() {

			@Override
			public boolean act(float delta) {
				removeActor(smileys1);
				setVisible(false);
				return true;
			}
		}));
	}
}
