/*
 * Lazily created singleton that, once init runs, subscribes to server notifications for card
 * top-up, password and second-password changes, money transfers and money history, plus
 * "playerinfo" variable updates. Each handler wraps the raw cmdReceive in a notify object and
 * reports the outcome through dialogs on the play screen reached via BaseInfo. myInfo holds the
 * local player's info; it is replaced only by playerinfo updates about the local user and is read
 * by isFirstPlay, getMyInfo and the lobby.
 */
package com.valtavik.user;

import com.badlogic.gdx.Gdx;
import com.valtavik.base.BaseInfo;
import com.valtavik.event.NetworkEvent;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.net.SFSVariableHelper;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.user.cmd.NotifyChangePass;
import com.valtavik.user.cmd.NotifyChangePass2;
import com.valtavik.user.cmd.NotifyConfirmSendMoney;
import com.valtavik.user.cmd.NotifyMoneyHS;
import com.valtavik.user.cmd.NotifySendMoney;
import com.valtavik.user.cmd.NotifySetPass2;
import com.valtavik.user.gui.GUIBaoMat;
import com.valtavik.user.logic.PlayerInfo;
import com.valtavik.user.napthe.cmd.NotifyChargeCard;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.Map;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.User;

public class UserModule {

	private static UserModule _instance = null;
	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static UserModule Instance() {
		if (_instance == null)
			_instance = new UserModule();
		return _instance;
	}

	/**
	 * Stays null until the first playerinfo update about the local user, so isFirstPlay must not
	 * be called before then.
	 */
	public PlayerInfo myInfo = null;
	private IEventListener onGameMessage;
	private IEventListener updatePlayerInfo;
	public GUIBaoMat guiBaoMat = new GUIBaoMat();
	
