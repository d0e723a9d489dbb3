/*
 * Shows a tour's final ranking as a scene2d panel, with a scrolling list of GUIResultTourBar rows
 * on the left and a three-name podium on the right. The constructor builds the widgets, places
 * them, adds them, then fills them from listPlayerData, which is still empty at that point.
 * Callers fill listPlayerData and then call show, which rebuilds the rows and plays a pop-in scale
 * animation. hide, which the back button also triggers, plays the reverse animation.
 */
package com.valtavik.tour.gui;

import static com.badlogic.gdx.math.Interpolation.linear;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.tour.logic.InfoResultTour;

import java.util.Vector;

public class GUIResultTour extends Group {

	private Image imagebg,bkgavata,avata,imagebgLeft,imagebgRight,imagebgTime,imageTimetype;
	private Image[] imageRank;
	private Label title,lblNote,lblXephang,labelname,labellevel;
	private Table listPlayer;
	private Label[] lblRank;
	private ScrollPane scrollPane;
	private MyButton buttonClose;
	/**
	 * Entries read by setData; the podium labels take the first three by their position in the
	 * Vector, not by their rank value.
	 */
	public Vector<InfoResultTour> listPlayerData = new Vector<InfoResultTour>();
	
	/**
	 * The order matters: setPos reads the sizes of widgets made in initGUI, and setData places the
	 * scroll pane relative to imagebgLeft after it has been positioned.
	 */
	public GUIResultTour() {
		initGUI();
		setPos();
		addAct();
		setData();
	}
	private void initGUI() {
		imagebg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_sanhgame"));
		avata = new Image(ResourceManager.shared().atlasGamebai.findRegion("avatar_PSY"));
		bkgavata = new Image(ResourceManager.shared().atlasGamebai.findRegion("imgbg_avatar"));
		imagebgLeft = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg-xephang tour-left"));
		imagebgRight = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg-xephang tour-right"));
		imagebgTime = new Image(ResourceManager.shared().atlasGamebai.findRegion("imagebg_tourstate"));
		imageTimetype = new Image(ResourceManager.shared().atlasGamebai.findRegion("img_tourend"));
		labelname = new Label("", ResourceManager.shared().lblStyleRoboto18);
		labellevel = new Label("", ResourceManager.shared().lblStyleRoboto16);
		title = new Label("TLMN 82", ResourceManager.shared().lblStyleBalooBhaina60);
		lblXephang = new Label("Xếp hạng", ResourceManager.shared().lblStyleBalooBhaina36);
		// Three podium slots; each starts with placeholder text and uses the texture imgrank0,
		// imgrank1 or imgrank2.
		lblRank = new Label[3];
		imageRank = new Image[3];
		for(int i = 0; i < lblRank.length; i++) {
			lblRank[i] = new Label("player123", ResourceManager.shared().lblStyleBalooBhaina36);
			imageRank[i] = new Image(ResourceManager.shared().atlasGamebai.findRegion("imgrank" + i));
		}
		lblNote = new Label("Giải đấu đã kết thúc, tham gia lần sau để nhận giả nhé!", ResourceManager.shared().lblStyleRoboto16);
		
		buttonClose = new MyButton("",ResourceManager.shared().atlasGamebai.findRegion("backButton")) {
			@Override
			public void precessClicked() {
				GUIResultTour.this.hide();
			}
		};        
	}
	/**
	 * Only the last step of hide writes this field, setting it false after the shrink animation
	 * ends.
	 */
	public boolean isShowing;
	private void setPos() {
		// The size and the centered origin come from the background, so show and hide scale the
		// whole panel about its middle.
		setSize(imagebg.getWidth(),imagebg.getHeight());
		setOrigin(imagebg.getWidth()/2,imagebg.getHeight()/2);
		
		title.setPosition(imagebg.getX(Align.center) - title.getWidth()/2, imagebg.getY(Align.top) - title.getHeight());
		buttonClose.setPosition(10, 422);
		imagebgLeft.setPosition(35,30);
		bkgavata.setPosition(115,425);
		avata.setSize(50,40);
		avata.setPosition(buttonClose.getX() + 80,imagebg.getHeight() - avata.getHeight() - 8);
		labelname.setPosition(avata.getX() + avata.getWidth() + 10,avata.getY() + labellevel.getHeight() + 17);
		labellevel.setPosition(avata.getX() + avata.getWidth() + 10,avata.getY() + 2);
		imagebgRight.setPosition(imagebgLeft.getX(Align.right) + 10,imagebgLeft.getY());
		imagebgTime.setPosition(imagebgRight.getX(Align.center) - imagebgTime.getWidth()/2, imagebgRight.getY(Align.top) - 37);
		imageTimetype.setPosition(imagebgTime.getX(Align.center) - imageTimetype.getWidth()/2,imagebgTime.getY() + 17);
		lblXephang.setPosition(imagebgLeft.getX(Align.center) - lblXephang.getWidth()/2,imagebgLeft.getY(Align.top) - 40);
		lblXephang.setColor(Color.ORANGE);
		// Slot 0 goes in the middle: slot 1 sits at imagebgRight x+20, slot 0 sits 35 px to its
		// right, and slot 2 sits 35 px further right, all on the same y.
		imageRank[1].setPosition(imagebgRight.getX() + 20, imagebgRight.getY() + 120);
		imageRank[0].setPosition(imageRank[1].getX(Align.right) + 35, imageRank[1].getY());
		imageRank[2].setPosition(imageRank[0].getX(Align.right) + 35, imageRank[1].getY());
		lblRank[1].setPosition(imageRank[1].getX(), imageRank[1].getY() - 30);
		lblRank[0].setPosition(imageRank[0].getX(), lblRank[1].getY());
		lblRank[2].setPosition(imageRank[2].getX(), lblRank[1].getY());
		lblNote.setPosition(imagebgRight.getX(Align.center) - lblNote.getWidth()/2, imagebgRight.getY() + 20);
	}
	
