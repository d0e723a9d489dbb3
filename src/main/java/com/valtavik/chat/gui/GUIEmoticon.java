/*
 * Builds a slide-up emoticon picker with a tinted panel, four category buttons in one row, and
 * four horizontally scrolling grids stacked at the same spot. GuiOnScreen shows only the grid
 * passed in and hides the rest. The constructor's steps must run in order: setPos and addActor
 * need the buttons that init creates, and each grid builder appends its pane to listEmo, which
 * GuiOnScreen walks. Tapping a grid cell hides the picker and sends that cell's index with a group
 * number from 0 to 3 through SmartfoxManager. onShow and onHide slide the whole group between y
 * -400 and -10 over 0.2 seconds and track isShow.
 */
package com.valtavik.chat.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.net.SmartfoxManager;

public class GUIEmoticon extends Group{

	private Image bkg;
	private Image bkg1;
	private MyButton buttonMacDinh;
	private MyButton buttonEmoMeo;
	private MyButton buttonEmoMuc;
	private MyButton buttonEmoOc;
 
	private Image focus;

	private ScrollPane scrollEmoDefault;// Table emo mac dinh
	private ScrollPane scrollEmoMeo;
	private ScrollPane scrollEmoMuc;
	private ScrollPane scrollEmoOcSen;
	/**
	 * When true, a tap on the translucent strip above the panel hides the picker.
	 */
	protected boolean clickHide = true;
	/**
	 * Set true by onShow when the slide-in starts, and set false by onHide at once rather than
	 * when its slide-out ends. onShow does nothing while it is true.
	 */
	public boolean isShow = false;

	/**
	 * Filled in constructor order: default, then the panes for groups 1, 2 and 3. GuiOnScreen
	 * hides every pane in here except the one it is asked to show.
	 */
	private Array<ScrollPane> listEmo = new Array<ScrollPane>();

	public GUIEmoticon() {
		init();
		setPos();
		addActor();
		initEmoDefault();
		initEmoMeo();
		initEmoMuc();
		initEmoOcsen();
		// Each builder leaves its pane visible, so this call is what hides all but the default
		// pane at start.
		GuiOnScreen(scrollEmoDefault);
	}

