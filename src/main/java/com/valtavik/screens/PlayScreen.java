/*
 * Hosts one active game stage plus two overlay stages, one for dialogs and one for the on-screen
 * keyboard, all sharing the screen's viewport. The constructor builds the login, menu and room
 * stages and every dialog up front. The change2 methods hide all dialogs and then hand a stage to
 * setStage, which opens it and rebuilds the input chain. Each frame, update and draw visit the
 * game stage first, then dialogs, then keyboard, so later layers paint over earlier ones.
 */
package com.valtavik.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.actors.Keyboard;
import com.valtavik.actors.Toast;
import com.valtavik.controller.ResourceManager;
import com.valtavik.dialog.DialogBXHInTour;
import com.valtavik.dialog.DialogBonusGift;
import com.valtavik.dialog.DialogChangePass;
import com.valtavik.dialog.DialogCheatMoney;
import com.valtavik.dialog.DialogConfirm;
import com.valtavik.dialog.DialogConfirm3;
import com.valtavik.dialog.DialogDatTen;
import com.valtavik.dialog.DialogDocEvent;
import com.valtavik.dialog.DialogForgetPass;
import com.valtavik.dialog.DialogGiftcode;
import com.valtavik.dialog.DialogHuongDan;
import com.valtavik.dialog.DialogInputPass;
import com.valtavik.dialog.DialogLichSuGiaoDich;
import com.valtavik.dialog.DialogMoiBan;
import com.valtavik.dialog.DialogNapThe;
import com.valtavik.dialog.DialogNofify;
import com.valtavik.dialog.DialogQuatangkhoinghiep;
import com.valtavik.dialog.DialogReceiveGift;
import com.valtavik.dialog.DialogResult;
import com.valtavik.dialog.DialogRuleTour;
import com.valtavik.dialog.DialogSetting;
import com.valtavik.dialog.DialogTaoBan;
import com.valtavik.dialog.DialogThongBao;
import com.valtavik.dialog.DialogThongTin;
import com.valtavik.dialog.DialogThongTinMini;
import com.valtavik.dialog.DialogToiban;
import com.valtavik.dialog.DialogTopUser;
import com.valtavik.dialog.DialogTransfer;
import com.valtavik.dialog.DialogTuyChon;
import com.valtavik.dialog.DialogUnlockP2;
import com.valtavik.dialog.DialogWaiting;
import com.valtavik.game.gui.CasinoStage;
import com.valtavik.game.gui.GameStage;
import com.valtavik.main.MainGame;
import com.valtavik.stagegame.LoginStage;
import com.valtavik.stagegame.MenuStage;
import com.valtavik.stagegame.RoomStage;

/**
 * Registered as the first input processor, but every handler returns false, so each event falls
 * through to the keyboard, dialog and game stages.
 */
public class PlayScreen extends DefaultScreen implements InputProcessor{
    public static int igame = 0;
    /**
     * Overlay drawn above the current game stage but below the keyboard stage; it also holds the
     * toast.
     */
    public Stage stageDialog;
    /**
     * Topmost layer: drawn last and, after this screen itself, first to receive input.
     */
    public Stage stageKeyboard;
    public Keyboard keyboard;
    public DialogConfirm dialogConfirm;
    public DialogThongBao dialogThongBao;
    public DialogCheatMoney dialogCheatMoney;
    public DialogTransfer dialogTransfer;
    public DialogSetting dialogSetting;
    public DialogConfirm3 dialogConfirm3;
    public DialogWaiting dialogWaitting;
    public Toast toast;
    public DialogGiftcode dialogGiftcode;

    public DialogChangePass dialogChangePass;
    public DialogBXHInTour dialogBXHInTour;
    public DialogHuongDan dialogHuongDan;
    public DialogInputPass dialogInputPass;
    public DialogLichSuGiaoDich dialogLichSuGiaoDich;
    public DialogTuyChon dialogTuyChon;
    public DialogQuatangkhoinghiep dialogQuatangkhoinghiep;

