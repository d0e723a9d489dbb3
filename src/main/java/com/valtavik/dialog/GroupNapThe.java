/*
 * Builds a top-up panel with a row of payment tabs, each of which switches to one content group:
 * card top-up, SMS instructions, an empty bank group or an in-app purchase list. The card group
 * takes a carrier choice, a serial and a code, validates them, and sends a request through
 * SmartfoxManager while a waiting dialog shows. Tab buttons and content groups are kept in two
 * parallel arrays, so a button's numeric name is also the index of the group it shows. The
 * constructor needs the actors built by initGroup; it then adds and positions them, fills the
 * purchase list and selects the first tabs.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemModule;
import com.valtavik.items.logic.Shop;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.pay.gui.GUIPayIAPBar;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;

public class GroupNapThe extends BaseGroup {
	private Image bkg;
	private Image bkg1;
	private MyButton btnClose;
	private MyButton btnNapThe;
	private MyButton btnTypeCard[];
	
	private MyTextField lbNhapSeri;
	private MyTextField lbNhapMathe;
	private Label lbtextCard;
	private Label lbtextCard1;
	private Label lbtextSMS;
	private Label lbtextSMS1;
	private Label lbtextSMS2;
	private Label lbtextSMS3;

	private Label title;
	private Image imgSms;
	private Image imgSms1;
	private Label lblNotifyValid;
    private ScrollPane scrollPane;
	
	
	/**
	 * Carrier sent with a card request: 1 to 3 once a carrier tab is selected, 0 before that.
	 */
	private int curCardType=0;
	private boolean isAllowPayment = false;
	private boolean isAllowIAP = false;
	private Group groupTheCao;
	private Group groupIAP;
	private Group groupSMS;
	private Group groupBank;
	/**
	 * Pay tab buttons; entry i shows lGroup entry i.
	 */
	private Array<MyButton> lButtonPay;
	/**
	 * Content groups, in the same order as lButtonPay.
	 */
	private Array<Group> lGroup;
	private int timeOut = -1;
	
	
	public GroupNapThe(MainGame game, BaseDialog dialog) {
		super(game, dialog);
		
        isAllowPayment = BaseInfo.getInstance().game.isPayment();
        isAllowIAP = BaseInfo.getInstance().game.isAllowIAP();

		// The purchase tab is added whatever the game setting read above returns.
		isAllowIAP = true;

		addAct();
		setPos();
        createScrollIAP();
        // The first carrier is pre-selected only when card payment is on.
        if(isAllowPayment)
		freezeButton(btnTypeCard[0].getName());
	    	// Runs whatever the payment setting; selecting the first pay tab hides every other
	    	// content group, and with card payment off that first tab is IAP.
	    	if(lButtonPay.size>0)
		freezeButtonPay(lButtonPay.get(0).getName() );
 
	}

	public void onShow(){
		PlayerInfo info = UserModule.Instance().getMyInfo();
		String sms = lbtextSMS.getText().toString();
		sms = sms.replace("@username", info.username);
		lbtextSMS.setText(sms);
		sms = lbtextSMS2.getText().toString();
		sms = sms.replace("@username", info.username);
		lbtextSMS2.setText(sms);
	}

	@Override
	public void initGroup() {	
		btnTypeCard = new MyButton[3];
		groupTheCao  = new Group();	
		groupIAP  = new Group();	
		groupSMS = new Group();
		groupBank = new Group();
		lButtonPay = new Array<MyButton>();  ;
		lGroup = new Array<Group>();
		// nền 
		bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_Dialog"));
		bkg1 = new Image(ResourceManager.shared().bkg_Imgpopup2);
		imgSms = new Image(ResourceManager.shared().atlasGamebai.createPatch("circleninepatch"));
		imgSms1 = new Image(ResourceManager.shared().atlasGamebai.createPatch("circleninepatch"));

        title = new Label("Nạp King", new Label.LabelStyle(ResourceManager.shared().fontbaloobhaina42,Color.valueOf("#ffbb00")));
		// nút đóng
		btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")){
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};

		btnNapThe = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button_napthe")){
			@Override
			public void precessClicked() {
				doSendNapThe();
			}
		};

		for(int i=0;i<btnTypeCard.length;i++)
		{
			// Each carrier button is named by its index as a string; freezeButton matches on that
			// name.
			btnTypeCard[i] = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("tab_Giftcode"),new String(String.valueOf(i)).toString())
			{
				@Override
				public void precessClicked() {
					freezeButton(getName());
				}
			};
			// Child 1 is the active-tab highlight that freezeButton shows or hides.
			btnTypeCard[i].addActorAt(1,new Image(ResourceManager.shared().atlasGamebai.findRegion("tab_GiftcodeActive")));
			btnTypeCard[i].getChildren().get(1).setPosition(-15,-2);
		}
		
		btnTypeCard[0].setText("VIETTEL");
		btnTypeCard[1].setText("MOBIPHONE");
		btnTypeCard[2].setText("VINAPHONE");
		
		
		lbtextCard = new Label("Mệnh giá nạp:", ResourceManager.shared().lblStyleRoboto18);
		lbtextCard1 = new Label("10.000 VNĐ = 10.000 Kim Cương", ResourceManager.shared().lblStyleRoboto20);
		lbtextCard1.setColor(Color.YELLOW);
		
		lbtextSMS = new Label("Soạn nhanh: MV 10000 Z9 NAP "+"@username" +" \nGửi: [YELLOW]9029[]" , ResourceManager.shared().lblStyleRoboto18);
		lbtextSMS1 = new Label("[YELLOW]GỬI TIN NHẮN NẠP COIN 55K:[] MỆNH GIÁ 10.000 VNĐ = 55.000 [YELLOW]COIN[]", ResourceManager.shared().lblStyleRoboto16);
		
		lbtextSMS2 = new Label("Soạn nhanh: MV 20000 Z9 NAP "+"@username" +" \nGửi: [YELLOW]9029[]" , ResourceManager.shared().lblStyleRoboto18);
		lbtextSMS3 = new Label("[YELLOW]GỬI TIN NHẮN NẠP COIN 110K:[] MỆNH GIÁ 20.000 VNĐ = 110.000 [YELLOW]COIN[]", ResourceManager.shared().lblStyleRoboto16);
		
		MyTextField.TextFieldStyle style = new MyTextField.TextFieldStyle(ResourceManager.shared().fontroboto20B, Color.WHITE, new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focuswhite")), new NinePatchDrawable(ResourceManager.shared().selectionPatch), new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("text_box")));

		lbNhapSeri = new MyTextField("",style);	
		
		lbNhapSeri.setMessageText("   Nhập số Seri");
		// Clicking the field binds it to the in-game keyboard and opens the keyboard; the dismiss
		// listener does nothing.
		lbNhapSeri.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.playscreen.keyboard.onAddKeyBoard();
				mainGame.playscreen.keyboard.onSetTextField(lbNhapSeri, true,"");
				mainGame.playscreen.keyboard.onShow("", true, GroupNapThe.this, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						
					}
				});

			}
		});

		lbNhapMathe = new MyTextField("",style);	
		
		lbNhapMathe.setMessageText("   Nhập mã thẻ");
		lbNhapMathe.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.playscreen.keyboard.onAddKeyBoard();
				mainGame.playscreen.keyboard.onSetTextField(lbNhapMathe, true,"");
				mainGame.playscreen.keyboard.onShow("", true, GroupNapThe.this, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						
					}
				});

			}
		});
		
		lblNotifyValid = new Label("", ResourceManager.shared().lblStyleRoboto22);
	}
	
	/**
	 * The serial is checked before the code, so with both fields empty only the serial message
	 * appears. Only when both fields hold text does it show the waiting dialog and send the
	 * carrier, serial and code.
	 */
	private void doSendNapThe(){
		if(lbNhapSeri.getText().equals("")){
			setNotifiaction("Chưa nhập số seri thẻ.");
		}else if(lbNhapMathe.getText().equals("")){
			setNotifiaction("Chưa nhập mã số thẻ.");
		}else{
			BaseInfo.getInstance().game.playscreen.dialogWaitting.onShow();
			String seri = lbNhapSeri.getText();
			String maso = lbNhapMathe.getText();
			SmartfoxManager.Instance().out().sendNaptheMobile(curCardType, seri, maso);
		}
	}
	
	/**
	 * Shows the message in red under the code field and hides it again after 3 seconds.
	 */
	public void setNotifiaction(String message){
		lblNotifyValid.setVisible(true);
		lblNotifyValid.setText(message);
		lblNotifyValid.addAction(Actions.sequence(Actions.delay(3f), Actions.visible(false)));
	}
	
	private void addAct() {
		addActor(bkg);
		addActor(bkg1);
		addActor(title);
		addActor(btnClose);
		// Card payment adds three tabs named 0 to 2, matched to the card, SMS and bank groups
		// added to lGroup in the same order.
		if(isAllowPayment) {
			for(int i=0;i<3;i++)
			{
				lButtonPay.add(new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button Black"),new String(String.valueOf(i)).toString())
				{
					@Override
					public void precessClicked() {
						freezeButtonPay(getName());
					}
				});
			}

			lButtonPay.get(0).setText("THẺ CÀO");
			lButtonPay.get(1).setText("SMS");
			lButtonPay.get(2).setText("NGÂN HÀNG");
	
			groupTheCao.addActor(btnNapThe);
			groupTheCao.addActor(lbNhapSeri);
			groupTheCao.addActor(lbNhapMathe);
			groupTheCao.addActor(lbtextCard);
			groupTheCao.addActor(lbtextCard1);
			groupTheCao.addActor(btnTypeCard[0]);
			groupTheCao.addActor(btnTypeCard[1]);
			groupTheCao.addActor(btnTypeCard[2]);
			groupTheCao.addActor(lblNotifyValid);

			groupSMS.addActor(imgSms);
			groupSMS.addActor(imgSms1);
			groupSMS.addActor(lbtextSMS);
			groupSMS.addActor(lbtextSMS1);
			groupSMS.addActor(lbtextSMS2);
			groupSMS.addActor(lbtextSMS3);

			lGroup.add(groupTheCao);
			lGroup.add(groupSMS);
			lGroup.add(groupBank);


		}
		if(isAllowIAP)
		{
			// The IAP tab takes the next free index, 3 with card payment and 0 without, so its
			// name equals groupIAP's index in lGroup.
			int id = lButtonPay.size;
			lButtonPay.add(new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button Black"),new String(String.valueOf(id)).toString())
			{
				@Override
				public void precessClicked() {
					freezeButtonPay(getName());
				}
			});
			lButtonPay.get(id).setText("IAP");
			lGroup.add(groupIAP);
		}
		for (int i = 0; i < lButtonPay.size; i++)
		{
			addActor(lButtonPay.get(i));
		}
        // A lone tab, as when card payment is off, has nothing to switch between and is hidden.
        if(lButtonPay.size==1)
            lButtonPay.get(0).setVisible(false);
		// Groups are added after the tab buttons, so they draw on top of them.
		for (int i = 0; i < lGroup.size; i++)
		{
			addActor(lGroup.get(i));
		}
	}
	
	
	/**
	 * Positions everything relative to bkg and the content panel bkg1; lButtonPay must already be
	 * filled by addAct.
	 */
	private void setPos() {

		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		bkg.setPosition(getWidth()/2 - bkg.getWidth()/2, getHeight()/2 - bkg.getHeight()/2);
		
		// bkg1 is the content area that the card, SMS and purchase views are laid over.
		bkg1.setSize(481, 265);
		
		bkg1.setPosition(173, 20);

		imgSms.setSize(420, 62);
		imgSms1.setSize(420, 62);

		imgSms.setPosition(bkg1.getX()+30, bkg1.getY()+170);
		imgSms1.setPosition(bkg1.getX()+30, bkg1.getY()+60);
		
		title.setPosition(bkg.getX(Align.center) - title.getWidth()/2, bkg.getY(Align.top) - title.getHeight()/2 - 36);
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth()- 25, bkg.getY() + bkg.getHeight() - btnClose.getHeight() - 16);		
		btnNapThe.setPosition(bkg1.getX(Align.right)-btnNapThe.getWidth()-10, 95);
		lbtextCard.setPosition(bkg1.getX()+40, bkg1.getY(Align.top)-40);
		lbtextCard1.setPosition(lbtextCard.getX(), lbtextCard.getY()-30);
		lbtextCard1.setPosition(lbtextCard.getX(), lbtextCard.getY()-30);


		lbtextSMS.setPosition(imgSms.getX()+20, imgSms.getY()+15);
		lbtextSMS1.setPosition(imgSms.getX(), imgSms.getY()-20);
		
		lbtextSMS2.setPosition(imgSms1.getX()+20, imgSms1.getY()+15);
		lbtextSMS3.setPosition(imgSms1.getX(), imgSms1.getY()-20);
		
		lbNhapSeri.setWidth(280); 
		lbNhapSeri.setPosition(bkg1.getX()+50, lbtextCard.getY()-120); 
		
		
		lbNhapMathe.setWidth(280); 
		lbNhapMathe.setPosition(bkg1.getX()+50, lbNhapSeri.getY()-60); 
		
		lblNotifyValid.setPosition(lbtextCard.getX(), lbNhapMathe.getY()-20);
		lblNotifyValid.setWidth(370);
		lblNotifyValid.setColor(Color.RED);
		lblNotifyValid.setAlignment(Align.center);
		
		// Carrier buttons stack upward to the left of bkg1: the first at y 90, and each next one
		// 10 above the previous one's top.
		btnTypeCard[0].setPosition(bkg1.getX()-btnTypeCard[0].getWidth(), 90);
		btnTypeCard[1].setPosition(btnTypeCard[0].getX(), btnTypeCard[0].getY(Align.top)+10);
		btnTypeCard[2].setPosition(btnTypeCard[0].getX(), btnTypeCard[1].getY(Align.top)+10);
		// Pay tabs run left to right along bkg1's top edge, each starting at the previous tab's
		// right edge.
		if(lButtonPay.size>0)
            lButtonPay.get(0).setPosition(bkg1.getX()+10, bkg1.getY(Align.top)+5);
		for(int i=1;i<lButtonPay.size;i++) {
            lButtonPay.get(i).setPosition(lButtonPay.get(i-1).getX(Align.right), lButtonPay.get(0).getY());
		}
		
	}
	
	/**
	 * Highlights the carrier whose button name matches and sets curCardType to its index plus one,
	 * so the MOBIPHONE button named 1 gives 2. An unmatched name hides all highlights and leaves
	 * curCardType unchanged.
	 */
	private void freezeButton(String name){
		for(int i = 0; i< btnTypeCard.length; i++){
			if(btnTypeCard[i].getName().equals(name)){
				curCardType = i+1;
				btnTypeCard[i].getChildren().get(1).setVisible(true);
			}else{
				btnTypeCard[i].getChildren().get(1).setVisible(false);
			}
		}
	}

	/**
	 * The selected tab's first child is dimmed to alpha 0.7 and the others go back to 1, then the
	 * matching content group is shown. The name must parse as an integer that is a valid lGroup
	 * index.
	 */
	private void freezeButtonPay(String name){
		int type = Integer.parseInt(name);
		for(int i = 0; i< lButtonPay.size; i++){
			if(Integer.parseInt(lButtonPay.get(i).getName()) == type){
				lButtonPay.get(i).getChildren().get(0).getColor().a = 0.7f;
			}else{
				lButtonPay.get(i).getChildren().get(0).getColor().a = 1;
			}
		}
		showPay(type);
	}

	/**
	 * Hides every content group, then shows the one at the tab's index.
	 */
	private void showPay(int type)
	{
		for (Group g:lGroup) {
			g.setVisible(false);
		}
		lGroup.get(type).setVisible(true);
	}
	public void setTimeout(int timecount) {
		timeOut = timecount;
	}

    /**
     * Lays the shop's purchase entries in one horizontal table row, each bar wrapped in a Group as
     * wide as its background and 131 high.
     */
    private void createScrollIAP() {
        Table listIap = new Table();
        listIap.pad(20);
        listIap.defaults().expandX().space(22);
        for(int i=0;i< ItemModule.Instance().shopIAPs.size();i++) {

            Group g = new Group();
            Shop shopinfo  = ItemModule.Instance().shopIAPs.get(i);
            GUIPayIAPBar bar = new GUIPayIAPBar();
            bar.setData(shopinfo);

            g.addActor(bar);
            g.setSize(bar.bgImg.getWidth(),131);
            g.setOrigin(Align.center);

            listIap.add(g);
            listIap.align(Align.bottom);
        }
        scrollPane = new ScrollPane(listIap, ResourceManager.shared().skinThanbai);

        // Only horizontal scrolling. The pane roughly covers bkg1 and lives in groupIAP, so it
        // shows only while the IAP tab is selected.
        scrollPane.setScrollingDisabled(false, true);
        scrollPane.setSize(478,275);
        scrollPane.setPosition(174,30);
        groupIAP.addActor(scrollPane);
    }
}
