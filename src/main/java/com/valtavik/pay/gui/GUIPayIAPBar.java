/*
 * Displays one shop package as a tappable card and starts its in-app purchase when tapped. The
 * constructor creates the widgets, sizes and places them, and then adds them under buttonBuy, so
 * the whole card is the button's hit area. setData fills the labels from a Shop and stores the
 * identifier that the click handler passes to StorePayManager.requestPurchase. setData must
 * therefore run before the card is tapped.
 */
package com.valtavik.pay.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.logic.Shop;
import com.valtavik.main.MainGame;
import com.valtavik.pay.StorePayManager;

public class GUIPayIAPBar extends  Group{

	public Image bgImg;
	public Image itemgoldImg;
	public Image line;
	public Image imageMoneyGold;
	public Label labelGold;
	public Label labelGoldOff;
	public Label labelDiamon;
	private int id;
	/**
	 * The full store product id, itemPrefix followed by the shop id; it stays null until setData
	 * runs.
	 */
	private String idIAP;
	public MyButton buttonBuy;
	public GUIPayIAPBar(){
		initGui();
		setPos();
		addAct();
	}
	
	public void initGui(){
		bgImg = new Image(ResourceManager.shared().atlasGamebai.findRegion("shapedoivangbg"));
		itemgoldImg = new Image(ResourceManager.shared().atlasGamebai.findRegion("image_IconGold100"));
		line = new Image(ResourceManager.shared().atlasGamebai.findRegion("bkgwaiting"));
		imageMoneyGold	= new Image(ResourceManager.shared().atlasGamebai.findRegion("img-gold"));
		
		labelGold = new Label("", ResourceManager.shared().lblStyleRoboto18B);
		labelGold.setColor(Color.YELLOW);
		
		labelGoldOff = new Label("", ResourceManager.shared().lblStyleRoboto18B);
		labelGoldOff.setColor(Color.LIGHT_GRAY);
		
		labelDiamon = new Label("", ResourceManager.shared().lblStyleRoboto18B);
		// libGDX clamps color components to the range 0 to 1, so 255 acts as 1 and the label comes
		// out cyan.
		labelDiamon.setColor(0, 255, 255, 1.0f);
		
		// The handler reads idIAP at tap time, so the most recent setData call decides what is
		// bought.
		buttonBuy = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot")) {
			@Override
			public void precessClicked()
			{	
				MainGame.storePayMgr.requestPurchase(idIAP);
			}
		};
	}
	
	public void setPos(){
		// The group and the button take the background's size. bgImg sits at 0,0, so its center
		// coordinates are half its width and half its height.
		this.setSize(bgImg.getWidth(), bgImg.getHeight());
		this.setOrigin(Align.center);
		
		buttonBuy.setSize(bgImg.getWidth(), bgImg.getHeight());
		
		// Centers the gold icon on the background and raises it by 5 pixels.
		itemgoldImg.setPosition(bgImg.getX(Align.center) - itemgoldImg.getWidth()/2, bgImg.getY(Align.center) - itemgoldImg.getHeight()/2 + 5);
		line.setPosition(0, 150);
		
		labelGold.setSize(120, 27);
		labelGold.setPosition(5, 175);
		labelGold.setAlignment(Align.center);
		
		// labelGold spans x 5 to 125, so the icon starts just inside its right edge and is scaled
		// to 60 percent.
		imageMoneyGold.setPosition(111, labelGold.getY()+2);
		imageMoneyGold.setScale(0.6f);
		
		labelGoldOff.setSize(120, 27);
		labelGoldOff.setPosition(10, 50);
		labelGoldOff.setAlignment(Align.center);	
		
		labelDiamon.setSize(100, 27);
		labelDiamon.setPosition(18, 4);
		labelDiamon.setAlignment(Align.center);
	}
	public void addAct(){
		addActor(buttonBuy);
		buttonBuy.addActor(bgImg);
		buttonBuy.addActor(itemgoldImg);
		buttonBuy.addActor(imageMoneyGold);
		buttonBuy.addActor(labelGold);
		buttonBuy.addActor(labelDiamon);
	}
	
	public void setData(Shop shopinfo){

		// numUse uses integer division, which truncates: 25050 shows 250, and labelGoldOff shows
		// 125. price is divided as a float, so 199 becomes 1.99 and displays as "1.99 $".
		long numUse = shopinfo.numUse/100;
		float price = shopinfo.price/100f;
		id = shopinfo.id;	

		//dung cho mua IAP
		this.idIAP = StorePayManager.itemPrefix + id;
		
		labelGold.setText(String.valueOf(numUse));
		
		labelGoldOff.setText(String.valueOf(numUse/2));
		// Sizes line to the text's preferred width and centers it horizontally within
		// labelGoldOff, 2 pixels below its vertical middle, so it crosses the text like a
		// strikethrough.
		line.setSize(labelGoldOff.getPrefWidth(), 1.5f);
		line.setPosition(labelGoldOff.getX() + (labelGoldOff.getWidth() - labelGoldOff.getPrefWidth())/2, labelGoldOff.getY() + labelGoldOff.getHeight()/2 - 2);
		
		labelDiamon.setText(String.valueOf(price) + " $");
	}
	
}
