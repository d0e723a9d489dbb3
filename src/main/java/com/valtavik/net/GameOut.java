/*
 * Builds and sends the client's outgoing requests to the game server. Each public method fills
 * either a SmartFox built-in request or a custom command object with its arguments, and then hands
 * it to send, which passes it to the shared SmartfoxManager. In-table requests are bound to the
 * room that RoomMgr reports as the current game room at call time. Tx requests are bound to the
 * room from RoomHelper.getTaiXiuRoom. The lobby and group switching methods take the previous and
 * the new game type, with -1 meaning there was no previous type.
 */
package com.valtavik.net;

import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.utils.Array;
import com.valtavik.chat.cmd.ReqWorldMsg;
import com.valtavik.chat.cmd.VarEmoticon;
import com.valtavik.controller.ResourceManager;
import com.valtavik.dailygift.cmd.ReqGetDailyGift;
import com.valtavik.dailygift.cmd.ReqReceiveSupportAfterWait;
import com.valtavik.dailygift.cmd.ReqSupportGold;
import com.valtavik.eventGiftCode.cmd.ReqActiveCard;
import com.valtavik.eventVQMM.cmd.ReqSpin;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.cmd.ReqAddInvitee2Room;
import com.valtavik.game.cmd.ReqAuthenConnect;
import com.valtavik.game.cmd.ReqBaoMauBinh;
import com.valtavik.game.cmd.ReqBooking4DoiThong;
import com.valtavik.game.cmd.ReqCheatJackpot;
import com.valtavik.game.cmd.ReqCheatMoney;
import com.valtavik.game.cmd.ReqConfigCards;
import com.valtavik.game.cmd.ReqDeterminePlayerInTable;
import com.valtavik.game.cmd.ReqFinishSpendCard;
import com.valtavik.game.cmd.ReqGetCard;
import com.valtavik.game.cmd.ReqListPlayer;
import com.valtavik.game.cmd.ReqPassTurn;
import com.valtavik.game.cmd.ReqPlayCards;
import com.valtavik.game.cmd.ReqPlayerReady;
import com.valtavik.game.cmd.ReqPlayerUnReady;
import com.valtavik.game.cmd.ReqQuitRoom;
import com.valtavik.game.cmd.ReqReady;
import com.valtavik.game.cmd.ReqSelectGame;
import com.valtavik.game.cmd.ReqShowPhom;
import com.valtavik.game.cmd.ReqSpendCard;
import com.valtavik.game.cmd.ReqThrowCard;
import com.valtavik.game.cmd.ReqUseTuongTac;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.game.logic.RoomInfo;
import com.valtavik.items.cmd.ReqActiveItem;
import com.valtavik.items.cmd.ReqBuyItem;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.lobbyNew.cmd.ReqChangeLeaf;
import com.valtavik.lobbyNew.cmd.ReqCreateRoom;
import com.valtavik.lobbyNew.cmd.ReqJoinRoom;
import com.valtavik.lobbyNew.cmd.ReqListPlayerRoom;
import com.valtavik.lobbyNew.cmd.ReqQuickPlay;
import com.valtavik.lobbyNew.cmd.ReqQuickPlayByBet;
import com.valtavik.minigame.cmd.ReqDatCuocTx;
import com.valtavik.minigame.cmd.ReqTxBetHS;
import com.valtavik.minigame.cmd.ReqTxGameDetail;
import com.valtavik.minigame.cmd.ReqTxTopPlayer;
import com.valtavik.pay.cmd.ReqVerifyTrans;
import com.valtavik.user.cmd.ReqChangePass;
import com.valtavik.user.cmd.ReqChangePass2;
import com.valtavik.user.cmd.ReqConfirmSendMoney;
import com.valtavik.user.cmd.ReqMoneyHS;
import com.valtavik.user.cmd.ReqSendMoney;
import com.valtavik.user.cmd.ReqSetPass2;
import com.valtavik.user.napthe.cmd.ReqChargeCard;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.Arrays;
import java.util.List;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.entities.invitation.Invitation;
import sfs2x.client.requests.AdminMessageRequest;
import sfs2x.client.requests.IRequest;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LeaveRoomRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.MessageRecipientMode;
import sfs2x.client.requests.PrivateMessageRequest;
import sfs2x.client.requests.PublicMessageRequest;
import sfs2x.client.requests.SubscribeRoomGroupRequest;
import sfs2x.client.requests.UnsubscribeRoomGroupRequest;
import sfs2x.client.requests.buddylist.AddBuddyRequest;
import sfs2x.client.requests.buddylist.RemoveBuddyRequest;
import sfs2x.client.requests.game.InvitationReplyRequest;
import sfs2x.client.requests.game.InviteUsersRequest;

