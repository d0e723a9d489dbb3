/*
 * Shows a reward panel that lists gold and coin amounts and up to five item icons with their
 * counts. The constructor adds the widgets created in initGroup and lays them out, so it relies on
 * initGroup having already run; it then adds the spItem holder last, which draws it above the
 * other children. setData fills in the texts, chooses which amount rows and icons are visible and
 * where they go, and hands the item lists to addItem, which rebuilds spItem. The confirm button
 * hides the dialog and, only when type is 1, sends a daily-gift request carrying dailygiftType.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemConfig;
import com.valtavik.items.ItemModule;
import com.valtavik.items.logic.Item;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Utility;

import java.util.Vector;

public class GroupReceiveGift extends BaseGroup {

	private Image bkg, imgXoay, imgGift, imgGold, imgCoin;
	private Label title, labelGold, labelCoin, labelNoiDung, labelNote;
	private MyButton buttonNhan;
	private MyButton btnClose;

	/**
	 * Set by setData: 1 selects the starter-gift message and makes confirm send a request; any
	 * other value selects the giftcode message and sends nothing.
	 */
	private int type;
	public int dailygiftType = -1;
	/**
	 * Holds only item icons and count labels; addItem clears and refills it, and its y is set per
	 * layout case in setData.
	 */
	private Group spItem;

	public GroupReceiveGift(MainGame game, BaseDialog dial) {
		super(game, dial);
		addAct();
		setPosition();
		spItem = new Group();
		addActor(spItem);

	}

	public void onShow() {
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_Dialog"));
		title = new Label("Nhận quà", ResourceManager.shared().lblStyleBalooBhaina42);
		title.setColor(Color.valueOf("#ffbb00"));
		labelNoiDung = new Label("", ResourceManager.shared().lblStyleRoboto26B);
		labelNote = new Label("Lưu ý: Bạn chỉ được nhận 1 lần duy nhất", ResourceManager.shared().lblStyleRoboto18B);
		labelCoin = new Label("10.000.000",
				new Label.LabelStyle(ResourceManager.shared().fontMoneyVang, null));
		labelGold = new Label("10.000.000",
				new Label.LabelStyle(ResourceManager.shared().fontMoneyVang, null));
		imgGift = new Image(ResourceManager.shared().atlasGamebai.findRegion("image_IconGold105"));

		imgXoay = new Image(ResourceManager.shared().atlasThanbai.findRegion("xoay"));
		imgGold = new Image(ResourceManager.shared().atlasGamebai.findRegion("img-gold"));
		imgCoin = new Image(ResourceManager.shared().atlasGamebai.findRegion("img-diamon"));

		btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};

		buttonNhan = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn_xacnhan_yellow")) {
			@Override
			public void precessClicked() {
				// Hides first, then sends the request only for type 1; the close button hides
				// without sending anything.
				dialog.onHide();				
				if (type == 1) {
					SmartfoxManager.Instance().out().sendGetDailyGift(dailygiftType);
				}
			}
		};

	}

	private void addAct() {
		addActor(bkg);

		addActor(imgXoay);
		addActor(imgGift);
		addActor(imgGold);
		addActor(imgCoin);
		addActor(title);
		addActor(labelNoiDung);
		addActor(labelNote);
		addActor(labelCoin);
		addActor(labelGold);
		addActor(btnClose);
		addActor(buttonNhan);

	}

	private void setPosition() {

		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		// Because the group takes bkg's size, this centring puts bkg at 0,0, so bkg coordinates
		// and group coordinates coincide.
		bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, getHeight() / 2 - bkg.getHeight() / 2);

		title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2f,
				bkg.getY(Align.top) - title.getHeight() / 2 - 36);

		imgXoay.setPosition(bkg.getX(Align.center) - imgXoay.getWidth() / 2f,
				bkg.getY(Align.center) - imgXoay.getHeight() / 2f);
		// Alpha 0.6 makes the rotating backdrop semi-transparent behind the gift image.
		imgXoay.getColor().a = 0.6f;

		imgGift.setPosition(imgXoay.getX(Align.center) - imgGift.getWidth() / 2f,
				(imgXoay.getY(Align.center) - imgGift.getHeight() / 2f));

		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() - 25,
				bkg.getY() + bkg.getHeight() - btnClose.getHeight() - 16);
		buttonNhan.setPosition(bkg.getX(Align.center) - buttonNhan.getWidth() / 2f, 40);

		labelNoiDung.setWidth(600);
		labelNoiDung.setWrap(true);
		labelNoiDung.setAlignment(Align.center);
		labelNoiDung.setPosition(35, 300);
		labelGold.setPosition(200, 120);
		labelCoin.setPosition(200, 200);
		// Initial icon placement only; setData recomputes both icon positions from the measured
		// text widths.
		imgGold.setPosition(labelGold.getX(Align.right) + 10, labelGold.getY() + 5);
		imgCoin.setPosition(labelCoin.getX(Align.right) + 10, labelCoin.getY() + 5);
		labelNote.setPosition(bkg.getX(Align.center) - labelNote.getWidth() / 2f, 20);
	}

	public void setData(long gold, long coin, Vector<Integer> itemIds, Vector<Integer> nItems) {
		// Uses type 0 and dailygiftType -1, so confirming this variant never sends a request.
		setData( gold,  coin,  itemIds,  nItems,  0, -1);
	}
	
	public void setData(long gold, long coin, Vector<Integer> itemIds, Vector<Integer> nItems,int type, int dailygiftType) {
		
		labelGold.setText(Utility.NumberToStr(gold));
		labelCoin.setText(Utility.NumberToStr(coin));

		this.type = type;
		if (type == 1) {
			labelNoiDung.setText("Thân gửi bạn món quà tặng khởi nghiệp!");
		} else {
			labelNoiDung.setText("Xin chúc mừng bạn đã nhận được phần thưởng từ Giftcode thành công !");
		}
		this.dailygiftType = dailygiftType;
		int numItem = 0;
		// A null itemIds counts as zero items.
		if (itemIds != null) { numItem = itemIds.size(); }

		// With no items, the three cases pick the visible rows; if gold and coin are both 0, no
		// case matches, and visibility stays as an earlier call left it.
		if (numItem == 0) {
			spItem.setVisible(false);

			if (gold > 0 && coin == 0) {

				labelCoin.setVisible(false);
				labelGold.setVisible(true);
				imgGold.setVisible(true);
				imgCoin.setVisible(false);
				imgGift.setVisible(true);
				labelGold.setPosition(200, 100);
			} else if (coin > 0 && gold == 0) {
				labelCoin.setVisible(true);
				labelGold.setVisible(false);
				imgGold.setVisible(false);
				imgCoin.setVisible(true);
				imgGift.setVisible(true);
				labelCoin.setPosition(200, 100);
			} else if (coin > 0 && gold > 0) {
				labelCoin.setVisible(true);
				labelGold.setVisible(true);
				imgGift.setVisible(false);
				imgGold.setVisible(true);
				imgCoin.setVisible(true);
				// With both amounts shown, the rows sit at y 140 for gold and y 220 for coin, and
				// the gift picture is hidden to make room.
				labelGold.setPosition(200, 140);
				labelCoin.setPosition(200, 220);
			}
		} else if (numItem > 0) {
			if (gold == 0 && coin == 0) {
				labelCoin.setVisible(false);
				labelGold.setVisible(false);
				imgGift.setVisible(false);
				imgGold.setVisible(false);
				imgCoin.setVisible(false);
				// spItem is raised for each case: 160 with no amounts, 170 above a single row at y
				// 100, and 200 above two rows at 100 and 150.
				spItem.setY(160);
				addItem(itemIds, nItems);
			} else if (gold > 0 && coin == 0) {
				labelCoin.setVisible(false);
				labelGold.setVisible(true);
				imgGift.setVisible(false);
				imgCoin.setVisible(false);
				imgGold.setVisible(true);
				labelGold.setPosition(200, 100);
				spItem.setY(170);
				addItem(itemIds, nItems);
			} else if (gold == 0 && coin > 0) {
				labelCoin.setVisible(true);
				labelGold.setVisible(false);
				imgGift.setVisible(false);
				imgGold.setVisible(false);
				imgCoin.setVisible(true);
				labelCoin.setPosition(200, 100);
				spItem.setY(170);
				addItem(itemIds, nItems);
			} else if (gold > 0 && coin > 0) {
				labelCoin.setVisible(true);
				labelGold.setVisible(true);
				imgGift.setVisible(false);
				imgGold.setVisible(true);
				imgCoin.setVisible(true);
				labelGold.setPosition(200, 100);
				labelCoin.setPosition(200, 150);
				spItem.setY(200);
				addItem(itemIds, nItems);
			}
		}
		// Measures the rendered width of each amount so its text is centred on bkg; for example,
		// with a text width of 180 and a bkg centre of 350, the label goes to x 260 and its icon
		// to 260 + 180 + 10 = 450.
		GlyphLayout glyphGold = new GlyphLayout(labelGold.getStyle().font, labelGold.getText());
		GlyphLayout glyphCoin = new GlyphLayout(labelCoin.getStyle().font, labelCoin.getText());

		labelGold.setX(bkg.getX(Align.center) - glyphGold.width / 2f);

		labelCoin.setX(bkg.getX(Align.center) - glyphCoin.width / 2f);

		// Runs for hidden rows as well, so each icon always follows its own label.
		imgGold.setPosition(labelGold.getX() + glyphGold.width + 10, labelGold.getY() + 5);
		imgCoin.setPosition(labelCoin.getX() + glyphCoin.width + 10, labelCoin.getY() + 5);
	}

	private void addItem(Vector<Integer> itemIds, Vector<Integer> nItems) {
		if (spItem == null || itemIds == null || nItems == null) { return; }
		// Clearing happens before the size check, so empty lists leave spItem visible but empty.
		spItem.clearChildren();
		spItem.setVisible(true);
		if (itemIds.size() <= 0 || nItems.size() <= 0) { return; }
		Vector<Vector2> tempPos = new Vector<Vector2>();
		int i = 0;

		// Five slots 110 apart, at x 60, 170, 280, 390 and 500, all at y 5.
		tempPos.add(new Vector2(60, 5));
		tempPos.add(new Vector2(60 + 110, 5));
		tempPos.add(new Vector2(60 + 110 * 2, 5));
		tempPos.add(new Vector2(60 + 110 * 3, 5));
		tempPos.add(new Vector2(60 + 110 * 4, 5));

		Vector<Vector2> itemPos = new Vector<Vector2>();
		// Six or more items use the five-item layout and only the first five are shown. nItems must
		// hold at least as many entries as itemIds.
		int numItem = itemIds.size();
		// The slots are chosen to keep the row centred: one item takes the middle slot (280), two
		// take 170 and 390, three take the middle three, and four skip the middle slot.
		switch (numItem) {
		case 1:
			itemPos.add(tempPos.get(2));
			break;
		case 2:
			itemPos.add(tempPos.get(1));
			itemPos.add(tempPos.get(3));
			break;
		case 3:
			itemPos.add(tempPos.get(1));
			itemPos.add(tempPos.get(2));
			itemPos.add(tempPos.get(3));
			break;
		case 4:
			itemPos.add(tempPos.get(0));
			itemPos.add(tempPos.get(1));
			itemPos.add(tempPos.get(3));
			itemPos.add(tempPos.get(4));
			break;
		case 5:
		default:
			itemPos.add(tempPos.get(0));
			itemPos.add(tempPos.get(1));
			itemPos.add(tempPos.get(2));
			itemPos.add(tempPos.get(3));
			itemPos.add(tempPos.get(4));
			break;
		}
		Item item = null;
		Image imageItem;
		for (i = 0; i < itemPos.size(); i++) {
			item = ItemModule.Instance().getItemInfo(itemIds.get(i));
			System.out.print(i + "/" + numItem);

			int itemType = item.itemType;

			// Items with timeType 2 load their image by the name Item_<id>_0; all others load it
			// by item id.
			if (item.timeType == 2) {
				imageItem = new Image(ItemConfig.getItemImageRes("Item_" + String.valueOf(itemIds.get(i)) + "_0"));
			} else
				imageItem = new Image(ItemConfig.getItemImage(itemIds.get(i)));

			spItem.addActor(imageItem);

			// Types 1 to 3 place the image's right edge at slot x + 86; for example, with slot x
			// 280 and an image width of 60, the image goes to 91 - 60 - 5 + 280 = 306. Type 4 sits
			// 25 further left. Type 5 ids 40 to 43, 46, 47 and 49 sit 30 right and 15 higher.
			// Other item types keep their default position at spItem's origin.
			switch (itemType) {
			case 1:
				imageItem.setPosition(91 - imageItem.getWidth() - 5 + itemPos.get(i).x, itemPos.get(i).y + 5);
				break;
			case 2:
				imageItem.setPosition(91 - imageItem.getWidth() - 5 + itemPos.get(i).x, itemPos.get(i).y + 5);
				break;
			case 3:
				imageItem.setPosition(91 - imageItem.getWidth() - 5 + itemPos.get(i).x, itemPos.get(i).y + 5);
				break;
			case 4:
				imageItem.setPosition(91 - imageItem.getWidth() - 30 + itemPos.get(i).x, itemPos.get(i).y + 5);
				break;
			case 5:
				if ((itemIds.get(i) >= 40 && itemIds.get(i) <= 43) || itemIds.get(i) == 46 || itemIds.get(i) == 47
						|| itemIds.get(i) == 49) {
					imageItem.setPosition(91 - imageItem.getWidth() + 30 + itemPos.get(i).x, itemPos.get(i).y + 20);
				} else
					imageItem.setPosition(91 - imageItem.getWidth() + itemPos.get(i).x, itemPos.get(i).y + 5);
				break;
			}
			Label labelNum = new Label("x" + String.valueOf(nItems.get(i)), ResourceManager.shared().lblStyleRoboto22B);
			// The count label starts at the image's right edge, 30 above the slot's y.
			labelNum.setPosition(imageItem.getX(Align.right), itemPos.get(i).y + 30);
			spItem.addActor(labelNum);
		}
	}
}