    public DialogRuleTour dialogRuleTour;
    public DialogDocEvent dialogDocEvent;
    public DialogTopUser dialogTopUser;
    public DialogToiban dialogToiban;
    public DialogUnlockP2 dialogUnlockP2;
    public DialogResult dialogResult;
    public DialogBonusGift dialogBonusGift;
    public DialogReceiveGift dialogReceiveGift;
    public DialogTaoBan dialogTaoBan;
    public DialogDatTen dialogDatTen;
    public DialogMoiBan dialogMoiBan;
    public DialogNofify dialogNofify;
    public DialogForgetPass dialogForgetPass;
    public DialogThongTin dialogThongTin;
    public DialogThongTinMini dialogThongTinMini;
    public DialogNapThe dialogNapThe;

    public LoginStage login;
    public MenuStage menu;
    public RoomStage room;
    /**
     * Null until the first setStage call; update and draw skip it while null.
     */
    private GameStage currenStage = null;
    /**
     * Set from outside through setCurrentCasino; change2GameStage switches to whatever it holds at
     * that moment.
     */
    private CasinoStage currentCasino = null;

    public PlayScreen(MainGame game){
        super(game);
        // Both overlays use the screen's inherited viewport.
        stageDialog = new Stage(viewport);
        stageKeyboard = new Stage(viewport);

        // These three stages are created once and reused on every switch, with openStage run on
        // each entry.
        login = new LoginStage(this);
        menu = new MenuStage(this);
        room = new RoomStage(this);

        // initDialog adds the toast to stageDialog, so the overlay stages must already exist when
        // it runs.
        this.initDialog();
        this.keyboard = new Keyboard(game);
    }
    private void initDialog(){
        // One style object, with the shared roboto font, a white title color and no background
        // drawable, is passed to every dialog.
        Window.WindowStyle wStyle = new Window.WindowStyle(ResourceManager.shared().fontroboto20,Color.WHITE,null);
        dialogWaitting = new DialogWaiting(wStyle, game);
        dialogThongBao = new DialogThongBao(wStyle, game);
        dialogHuongDan = new DialogHuongDan(wStyle, game);
        dialogRuleTour = new DialogRuleTour(wStyle, game);
        dialogCheatMoney = new DialogCheatMoney(wStyle, game);
        dialogChangePass = new DialogChangePass(wStyle, game);
        dialogBXHInTour = new DialogBXHInTour(wStyle, game);
        dialogTransfer = new DialogTransfer(wStyle, game);
        dialogSetting = new DialogSetting(wStyle, game);
        dialogConfirm = new DialogConfirm(wStyle, game);
        dialogDocEvent = new DialogDocEvent(wStyle, game);
        dialogUnlockP2 = new DialogUnlockP2(wStyle, game);
        dialogDatTen = new DialogDatTen(wStyle, game);
        dialogThongTin = new DialogThongTin(wStyle, game);
        dialogThongTinMini = new DialogThongTinMini(wStyle, game);
        dialogForgetPass = new DialogForgetPass(wStyle, game);
        dialogToiban = new DialogToiban(wStyle, game);
        dialogTaoBan = new DialogTaoBan(wStyle, game);
        dialogConfirm3 = new DialogConfirm3(wStyle, game);
        dialogMoiBan = new DialogMoiBan(wStyle, game);
        dialogNofify = new DialogNofify(wStyle, game);
        dialogGiftcode = new DialogGiftcode(wStyle, game);
        dialogReceiveGift = new DialogReceiveGift(wStyle, game);
        dialogResult = new DialogResult(wStyle, game);
        dialogTopUser = new DialogTopUser(wStyle, game);
        dialogNapThe = new DialogNapThe(wStyle, game);
        dialogQuatangkhoinghiep = new DialogQuatangkhoinghiep(wStyle, game);
        dialogBonusGift = new DialogBonusGift(wStyle, game);
        dialogInputPass = new DialogInputPass(wStyle, game);
        dialogTuyChon = new DialogTuyChon(wStyle, game);
        dialogLichSuGiaoDich = new DialogLichSuGiaoDich(wStyle, game);

        // Only the toast is added to a stage here; it acts and draws as part of stageDialog.
        toast = new Toast(this);
        stageDialog.addActor(toast);
    }