public class GameOut {
	/**
	 * Passport type codes sent at login; getPassportType only ever yields PP_KYBAI or PP_SOHA,
	 * never PP_NONE.
	 */
	public static int PP_NONE=0,PP_KYBAI=1,PP_SOHA=2;
	/**
	 * Anything that is not an IRequest fails here with ClassCastException; most methods below
	 * route through here, but sendReqSendMoney and sendReqConfirmSendMoney call SmartfoxManager's
	 * out() object instead.
	 */
	public void send(Object data)
	{
		SmartfoxManager.Instance().send((IRequest) data);
	}
	/**
	 * Skin version 0 maps to PP_KYBAI (1); any other value, for example 3, maps to PP_SOHA (2).
	 */
	private int getPassportType() {
		return ResourceManager.shared().getVerSkin() == 0 ? PP_KYBAI : PP_SOHA;
	}
	/**
	 * Uses the standard LoginRequest with an empty third argument; gameType is narrowed to a byte,
	 * so values above 127 wrap, for example 200 is sent as -56.
	 */
	public void sendLoginUser(String userName,String password,int gameType)
	{
		ISFSObject params = new SFSObject();
		params.putByte("gameType", (byte) gameType);
		params.putInt("passportType", getPassportType());
		params.putBool("isApp",true);
		params.putUtfString("password", password);

		send(new LoginRequest(userName, password, "", params));
	}
	/**
	 * Same payload as sendLoginUser plus isRegister=true, so registration travels on the same
	 * LoginRequest handshake as a normal login.
	 */
	public void sendRegisterUser(String userName,String password,int gameType)
	{
		ISFSObject params = new SFSObject();
		params.putByte("gameType", (byte) gameType);
		params.putInt("passportType", getPassportType());
		params.putBool("isApp",true);
		params.putBool("isRegister",true);
		params.putUtfString("password", password);

		send(new LoginRequest(userName, password, "", params));
	}
	public void sendNaptheMobile(int cardType,String seri,String maso)
	{
		ReqChargeCard req = new ReqChargeCard();
		req.cardType = cardType;
		req.seri = seri;
		req.maso = maso;

		send(req);
	}
	public void sendVerifyTrans(Transaction trans)
	{
		ReqVerifyTrans req = new ReqVerifyTrans(trans);
		
		send(req);
	}
	public void sendReqMoneyHS()
	{
		ReqMoneyHS req = new ReqMoneyHS();
		send(req);
	}
	/**
	 * Sent through SmartfoxManager.Instance().out() rather than this instance's send.
	 */
	public void sendReqSendMoney(String toNickname, long money, int moneyType, String desc) {
		ReqSendMoney req = new ReqSendMoney();
		req.toNickname = toNickname;
		req.money = money;
		req.moneyType = moneyType;
		req.desc = desc;
		SmartfoxManager.Instance().out().send(req);
	}
	public void sendReqConfirmSendMoney(int transId) {
		ReqConfirmSendMoney reqConfim = new ReqConfirmSendMoney();
		reqConfim.transId = transId;
		SmartfoxManager.Instance().out().send(reqConfim);
	}
	public void sendReqChangePass(String userName, String oldPass, String newPass) {
		ReqChangePass req = new ReqChangePass();
		req.userName = userName;
		req.oldPass = oldPass;
		req.newPass = newPass;
		send(req);
	}
	public void sendReqChangePass2(String userName, String oldPass2, String newPass2) {
		ReqChangePass2 req = new ReqChangePass2();
		req.userName = userName;
		req.oldPass2 = oldPass2;
		req.newPass2 = newPass2;
		send(req);
	}
	public void sendReqSetPass2(String userName, String newPass2) {
		ReqSetPass2 req = new ReqSetPass2();
		req.userName = userName;
		req.newPass2 = newPass2;
		send(req);
	}
	public void sendActiveCard(String code)
	{
		ReqActiveCard req = new ReqActiveCard();
		req.code = code;
		send(req);
	}
		
	public void sendSpin()
	{
		ReqSpin req = new ReqSpin();
		send(req);
	}
	
	public void sendActiveItem(int id) {
    	ReqActiveItem req = new ReqActiveItem();
    	req.idUserItem = id;	
		send(req);
    }
    
    public void sendBuyItem(int shopId, int numItem) {
    	ReqBuyItem req = new ReqBuyItem();
    	req.shopId = shopId;
    	req.numItem = numItem;
		send(req);
    }

