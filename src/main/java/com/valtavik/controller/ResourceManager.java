/*
 * Holds one lazily created shared instance with every texture region, font, label style,
 * nine-patch and text style the game draws with, plus the sound handles it passes to BaseInfo.
 * Setup runs in two phases. load queues atlases, skins, sounds and bitmap fonts on a libGDX
 * AssetManager, and it builds the card sheet and the TrueType generator directly. After the
 * manager has finished, getResource fetches each asset by the same path, slices the atlases into
 * the public fields and calls loadAvata, loadDaocu and loadEmo last. getResource rebuilds the
 * gamebai atlas path from the static verSkin, so that value must stay the same between the two
 * calls.
 */
package com.valtavik.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.component.MyTextField.TextFieldStyle;

// Dinh nghia ca TextureRegion tai day
public class ResourceManager {
	/**
	 * The single instance. Only shared() assigns it, and only while it is still null, so once
	 * created it is never replaced.
	 */
	private static ResourceManager _shared = null;

	/**
	 * Builds the instance on the first call and returns that same object on every later call, so
	 * regions and styles loaded into it are visible to every caller.
	 */
	public static ResourceManager shared() {
		if (_shared == null) {
			_shared = new ResourceManager();
		}
		return _shared;
	}

	// Textures -----------------------------------------------------
	public Sprite background;
	public TextureRegion bkgchung;
	public Sprite logo;
	public Sprite sangtren;
	public Sprite bkgUsername;
	public Sprite bkgPassword;
	public Sprite backgroundDialog;
	
	public TextureRegion[] card;
	/**
	 * Card faces cut from main/cardall.png in load(). The sheet is split into 13 columns and 5
	 * rows, indexed as [row][column].
	 */
	public TextureRegion[][] cardRegions;
	
	public TextureRegion xepXongRegion;
	public TextureRegion sap3ChiRegion;
	public TextureRegion banpoker;
	public TextureRegionDrawable tengame[] = new TextureRegionDrawable[7];
	public TextureRegion bkgrow2;
	public TextureRegion bkgtable;
	public TextureRegion bkglogin;
	/**
	 * Thirty regions, a1 to a30, from the thanbai atlas, filled in getResource.
	 */
	public TextureRegion[] matcuoi;
	/**
	 * Fourteen icons, tuongtac0 to tuongtac13, from the gamebai atlas. loadDaocu copies them into
	 * the two-frame fly arrays, so this array must be filled before loadDaocu runs.
	 */
	public TextureRegion[] tuongTacItem;

	public TextureRegion dialogketqua;
	public TextureRegion bkg_noti;
	public TextureRegion dtht2, dtht3;
	public TextureRegion chat;
	public TextureRegion[] chiRegions;
	public TextureRegion[] thangTrangRegions;
	public TextureRegion[] effRankTaLaRegions;
	public TextureRegion[] effRankTienLenRegions;
	public TextureRegion[][] avataRegions;
	public TextureRegion[][] actionRegions;
	public TextureRegion[][] checkRegions;
	public TextureRegion[][] thangRegions;
	public TextureRegion[][] chipRegions;
	public TextureRegion[] waiting;
	public TextureRegion[] effPlayCard;
	public TextureRegion[][] typecardRegions;

	/**
	 * Fifty-three regions, atlas indices 0 to 52 of the name card in cards.atlas.
	 */
	public TextureRegion[] cards;
	/**
	 * Every region named card_effect in cards.atlas. Its length follows what the atlas holds and
	 * is zero if there are none.
	 */
	public TextureRegion[] effects;

	/**
	 * Sixty regions named "0" to "59" from the thanbai atlas, filled by loadAvata.
	 */
	public TextureRegion[] avatars;

	/**
	 * Filled together with imgWaitingEnd in one loop bounded by this array's length, so the two
	 * arrays must keep the same size.
	 */
	public TextureRegion[] imgWaitingOther = new TextureRegion[4];
	public TextureRegion[] imgWaitingEnd = new TextureRegion[4];
	public TextureRegion[] ca_chua = new TextureRegion[2];
	public TextureRegion[] ca_chua_vo = new TextureRegion[3];

	/**
	 * One frame array per item, fourteen in all, built once by loadDaocu. allTuongTacFly holds the
	 * matching two-frame array at the same index.
	 */
	public Array<TextureRegion[]> allTuongTac = new Array<>();
	public Array<TextureRegion[]> emoMuc = new Array<>();
	public Array<TextureRegion[]> emoMeo = new Array<>();
	public Array<TextureRegion[]> emoOc = new Array<>();
	public Array<TextureRegion[]> allTuongTacFly = new Array<>();
	public TextureRegion[] hoa_hong_bay = new TextureRegion[11];
	public TextureRegion[] hoa_hong = new TextureRegion[2];
	public TextureRegion[] luu_dan_no = new TextureRegion[17];
	public TextureRegion[] trung_vo = new TextureRegion[6];
	public TextureRegion[] shit_nem = new TextureRegion[7];
	public TextureRegion[] shit = new TextureRegion[9];
	public TextureRegion[] shit_hot = new TextureRegion[4];
	public TextureRegion[] xucxac = new TextureRegion[39];
	public TextureRegion[] dice_xx = new TextureRegion[6];

	public TextureRegion[] trung = new TextureRegion[2];
	public TextureRegion[] luu_dan = new TextureRegion[2];
	public TextureRegion[] dep = new TextureRegion[2];
	public TextureRegion[] dep_nem = new TextureRegion[2];
	/**
	 * emominitotal1 to emominitotal20 from the gamebai atlas, filled at the end of loadDaocu.
	 */
	public TextureRegion[] emoDefault = new TextureRegion[20];

	public TextureRegion[] bia = new TextureRegion[2];
	public TextureRegion[] bia_chuc = new TextureRegion[4];
	public TextureRegion[] dangxep = new TextureRegion[4];

	/**
	 * The same nine gamebai regions as column 0 of typecardRegions, wrapped as drawables for
	 * scene2d widgets.
	 */
	public TextureRegionDrawable[] typecards = new TextureRegionDrawable[9];
	public TextureRegionDrawable[] typeMauBinhCards = new TextureRegionDrawable[9];

	public TextureRegion bkgchongame;
	public TextureRegion khungdaugia;
	public TextureRegion khungchonphong;
	public TextureRegion khungicongame;