    @Override
    protected void update(float delta) {
        // Before any stage is set, only the overlays advance.
        if (currenStage != null) {
            currenStage.act(delta);
        }
        stageDialog.act(delta);
        stageKeyboard.act(delta);
    }

    @Override
    protected void draw(float delta) {
        if (currenStage != null) {
            currenStage.draw();
        }
        stageDialog.draw();
        stageKeyboard.draw();
    }

    public  void setStage(GameStage newStage){
        // A null argument throws here, before currenStage or the input chain change.
        System.out.println("setStage " + newStage.getClass().toString());
        currenStage = newStage;
        currenStage.openStage();
        // libGDX's InputMultiplexer offers each event to its processors in this order and stops at
        // the first that returns true, so the keyboard takes touches before the dialogs and the
        // dialogs before the game stage, the reverse of draw order, so the topmost visible layer
        // answers first.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stageKeyboard, stageDialog, currenStage));
        // Keeps the Android back key from being handled by the system so it reaches the processors
        // above.
        Gdx.input.setCatchBackKey(true);
    }

    public void change2LoginStage(){
        // Hiding dialogs first keeps one opened on the previous stage from carrying over to the
        // new one.
        this.disableAllDialog();
        this.setStage(login);
    }

    public void change2MenuStage(){
        this.disableAllDialog();
        this.setStage(menu);
    }

    public void change2RoomStage(){
        this.disableAllDialog();
        this.setStage(room);
    }
    /**
     * Requires setCurrentCasino first: with a null casino, setStage fails on newStage.getClass().
     */
    public void change2GameStage(){
        this.disableAllDialog();
        this.setStage(currentCasino);
    }
    public GameStage getCurrentStage(){
        return this.currenStage;
    }

    public void setCurrentCasino(CasinoStage newCasino){
        this.currentCasino = newCasino;
    }

    public CasinoStage getCurrentCasino(){
        return this.currentCasino;
    }
    /**
     * Rebuilds the same processor chain as setStage, so input can be restored without calling
     * openStage again.
     */
    public void setInput(){
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stageKeyboard, stageDialog, currenStage));
        Gdx.input.setCatchBackKey(true);
    }
    /**
     * Calls onHide on every dialog built in initDialog, leaving the toast and keyboard untouched;
     * a new dialog must be added both there and here.
     */
    public void disableAllDialog(){
        dialogWaitting.onHide();
        dialogThongBao.onHide();
        dialogHuongDan.onHide();
        dialogCheatMoney.onHide();
        dialogChangePass.onHide();
        dialogRuleTour.onHide();
        dialogBXHInTour.onHide();
        dialogTransfer.onHide();
        dialogSetting.onHide();
        dialogConfirm.onHide();
        dialogDocEvent.onHide();
        dialogUnlockP2.onHide();
        dialogDatTen.onHide();
        dialogThongTin.onHide();
        dialogThongTinMini.onHide();
        dialogForgetPass.onHide();
        dialogToiban.onHide();
        dialogTaoBan.onHide();
        dialogConfirm3.onHide();
        dialogMoiBan.onHide();
        dialogNofify.onHide();
        dialogGiftcode.onHide();
        dialogReceiveGift.onHide();
        dialogResult.onHide();
        dialogTopUser.onHide();
        dialogNapThe.onHide();
        dialogQuatangkhoinghiep.onHide();
        dialogBonusGift.onHide();
        dialogInputPass.onHide();
        dialogTuyChon.onHide();
        dialogLichSuGiaoDich.onHide();
    }

	/**
	 * Returning false lets back-key presses caught through setCatchBackKey go on to the keyboard,
	 * dialog and game stages.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