	/**
	 * The request is tied to whatever RoomMgr reports as the game room at the moment of the call.
	 */
	public void sendTuongTac(int toUserId,int actionId)
	{
		ReqUseTuongTac req = new ReqUseTuongTac(RoomMgr.getInstance().getGameRoom());
		req.toUserId = toUserId;
		req.actionId = actionId;
		send(req);
	}

	/**
	 * Nothing is sent when the type is unchanged, so callers must pass the previously selected
	 * type to avoid duplicate selections.
	 */
	public void sendSelectGameType(int lastGameType, int gameType) {
		if(gameType != lastGameType) {
			ReqSelectGame req = new ReqSelectGame();
			req.gameType = gameType;
			send(req);
			
		}
	}
	/**
	 * lastGameType -1 means there is no previous lobby to leave; nothing is sent when the types
	 * match or when the user is already in the target lobby.
	 */
	public void sendJoinLobbyRoom(int lastGameType, int gameType) {
		if(gameType != lastGameType) {
		
			Room lobby = RoomHelper.Instance().getLobbyRoom(gameType);
			Room leaveRoom = null;
			if(lastGameType!=-1) {
				leaveRoom = RoomHelper.Instance().getLobbyRoom(lastGameType);
			}
			User my = UserHelper.Instance().getMyUser();
			if(!my.isJoinedInRoom(lobby)) {
				JoinRoomRequest req;
				// While still in the old lobby, its id is passed as the room to leave, so the
				// switch happens in a single request.
				if(leaveRoom != null && my.isJoinedInRoom(leaveRoom)) {
					req = new JoinRoomRequest(RoomHelper.Instance().getLobbyRoomName(gameType), "", leaveRoom.getId());
				} else {
					req = new JoinRoomRequest(RoomHelper.Instance().getLobbyRoomName(gameType));
				}
				
				send(req);
			}
		}
	}
	/**
	 * The unsubscribe for the old group is sent before the subscribe for the new one and is
	 * skipped when lastGameType is -1; equal types send nothing.
	 */
	public void sendSubribeGame(int lastGameType, int gameType) {
		if(gameType != lastGameType) {
			if(lastGameType!=-1) {
				String lastGameGroup = RoomHelper.Instance().getGameGroup(lastGameType);
				send(new UnsubscribeRoomGroupRequest(lastGameGroup));
			}
			String gameGroup = RoomHelper.Instance().getGameGroup(gameType);
			send(new SubscribeRoomGroupRequest(gameGroup));
		}
	}

	/**
	 * The recipient mode is built from mode value 0 with toId as the target.
	 */
	public void sendAdminMessage(String msg, int toId) {
		send(new AdminMessageRequest(msg, new MessageRecipientMode(0, toId)));
	}
	public void sendPublicMessage(String msg) {
		send(new PublicMessageRequest(msg));
	}
	public void sendPrivateMessage(String msg, int toId) {
		send(new PrivateMessageRequest(msg, toId));
	}
	public void sendWorldMsg(String msg) {
		ReqWorldMsg req = new ReqWorldMsg();
		req.msg = msg;
		send(req);
	}
	public void sendAddBuddy(String name) {
		send(new AddBuddyRequest(name));
	}
	public void sendRemoveBuddy(String name) {
		send(new RemoveBuddyRequest(name));
	}
	/**
	 * The emoticon travels as a public message whose text is the literal "icon", with emoIndex and
	 * idGroup serialized into the params object by Class2SFSObject.
	 */
	public void sendEmoticon(int emoIndex,int groupid){
		VarEmoticon customvar = new VarEmoticon();
		customvar.emoIndex = emoIndex;
		customvar.idGroup = groupid;
		send(new PublicMessageRequest("icon", customvar.Class2SFSObject()));
	}
    
	/**
	 * The channel index comes from LobbyModule's shared channelIndex rather than from the
	 * arguments, so it must already hold the intended channel; isCuocLon is a boxed Boolean and is
	 * passed through as given, including null.
	 */
	public void sendCreateRoom(String tableName, String password, int numPlayer,int tabletype,int betindex,Boolean isCuocLon) {
		ReqCreateRoom req = new ReqCreateRoom();
		req.tableName = tableName;
		req.password = password;
		req.numPlayer = numPlayer;
		req.channelindex = LobbyModule.Instance().channelIndex;
		req.betindex = betindex;
		req.tabletype = tabletype;
		req.isCuocLon =isCuocLon;
		send(req);
	}
	/**
	 * A tableId of -1 is treated as no table and returns without sending anything.
	 */
	public void sendJoinRoom(int tableId, String password) {
		if(tableId != -1) {
			ReqJoinRoom req = new ReqJoinRoom();
			req.tableId = tableId;
			req.password = password;
			
			send(req);
		}
	}
	/**
	 * Sends the custom quit command, whereas sendLeaveRoom below sends the standard
	 * LeaveRoomRequest; both resolve the room by id through RoomHelper.
	 */
	public void sendQuitRoom(int roomId) {
		send(new ReqQuitRoom(RoomHelper.Instance().getRoom(roomId)));
	}
	public void sendLeaveRoom(int roomId) {
		send(new LeaveRoomRequest(RoomHelper.Instance().getRoom(roomId)));
	}
	public void sendListPlayerRoom(int roomId) {
		ReqListPlayerRoom req = new ReqListPlayerRoom();
		req.roomId = roomId;
		send(req);
	}
    