	/**
	 * Only queues work on the AssetManager: nothing queued here can be fetched until the manager
	 * reports it has finished and getResource has run. The TrueType generator and the card sheet
	 * texture are created immediately instead, so the caller must be on the thread that owns the
	 * GL context.
	 */
	public void load(AssetManager assetManager) {
		assetManager.load("main/thanbai.atlas", TextureAtlas.class);
		// With the default verSkin this path is "main/skin0/gamebai.atlas". getResource builds the
		// same string to fetch it, so changing verSkin in between would ask the manager for a path
		// that was never loaded.
		assetManager.load("main/" + verSkin + "/gamebai.atlas", TextureAtlas.class);
		assetManager.load("main/cards.atlas", TextureAtlas.class);
		assetManager.load("main/tuongtac/tuongtac.atlas", TextureAtlas.class);
		assetManager.load("main/emoticon/emoMuc.atlas", TextureAtlas.class);
		assetManager.load("main/emoticon/emoMeo.atlas", TextureAtlas.class);
		assetManager.load("main/emoticon/emoOc.atlas", TextureAtlas.class);
		assetManager.load("main/keyboard/image.atlas", TextureAtlas.class);
		// By default the libGDX skin loader pulls in the atlas with the same base name, so these
		// skins use thanbai.atlas and keyboard/image.atlas, which are queued above.
		assetManager.load("main/thanbai.json", Skin.class);
		assetManager.load("main/keyboard/image.json", Skin.class);

		// Longer tracks load as streamed Music and short effects as Sound. getResource hands each
		// one to a BaseInfo field, so the type chosen here has to match the type that field
		// expects.
		assetManager.load("main/music/bgmusic.mp3", Music.class);
		assetManager.load("main/music/message.mp3", Sound.class);
		assetManager.load("main/music/timecount.mp3", Music.class);
		assetManager.load("main/keyboard/fx_standard.wav", Sound.class);
		assetManager.load("main/keyboard/fx_delete.wav", Sound.class);
		assetManager.load("main/keyboard/fx_spacebar.wav", Sound.class);
		assetManager.load("main/music/to.mp3", Sound.class);
		assetManager.load("main/music/binhlung.mp3", Sound.class);
		assetManager.load("main/music/finished.mp3", Sound.class);
		// One parameter object is shared by every bitmap font, so each loads with a linear
		// minification filter. getResource later sets both filters to Linear on the page textures
		// as well.
		BitmapFontParameter par = new BitmapFontParameter();
		par.minFilter = TextureFilter.Linear;
		assetManager.load("font/fontmoney.fnt", BitmapFont.class, par);
		assetManager.load("font/fontmoneydo.fnt", BitmapFont.class, par);
		assetManager.load("font/fontmoneyvang.fnt", BitmapFont.class, par);
		assetManager.load("font/fontcountdown.fnt", BitmapFont.class, par);
		assetManager.load("font/moneyden.fnt", BitmapFont.class, par);
		assetManager.load("font/moneyvang.fnt", BitmapFont.class, par);
		assetManager.load("font/fontbaloobhaina/BalooBhaina36.fnt", BitmapFont.class, par);
		assetManager.load("font/fontbaloobhaina/BalooBhaina42.fnt", BitmapFont.class, par);
		assetManager.load("font/fontbaloobhaina/BalooBhaina60.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto12.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto14.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto14B.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto16.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto16B.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto18.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto18B.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto20.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto20B.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto22.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto22B.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto24.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto24B.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto26.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto26B.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto28.fnt", BitmapFont.class, par);
		assetManager.load("font/fontroboto/roboto28B.fnt", BitmapFont.class, par);
		// Created outside the manager and kept in a field because getResource generates the UTM
		// fonts from it only after the queued assets have loaded.
		generatorUTMFont = new FreeTypeFontGenerator(Gdx.files.internal("font/UTM/UTMAptimaBold.ttf"));

		// This texture bypasses the AssetManager, so it exists at once and is not disposed when
		// the manager unloads or clears its assets.
		Texture texture = new Texture(Gdx.files.internal("main/cardall.png"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TextureRegion tmpcard = new TextureRegion(texture);
		// Split uses integer division. For example, a 1300 by 500 sheet gives 100 by 100 cells,
		// and any leftover pixels on the right or bottom are ignored.
		cardRegions = tmpcard.split(tmpcard.getRegionWidth() / 13, tmpcard.getRegionHeight() / 5);
	}

	/**
	 * Stays alive after generating because the incremental fonts built from it keep calling it
	 * when they meet a glyph they have not rendered yet.
	 */
	FreeTypeFontGenerator generatorUTMFont;

	/**
	 * Must run after the manager has finished everything queued by load(); AssetManager.get throws
	 * for any path that is not loaded. The order is: sounds into BaseInfo, atlases, fonts, skins
	 * and styles, regions, and finally the three loaders, which read atlases and tuongTacItem set
	 * earlier in this method. Running it again reassigns every field, while the loaders' Array
	 * collections are guarded against refilling.
	 */
	public void getResource(AssetManager assetManager) {
		// Each value takes the type it was queued with in load(): message comes back as a Sound
		// and timecount as a Music.
		BaseInfo.getInstance().media_message = assetManager.get("main/music/message.mp3");
		BaseInfo.getInstance().media_timecount = assetManager.get("main/music/timecount.mp3");
		BaseInfo.getInstance().media_to = assetManager.get("main/music/to.mp3");
		BaseInfo.getInstance().media_keyboardNormal = assetManager.get("main/keyboard/fx_standard.wav");
		BaseInfo.getInstance().media_keyboardDelete = assetManager.get("main/keyboard/fx_delete.wav");
		BaseInfo.getInstance().media_keyboardSpace = assetManager.get("main/keyboard/fx_spacebar.wav");
		BaseInfo.getInstance().binhlung = assetManager.get("main/music/binhlung.mp3");
		BaseInfo.getInstance().finish = assetManager.get("main/music/finished.mp3");

		atlasThanbai = assetManager.get("main/thanbai.atlas");
		atlasGamebai = assetManager.get("main/" + verSkin + "/gamebai.atlas");
		atlasCards = assetManager.get("main/cards.atlas");
		atlasTuongtac = assetManager.get("main/tuongtac/tuongtac.atlas");
		atlasEmoMuc = assetManager.get("main/emoticon/emoMuc.atlas");
		atlasEmoMeo = assetManager.get("main/emoticon/emoMeo.atlas");
		atlasEmoOc = assetManager.get("main/emoticon/emoOc.atlas");
		atlasKeyBoard = assetManager.get("main/keyboard/image.atlas");

		// Incremental mode starts from this small seed set and adds any other glyph the first time
		// text needs it, which is why generatorUTMFont must stay alive.
		FreeTypeFontParameter fnt30 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		fnt30.size = 30;
		fnt30.incremental = true;
		fnt30.characters = ("aeiou");
		fontUTM30 = generatorUTMFont.generateFont(fnt30);
		// Linear filtering on the font's page texture smooths glyphs drawn at a scaled size. The
		// same call is repeated for each font below.
		fontUTM30.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		FreeTypeFontParameter fnt48 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		fnt48.size = 48;
		fnt48.incremental = true;
		fnt48.characters = ("aeiou");
		fontUTM48 = generatorUTMFont.generateFont(fnt48);
		fontUTM48.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		fontNumberDo = assetManager.get("font/fontmoneydo.fnt");
		fontNumberDo.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontNumberVang = assetManager.get("font/fontmoneyvang.fnt");
		fontCountDown = assetManager.get("font/fontcountdown.fnt");
		fontCountDown.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		fontNumberVang.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontMoneyDen = assetManager.get("font/moneyden.fnt");
		fontMoneyDen.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontMoneyVang = assetManager.get("font/moneyvang.fnt");
		fontMoneyVang.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		fontbaloobhaina36 = assetManager.get("font/fontbaloobhaina/BalooBhaina36.fnt");
		fontbaloobhaina36.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		fontbaloobhaina42 = assetManager.get("font/fontbaloobhaina/BalooBhaina42.fnt");
		fontbaloobhaina42.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		fontbaloobhaina60 = assetManager.get("font/fontbaloobhaina/BalooBhaina60.fnt");
		fontbaloobhaina60.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		fontroboto12 = assetManager.get("font/fontroboto/roboto12.fnt");
		fontroboto14 = assetManager.get("font/fontroboto/roboto14.fnt");
		fontroboto14B = assetManager.get("font/fontroboto/roboto14B.fnt");
		fontroboto16 = assetManager.get("font/fontroboto/roboto16.fnt");
		fontroboto16B = assetManager.get("font/fontroboto/roboto16B.fnt");
		fontroboto18 = assetManager.get("font/fontroboto/roboto18.fnt");
		fontroboto18B = assetManager.get("font/fontroboto/roboto18B.fnt");
		fontroboto20 = assetManager.get("font/fontroboto/roboto20.fnt");
		fontroboto20B = assetManager.get("font/fontroboto/roboto20B.fnt");
		fontroboto22 = assetManager.get("font/fontroboto/roboto22.fnt");
		fontroboto22B = assetManager.get("font/fontroboto/roboto22B.fnt");
		fontroboto24 = assetManager.get("font/fontroboto/roboto24.fnt");
		fontroboto24B = assetManager.get("font/fontroboto/roboto24B.fnt");
		fontroboto26 = assetManager.get("font/fontroboto/roboto26.fnt");
		fontroboto26B = assetManager.get("font/fontroboto/roboto26B.fnt");
		fontroboto28 = assetManager.get("font/fontroboto/roboto28.fnt");
		fontroboto28B = assetManager.get("font/fontroboto/roboto28B.fnt");

		// The filter is set on the shared page texture, so every label and style using these fonts
		// draws smoothed.
		fontroboto12.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto14B.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto16B.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto18B.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto20B.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto22B.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto24.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto24B.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto26.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto26B.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto28.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontroboto28B.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		skinThanbai = assetManager.get("main/thanbai.json");
		matcuoi = new TextureRegion[30];
		for (int i = 0; i < matcuoi.length; i++) {
			// Names are 1-based: index 0 holds "a1" and index 29 holds "a30". findRegion returns
			// null for a missing name, which leaves that slot null.
			matcuoi[i] = atlasThanbai.findRegion("a" + (i + 1));
		}
		skinKeyboard = assetManager.get("main/keyboard/image.json");
		// The keyboard skin's default font gets the same linear filtering as the managed fonts.
		skinKeyboard.getFont("default-font").getRegion().getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		backgroundDialog = atlasThanbai.createSprite("bkg_noti");

		styleNormalKeyboard = new TextButtonStyle();
		styleNormalKeyboard.fontColor = Color.BLACK;
		styleNormalKeyboard.font = fontroboto24;
		styleNormalKeyboard.downFontColor = Color.BLACK;
		// Each createPatch call returns a new NinePatch, so every style owns its drawables. The
		// popup style below uses one patch name for both up and down, so its background does not
		// change when pressed.
		styleNormalKeyboard.down = new NinePatchDrawable(atlasKeyBoard.createPatch("default_btn_keyboard_key_pressed"));
		styleNormalKeyboard.up = new NinePatchDrawable(atlasKeyBoard.createPatch("default_btn_keyboard_key_normal"));

		stylePopupkeyboard = new TextButtonStyle();
		stylePopupkeyboard.fontColor = Color.WHITE;
		stylePopupkeyboard.font = fontroboto24;
		stylePopupkeyboard.downFontColor = Color.WHITE;
		stylePopupkeyboard.down = new NinePatchDrawable(atlasKeyBoard.createPatch("default_btn_popup_key"));
		stylePopupkeyboard.up = new NinePatchDrawable(atlasKeyBoard.createPatch("default_btn_popup_key"));

		styleSpecialKeyboard = new TextButtonStyle();
		styleSpecialKeyboard.fontColor = Color.BLACK;
		styleSpecialKeyboard.font = fontroboto24;
		styleSpecialKeyboard.downFontColor = Color.BLACK;
		styleSpecialKeyboard.down = new NinePatchDrawable(atlasKeyBoard.createPatch("default_btn_special_key_pressed"));
		styleSpecialKeyboard.up = new NinePatchDrawable(atlasKeyBoard.createPatch("default_btn_special_key_normal"));

		background = atlasThanbai.createSprite("bkg");
		// Taken from the skin-specific gamebai atlas, unlike background just above, which comes
		// from thanbai.
		bkgchung = atlasGamebai.findRegion("image_bkg_chung");

		logo = atlasThanbai.createSprite("logo");
		sangtren = atlasThanbai.createSprite("sangtren");
		bkgUsername = atlasThanbai.createSprite("bkg_edittext1");
		// Username and password use the same region but separate Sprite objects, so moving or
		// tinting one leaves the other unchanged.
		bkgPassword = atlasThanbai.createSprite("bkg_edittext1");
		xepXongRegion = atlasThanbai.findRegion("xepxong");

		chiRegions = new TextureRegion[3];
		chiRegions[0] = atlasGamebai.findRegion("effChi1");
		chiRegions[1] = atlasGamebai.findRegion("effChi2");
		chiRegions[2] = atlasGamebai.findRegion("effChi3");
		sap3ChiRegion = atlasGamebai.findRegion("effSap3Chi");

		TextureRegion regionThangTrang = atlasThanbai.findRegion("animaubinh");
		// Splitting with the full width and one sixth of the height gives six rows of one column.
		// For example, a 200 by 600 region yields six 200 by 100 frames, and row i becomes
		// thangTrangRegions[i].
		TextureRegion regionThangTrangArray[][] = regionThangTrang.split(regionThangTrang.getRegionWidth(),
				regionThangTrang.getRegionHeight() / 6);

		thangTrangRegions = new TextureRegion[6];
		// Declared once and reused by the loops that follow in this method.
		int i = 0;
		for (i = 0; i < 6; i++) {
			thangTrangRegions[i] = regionThangTrangArray[i][0];
		}
		// tuong tac item
		tuongTacItem = new TextureRegion[14];
		tuongTacItem = new TextureRegion[14];
		// Names run tuongtac0 to tuongtac13. loadDaocu indexes this array by the same item number.
		for (i = 0; i < tuongTacItem.length; i++) {
			tuongTacItem[i] = atlasGamebai.findRegion("tuongtac" + i);
		}

		effRankTaLaRegions = new TextureRegion[8];
		// The order is fixed, and callers choose entries by index, so inserting an entry would
		// shift every later index.
		effRankTaLaRegions[0] = atlasGamebai.findRegion("effNhat");
		effRankTaLaRegions[1] = atlasGamebai.findRegion("effNhi");
		effRankTaLaRegions[2] = atlasGamebai.findRegion("effBa");
		effRankTaLaRegions[3] = atlasGamebai.findRegion("effBet");
		effRankTaLaRegions[4] = atlasGamebai.findRegion("effMom");
		effRankTaLaRegions[5] = atlasGamebai.findRegion("effU");
		effRankTaLaRegions[6] = atlasGamebai.findRegion("effUKhan");
		effRankTaLaRegions[7] = atlasGamebai.findRegion("effUtron");

		effRankTienLenRegions = new TextureRegion[12];
		// effNhat, effNhi, effBa and effBet also sit at indices 0 to 3 of effRankTaLaRegions. Here
		// they are shifted to indices 1 to 4, and both arrays share the same atlas regions.
		effRankTienLenRegions[0] = atlasGamebai.findRegion("effToiTrang");
		effRankTienLenRegions[1] = atlasGamebai.findRegion("effNhat");
		effRankTienLenRegions[2] = atlasGamebai.findRegion("effNhi");
		effRankTienLenRegions[3] = atlasGamebai.findRegion("effBa");
		effRankTienLenRegions[4] = atlasGamebai.findRegion("effBet");
		effRankTienLenRegions[5] = atlasGamebai.findRegion("effCong");
		effRankTienLenRegions[6] = atlasGamebai.findRegion("effThang2");
		effRankTienLenRegions[7] = atlasGamebai.findRegion("effThua2");
		effRankTienLenRegions[8] = atlasGamebai.findRegion("effSanhRong");
		effRankTienLenRegions[9] = atlasGamebai.findRegion("eff6Doi");
		effRankTienLenRegions[10] = atlasGamebai.findRegion("eff5DoiThong");
		effRankTienLenRegions[11] = atlasGamebai.findRegion("eff4Quy2");

		cards = new TextureRegion[53];
		for (i = 0; i < cards.length; i++) {
			// findRegion with an index matches the atlas entry carrying that index. All 53 must
			// exist, because a null result fails on the getTexture call below.
			TextureRegion region = atlasCards.findRegion("card", i);
			// When several regions sit on one page texture, that texture is given the same filter
			// repeatedly, which has no further effect.
			region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			cards[i] = region;
		}

		Array<AtlasRegion> array = atlasCards.findRegions("card_effect");
		effects = new TextureRegion[array.size];
		for (i = 0; i < array.size; i++) {
			effects[i] = array.get(i);
		}

		// Three columns by two rows, indexed [row][column]. findRegion is repeated for each size
		// lookup and returns the same region each time.
		thangRegions = atlasThanbai.findRegion("thang").split(
				atlasThanbai.findRegion("thang").getRegionWidth() / 3,
				atlasThanbai.findRegion("thang").getRegionHeight() / 2);
		// Three columns by three rows, indexed [row][column].
		actionRegions = atlasThanbai.findRegion("action").split(
				atlasThanbai.findRegion("action").getRegionWidth() / 3,
				atlasThanbai.findRegion("action").getRegionHeight() / 3);
		// Two columns in a single row, so the frames are checkRegions[0][0] and
		// checkRegions[0][1].
		checkRegions = atlasThanbai.findRegion("check").split(
				atlasThanbai.findRegion("check").getRegionWidth() / 2,
				atlasThanbai.findRegion("check").getRegionHeight());
		// Five columns in a single row, so the frames are chipRegions[0][0] to chipRegions[0][4].
		chipRegions = atlasThanbai.findRegion("chip").split(atlasThanbai.findRegion("chip").getRegionWidth() / 5,
				atlasThanbai.findRegion("chip").getRegionHeight());

		waiting = new TextureRegion[12];
		// Names are zero-padded to two digits: i = 3 gives "wait03" and i = 11 gives "wait11".
		for (i = 0; i < 12; i++) {
			if (i < 10) {
				waiting[i] = atlasThanbai.findRegion("wait" + "0" + i);
			} else {
				waiting[i] = atlasThanbai.findRegion("wait" + i);
			}
		}

		effPlayCard = new TextureRegion[5];
		for (i = 0; i < 5; i++) {
			// Frames effCard1 to effCard5, stored at indices 0 to 4.
			effPlayCard[i] = atlasGamebai.findRegion("effCard" + (i + 1));
		}

		// Must come after the atlases and tuongTacItem are assigned above, because loadDaocu
		// copies tuongTacItem and all three loaders read from the atlases.
		loadAvata();
		loadDaocu();
		loadEmo();
		// A null font colour means the label applies no extra tint, so these number fonts show the
		// colours baked into their glyph pages.
		lblStyleNumberRed = new Label.LabelStyle(fontNumberDo, null);
		lblStyleNumberYellow = new Label.LabelStyle(fontNumberVang, null);
		lblStyleFontCD = new Label.LabelStyle(fontCountDown, null);
		lblStyleMoneyGrayscale = new Label.LabelStyle(fontMoneyDen, null);
		lblStyleMoneyYellow = new Label.LabelStyle(fontMoneyVang, null);

		// White multiplies the glyph colour by one, so these styles draw the fonts as they are
		// unless a label sets its own colour.
		lblStyleRoboto12 = new Label.LabelStyle(fontroboto12, Color.WHITE);
		lblStyleRoboto14 = new Label.LabelStyle(fontroboto14, Color.WHITE);
		lblStyleRoboto16 = new Label.LabelStyle(fontroboto16, Color.WHITE);
		lblStyleRoboto18 = new Label.LabelStyle(fontroboto18, Color.WHITE);
		lblStyleRoboto20 = new Label.LabelStyle(fontroboto20, Color.WHITE);
		lblStyleRoboto22 = new Label.LabelStyle(fontroboto22, Color.WHITE);
		lblStyleRoboto24 = new Label.LabelStyle(fontroboto24, Color.WHITE);
		lblStyleRoboto26 = new Label.LabelStyle(fontroboto26, Color.WHITE);
		lblStyleRoboto28 = new Label.LabelStyle(fontroboto28, Color.WHITE);

		lblStyleRoboto14B = new Label.LabelStyle(fontroboto14B, Color.WHITE);
		lblStyleRoboto16B = new Label.LabelStyle(fontroboto16B, Color.WHITE);
		lblStyleRoboto18B = new Label.LabelStyle(fontroboto18B, Color.WHITE);
		lblStyleRoboto20B = new Label.LabelStyle(fontroboto20B, Color.WHITE);
		lblStyleRoboto22B = new Label.LabelStyle(fontroboto22B, Color.WHITE);
		lblStyleRoboto24B = new Label.LabelStyle(fontroboto24B, Color.WHITE);
		lblStyleRoboto26B = new Label.LabelStyle(fontroboto26B, Color.WHITE);
		lblStyleRoboto28B = new Label.LabelStyle(fontroboto28B, Color.WHITE);
		// Item descriptions rescale their font's data, so they share their own copy of
		// fontroboto16B and every other roboto16B label keeps its size.
		lblStyleRoboto16BDesc = new Label.LabelStyle(new BitmapFont(new BitmapFont.BitmapFontData(fontroboto16B.getData().fontFile,
				fontroboto16B.getData().flipped), fontroboto16B.getRegions(), fontroboto16B.usesIntegerPositions()), Color.WHITE);

		lblStyleBalooBhaina36 = new Label.LabelStyle(fontbaloobhaina36, Color.WHITE);
		lblStyleBalooBhaina42 = new Label.LabelStyle(fontbaloobhaina42, Color.WHITE);
		lblStyleBalooBhaina60 = new Label.LabelStyle(fontbaloobhaina60, Color.WHITE);

		// markupEnabled lives in the font data, which every style and label using that font
		// shares, so colour tags such as [RED] are parsed wherever these fonts draw. The separate
		// data behind lblStyleRoboto16BDesc does not get this flag here.
		lblStyleRoboto14.font.getData().markupEnabled = true;
		lblStyleRoboto16.font.getData().markupEnabled = true;
		lblStyleRoboto18.font.getData().markupEnabled = true;
		lblStyleRoboto20.font.getData().markupEnabled = true;
		lblStyleRoboto22.font.getData().markupEnabled = true;
		lblStyleRoboto24.font.getData().markupEnabled = true;
		lblStyleRoboto26.font.getData().markupEnabled = true;
		lblStyleRoboto28.font.getData().markupEnabled = true;

		lblStyleRoboto12.font.getData().markupEnabled = true;
		lblStyleRoboto14.font.getData().markupEnabled = true;
		lblStyleRoboto16.font.getData().markupEnabled = true;
		lblStyleRoboto18.font.getData().markupEnabled = true;
		lblStyleRoboto20.font.getData().markupEnabled = true;
		lblStyleRoboto22.font.getData().markupEnabled = true;
		lblStyleRoboto24.font.getData().markupEnabled = true;
		lblStyleRoboto26.font.getData().markupEnabled = true;
		lblStyleRoboto28.font.getData().markupEnabled = true;

		lblStyleRoboto14B.font.getData().markupEnabled = true;
		lblStyleRoboto16B.font.getData().markupEnabled = true;
		lblStyleRoboto18B.font.getData().markupEnabled = true;
		lblStyleRoboto20B.font.getData().markupEnabled = true;
		lblStyleRoboto22B.font.getData().markupEnabled = true;
		lblStyleRoboto24B.font.getData().markupEnabled = true;
		lblStyleRoboto26B.font.getData().markupEnabled = true;
		lblStyleRoboto28B.font.getData().markupEnabled = true;

		lblStyleBalooBhaina36.font.getData().markupEnabled = true;
		lblStyleBalooBhaina42.font.getData().markupEnabled = true;
		lblStyleBalooBhaina60.font.getData().markupEnabled = true;

		// Wrapping in a new NinePatch gives this field its own colour, so the 0.5 alpha makes only
		// this selection highlight half transparent over the text.
		selectionPatch = new NinePatch(atlasGamebai.createPatch("white_1px"));
		selectionPatch.getColor().a = 0.5f;

		selectionPatch_Black = new NinePatch(atlasGamebai.createPatch("black_1px"));
		selectionPatch_Black.getColor().a = 0.5f;

		// Each style builds its own background drawable, even where two use bg_textninepatch, so
		// the padding set below on one style does not change another.
		txtStyleLogin = new TextFieldStyle(fontroboto24, Color.WHITE,
				new TextureRegionDrawable(atlasGamebai.findRegion("focuswhite")),
				new NinePatchDrawable(selectionPatch),
				new NinePatchDrawable(atlasGamebai.createPatch("bg_textninepatch")));
		txtStyleTaoBan = new TextFieldStyle(fontroboto24, Color.WHITE,
				new TextureRegionDrawable(atlasGamebai.findRegion("focus")),
				new NinePatchDrawable(selectionPatch_Black),
				new NinePatchDrawable(atlasGamebai.createPatch("bg_textninepatch")));
		txtStyleKeyBoard = new TextFieldStyle(fontroboto24, Color.BLACK, null, new NinePatchDrawable(selectionPatch),
				new TextureRegionDrawable(atlasKeyBoard.findRegion("edit_text")));
		txtStyleChat = new TextFieldStyle(fontroboto22, Color.WHITE,
				new TextureRegionDrawable(atlasGamebai.findRegion("focus")),
				new NinePatchDrawable(selectionPatch_Black), new TextureRegionDrawable(atlasThanbai.findRegion("field2")));
		// Padding on the background insets the text 20 pixels from each side. The keyboard field
		// below uses 10 pixels and also pads the top.
		txtStyleLogin.background.setLeftWidth(20f);
		txtStyleLogin.background.setRightWidth(20f);
		txtStyleTaoBan.background.setLeftWidth(20f);
		// Only the TaoBan cursor gets a top height. The keyboard style passes no cursor drawable
		// at all.
		txtStyleTaoBan.cursor.setTopHeight(20f);
		txtStyleTaoBan.background.setRightWidth(20f);
		txtStyleKeyBoard.background.setLeftWidth(10f);
		txtStyleKeyBoard.background.setTopHeight(10f);
		txtStyleKeyBoard.background.setRightWidth(10f);
		txtStyleChat.background.setLeftWidth(20f);
		txtStyleChat.background.setRightWidth(20f);
		bkgChatLeft = atlasThanbai.createPatch("bkg_chat_left");
		bkgChatRight = atlasThanbai.createPatch("bkg_chat_right");
		bkgChat = atlasGamebai.createPatch("bkg_chat");

		bkg_popup = atlasThanbai.createPatch("boxninepath");
		btn_redninepatch = atlasGamebai.createPatch("btn_redninepatch");
		btn_yelninepatch = atlasGamebai.createPatch("btn_yelninepathch");

		// The four numbers are left, right, top and bottom border widths. For example, bg_Dialog
		// keeps 123 pixels on the left, 127 on the right, 101 at the top and 61 at the bottom at
		// fixed size while the centre stretches.
		img_ChatTextNinepatch = new NinePatch(atlasGamebai.findRegion("img_ChatTextNinepatch"), 23, 24, 17, 20);
		bkg_popup2 = new NinePatch(atlasGamebai.findRegion("bg_Dialog"), 123, 127, 101, 61);
		bkg_Imgpopup2 = new NinePatch(atlasGamebai.findRegion("bg_ninepatch"), 17, 17, 17, 17);
		bkg_text = new NinePatch(atlasGamebai.createPatch("bg_textninepatch"));
		img_ninepatch = new NinePatch(atlasGamebai.findRegion("img_ninepatch"), 1, 1, 1, 1);

		// Column 0 holds the gamebai regions and column 1 the thanbai regions, with the same nine
		// kinds in the same row order.
		typecardRegions = new TextureRegion[9][2];
		typecardRegions[0][0] = atlasGamebai.findRegion("effMauThau");
		typecardRegions[1][0] = atlasGamebai.findRegion("effDoi");
		typecardRegions[2][0] = atlasGamebai.findRegion("effThu");
		typecardRegions[3][0] = atlasGamebai.findRegion("effSamChi");
		typecardRegions[4][0] = atlasGamebai.findRegion("effSanh");
		typecardRegions[5][0] = atlasGamebai.findRegion("effThung");
		typecardRegions[6][0] = atlasGamebai.findRegion("effCuLu");
		typecardRegions[7][0] = atlasGamebai.findRegion("effTuQuy");
		typecardRegions[8][0] = atlasGamebai.findRegion("effTPS");

		typecardRegions[0][1] = atlasThanbai.findRegion("mauthau");
		typecardRegions[1][1] = atlasThanbai.findRegion("doi");
		typecardRegions[2][1] = atlasThanbai.findRegion("thu");
		typecardRegions[3][1] = atlasThanbai.findRegion("samco");
		typecardRegions[4][1] = atlasThanbai.findRegion("sanh");
		typecardRegions[5][1] = atlasThanbai.findRegion("thung");
		typecardRegions[6][1] = atlasThanbai.findRegion("culu");
		typecardRegions[7][1] = atlasThanbai.findRegion("tuquy");
		typecardRegions[8][1] = atlasThanbai.findRegion("thungphasanh");

		// Same regions and order as typecardRegions[k][0], so an index into one matches the other.
		typecards[0] = new TextureRegionDrawable(atlasGamebai.findRegion("effMauThau"));
		typecards[1] = new TextureRegionDrawable(atlasGamebai.findRegion("effDoi"));
		typecards[2] = new TextureRegionDrawable(atlasGamebai.findRegion("effThu"));
		typecards[3] = new TextureRegionDrawable(atlasGamebai.findRegion("effSamChi"));
		typecards[4] = new TextureRegionDrawable(atlasGamebai.findRegion("effSanh"));
		typecards[5] = new TextureRegionDrawable(atlasGamebai.findRegion("effThung"));
		typecards[6] = new TextureRegionDrawable(atlasGamebai.findRegion("effCuLu"));
		typecards[7] = new TextureRegionDrawable(atlasGamebai.findRegion("effTuQuy"));
		typecards[8] = new TextureRegionDrawable(atlasGamebai.findRegion("effTPS"));

		// Drawables from the gamebai atlas in a fixed order that callers pick by index.
		typeMauBinhCards[0] = new TextureRegionDrawable(atlasGamebai.findRegion("effmSanhRong"));
		typeMauBinhCards[1] = new TextureRegionDrawable(atlasGamebai.findRegion("effm13Mau"));
		typeMauBinhCards[2] = new TextureRegionDrawable(atlasGamebai.findRegion("effm12Mau"));
		typeMauBinhCards[3] = new TextureRegionDrawable(atlasGamebai.findRegion("effm3CaiThung"));
		typeMauBinhCards[4] = new TextureRegionDrawable(atlasGamebai.findRegion("effm3CaiSanh"));
		typeMauBinhCards[5] = new TextureRegionDrawable(atlasGamebai.findRegion("effmLucPheBon"));
		typeMauBinhCards[6] = new TextureRegionDrawable(atlasGamebai.findRegion("eff5Doi1Xam"));
		typeMauBinhCards[7] = new TextureRegionDrawable(atlasGamebai.findRegion("effBinhLung"));

		// Names are 1-based: index 0 holds xx1 and index 5 holds xx6.
		for (int i2 = 0; i2 < dice_xx.length; i2++) {
			dice_xx[i2] = atlasGamebai.findRegion("xx" + Integer.toString(i2 + 1));
		}

	}

	// skin
	public static String verSkin = "skin0";

	/**
	 * Parses only the last character of verSkin: "skin0" gives 0, so the result is always a single
	 * digit. A non-digit final character makes Integer.valueOf throw NumberFormatException.
	 */
	public int getVerSkin() {
		int ver = Integer.valueOf(verSkin.substring(verSkin.length() - 1));
		return ver;
	}

	// Atlas
	public TextureAtlas atlasThanbai;
	/**
	 * Fetched from the AssetManager in getResource. The manager owns these atlases and disposes
	 * them when it unloads them.
	 */
	public TextureAtlas atlasGamebai;
	public TextureAtlas atlasCards;
	public TextureAtlas atlasTuongtac;
	public TextureAtlas atlasEmoMuc;
	public TextureAtlas atlasEmoMeo;
	public TextureAtlas atlasEmoOc;
	public TextureAtlas atlasKeyBoard;

	// Font
	public BitmapFont fontNumberDo;
	public BitmapFont fontNumberVang;
	public BitmapFont fontCountDown;
	public BitmapFont fontMoneyDen;
	public BitmapFont fontMoneyVang;
	/**
	 * Generated from generatorUTMFont rather than loaded by the manager, so unloading managed
	 * assets does not dispose them.
	 */
	public BitmapFont fontUTM30;
	public BitmapFont fontUTM48;

	public BitmapFont fontroboto12;
	public BitmapFont fontroboto14;
	public BitmapFont fontroboto14B;
	public BitmapFont fontroboto16;
	public BitmapFont fontroboto16B;
	public BitmapFont fontroboto18;
	public BitmapFont fontroboto18B;
	public BitmapFont fontroboto20;
	public BitmapFont fontroboto20B;
	public BitmapFont fontroboto22;
	public BitmapFont fontroboto22B;
	public BitmapFont fontroboto24;
	public BitmapFont fontroboto24B;
	public BitmapFont fontroboto26;
	public BitmapFont fontroboto26B;
	public BitmapFont fontroboto28;
	public BitmapFont fontroboto28B;

	public BitmapFont fontbaloobhaina36;
	public BitmapFont fontbaloobhaina42;
	public BitmapFont fontbaloobhaina60;

	// Label Style
	public Label.LabelStyle lblStyleNumberYellow;
	public Label.LabelStyle lblStyleNumberRed;
	public Label.LabelStyle lblStyleFontCD;
	public Label.LabelStyle lblStyleMoneyGrayscale;
	public Label.LabelStyle lblStyleMoneyYellow;

	public Label.LabelStyle lblStyleRoboto12;

	public Label.LabelStyle lblStyleRoboto14;
	public Label.LabelStyle lblStyleRoboto16;
	public Label.LabelStyle lblStyleRoboto18;
	public Label.LabelStyle lblStyleRoboto20;
	public Label.LabelStyle lblStyleRoboto22;
	public Label.LabelStyle lblStyleRoboto24;
	public Label.LabelStyle lblStyleRoboto26;
	public Label.LabelStyle lblStyleRoboto28;

	public Label.LabelStyle lblStyleRoboto14B;
	public Label.LabelStyle lblStyleRoboto16B;
	public Label.LabelStyle lblStyleRoboto16BDesc;
	public Label.LabelStyle lblStyleRoboto18B;
	public Label.LabelStyle lblStyleRoboto20B;
	public Label.LabelStyle lblStyleRoboto22B;
	public Label.LabelStyle lblStyleRoboto24B;
	public Label.LabelStyle lblStyleRoboto26B;
	public Label.LabelStyle lblStyleRoboto28B;

	public Label.LabelStyle lblStyleBalooBhaina36;
	public Label.LabelStyle lblStyleBalooBhaina42;
	public Label.LabelStyle lblStyleBalooBhaina60;

	public NinePatch bkgChatLeft;
	public NinePatch bkgChatRight;
	public NinePatch bkgChat;

	public NinePatch selectionPatch;
	public NinePatch selectionPatch_Black;

	public MyTextField.TextFieldStyle txtStyleKeyBoard;
	public MyTextField.TextFieldStyle txtStyleLogin;
	public MyTextField.TextFieldStyle txtStyleTaoBan;
	public MyTextField.TextFieldStyle txtStyleChat;

	public TextButtonStyle stylePopupkeyboard;
	public TextButtonStyle styleNormalKeyboard;
	public TextButtonStyle styleSpecialKeyboard;

	public NinePatch bkg_popup;
	public NinePatch bkg_popup2;
	public NinePatch btn_redninepatch;
	public NinePatch btn_yelninepatch;

	public NinePatch bkg_Imgpopup2;
	public NinePatch bkg_text;
	public NinePatch img_ninepatch;
	public NinePatch img_ChatTextNinepatch;

	public Skin skinThanbai;
	public Skin skinKeyboard;

	/**
	 * Looks up sixty regions by their index as a string, "0" to "59". A missing name leaves a null
	 * slot.
	 */
	private void loadAvata() {
		avatars = new TextureRegion[60];
		for (int i = 0; i < avatars.length; i++) {
			avatars[i] = atlasThanbai.findRegion(Integer.toString(i));
		}
	}

	/**
	 * Builds the frame sequences for the fourteen tuongtac items, then fills the fixed-size still
	 * and animation arrays from the thanbai and gamebai atlases. Only the Array collections are
	 * guarded; the fixed arrays are reassigned on every call.
	 */
	private void loadDaocu() {
		// Frame count per item, indexed by item number 0 to 13. It needs at least fourteen
		// entries, because the loop below reads maxFrame[j] for each of them.
		int[] maxFrame = { 129, 114, 60, 59, 65, 98, 152, 66, 37, 48, 60, 60, 82, 82 };
		int j = 0;

		// Builds only on the first call, so running getResource again does not append a second
		// copy of every item.
		if (allTuongTac.size == 0) {
			for (j = 0; j < 14; j++) {
				int length = maxFrame[j];
				TextureRegion[] tmpTTR = new TextureRegion[length];
				TextureRegion[] tmpTTRFly = new TextureRegion[2];

				for (int i = 0; i < length; i++) {
					// Both fly frames are the same still icon for the item. Item 8 uses the
					// tuongtac88 region instead of tuongTacItem[8].
					if (i < 2) {
						if (j != 8)
							tmpTTRFly[i] = tuongTacItem[j];
						else
							tmpTTRFly[i] = atlasGamebai.findRegion("tuongtac88");
					}
					// Frame names are "tuongtacJ (K)" with K counted from 1. For example, j = 2
					// and i = 0 gives "tuongtac2 (1)", and the last frame of item 0 is "tuongtac0
					// (129)".
					tmpTTR[i] = atlasTuongtac
							.findRegion("tuongtac" + String.valueOf(j) + " (" + String.valueOf(i + 1) + ")");
				}
				// Both collections are appended in the same pass, so index j refers to the same
				// item in each.
				allTuongTac.add(tmpTTR);
				allTuongTacFly.add(tmpTTRFly);
			}

		}
		int[] maxFrameOther = { 56, 60, 60, 60, 40, 56, 56, 56 };

		// These two-entry arrays repeat one region, giving a two-frame sequence that shows a
		// single still image. ca_chua, dep, hoa_hong, luu_dan and trung below follow the same
		// pattern.
		bia[0] = atlasThanbai.findRegion("bia0");
		bia[1] = atlasThanbai.findRegion("bia0");

		bia_chuc[0] = atlasThanbai.findRegion("bia0");
		bia_chuc[1] = atlasThanbai.findRegion("bia1");
		bia_chuc[2] = atlasThanbai.findRegion("bia2");
		bia_chuc[3] = atlasThanbai.findRegion("bia3");

		ca_chua[0] = atlasThanbai.findRegion("cachua1");
		ca_chua[1] = atlasThanbai.findRegion("cachua1");

		ca_chua_vo[0] = atlasThanbai.findRegion("cachua2");
		ca_chua_vo[1] = atlasThanbai.findRegion("cachua3");
		ca_chua_vo[2] = atlasThanbai.findRegion("cachua4");

		dep[0] = atlasThanbai.findRegion("deptong1");
		dep[1] = atlasThanbai.findRegion("deptong1");

		dep_nem[0] = atlasThanbai.findRegion("deptong2");
		dep_nem[1] = atlasThanbai.findRegion("deptong3");

		hoa_hong[0] = atlasThanbai.findRegion("hoahong1");
		hoa_hong[1] = atlasThanbai.findRegion("hoahong1");

		for (int i = 0; i < hoa_hong_bay.length; i++) {
			// Frames hoahong2 to hoahong12, eleven in all, because hoahong1 is used as the still
			// image above.
			hoa_hong_bay[i] = atlasThanbai.findRegion("hoahong" + Integer.toString(i + 2));
		}

		luu_dan[0] = atlasThanbai.findRegion("bom0");
		luu_dan[1] = atlasThanbai.findRegion("bom0");

		for (int i = 0; i < dangxep.length; i++) {
			dangxep[i] = atlasGamebai.findRegion("dangxep" + Integer.toString(i + 1));
		}

		for (int i = 0; i < imgWaitingOther.length; i++) {
			imgWaitingOther[i] = atlasGamebai.findRegion("imgWaitingOther" + Integer.toString(i + 1));
			imgWaitingEnd[i] = atlasGamebai.findRegion("imgWaitingEnd" + Integer.toString(i + 1));
		}

		for (int i = 0; i < luu_dan_no.length; i++) {
			// Frames bom1 to bom17, because bom0 is used as the still image above.
			luu_dan_no[i] = atlasThanbai.findRegion("bom" + Integer.toString(i + 1));
		}

		trung[0] = atlasThanbai.findRegion("trung0");
		trung[1] = atlasThanbai.findRegion("trung0");

		for (int i = 0; i < trung_vo.length; i++) {
			// Frames trung1 to trung6, following the trung0 still image.
			trung_vo[i] = atlasThanbai.findRegion("trung" + Integer.toString(i + 1));
		}

		for (int i = 0; i < shit_nem.length; i++) {
			// These use the atlas index of the name shit: shit_nem takes indices 1 to 7, shit
			// takes 8 to 16, and shit_hot takes 1 to 4, reusing the first four frames of shit_nem.
			shit_nem[i] = atlasThanbai.findRegion("shit", i + 1);
		}

		for (int i = 0; i < shit.length; i++) {
			shit[i] = atlasThanbai.findRegion("shit", i + 8);
		}

		for (int i = 0; i < shit_hot.length; i++) {
			shit_hot[i] = atlasThanbai.findRegion("shit", i + 1);
		}

		for (int i = 0; i < emoDefault.length; i++) {
			emoDefault[i] = atlasGamebai.findRegion("emominitotal" + (i + 1));
		}
	}

	/**
	 * Fills the three emoticon sets from their own atlases, one frame array per emoticon. Each set
	 * is guarded separately so a repeated call leaves it as built.
	 */
	private void loadEmo() {
		// Frame counts per emoticon. Each array's length sets how many emoticons its set has: 14,
		// 10 and 12.
		int[] maxFrameMeo = { 15, 31, 50, 9, 9, 14, 5, 40, 15, 40, 40, 10, 7, 19 };
		int[] maxFrameMuc = { 7, 6, 15, 6, 4, 4, 4, 15, 31, 45 };
		int[] maxFrameOc = { 18, 20, 15, 32, 25, 6, 8, 7, 4, 9, 6, 24 };
		int j = 0;
		int i = 0;
		// Builds only when the collection is empty, so repeated calls do not add duplicate
		// sequences.
		if (emoMeo.size == 0) {
			for (j = 0; j < maxFrameMeo.length; j++) {
				int length = maxFrameMeo[j];
				TextureRegion[] tmpEmo = new TextureRegion[length];

				for (i = 0; i < tmpEmo.length; i++) {
					// Names are "emoMeoJ (K)" with K counted from 1. For example, j = 3 and i = 8
					// gives "emoMeo3 (9)", the last of that emoticon's nine frames.
					tmpEmo[i] = atlasEmoMeo
							.findRegion("emoMeo" + String.valueOf(j) + " (" + String.valueOf(i + 1) + ")");
				}

				emoMeo.add(tmpEmo);
			}
		}
		if (emoMuc.size == 0) {

			for (j = 0; j < maxFrameMuc.length; j++) {
				int length = maxFrameMuc[j];
				TextureRegion[] tmpEmo = new TextureRegion[length];

				for (i = 0; i < length; i++) {
					tmpEmo[i] = atlasEmoMuc
							.findRegion("emoMuc" + String.valueOf(j) + " (" + String.valueOf(i + 1) + ")");
				}

				// The frame array lands at index j, so callers select an emoticon by the same
				// number used in its region names.
				emoMuc.add(tmpEmo);
			}
		}
		if (emoOc.size == 0) {

			for (j = 0; j < maxFrameOc.length; j++) {
				int length = maxFrameOc[j];
				TextureRegion[] tmpEmo = new TextureRegion[length];

				for (i = 0; i < length; i++) {
					tmpEmo[i] = atlasEmoOc
							.findRegion("emoOc" + String.valueOf(j) + " (" + String.valueOf(i + 1) + ")");
				}

				// Same layout as the other two sets, with names such as "emoOc0 (1)" through
				// "emoOc0 (18)" for the first emoticon.
				emoOc.add(tmpEmo);
			}
		}
	}
}