	/**
	 * Nothing is handled until this runs. The playerinfo listener is built first and registered
	 * last, through SFSVariableHelper rather than SmartfoxManager.
	 */
	public void init() {
		updatePlayerInfo = new IEventListener() {
			@Override
			public void dispatch (BaseEvent evt) throws SFSException {
				Map<?, ?> params = evt.getArguments();
				User user = (User)params.get("user");
				// Only an update about the local user replaces myInfo. The lobby is refreshed for
				// every update, with whatever myInfo currently holds, which may still be null.
				if (user.isItMe()) {
					myInfo = (PlayerInfo)params.get("data");
				}
				LobbyModule.Instance().updatePlayerInfo(myInfo, true);
			}
		};
		
		SmartfoxManager.Instance().addEventListener("bonus_level_up", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				final NetworkEvent event = (NetworkEvent)evt;
				
			}
		});
		
		// Each notification listener below casts the event to NetworkEvent and passes its
		// cmdReceive payload to the matching process method.
		SmartfoxManager.Instance().addEventListener("notify_charge_card", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				final NetworkEvent networkEvent = (NetworkEvent)evt;
				processChargeCard(networkEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_change_pass", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				final NetworkEvent networkEvent = (NetworkEvent)evt;
				processChangePass(networkEvent.cmdReceive);
			}
		});
		SmartfoxManager.Instance().addEventListener("notify_change_pass2", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				final NetworkEvent networkEvent = (NetworkEvent)evt;
				processChangePass2(networkEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_set_pass2", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				final NetworkEvent networkEvent = (NetworkEvent)evt;
				processSetPass2(networkEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_send_money", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				final NetworkEvent networkEvent = (NetworkEvent)evt;
				processSendMoney(networkEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_confirmsend_money", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				final NetworkEvent networkEvent = (NetworkEvent)evt;
				processConfirmSendMoney(networkEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_money_hs", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				final NetworkEvent networkEvent = (NetworkEvent)evt;
				Gdx.app.log("SmartfoxManager","notify_money_hs");
				processMoneyHS(networkEvent.cmdReceive);
			}
		});
		
		SFSVariableHelper.Instance().addEventListener("playerinfo", updatePlayerInfo);
	}
	
	/**
	 * The result code is interpreted only when msg is exactly "none"; any other msg is shown
	 * verbatim in the top-up dialog. Code 1 opens the notice dialog, the listed error codes set
	 * their text in the top-up dialog, and any unlisted code falls to the generic failure text.
	 */
	protected void processChargeCard(Object cmdReceive) {
		BaseInfo.getInstance().game.playscreen.dialogWaitting.onHide();
		NotifyChargeCard notifyObj = new NotifyChargeCard(cmdReceive);
		BaseInfo.getInstance().game.playscreen.dialogNapThe.setTimeout(-1);
		if(notifyObj.msg.equals("none")){
			switch(notifyObj.resId){
				case 1:
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Bạn đã nạp thẻ thành công.Vui lòng kiểm tra Kim Cương trong tài khoản.");
					break;
				case -3:
					BaseInfo.getInstance().game.playscreen.dialogNapThe.setNotifiaction("Mã thẻ không hợp lệ!");
					break;
				case -4:
					BaseInfo.getInstance().game.playscreen.dialogNapThe.setNotifiaction("Số seri thẻ không hợp lệ!");
					break;
				case 10:
					BaseInfo.getInstance().game.playscreen.dialogNapThe.setNotifiaction("Thẻ hết hạn sử dụng.");
					break;
				case 15:
					BaseInfo.getInstance().game.playscreen.dialogNapThe.setNotifiaction("Nhập sai thẻ quá 5 lần.");
					break;
				case 30:
					BaseInfo.getInstance().game.playscreen.dialogNapThe.setNotifiaction("Thẻ đã sử dụng hoặc không tồn tại.");
					break;
				case 32:
					BaseInfo.getInstance().game.playscreen.dialogNapThe.setNotifiaction("Mã thẻ và số seri không khớp.");
					break;
				case 33:
					BaseInfo.getInstance().game.playscreen.dialogNapThe.setNotifiaction("Số seri hoặc mã thẻ không đúng.");
					break;
				case 35:
					BaseInfo.getInstance().game.playscreen.dialogNapThe.setNotifiaction("Thẻ tạm thời bị khóa trong 2 giờ.");
					break;
				case 100:
					BaseInfo.getInstance().game.playscreen.dialogNapThe.setNotifiaction("Lỗi hệ thống");
					break;
				default:
					BaseInfo.getInstance().game.playscreen.dialogNapThe.setNotifiaction("Giao dịch không thành công, xin thử lại.");
			}
		}else{
			BaseInfo.getInstance().game.playscreen.dialogNapThe.setNotifiaction(notifyObj.msg);
		}
		
	}

	/**
	 * A code is interpreted only when msg equals NONE_MSG; otherwise msg is shown as is. Code 0
	 * closes the change-password dialog before showing success; -3, -4 and 100 show their
	 * messages; any other code shows nothing.
	 */
	protected void processChangePass(Object cmdReceive) {
		BaseInfo.getInstance().game.playscreen.dialogWaitting.onHide();
		NotifyChangePass notifyObj = new NotifyChangePass(cmdReceive);
		if(notifyObj.msg.equals(NotifyChangePass.NONE_MSG)){
			switch(notifyObj.resId){
				case 0:
					if(notifyObj.resId==0){
						BaseInfo.getInstance().game.playscreen.dialogChangePass.onHide();
					}
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Đổi mật khẩu thành công !!!");
					break;
				case -3:
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Mật khẩu cũ chưa đúng !!!");
					break;
				case -4:
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Mật khẩu mới không hợp lệ !!!");
					break;
				case 100:
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Lỗi hệ thống !!!");
					break;
					
			}
		}else{
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(notifyObj.msg);
		}
	}
	
	/**
	 * Same flow as processChangePass. It still compares against NotifyChangePass.NONE_MSG and
	 * closes dialogChangePass on code 0.
	 */
	protected void processChangePass2(Object cmdReceive) {
		BaseInfo.getInstance().game.playscreen.dialogWaitting.onHide();
		NotifyChangePass2 notifyObj = new NotifyChangePass2(cmdReceive);
		if(notifyObj.msg.equals(NotifyChangePass.NONE_MSG)){
			switch(notifyObj.resId){
				case 0:
					if(notifyObj.resId==0){
						BaseInfo.getInstance().game.playscreen.dialogChangePass.onHide();
					}
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Đổi mã rương thành công !!!");
					break;
				case -3:
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Mã rương cũ chưa đúng !!!");
					break;
				case -4:
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Mã rương mới không hợp lệ !!!");
					break;
				case 100:
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Lỗi hệ thống !!!");
					break;
					
			}
		}else{
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(notifyObj.msg);
		}
	}
	
	/**
	 * Success is code 0, which closes dialogChangePass; only -1 and 100 have messages, so any
	 * other code with NONE_MSG shows nothing.
	 */
	protected void processSetPass2(Object cmdReceive) {
		BaseInfo.getInstance().game.playscreen.dialogWaitting.onHide();
		NotifySetPass2 notifyObj = new NotifySetPass2(cmdReceive);
		if(notifyObj.msg.equals(NotifyChangePass.NONE_MSG)){
			switch(notifyObj.resId){
				case 0:
					if(notifyObj.resId==0){
						BaseInfo.getInstance().game.playscreen.dialogChangePass.onHide();
					}
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Tạo mã rương thành công !!!");
					break;
					
				case -1:
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Mã rương mới không hợp lệ !!!");
					break;
				case 100:
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Lỗi hệ thống !!!");
					break;
					
			}
		}else{
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(notifyObj.msg);
		}
	}
	
	/**
	 * Sums draws, losses and wins; for example 0 + 1 + 0 = 1 gives true, while 2 gives false.
	 * Requires myInfo to be set.
	 */
	public Boolean isFirstPlay() {
		int _playCount = myInfo.dogfall + myInfo.lose + myInfo.win;
		return _playCount <= 1 ? true:false;
	}
	
	public PlayerInfo getMyInfo() {
		return myInfo;
	}

	/**
	 * Unlike the password handlers, this does not hide the waiting dialog; it only passes the
	 * transfer details to the transfer dialog for confirmation.
	 */
	public void processSendMoney(Object cmdReceive) {
		NotifySendMoney notifyObj = new NotifySendMoney(cmdReceive);
		BaseInfo.getInstance().game.playscreen.dialogTransfer.setInfoConfirmSendMoney(notifyObj);
	}

	/**
	 * Code 0 shows success and reloads the transfer dialog, code 2 shows a generic error, and any
	 * other code is ignored without feedback.
	 */
	public void processConfirmSendMoney(Object cmdReceive) {
		NotifyConfirmSendMoney notifyObj = new NotifyConfirmSendMoney(cmdReceive);
		switch (notifyObj.res) {
		case 0:
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Chuyển khoản thành công !");
			BaseInfo.getInstance().game.playscreen.dialogTransfer.reloadGUI();
			break;		
		case 2:
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Đã có lỗi xảy ra ! Vui lòng thử lại sau hoặc liên hệ BQT để được hỗ trợ !");
			break;	
		default:
			break;
		}
		
	}
	
	/**
	 * Passes the whole parsed history object to the transaction-history dialog to display.
	 */
	public void processMoneyHS(Object cmdReceive) {
		NotifyMoneyHS notifyObj = new NotifyMoneyHS(cmdReceive);
		BaseInfo.getInstance().game.playscreen.dialogLichSuGiaoDich.setData(notifyObj);
		Gdx.app.log("00000000000","//////////////////////////////////");
	}
}