	private void init() {
		
		bkg = new Image(ResourceManager.shared().img_ninepatch);
		bkg1 = new Image(ResourceManager.shared().atlasGamebai
				.findRegion("bgContainerEmo"));
		bkg1.setPosition(10, 40);

		focus = new Image(new TextureRegionDrawable(
				ResourceManager.shared().atlasThanbai.findRegion("Tam_giac")));

		clickHide = true;

		Image img = new Image(ResourceManager.shared().atlasGamebai
				.findRegion("btn_trongsuot"));
		// Height is 480 minus bkg's native height minus 25, read before setPos resizes bkg to 287.
		img.setSize(800, 480 - bkg.getHeight() - 25);
		// Keeps the image's own RGB and only drops alpha to 0.9.
		img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
		img.setPosition(0, 277);
		img.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (clickHide)
					onHide();
			}
		});
		// Added before every other child, so anything added later draws over it where they
		// overlap.
		addActor(img);

		// Each category button overrides MyButton's precessClicked hook to bring its own pane
		// forward through GuiOnScreen.
		buttonMacDinh = new MyButton("Mặc định", ResourceManager.shared().atlasGamebai.findRegion("btnvatpham_Mua"),
				ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {

			@Override
			public void precessClicked() {
				GuiOnScreen(scrollEmoDefault);
			}
		};

		buttonEmoMeo = new MyButton("Mèo xinh", ResourceManager.shared().atlasGamebai.findRegion("btnvatpham_Mua"),
				ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {

			@Override
			public void precessClicked() {
				GuiOnScreen(scrollEmoMeo);
			}
		};

		buttonEmoMuc = new MyButton("Mực ống", ResourceManager.shared().atlasGamebai.findRegion("btnvatpham_Mua"),
				ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {

			@Override
			public void precessClicked() {
				GuiOnScreen(scrollEmoMuc);
			}
		};

		buttonEmoOc = new MyButton("Ốc sên", ResourceManager.shared().atlasGamebai.findRegion("btnvatpham_Mua"),
				ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {
			@Override
			public void precessClicked() {
				GuiOnScreen(scrollEmoOcSen);
			}
		};
	}

	private void setPos() {

		// The group takes the panel's 475 by 287 size, so the tap strip at y 277 mostly lies
		// outside the group's own bounds.
		bkg.setSize(475, 287);
		bkg.getColor().a = 0.9f;
		setSize(bkg.getWidth(), bkg.getHeight());

		// Each button starts at the previous one's right edge at y 210, so they touch without
		// gaps. For example, 100-wide buttons would land at x 30, 130, 230 and 330.
		buttonMacDinh.setPosition(30, 210);
		buttonEmoMeo
				.setPosition(buttonMacDinh.getX(Align.right), buttonMacDinh.getY());
		buttonEmoMuc
				.setPosition(buttonEmoMeo.getX(Align.right), buttonMacDinh.getY());
		buttonEmoOc.setPosition(buttonEmoMuc.getX(Align.right),
				buttonMacDinh.getY());

	}

	/**
	 * Sets the draw order from back to front: panel, container, focus marker, then buttons. The
	 * panes are added later by their builders, so they draw over all of these.
	 */
	private void addActor() {
		addActor(bkg);
		addActor(bkg1);
		addActor(focus);
		addActor(buttonMacDinh);
		addActor(buttonEmoMeo);
		addActor(buttonEmoMuc);
		addActor(buttonEmoOc);
	}

	/** ----------------- MAC DINH ---------*/

	private void initEmoDefault() {
		// Splits the cells into two rows by breaking before index size/2. With 9 emoticons, the
		// first row holds indices 0 to 3 and the second holds 4 to 8. An empty source builds an
		// empty pane.
		Table table = new Table();
		table.align(Align.topLeft);
		final int size = ResourceManager.shared().emoDefault.length;

		for (int i = 0; i < size; i++) {

			Group group = new Group();

			TextureRegion txt = ResourceManager.shared().emoDefault[i];

			int j = size / 2;
			if (i == j)
				table.row();

			// Final copy of the loop index, captured by the click handler and sent as the emoticon
			// index with group 0.
			final int k = i;
			MyButton smiles = new MyButton(txt) {

				@Override
				public void precessClicked() {
					// Hides the picker before sending, so it closes even if sending fails.
					onHide();
					SmartfoxManager.Instance().out().sendEmoticon(k,0);
				}
			};

			Image img = new Image(ResourceManager.shared().atlasGamebai
					.findRegion("bgEmo"));
			group.addActor(img);

			// Moves the button's first child, its icon, to 13,7 inside the 50 by 50 button, which
			// sits on a 78 by 67 cell background.
			smiles.getChildren().get(0).setPosition(13, 7);// set position cho
															// img trong btn
			smiles.setSize(50, 50);

			group.addActor(smiles);
			// A plain Group has no layout size of its own, so Table uses this 78 by 67 size for
			// the cell.
			group.setSize(78, 67);
			table.add(group);
		}

		scrollEmoDefault = new ScrollPane(table);
		scrollEmoDefault.setSize(390, 133);
		scrollEmoDefault.setPosition(35, 55);
		// Allows horizontal scrolling only. Two 67-high rows nearly fill the 133-high pane.
		scrollEmoDefault.setScrollingDisabled(false, true);
		scrollEmoDefault.setVisible(true);
		addActor(scrollEmoDefault);

		listEmo.add(scrollEmoDefault);
	}

	/** ----------------- MUC ---------*/
	private void initEmoMuc() {
		Table table = new Table();
		table.align(Align.topLeft);

		// Each entry is an array of frames, and only frame 0 is shown on the button. Clicks send
		// group 2.
		final int size = ResourceManager.shared().emoMuc.size;
		Gdx.app.log("~~size~~", String.valueOf(size));
		for (int i = 0; i < size; i++) {
			Group group = new Group();
			int j = size / 2;
			if (i == j)
				table.row();

			final int k = i;
			MyButton smiles = new MyButton(ResourceManager.shared().emoMuc.get(i)[0]) {

				@Override
				public void precessClicked() {
					onHide();
					SmartfoxManager.Instance().out().sendEmoticon(k,2);
				}
			};

			Image img = new Image(ResourceManager.shared().atlasGamebai
					.findRegion("bgEmo"));
			group.addActor(img);

			smiles.getChildren().get(0).setPosition(13, 7);
			smiles.setSize(50, 50);
			group.addActor(smiles);
			group.setSize(78, 67);
			table.add(group);
		}

		scrollEmoMuc = new ScrollPane(table);
		scrollEmoMuc.setSize(390, 133);
		scrollEmoMuc.setPosition(35, 55);
		scrollEmoMuc.setScrollingDisabled(false, true);
		scrollEmoMuc.setVisible(true);
		addActor(scrollEmoMuc);

		listEmo.add(scrollEmoMuc);
	}

	/** ----------------- MEO ---------*/
	private void initEmoMeo() {
		Table table = new Table();
		table.align(Align.topLeft);

		// Same layout as the default grid, using the first frame of each entry. Clicks send group
		// 1.
		final int size = ResourceManager.shared().emoMeo.size;
		for (int i = 0; i < size; i++) {
			Group group = new Group();
			int j = size / 2;
			if (i == j)
				table.row();

			final int k = i;
			MyButton smiles = new MyButton( ResourceManager.shared().emoMeo.get(i)[0]) {

				@Override
				public void precessClicked() {
					onHide();
					SmartfoxManager.Instance().out().sendEmoticon(k,1);
				}
			};

			Image img = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgEmo"));
			group.addActor(img);

			smiles.getChildren().get(0).setPosition(13, 7);
			smiles.setSize(50, 50);
			group.addActor(smiles);

			group.setSize(78, 67);
			table.add(group);

		}
		scrollEmoMeo = new ScrollPane(table);
		scrollEmoMeo.setSize(390, 133);
		scrollEmoMeo.setPosition(35, 55);
		scrollEmoMeo.setScrollingDisabled(false, true);
		scrollEmoMeo.setVisible(true);
		addActor(scrollEmoMeo);
		listEmo.add(scrollEmoMeo);
	}

	/** ----------------- OC SEN ---------*/

	private void initEmoOcsen() {
		Table table = new Table();
		table.align(Align.topLeft);

		final int size = ResourceManager.shared().emoOc.size;
		for (int i = 0; i < size; i++) {

			Group group = new Group();

			int j = size / 2;
			if (i == j)
				table.row();
			final int k = i;

			// Uses only the first frame of each entry. Clicks send group 3.
			TextureRegion[] txtTmp = ResourceManager.shared().emoOc.get(i);
			TextureRegion txt = txtTmp[0];
			MyButton smiles = new MyButton(txt) {
				@Override
				public void precessClicked() {
					onHide();
					SmartfoxManager.Instance().out().sendEmoticon(k, 3);
				}
			};

			Image img = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgEmo"));
			group.addActor(img);

			smiles.getChildren().get(0).setPosition(13, 7);
			smiles.setSize(50, 50);
			group.addActor(smiles);
			group.setSize(78, 67);
			table.add(group);
		}

		scrollEmoOcSen = new ScrollPane(table);
		scrollEmoOcSen.setSize(390, 133);
		scrollEmoOcSen.setPosition(35, 55);
		scrollEmoOcSen.setScrollingDisabled(false, true);
		scrollEmoOcSen.setVisible(true);
		addActor(scrollEmoOcSen);

		listEmo.add(scrollEmoOcSen);
	}

	/**
	 * Matches panes by reference. A pane that is not in listEmo leaves every pane hidden.
	 */
	public void GuiOnScreen(ScrollPane scrollPane) {
		for (int i = 0; i < listEmo.size; i++) {
			if (scrollPane == listEmo.get(i)) {
				listEmo.get(i).setVisible(true);
			} else {
				listEmo.get(i).setVisible(false);
			}
		}
	}

	public void onShow(final String name, final boolean onDialog, final ChildScrListener listener) {
		// Posted to the render thread, so the show takes effect on the next frame, not during this
		// call.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (isShow == false) {
					// toFront draws the picker above its siblings. clearActions cancels a running
					// hide, including its pending setVisible(false), so a quick reopen is not
					// hidden by it.
					toFront();
					clearActions();
					// Jumps below the screen, then slides up to y -10 over 0.2 seconds.
					setPosition(getX(), -400);
					setVisible(true);
					addAction(Actions.sequence(Actions.moveTo(getX(), -10, 0.2f)));
					isShow = true;
				}
			}
		});
	}

	public void onHide() {

		// The custom action hides the group and returns true so the sequence finishes. Hiding only
		// after the move lets the slide-out stay visible.
		addAction(Actions.sequence(Actions.moveTo(getX(), -400, 0.2f),
				new Action() {

					@Override
					public boolean act(float delta) {
						setVisible(false);
						return true;
					}
				}));
		// Cleared before the slide-out ends, so onShow may run mid-slide and cancel the pending
		// hide.
		isShow = false;
	}

	public void onAddStage(Stage stage) {
		// Places the picker at the stage origin; onShow then controls its y.
		setPosition(0, 0);
		stage.addActor(this);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

}