    public void sendChangeLeaf(int leafId) {
    	ReqChangeLeaf req = new ReqChangeLeaf();
    	req.leafId = leafId;
    	
    	send(req);
			
	}
	public void sendQuickPlay(int gameType) {
		ReqQuickPlay req = new ReqQuickPlay();
		req.gameType = gameType;
		
		send(req);
	}
	public void sendReqQuickPlayByBet(int gameType, int tabletype,int channelindex,int betindex,Boolean isSolo) {
		ReqQuickPlayByBet req = new ReqQuickPlayByBet();
		req.gameType = gameType;
		req.tabletype = tabletype;
		req.channelindex = channelindex;
		req.betindex = betindex;
		req.isSolo = isSolo;
		
		send(req);
	}
	
    
    public void sendGetDailyGift(int dailygiftType) {
    	ReqGetDailyGift req = new ReqGetDailyGift();
    	req.dailygiftType = dailygiftType;
    	
    	send(req);
			
	}
    
    public void sendDeterminePlayerInTable() {
    	send(new ReqDeterminePlayerInTable());
    }
    
    
    public void sendAuthenConnect() {
    	send(new ReqAuthenConnect());
    }
    /**
     * The libGDX Array is untyped, so each element is cast to Integer; a non-Integer element
     * throws ClassCastException before anything is sent.
     */
    public void sendBooking4DoiThong(Array cards) {
    	ReqBooking4DoiThong req = new ReqBooking4DoiThong(RoomMgr.getInstance().getGameRoom());
		for (int i = 0; i < cards.size; i++) {
			req.cards.add((Integer)cards.get(i));
		}
		send(req);
    }
    public void sendListPlayer() {
    	send(new ReqListPlayer(RoomMgr.getInstance().getGameRoom()));
    }
    public void sendReady() {
    	send(new ReqReady(RoomMgr.getInstance().getGameRoom()));
    }
    /**
     * Card ids are added in the group's order; an empty group still sends a request with an empty
     * card list.
     */
    public void sendPlayCards(CardGroup cardsChoose) {
    	ReqPlayCards req = new ReqPlayCards(RoomMgr.getInstance().getGameRoom());
		for (int i = 0; i < cardsChoose.size(); i++) {
			req.cards.add(cardsChoose.getCard(i).getId());
		}
		send(req);
    }
    public void sendPassTurn() {
    	send(new ReqPassTurn(RoomMgr.getInstance().getGameRoom()));
    }
    public void sendThrowCard(int cardId) {
		ReqThrowCard req = new ReqThrowCard(RoomMgr.getInstance().getGameRoom());
		req.cardId = cardId;
		send(req);
    }
    public void sendGetCard(int actionType, int cardId) {
		ReqGetCard req = new ReqGetCard(RoomMgr.getInstance().getGameRoom());
		req.actionType = actionType;
		req.cardId = cardId;
		send(req);
    }
    /**
     * A null or empty list returns without sending.
     */
    public void sendShowPhom(List<CardGroup> lstPhoms) {
		if (lstPhoms == null || lstPhoms.size() == 0) return;
		
		ReqShowPhom req = new ReqShowPhom(RoomMgr.getInstance().getGameRoom());
		req.lstPhoms = lstPhoms;
		send(req);
    }
    public void sendSpendCard(int cardIdSent, int targetPlayerId, int targetCardId) {
    	ReqSpendCard req = new ReqSpendCard(RoomMgr.getInstance().getGameRoom());
		req.cardIdSent = cardIdSent;
		req.targetPlayerId = targetPlayerId;
		req.targetCardId = targetCardId;
		send(req);
    }
    public void sendFinishSpendCard() {
    	ReqFinishSpendCard req = new ReqFinishSpendCard(RoomMgr.getInstance().getGameRoom());
		send(req);
    }
    public void sendConfigCards() {
    	ReqConfigCards req = new ReqConfigCards(1);
		send(req);
    }
    public void sendCheatMoney(long gold, long coin, long exp, long chip) {
    	ReqCheatMoney req = new ReqCheatMoney();
    	req.gold = Long.valueOf(String.valueOf(gold));
    	req.coin = coin;
    	req.exp = exp;
    	req.chip = chip;
		send(req);
    }
    public void sendCheatJackPot(int dMoney) {
    	ReqCheatJackpot req = new ReqCheatJackpot();
    	req.dMoney = dMoney;
		send(req);
    }
    
    
    
