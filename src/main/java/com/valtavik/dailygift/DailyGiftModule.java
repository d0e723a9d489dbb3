/*
 * Reacts to the server's daily-gift and support-gold notifications and decides when to ask the
 * server for support money. The shared instance comes from Instance(), and init() registers three
 * SmartFox listeners. Each listener casts the event to NetworkEvent and hands its cmdReceive
 * payload to a process method. That method parses the payload with a cmd class and updates a
 * dialog on the play screen. checkSendSupport and isEnoughMoney compare the player's balance on
 * the current lobby channel with thresholds from the basic config.
 */
package com.valtavik.dailygift;

import com.badlogic.gdx.utils.JsonValue;
import com.valtavik.base.BaseInfo;
import com.valtavik.dailygift.cmd.NotifyOfferDailyGift;
import com.valtavik.dailygift.cmd.NotifyOfferSupportGold;
import com.valtavik.event.NetworkEvent;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.main.CardGame;
import com.valtavik.main.eChannelType;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;
import com.smartfoxserver.v2.exceptions.SFSException;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

/**
 * Quản lý daily gift
 * Sẽ hiển thị thông báo quà tặng cho người chơi
 * 
 */
public class DailyGiftModule {

	// static instance
	private static DailyGiftModule _instance;

	private long lastTime = 0;
	private Boolean typeMoney = false;

	public int dailygiftType = -1;

	/**
	 * Creates the shared instance on the first call and returns the same one afterwards; the
	 * creation is not synchronized.
	 */
	public static DailyGiftModule Instance() {
		if (_instance == null)
			_instance = new DailyGiftModule();
		return _instance;
	}

	public void init() {
		// register listeners for server notifications
		SmartfoxManager.Instance().addEventListener("notify_offer_daily_gift", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent networkEvent = (NetworkEvent) evt;
				processDailyGift(networkEvent.cmdReceive);
			}
		});

		SmartfoxManager.Instance().addEventListener("notify_get_daily_gift_success", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent networkEvent = (NetworkEvent) evt;
				processReceiveDailyGiftSuccess(networkEvent.cmdReceive);
			}
		});

		SmartfoxManager.Instance().addEventListener("notify_offer_support_gold", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent networkEvent = (NetworkEvent) evt;
				processSupportGold(networkEvent.cmdReceive);
			}
		});
	}

	public void showGuiGift() {
	}

	public void hideGuiGift() {
	}

	public void resetDelaySupport() {
	}

	/**
	 * Sends a support request and returns true in two cases: on the GOLD channel with gold below
	 * goldNeedSupport and numSupportGold above zero, or on the DIAMOND channel with coin below
	 * coinNeedSupport and numSupportCoin above zero. Otherwise it returns false and nothing is
	 * sent. Example: threshold 1000, gold 400 and numSupportGold 2 on GOLD sends; gold 1000 does
	 * not, because the test is strict.
	 */
	public boolean checkSendSupport() {
		PlayerInfo _playerinfo = UserModule.Instance().getMyInfo();
		if (_playerinfo == null)
			return false;

		// Both thresholds are read from configBasic on every call, whichever channel is active.
		int _goldNeedSupport = ((JsonValue) CardGame.configBasic.getItemInfo("goldNeedSupport")).asInt();
		int _coinNeedSupport = ((JsonValue) CardGame.configBasic.getItemInfo("coinNeedSupport")).asInt();

		if (LobbyModule.Instance().getChannelType() == eChannelType.GOLD
				&& _playerinfo.numSupportGold > 0
				&& _playerinfo.gold < _goldNeedSupport) {
			SmartfoxManager.Instance().out().sendSupportGold();
			return true;
		} else if (LobbyModule.Instance().getChannelType() == eChannelType.DIAMOND
				&& _playerinfo.numSupportCoin > 0
				&& _playerinfo.coin < _coinNeedSupport) {
			// The diamond branch sends the same sendSupportGold request as the gold branch.
			SmartfoxManager.Instance().out().sendSupportGold();
			return true;
		}

		return false;
	}

	/**
	 * True when the balance of the current channel reaches its threshold, so equal counts as
	 * enough. False when there is no player info or the channel is neither GOLD nor DIAMOND. On
	 * those two channels this is the opposite of the balance test in checkSendSupport.
	 */
	public boolean isEnoughMoney() {
		PlayerInfo _playerinfo = UserModule.Instance().getMyInfo();
		if (_playerinfo == null)
			return false;

		int _goldNeedSupport = ((JsonValue) CardGame.configBasic.getItemInfo("goldNeedSupport")).asInt();
		int _coinNeedSupport = ((JsonValue) CardGame.configBasic.getItemInfo("coinNeedSupport")).asInt();

		if(LobbyModule.Instance().getChannelType() == eChannelType.GOLD){
			return _playerinfo.gold >= _goldNeedSupport;
		}else if(LobbyModule.Instance().getChannelType() == eChannelType.DIAMOND){
			return _playerinfo.coin >= _coinNeedSupport;
		}

		return false;
	}

	public void doRequestSupportGold(){
		SmartfoxManager.Instance().out().sendSupportGold();
	}

	public void loop(long delta) {
	}

	public void hideMessage() {
	}

	/**
	 * Closes dialogQuatangkhoinghiep on the play screen; the payload is not read.
	 */
	public void processReceiveDailyGiftSuccess(Object cmd) {
		BaseInfo.getInstance().game.playscreen.dialogQuatangkhoinghiep.hide();
	}

	/**
	 * Only gift types 1 to 5 reach the receive-gift dialog; type 0, negative types and types of 6
	 * or more are ignored.
	 */
	public void processDailyGift(Object cmd) {

		NotifyOfferDailyGift notifyObj = new NotifyOfferDailyGift(cmd);
		if (notifyObj.dailygiftType > 0 && notifyObj.dailygiftType < 6) {
			BaseInfo.getInstance().game.playscreen.dialogReceiveGift
					.setData(notifyObj.gold, notifyObj.coin, notifyObj.itemIds, notifyObj.nItems,
							1, notifyObj.dailygiftType);
		}
	}

	/**
	 * Shows the bonus dialog only while the player has gold or coin support turns left. The count
	 * shown is numSupportGold when positive, otherwise numSupportCoin. Example: numSupportGold 0
	 * and numSupportCoin 3 shows 3 next to the notified gold amount.
	 */
	private void processSupportGold(Object cmd){
		NotifyOfferSupportGold notifyObj = new NotifyOfferSupportGold(cmd);

		PlayerInfo pInfo = UserModule.Instance().getMyInfo();
		if(pInfo.numSupportGold > 0 || pInfo.numSupportCoin > 0){
			int numSupport = 0;
			if(pInfo.numSupportGold > 0){
				numSupport = pInfo.numSupportGold;
			}else if(pInfo.numSupportCoin > 0){
				numSupport = pInfo.numSupportCoin;
			}
			BaseInfo.getInstance().game.playscreen.dialogBonusGift.showBonus(notifyObj.gold, numSupport);
		}

	}
}