	/**
	 * Actors draw in the order they are added, so the backgrounds go first; setData adds the
	 * scroll pane last, which puts it above all of these.
	 */
	private void addAct() {
		addActor(imagebg);
		addActor(imagebgLeft);
		addActor(imagebgRight);
		addActor(title);
		addActor(buttonClose);
		addActor(imagebgTime);
		addActor(imageTimetype);
		addActor(lblXephang);
		addActor(bkgavata);
		addActor(avata);
		addActor(labelname);
		addActor(labellevel);
		for(int i = 0; i < lblRank.length; i++) {
			addActor(lblRank[i]);
			addActor(imageRank[i]);
		}
		addActor(lblNote);
	}
	
	/**
	 * Rebuilds every row on each call. If there are fewer than three entries, the unused podium
	 * labels keep their old text, which starts as player123; an empty list gives a table with no
	 * rows.
	 */
	private void setData() {
		listPlayer = new Table();
        for(int i = 0; i < listPlayerData.size(); i++) {
        	if(i < 3){
        		lblRank[i].setText(listPlayerData.get(i).nickName);
        	}
        	Group group = new Group();
            GUIResultTourBar logKingUser = new GUIResultTourBar();
            logKingUser.setContent(listPlayerData.get(i).rank, listPlayerData.get(i).nickName, listPlayerData.get(i).tourMoney);
            group.addActor(logKingUser);
            group.setSize(582, 61);

            listPlayer.row();
            listPlayer.add(group);
            listPlayer.align(Align.top);
        }
        
        // Removing the old pane stops repeated calls from stacking scroll panes on top of each
        // other.
        if(scrollPane != null){
        	scrollPane.remove();
        }
        scrollPane = new ScrollPane(listPlayer, ResourceManager.shared().skinThanbai);
        // Only vertical scrolling is allowed; the pane is 582 px wide, the same as each row group.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(582,285);
        scrollPane.setPosition(imagebgLeft.getX() + 20,imagebgLeft.getY() + 5);
        addActor(scrollPane);
	}

	/**
	 * clearActions stops any hide that is still running. The panel then goes from scale 0 to 1 in
	 * 0.1 s, overshoots to 1.1 in 0.2 s and settles back to 1 in 0.2 s, 0.5 s in all.
	 */
	public void show() {
		clearActions();
		setData();
		addAction(sequence(scaleTo(0f,0f),scaleTo(1f,1f,0.1f,linear),scaleTo(1.1f,1.1f,0.2f,linear),scaleTo(1f,1f,0.2f,linear)));
	}
	
	/**
	 * Jumps to full size, grows to 1.1 in 0.2 s, shrinks to 0 in 0.1 s and then clears isShowing;
	 * the panel stays attached to its parent at scale 0.
	 */
	public void hide() {
		clearActions();
		addAction(sequence(scaleTo(1f,1f,0), scaleTo(1.1f,1.1f,0.2f,linear), scaleTo(0f,0f,0.1f,linear), run(new Runnable() {					
			@Override
			public void run() {
				isShowing = false;
			}
		})));
	}
	
}
