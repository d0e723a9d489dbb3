/*
 * Shows the asset-loading screen: a background, a logo, and a progress bar whose percentage
 * follows the game's asset manager. The constructor loads textures for the skin, picks one of two
 * layouts from the skin version and builds the stage. Each frame, update eases the displayed
 * percent toward the manager's progress and reshapes the bar, while draw only renders the stage.
 * The displayed value is capped at 99 percent, so this screen never shows 100.
 */
package com.valtavik.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;

public class LoadingScreen extends DefaultScreen {
	int type;
	
	/**
	 * The displayed progress, from 0 to 0.99, eased toward the manager's value rather than copied
	 * from it.
	 */
	float percent = 0;
	private Stage stage = new Stage(viewport);
	public Image bkg;
	public Image bgLoading;
	public Image bgLoading2;
	public Image load;
	public Image logo;
	public Image popload;
	public NinePatch loading;
	public Label lblWaiting;
	public Label lblhint;
	/**
	 * The bar's full travel width in pixels, set per layout: 265 for skin 0 and 380 otherwise.
	 */
	float w = 0;
	private Group grouptext;
	
	/**
	 * The skin version is the last character of verSkin, which must be a digit or Integer.valueOf
	 * throws NumberFormatException. It selects the data/skin folder and the layout branch below.
	 */
	private int ver = Integer.valueOf(ResourceManager.verSkin.substring(ResourceManager.verSkin.length()-1));
	
	public LoadingScreen(MainGame game) {
		super(game);
		BaseInfo.getInstance().game  = game;
		grouptext = new Group();
		bkg = new Image(new Texture(Gdx.files.internal("data/skin"+ver+"/loading.png")));
		bgLoading = new Image(new Texture(Gdx.files.internal("data/skin"+ver+"/Progressbar_bg.png")));
		bgLoading2 = new Image(new Texture(Gdx.files.internal("data/skin"+ver+"/Progressbar_load.png")));
		logo = new Image(new Texture(Gdx.files.internal("data/skin"+ver+"/logo.png")));
		popload = new Image(new Texture(Gdx.files.internal("data/skin"+ver+"/popload.png")));
		BitmapFont fontarial18 = new BitmapFont(Gdx.files.internal("font/fontroboto/roboto18.fnt"));
		// Linear filtering keeps the font smooth when it is scaled.
		fontarial18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lblWaiting = new Label("Loading...", new LabelStyle(fontarial18, Color.WHITE));
		 lblWaiting.setAlignment(Align.center);
		lblhint = new Label("Phá đảo mọi đấu trường khi tích luỹ thật nhiều Thẻ Kinh Nghiệm!!", new LabelStyle(fontarial18, Color.WHITE));
		lblhint.setAlignment(Align.center);
		
		loading = new NinePatch(new Texture(Gdx.files.internal("data/skin"+ver+"/load3.png")));
		load = new Image(loading);
		// The bar background is centered horizontally on bkg at y 55, and the other bar pieces are
		// placed relative to it.
		bgLoading.setPosition(bkg.getX(Align.center) - bgLoading.getWidth()/2, 55);
		// Skin 0 uses the smaller logo and a 21-pixel-tall moving bar placed relative to
		// bgLoading2. Other skins use fixed y positions and an 11-pixel bar.
		if(ver == 0)
		{
			w = 265;
			logo.setSize(257, 224);
			logo.setPosition(bkg.getX(Align.center) -  logo.getWidth()/2, 180);
			load.setSize(270, 21);
			bgLoading2.setPosition(bgLoading.getX()+15, bgLoading.getY(Align.center) - bgLoading2.getHeight()/2-4);
			load.setPosition(bgLoading.getX()+5, bgLoading2.getY());
		}
		else
		{
			w = 380;
			logo.setSize(390, 279);
			logo.setPosition(bkg.getX(Align.center) -  logo.getWidth()/2, 180);
			load.setSize(380, 11);
			load.setPosition(bgLoading.getX(), 67);
			 bgLoading2.setPosition(bgLoading.getX() - 1, 54);
		}
		
		lblWaiting.setPosition(popload.getX(Align.center) - lblWaiting.getWidth()/2, popload.getY(Align.center) - lblWaiting.getHeight() / 2);
		lblhint.setPosition(150, 20);
		
		stage.addActor(bkg);
		stage.addActor(bgLoading);
		stage.addActor(bgLoading2);
		stage.addActor(load);
		grouptext.addActor(popload);
		grouptext.addActor(lblWaiting);
		// Added after the bar pieces and before the logo, so the percent bubble draws over the bar
		// but under the logo.
		stage.addActor(grouptext);
		stage.addActor(logo);
	}
	
	@Override
	protected void update(float delta) {
		stage.act();
		// Linear interpolation with alpha 0.1 moves percent a tenth of the remaining way each
		// frame: going from 0 toward 1 it reads 0.1, then 0.19, then 0.271.
		percent = Interpolation.linear.apply(percent, game.manager.getProgress(), 0.1f);
		// Above 0.95 the value is pinned at 0.99 and load is hidden, so the label stops at 99
		// percent. Easing from 0.99 stays above 0.95, so every later frame pins it again.
		if (percent > 0.95){
			percent = 0.99f;
			load.setVisible(false);
		}
		// load moves right by w*percent and shrinks by about the same amount. With skin 0 and
		// percent 0.5, it sits 143.5 pixels right of bgLoading with a width of 265 - 159 + 30 =
		// 136.
		load.setX(bgLoading.getX()+11+w*percent);
		load.setWidth(w - w * (percent+0.1f)+((ver == 0)?30:33));
		// The percent bubble follows load's left edge, sitting 20 pixels to its left and resting
		// on its top.
		grouptext.setPosition(load.getX()-20, load.getY(Align.top));
		lblWaiting.setText(Math.round(percent * 100) + "%");
	}

	@Override
	protected void draw(float delta) {
		stage.draw();
	}

}