    /**
     * Invites a single user looked up by id; the current room id from RoomMgr's RoomInfo goes into
     * params under "roomId", and 60 is the reply window in seconds passed to InviteUsersRequest.
     */
    public void sendInvitation(int inviteeId,String inviteeName){
		RoomInfo rInfo = RoomMgr.getInstance().getRoomInfo();
		ISFSObject params = new SFSObject();
		params.putInt("roomId",rInfo.getRoomId());
		send(new InviteUsersRequest(Arrays.asList(UserHelper.Instance().getUserById(inviteeId)), 60, params ));
	}
	
	/**
	 * Reply code 0 accepts the invitation; sendCancelInvitation below uses 1 to refuse it.
	 */
	public void sendAcceptInvitation(Invitation inviteInfo,ISFSObject params){
		send(new InvitationReplyRequest(inviteInfo, 0,params));
	}
	public void sendCancelInvitation(Invitation inviteInfo,ISFSObject params){
		send(new InvitationReplyRequest(inviteInfo, 1,params));
	}
	/**
	 * The room is resolved by the given id, not taken from the current game room.
	 */
	public void sendAddInvitee2Room(int inviteeId,int roomId){
		Room room = RoomHelper.Instance().getRoom(roomId);
		ReqAddInvitee2Room req = new ReqAddInvitee2Room(room);
		req.inviteeId = inviteeId;
		send(req);
	}
	
	public void sendReceiveSupportAfterWait() {
		send(new ReqReceiveSupportAfterWait());
	}
	public void sendSupportGold() {
		send(new ReqSupportGold());
	}
	
	/**
	 * Joins by the fixed room name "taiXiuGame", while the Tx requests below target the room
	 * returned by RoomHelper.getTaiXiuRoom.
	 */
	public void sendJoinTaiXiuRoom(){
		send(new JoinRoomRequest("taiXiuGame"));
	}
	public void sendQuitTaiXiuRoom(){
		
		send(new LeaveRoomRequest(RoomHelper.Instance().getTaiXiuRoom()));
	}
	/**
	 * isTai is a boxed Boolean and is passed through as given.
	 */
	public void sendDatCuocTx(long money,int moneyType,Boolean isTai){
		ReqDatCuocTx req = new ReqDatCuocTx(RoomHelper.Instance().getTaiXiuRoom());
		req.money = money;
		req.moneyType = moneyType;
		req.isTai = isTai;
		send(req);
	}
	public void sendTxBetHS(){
		send(new ReqTxBetHS(RoomHelper.Instance().getTaiXiuRoom()));
	}
	public void sendTxGameDetail(int gameId){
		ReqTxGameDetail req = new ReqTxGameDetail(RoomHelper.Instance().getTaiXiuRoom());
		req.gameId = gameId;
		send(req);
	}
	public void sendTxTopPlayer(){
		send(new ReqTxTopPlayer(RoomHelper.Instance().getTaiXiuRoom()));
	}
	
	
	/**
	 * Sends the whole hand as card ids, in the group's order.
	 */
	public void sendBinhPlayerReady(CardGroup handCards) {
		ReqPlayerReady req = new ReqPlayerReady(RoomMgr.getInstance().getGameRoom());
		for (int i = 0; i < handCards.size(); i++) {
			req.cards.add(handCards.getCard(i).getId());
		}
		send(req);
	}
	public void sendBinhPlayerUnReady() {
		send(new ReqPlayerUnReady(RoomMgr.getInstance().getGameRoom()));
	}
	/**
	 * Carries the same hand card ids as sendBinhPlayerReady, plus specialType.
	 */
	public void sendReqBaoMauBinh(CardGroup handCards,int specialType) {
		ReqBaoMauBinh req = new ReqBaoMauBinh(RoomMgr.getInstance().getGameRoom());
		for (int i = 0; i < handCards.size(); i++) {
			req.cards.add(handCards.getCard(i).getId());
		}
		req.specialType = specialType;
		send(req);
	}
}
