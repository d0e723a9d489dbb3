/*
 * Draws one gold-exchange offer as a single MyButton that covers the background and holds every
 * image and label of the bar. The constructor creates the actors, positions them, then attaches
 * them in a fixed draw order. setData then fills in the prices, places the strike-through line and
 * sets the gold icon from a Shop. A click passes the stored shop id to ItemModule's convertGold.
 */
package com.valtavik.items.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemConfig;
import com.valtavik.items.ItemModule;
import com.valtavik.items.logic.Shop;
import com.valtavik.other.Utility;

public class GUIDoiVangShopBar extends Group {
	public Image bgImg;
	public Image itemgoldImg;
	public Image saleImg;
	public Label labelGold;
	public Image imageMoneyGold;
	public Image imageMoneyDiamon;
	public Label labelGoldOff;
	public Image line;
	public Label labelDiamon;
	public MyButton buttonBuy;
	public Label labelBonus;
	/**
	 * Shop id saved by setData and sent on click; it stays 0 until setData runs.
	 */
	private int id;
	public GUIDoiVangShopBar(){
		initGui();
		setPos();
		addAct();
	}
	public void initGui(){
		bgImg = new Image(ResourceManager.shared().atlasGamebai.findRegion("shapedoivangbg"));
		itemgoldImg = new Image(ResourceManager.shared().atlasGamebai.findRegion("image_IconGold100"));
		saleImg = new Image(ResourceManager.shared().atlasGamebai.findRegion("container_Sale"));
		line = new Image(ResourceManager.shared().atlasGamebai.findRegion("bkgwaiting"));
		imageMoneyGold = new Image(ResourceManager.shared().atlasGamebai.findRegion("img-gold"));
		imageMoneyDiamon = new Image(ResourceManager.shared().atlasGamebai.findRegion("img-diamon"));
		labelGold = new Label("", ResourceManager.shared().lblStyleRoboto18B);
		labelGold.setColor(Color.YELLOW);
		labelGoldOff = new Label("", ResourceManager.shared().lblStyleRoboto18B);
		labelGoldOff.setColor(Color.LIGHT_GRAY);
		labelDiamon = new Label("", ResourceManager.shared().lblStyleRoboto18B);
		labelDiamon.setColor(0, 255, 255, 1);
		buttonBuy = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot")) {
			@Override
			public void precessClicked() {
				ItemModule.Instance().convertGold(id);
			}
		};
	}
	public void setPos(){
		// The button takes the background's size, so the whole bar is the click area. This needs
		// bgImg, which is why initGui runs before setPos.
		buttonBuy.setSize(bgImg.getWidth(), bgImg.getHeight());
		// Centres the gold icon on the background, then raises it 5 units.
		itemgoldImg.setPosition(bgImg.getX(Align.center) - itemgoldImg.getWidth()/2, bgImg.getY(Align.center)-itemgoldImg.getHeight()/2 + 5);
		saleImg.setPosition(0, 150);
		// This starting spot is temporary; setData resizes the line and moves it over
		// labelGoldOff.
		line.setPosition(0, 150);
		labelGold.setSize(120, 27);
		labelGold.setPosition(5, 175);
		labelGold.setAlignment(Align.center);
		// The coin sits 2 units above the label's y, at x 111, and is scaled to 60%.
		imageMoneyGold.setPosition(111, labelGold.getY() + 2);
		imageMoneyGold.setScale(0.6f);
		labelGoldOff.setSize(120, 27);
		labelGoldOff.setPosition(10, 50);
		labelGoldOff.setAlignment(Align.center);
		labelDiamon.setSize(100, 27);
		labelDiamon.setPosition(18, 4);
		labelDiamon.setAlignment(Align.center);
		imageMoneyDiamon.setPosition(101, labelDiamon.getY() + 4);
		imageMoneyDiamon.setScale(0.6f);
	}
	public void addAct(){
		addActor(buttonBuy);
		// Children draw in insertion order, so bgImg forms the backdrop. line is added after
		// labelGoldOff, so it draws over that text.
		buttonBuy.addActor(bgImg);
		buttonBuy.addActor(itemgoldImg);
		buttonBuy.addActor(saleImg);
		buttonBuy.addActor(imageMoneyGold);
		buttonBuy.addActor(imageMoneyDiamon);
		buttonBuy.addActor(labelGold);
		buttonBuy.addActor(labelGoldOff);
		buttonBuy.addActor(line);
		buttonBuy.addActor(labelDiamon);
	}

	public void setData(Shop shopinfo) {
		this.id = shopinfo.id;
		labelGold.setText(String.valueOf(Utility.NumberToStr(shopinfo.numUse)));
		// The second price is half of numUse, divided by a long; for example, a numUse of 10000
		// shows 5000.
		labelGoldOff.setText(String.valueOf(Utility.NumberToStr(shopinfo.numUse/2L)));
		// strike-through line over the crossed-out price
		line.setSize(labelGoldOff.getPrefWidth(), 1.5f);
		// Centres the line on the text's preferred width inside the 120-wide label, 2 units below
		// the label's middle. With a prefWidth of 60, x = 10 + (120 - 60) / 2 = 40 and y = 50 +
		// 27/2 - 2 = 61.5.
		line.setPosition(labelGoldOff.getX() + (labelGoldOff.getWidth() - labelGoldOff.getPrefWidth()) / 2, labelGoldOff.getY() + labelGoldOff.getHeight() / 2 - 2);
		labelDiamon.setText(String.valueOf(Utility.NumberToStr(shopinfo.price)));
		// The region name is built from the shop id; for example, id 3 looks up image_IconGold3.
		itemgoldImg.setDrawable(new TextureRegionDrawable(ItemConfig.getItemImageRes("image_IconGold" + shopinfo.id)));
	}
	
}
