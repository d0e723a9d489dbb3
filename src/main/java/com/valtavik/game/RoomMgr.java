/*
 * Keeps the client's view of the current card-game table in one shared instance: it listens for
 * SmartFox room events and server notifications, tracks who sits in which of four chairs, and
 * builds or reuses the stage and game logic that match the selected game type. init must run
 * first, because it registers every listener and creates the four seat slots that the handlers
 * index directly. On joining a game room it resets the seats, stores the room variables, builds
 * the view and then seats the players. A game-start or view-game notification then builds or
 * resets the logic and hands it every occupied chair. Chairs are numbered 0–3 as playerId - 1, and
 * getSeatByChair turns them into view positions relative to the local player's chair.
 */
package com.valtavik.game;

import com.badlogic.gdx.Gdx;
import com.valtavik.base.BaseInfo;
import com.valtavik.chat.ChatModule;
import com.valtavik.dailygift.DailyGiftModule;
import com.valtavik.event.ClientEvent;
import com.valtavik.event.NetworkEvent;
import com.valtavik.game.cmd.NotifyGameStart;
import com.valtavik.game.cmd.NotifyKickFromRoom;
import com.valtavik.game.cmd.NotifyListPlayer;
import com.valtavik.game.cmd.NotifyUpdateAutoStart;
import com.valtavik.game.cmd.NotifyUseTuongTac;
import com.valtavik.game.cmd.NotifyViewGameInfo;
import com.valtavik.game.gui.CasinoStage;
import com.valtavik.game.gui.MauBinhStage;
import com.valtavik.game.gui.PhomStage;
import com.valtavik.game.gui.TLMNStage;
import com.valtavik.game.logic.BaseGame;
import com.valtavik.game.logic.BinhGame;
import com.valtavik.game.logic.GamePlayer;
import com.valtavik.game.logic.RoomInfo;
import com.valtavik.game.logic.RoomPlayer;
import com.valtavik.game.logic.TaLaGame;
import com.valtavik.game.logic.TienLenGame;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.lobbyNew.cmd.VarCreateRoom;
import com.valtavik.lobbyNew.logic.Channel;
import com.valtavik.main.CardGame;
import com.valtavik.main.eChannelType;
import com.valtavik.main.eGameType;
import com.valtavik.main.eSounds;
import com.valtavik.main.eStateType;
import com.valtavik.net.RoomHelper;
import com.valtavik.net.SFSVariableHelper;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.net.UserHelper;
import com.valtavik.other.Localization;
import com.valtavik.other.SoundMgr;
import com.valtavik.system.LevelMgr;
import com.valtavik.tour.TourMgr;
import com.valtavik.tour.logic.GameTour;
import com.valtavik.tour.logic.TourPlayer;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.Vector;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

/**
 * Also the listener for room-level events from SmartfoxManager and for the "playerinfo" event from
 * SFSVariableHelper; dispatch routes these by event type.
 */
public class RoomMgr implements IEventListener {
    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static RoomMgr _instance;
    // Controller
    private CardGame m_mainGame;

    // Game resource
    private CasinoStage m_gameView; // View của game.
    /**
     * Null until the first game-start or view-game notification; after that it is replaced only
     * when the game type changes, and otherwise reset.
     */
    private BaseGame m_gameLogic; // Controller của game. Xử lý logic game (thuần logic).

    /**
     * Set on joining a game room and cleared by resetRoom, so it is null outside a game room.
     */
    private Room m_gameRoom; // GameRoom hiện tại.
    /**
     * Created on the first join and reused after that; resetRoom sets only its room id to -1.
     * Handlers that check it for null ignore events that arrive before any game room has been
     * joined.
     */
    private RoomInfo m_roomInfo;
    // playerList.size = 4 luôn, index trong list là id trên bàn chơi (max game hiện tại là 4 người)
    public Vector<RoomPlayer> playerList; //Danh sách các người chơi trong phòng
    /**
     * Runs parallel to playerList: entry i is true while chair i is taken. isAllReady,
     * checkSameIp, processStartGame and processViewGame use it to pick the occupied chairs.
     */
    public Vector<Boolean> chairused; // Danh sách ghế đang có người trong phòng
    /**
     * Holds the server player id (1–4) of the local user while seated, and -1 after resetPlayers;
     * getMyChair derives the chair from it.
     */
    public int myPlayerId = -1; // Gía trị lưu User play
    /**
     * Set by initListUser from whether the local user is a player, and cleared when the local user
     * changes from spectator to player.
     */
    public Boolean isViewer = false; //Có phải người xem hay không
    public int countInvite = 0;


    /**
     * Lazily builds the single instance on the first call.
     */
    public static RoomMgr getInstance() {
        if (_instance == null) {
            _instance = new RoomMgr();
        }
        return _instance;
    }

    /**
     * Must be called once before any room event is handled, since addPlayer and removePlayer index
     * the vectors it fills.
     */
    public void init(CardGame game) {
        m_mainGame = game;
        m_gameRoom = null;
        m_roomInfo = null;

        initEvents();

        chairused = new Vector<Boolean>();
        playerList = new Vector<>();
        // Always four slots, so chairs 0–3 exist even when empty; the placeholder RoomPlayer(-1,
        // -1) marks a free seat.
        for (int i = 0; i < 4; i++) {
            chairused.add(false);
            playerList.add(new RoomPlayer(-1, -1));
        }

        initGUI();
    }

    /**
     * Room events go through dispatch. Each server notification gets its own listener, which casts
     * the event to NetworkEvent and passes its cmdReceive payload to the matching process method.
     */
    public void initEvents() {
        SmartfoxManager.Instance().addEventListener("roomJoin", this);
        SmartfoxManager.Instance().addEventListener("userEnterRoom", this);
        SmartfoxManager.Instance().addEventListener("spectatorToPlayer", this);
        SmartfoxManager.Instance().addEventListener("playerToSpectator", this);
        SmartfoxManager.Instance().addEventListener("userExitRoom", this);
        SmartfoxManager.Instance().addEventListener("invitation", this);
        SmartfoxManager.Instance().addEventListener("invitationReply", this);
        // This event comes from SFSVariableHelper rather than SmartfoxManager, and dispatch casts
        // it to ClientEvent.
        SFSVariableHelper.Instance().addEventListener("playerinfo", this);

        // Notify
        SmartfoxManager.Instance().addEventListener("notify_view_game_info", new IEventListener() {
            @Override
            public void dispatch(BaseEvent evt) throws SFSException {
                NetworkEvent networkEvt = (NetworkEvent) evt;
                processViewGame(networkEvt.cmdReceive);
            }
        });

        SmartfoxManager.Instance().addEventListener("notify_update_autostart", new IEventListener() {
            @Override
            public void dispatch(BaseEvent evt) throws SFSException {
                NetworkEvent networkEvt = (NetworkEvent) evt;
                processUpdateAutoStartTime(networkEvt.cmdReceive);
            }
        });

        SmartfoxManager.Instance().addEventListener("notify_kick_from_room", new IEventListener() {
            @Override
            public void dispatch(BaseEvent evt) throws SFSException {
                NetworkEvent networkEvt = (NetworkEvent) evt;
                processKickFromRoom(networkEvt.cmdReceive);
            }
        });

        SmartfoxManager.Instance().addEventListener("notify_list_player", new IEventListener() {
            @Override
            public void dispatch(BaseEvent evt) throws SFSException {
                NetworkEvent networkEvt = (NetworkEvent) evt;
                processListInviteUsers(networkEvt.cmdReceive);
            }
        });

        SmartfoxManager.Instance().addEventListener("notify_game_start", new IEventListener() {
            @Override
            public void dispatch(BaseEvent evt) throws SFSException {
                NetworkEvent networkEvt = (NetworkEvent) evt;
                processStartGame(networkEvt.cmdReceive);
            }
        });

        SmartfoxManager.Instance().addEventListener("notify_use_tuongtac", new IEventListener() {
            @Override
            public void dispatch(BaseEvent evt) throws SFSException {
                NetworkEvent networkEvt = (NetworkEvent) evt;
                processTuongTac(networkEvt.cmdReceive);
            }
        });
    }

    public RoomInfo getRoomInfo() {
        return m_roomInfo;
    }

    public BaseGame getGameLogic() {
        return m_gameLogic;
    }

    /**
     * Compares event types without regard to case; any type not listed is ignored.
     */
    @Override
    public void dispatch(BaseEvent evt) throws SFSException {
        String eventType = evt.getType();

        if (eventType.equalsIgnoreCase("roomJoin")) {
            onJoinRoom(evt);
        } else if (eventType.equalsIgnoreCase("userEnterRoom")) {
            onUserEnterRoom(evt);
        } else if (eventType.equalsIgnoreCase("spectatorToPlayer")) {
            onSpectatorToPlayer(evt);
        } else if (eventType.equalsIgnoreCase("playerToSpectator")) {
            onPlayerToSpectator(evt);
        } else if (eventType.equalsIgnoreCase("userExitRoom")) {
            onUserExitRoom(evt);
        } else if (eventType.equalsIgnoreCase("invitation")) {
            onReceiveInvitation(evt);
        } else if (eventType.equalsIgnoreCase("invitationReply")) {
            onReplyInvitation(evt);
        } else if (eventType.equalsIgnoreCase("playerinfo")) {
            onPlayerInfoUpdate((ClientEvent) evt);
        }
    }

    /**
     * Reuses the stage when the game type is unchanged and only resets it; otherwise builds the
     * stage for TIENLEN, TALA or BINH. m_roomInfo must already exist, because the stage is built
     * with it and given the type.
     */
    private void createNewGameView() {
        int currGameType = m_mainGame.getCurrGameType();

        if (m_gameView != null && currGameType == m_gameView.getGameType()) {
            // Trò chơi cũ thì chỉ reset gameview chứ không tạo mới.
            m_gameView.resetGameView();
        } else {
            // Phải tạo mới vì game khác game trước đó.
            if (currGameType == eGameType.TIENLEN) {
                m_gameView = new TLMNStage(m_mainGame.playscreen, m_roomInfo);
            } else if (currGameType == eGameType.TALA) {
                m_gameView = new PhomStage(m_mainGame.playscreen, m_roomInfo);
            } else if (currGameType == eGameType.BINH) {
                m_gameView = new MauBinhStage(m_mainGame.playscreen, m_roomInfo);
            }
            // Runs only when a new stage was built, so the room info is retyped only when the game
            // type changes.
            m_roomInfo.setGameType(currGameType);
        }
        // Hands the stage to the play screen on both paths, so a reused stage is shown again as
        // well.
        m_mainGame.playscreen.setCurrentCasino(m_gameView);
    }

    /**
     * Reuses the logic for an unchanged game type. For a new type it disposes the old logic and
     * builds a new one bound to m_gameView, so the view must have been created on join first.
     */
    private void createNewGameLogic() {
        int currGameType = m_mainGame.getCurrGameType();

        if (m_gameLogic != null && currGameType == m_gameLogic.getGameType()) {
            m_gameLogic.resetGame();
        } else {
            // Releases the previous game's logic before the field is replaced, so two logic
            // objects never coexist.
            if (m_gameLogic != null) {
                m_gameLogic.dispose();
                m_gameLogic = null;
            }
            if (currGameType == eGameType.TIENLEN) {
                m_gameLogic = new TienLenGame(m_gameView);
            } else if (currGameType == eGameType.BINH) {
                m_gameLogic = new BinhGame(m_gameView);
            } else if (currGameType == eGameType.TALA) {
                m_gameLogic = new TaLaGame(m_gameView);
            }
        }
    }

    /**
     * Stops any running countdown and hides the get-card control before applying the new
     * auto-start type and time, so the old timer does not keep running alongside the new one.
     */
    public void processUpdateAutoStartTime(Object cmd) {
        m_gameView.stopAutoStart();
        m_gameView.showGetCard(false);
        NotifyUpdateAutoStart notifyObj = new NotifyUpdateAutoStart(cmd);
        m_gameView.updateAutoStart(notifyObj.autoType, notifyObj.autoStartTime);
    }

    /**
     * Acts only when the kick targets the local user, whose id comes from UserModule. The reason
     * code chooses a localized message: -1 and 3 show the same text, and codes not listed show
     * nothing.
     */
    private void processKickFromRoom(Object cmd) {
        NotifyKickFromRoom notifyObj = new NotifyKickFromRoom(cmd);
        PlayerInfo pInfo = UserModule.Instance().getMyInfo();

        if (notifyObj.userId == pInfo.userid) {
            Gdx.app.log("processKickFromRoom ", "kickReason = " + notifyObj.reason);
            String _gameMsg = null;
            switch (notifyObj.reason) {
                case -1:
                    _gameMsg = Localization.getInstance().getString("GameMsg20");
                    m_mainGame.playscreen.dialogThongBao.onShow(_gameMsg);
                    break;
                // In a tournament this shows the tour message. Otherwise it shows GameMsg55 only
                // when checkSendSupport returns false, replacing @moneytype@ with the currency of
                // a GOLD or DIAMOND channel; other channel types leave the placeholder unchanged.
                case 0:
                    if (m_gameLogic != null && m_gameLogic.isGameTour()) {
                        _gameMsg = Localization.getInstance().getString("GameMsg5_Tour");
                        m_mainGame.playscreen.dialogThongBao.onShow(_gameMsg);
                    } else {
                        if (!DailyGiftModule.Instance().checkSendSupport()) {
                            _gameMsg = Localization.getInstance().getString("GameMsg55");
                            if (LobbyModule.Instance().getChannelType() == eChannelType.GOLD)
                                _gameMsg = _gameMsg.replace("@moneytype@", "V");
                            if (LobbyModule.Instance().getChannelType() == eChannelType.DIAMOND)
                                _gameMsg = _gameMsg.replace("@moneytype@", "Kim Cương");
                            m_mainGame.playscreen.dialogThongBao.onShow(_gameMsg);
                        }

                    }
                    break;
                case 1:
                    _gameMsg = Localization.getInstance().getString("GameMsg6");
                    m_mainGame.playscreen.dialogThongBao.onShow(_gameMsg);
                    break;
                case 2:
                    _gameMsg = Localization.getInstance().getString("GameMsg13");
                    m_mainGame.playscreen.dialogThongBao.onShow(_gameMsg);
                    break;
                case 3:
                    _gameMsg = Localization.getInstance().getString("GameMsg20");
                    m_mainGame.playscreen.dialogThongBao.onShow(_gameMsg);
                    break;
                case 4:
                    _gameMsg = Localization.getInstance().getString("GameMsg21");
                    m_mainGame.playscreen.dialogThongBao.onShow(_gameMsg);
                    break;
                case 10:
                    _gameMsg = Localization.getInstance().getString("GameMsg143");
                    m_mainGame.playscreen.dialogThongBao.onShow(_gameMsg);
                    break;
                case 11:
                    // Puts the current channel's name into the @name@ placeholder, so a current
                    // channel must exist when this code arrives.
                    Channel _channelInfo = LobbyModule.Instance().getCurrentChannel();
                    _gameMsg = Localization.getInstance().getString("JOINROOM_LOW");
                    _gameMsg = _gameMsg.replace("@name@", _channelInfo.name);
                    m_mainGame.playscreen.dialogThongBao.onShow(_gameMsg);
                    break;
                case 12:
                    _gameMsg = Localization.getInstance().getString("GameMsg56");
                    m_mainGame.playscreen.dialogThongBao.onShow(_gameMsg);
                    break;
            }
        }
    }

    /**
     * Builds a list of PlayerInfo for the notified user ids and skips any id that UserHelper has
     * no info for.
     */
    private void processListInviteUsers(Object cmd) {
        NotifyListPlayer notifyObj = new NotifyListPlayer(cmd);
        PlayerInfo playerinfo;
        int userId;
        Vector<PlayerInfo> inviteList = new Vector<>();
        for (int i = 0; i < notifyObj.userIds.size(); i++) {
            userId = notifyObj.userIds.get(i);
            playerinfo = UserHelper.Instance().getPlayerInfoByUserId(userId);
            if (playerinfo != null) {
                inviteList.add(playerinfo);
            }
        }
    }

    /**
     * Only game rooms that are not mini-game rooms are handled. The order matters: reset the old
     * seats, select the game type from the room group, store the room variables (createNewGameView
     * needs m_roomInfo), build the view (addPlayer adds avatars to it), and only then seat the
     * players and switch to the GAME state.
     */
    private void onJoinRoom(BaseEvent evt) {
        Room room = (Room) evt.getArguments().get("room");
        if (room.isGame() && !RoomHelper.Instance().isMiniGameRoom(room)) {
            resetRoom();

            int newGameType = RoomHelper.Instance().getGameType(room.getGroupId());
            m_mainGame.selectGameType(newGameType);

            m_gameRoom = room;
            updateRoomVar(room);

            createNewGameView();
            // Empties the chat panel before the join message, so messages from the previous room
            // are not shown.
            ChatModule.Instance().guiChat.scrollContentMessage.getWidget().clear();
            ChatModule.Instance().showMessageJoinRoomGame();
            initListUser(room);
            m_mainGame.setGameState(eStateType.GAME);
        }
    }

    /**
     * Ignored until a room has been joined. Only players entering the current room get a seat and
     * a join message with sound, so a spectator who enters stays silent. The user must have
     * PlayerInfo for the nickname.
     */
    private void onUserEnterRoom(BaseEvent evt) {
        if (m_roomInfo != null) {
            User user = (User) evt.getArguments().get("user");
            Room room = (Room) evt.getArguments().get("room");
            PlayerInfo pInfo = UserHelper.Instance().getPlayerInfo(user);
            if (room.getId() == m_roomInfo.getRoomId() && user.isPlayer()) {
                addPlayer(user);
                String _gameMsg = Localization.getInstance().getString("GameMsg3");
                _gameMsg = _gameMsg.replace("@Name", pInfo.nickname);
                System.out.print(_gameMsg);
                ChatModule.Instance().guiChat.appendSystemMsg(_gameMsg, Settings.eCHAT_COLOR_SYSTEM_MSG_TRS);
                SoundMgr.getInstance().playSound(eSounds.SOUND_EVENT_USER_JOIN_ROOM);
            }
        }
    }

    /**
     * When the local user takes a seat, every avatar is hidden first. After addPlayer and the
     * myPlayerId update they are shown again, so they redraw once the chair that getSeatByChair
     * depends on has changed.
     */
    private void onSpectatorToPlayer(BaseEvent evt) {
        User user = (User) evt.getArguments().get("user");
        Room room = (Room) evt.getArguments().get("room");

        if (room.getId() == m_roomInfo.getRoomId()) {
            if (user.isItMe()) {
                isViewer = false;
                for (int i = 0; i < chairused.size(); i++) {
                    if (chairused.get(i)) {
                        RoomPlayer player = playerList.get(i);
                        player.hideAvatar();
                    }
                }
            }
            // Seats any user who is now a player, the local user included; addPlayer ignores a
            // chair that is already taken.
            addPlayer(user);

            if (user.isItMe()) {
                isViewer = false;
                myPlayerId = user.getPlayerId();

                for (int i = 0; i < chairused.size(); i++) {
                    if (chairused.get(i)) {
                        RoomPlayer player = playerList.get(i);
                        player.showAvatar();
                    }
                }
            }
        }
    }

    /**
     * If the local user stands up, every seat is cleared, which also sets myPlayerId to -1.
     * initListUser then marks the user as a viewer again and reseats the remaining players from
     * the room list. For another user, only that user's chair is freed.
     */
    private void onPlayerToSpectator(BaseEvent evt) {
        User user = (User) evt.getArguments().get("user");
        Room room = (Room) evt.getArguments().get("room");

        if (room.getId() == m_roomInfo.getRoomId()) {
            if (user.isItMe()) {
                resetPlayers();
                initListUser(room);
            } else {
                RoomPlayer p = getUserById(user.getId());
                if (p != null) {
                    removePlayer(p.getPlayerId());
                }
            }
        }
    }

    /**
     * A full departure is handled only for the current room, and only while no hand is in play or
     * the local user is watching. If the local user leaves, the room is reset, the logic is told
     * to quit and the app returns to MAIN. If another user leaves, they are removed from the logic
     * and their chair is freed.
     */
    private void onUserExitRoom(BaseEvent evt) {
        if (m_roomInfo != null) {
            User user = (User) evt.getArguments().get("user");
            Room room = (Room) evt.getArguments().get("room");

            if (!RoomHelper.Instance().isMiniGameRoom(room)) {
                if (room.getId() == m_roomInfo.getRoomId() && (this.getGameState() != eGameState.eGS_PLAY || isViewer)) {
                    if (user.isItMe()) {
                        // The room is reset before the countdown is stopped; the stage object
                        // itself stays alive for later reuse.
                        resetRoom();
                        m_gameView.stopAutoStart();

                        if (m_gameLogic != null) {
                            m_gameLogic.quitGame();
                            if (m_gameLogic.isGameTour() && !isViewer) {
                                GameTour currTour = TourMgr.getInstance().getCurrentTour();
                                if (currTour != null && currTour.gettourState() != 4) {
                                    if (currTour.gettourState() == 5) {
                                        // Không xử lý quit trường.
                                    }
                                }
                            }
                        }
                        m_mainGame.setGameState(eStateType.MAIN);
                    } else {
                        // The user is removed from the game logic first and then the chair is
                        // freed, so both lists lose the user together.
                        RoomPlayer p = getUserById(user.getId());
                        if (m_gameLogic != null) {
                            GamePlayer gPlayer = m_gameLogic.getPlayerByUserId(user.getId());
                            if (gPlayer != null) {
                                m_gameLogic.removeGamePlayer(gPlayer);
                            }
                        }
                        if (p != null) {
                            removePlayer(p.getPlayerId());
                        }
                    }
                } else if (getGameState() == eGameState.eGS_PLAY && !user.isItMe()) {
                    GamePlayer gPlayer = m_gameLogic.getPlayerByUserId(user.getId());
                    if (gPlayer != null) {
                        gPlayer.isEarlyQuit = true;
                    }
                }

                // Runs after any exit from a non-mini-game room and refreshes the owner from the
                // room variables, so the owner badge follows an owner who has left.
                VarCreateRoom roomvar = RoomHelper.Instance().getRoomInfo(room);
                if (getRoomInfo() != null && roomvar != null) {
                    getRoomInfo().setOwnerId(roomvar.ownerid);
                    m_gameView.updateOwnerRoom();
                }
            }
        }
    }

    private void onReceiveInvitation(BaseEvent evt) {
        // Được mời
    }

    /**
     * A reply of "0" asks the server to add the invitee to the roomId given in the reply data. A
     * reply of "1" writes a refusal line into the chat under the invitee's nickname. Other values
     * do nothing, and Integer.valueOf throws NumberFormatException on a reply that is not numeric.
     */
    private void onReplyInvitation(BaseEvent evt) {
        User invitee = (User) evt.getArguments().get("invitee");
        PlayerInfo pInfo = UserHelper.Instance().getPlayerInfo(invitee);

        int replyType = Integer.valueOf((String) evt.getArguments().get("reply"));
        ISFSObject params = (ISFSObject) evt.getArguments().get("data");
        if (replyType == 0) {
            int roomId = params.getInt("roomId");
            SmartfoxManager.Instance().out().sendAddInvitee2Room(invitee.getId(), roomId);
        } else if (replyType == 1) {
            String errorMsg = Localization.getInstance().getString("InviteError4");
            ChatModule.Instance().guiChat.appendChatMsg(pInfo.nickname, errorMsg, Settings.eCHAT_COLOR_CHAT_MSG_TRS);
        }
    }

    /**
     * Applies only to users seated here who have a playerId above 0. It copies money, win and lose
     * counts, and exp into the PlayerInfo held by that seat, then redraws that seat's money.
     */
    private void onPlayerInfoUpdate(BaseEvent evt) {
        User user = (User) evt.getArguments().get("user");
        PlayerInfo infoUpdate = (PlayerInfo) evt.getArguments().get("data");
        RoomPlayer rPlayer = null;

        if (isUserInRoom(user)) {
            int playerId = user.getPlayerId();
            if (playerId > 0) {
                rPlayer = getUserByPlayerId(playerId);
            }

            if (playerId > 0 && rPlayer != null) {
                PlayerInfo pInfo = rPlayer.getPlayerInfo();

                if (playerId == myPlayerId) {
                    long exp = infoUpdate.exp - pInfo.exp;
                    if (LevelMgr.checkLevelUp(pInfo.exp, infoUpdate.exp)) {
                        // Lên cấp
                    }
                }
                // Only a rise in gold resets the support delay. For example, 1000 to 1500 resets
                // it, while 1500 to 1200 or an unchanged 1500 does not.
                if (pInfo.gold < infoUpdate.gold) {
                    // Thắng game, reset sự kiện delay cho gói hỗ trợ
                    DailyGiftModule.Instance().resetDelaySupport();
                }
                pInfo.gold = infoUpdate.gold;
                pInfo.coin = infoUpdate.coin;
                pInfo.chip = infoUpdate.chip;
                pInfo.win = infoUpdate.win;
                pInfo.lose = infoUpdate.lose;
                pInfo.exp = infoUpdate.exp;
                rPlayer.updateMoney();
                // Passes the local user's info to the lobby, whichever seat was updated.
                LobbyModule.Instance().updatePlayerInfo(UserModule.Instance().myInfo,false);
            }
        }
    }

    /**
     * Frees all four chairs and clears myPlayerId; isViewer is left as it was.
     */
    private void resetPlayers() {
        myPlayerId = -1;
        for (int i = 0; i < playerList.size(); i++) {
            chairused.set(i, false);
            RoomPlayer player = playerList.get(i);
            resetPlayer(player);
        }
    }

    // Xóa thông tin phòng, người chơi trong phòng.
    public void resetRoom() {
        // m_roomInfo is kept and only its id is set to -1, so handlers that compare room ids no
        // longer match the room just left.
        m_gameRoom = null;
        if (m_roomInfo != null) {
            m_roomInfo.setRoomId(-1);
        }
        resetPlayers();
    }

    private void initGUI() {
    }

    /**
     * Reports wait-play when no logic exists yet, so onUserExitRoom treats a table that has never
     * started as not playing.
     */
    public int getGameState() {
        return (m_gameLogic != null) ? m_gameLogic.getGameState() : eGameState.eGS_WAIT_PLAY;
    }

    /**
     * In a tournament the chip value is replaced with the player's tour money, so the seat shows
     * the tournament stake. When UserHelper has no info for the user, the seat keeps its old data.
     */
    public void updatePlayerInfoInRoom(User user, RoomPlayer player) {
        PlayerInfo pInfo;
        TourPlayer tPlayer;

        pInfo = UserHelper.Instance().getPlayerInfo(user);
        if (pInfo != null) {
            tPlayer = UserHelper.Instance().getTourPlayerInfo(user);
            if (tPlayer != null) {
                // Update lại moneyInTour
                pInfo.chip = tPlayer.getTourMoney();
            }
            player.setPlayerInfo(pInfo);
            player.updateMoney();
        }
    }

    /**
     * Looks the seat up by user id; the call does nothing if that user is not seated.
     */
    public void updateChipMoney(int userId, long chip) {
        RoomPlayer rPlayer = getUserById(userId);
        if (rPlayer != null) {
            rPlayer.getPlayerInfo().chip = chip;
            rPlayer.updateMoney();
        }
    }

    public void showCardRecent() {
    }

    /**
     * The chair comes from playerId - 1, so playerId 3 goes to chair 2, and Vector.get requires
     * playerId 1–4. A chair that is already taken is left untouched, which makes a repeated add
     * for the same chair do nothing.
     */
    public void addPlayer(User user) {
        if (user != null && user.isPlayer()) {
            Gdx.app.log("add player", user.getName() + ", playerId = " + user.getPlayerId());
            int chair = user.getPlayerId() - 1;
            RoomPlayer rPlayer = playerList.get(chair);
            if (!chairused.get(chair)) {
                rPlayer.setUserId(user.getId());
                rPlayer.setPlayerId(user.getPlayerId());
                updatePlayerInfoInRoom(user,rPlayer);
                chairused.set(chair, true);
                rPlayer.showAvatar();
                // Adds the avatar to the current stage, so m_gameView must exist before any player
                // is seated.
                m_gameView.addActor(rPlayer.getAvatarInfo());
                // Marks the owner badge by comparing this seat's playerId with the room's owner
                // id.
                if (rPlayer.getPlayerId() == getRoomInfo().getOwnerId()) {
                    rPlayer.getAvatarInfo().setRoomOwner(true);
                } else {
                    rPlayer.getAvatarInfo().setRoomOwner(false);
                }
            }
        }
    }


    /**
     * Sets the ids back to -1 to match the empty placeholder. The PlayerInfo is left as it is, and
     * removePlayer relies on that to read the nickname afterwards.
     */
    private void resetPlayer(RoomPlayer p) {
        Gdx.app.log("resetPlayer", "playerId" + p.getPlayerId());
        p.hideAvatar();
        p.setUserId(-1);
        p.setPlayerId(-1);
    }

    // Xóa một Player ra khỏi bàn (playerId là người chơi index 1,2,3,4 trên bàn)
    public void removePlayer(int playerId) {
        // Ids below 1 give a negative chair and are skipped. For example, -1 gives chair -2, so
        // nothing happens.
        int chair = playerId - 1; // id chir đang ngồi.
        Gdx.app.log("removePlayer", "playerId = " + playerId);

        if (chair >= 0 && chairused.get(chair)) {
            RoomPlayer player = playerList.get(chair);
            resetPlayer(player);
            chairused.set(chair, false);
            // Hiển thị message chat trong phòng
            displayUserExitRoom(player.getPlayerInfo().nickname);
        }
    }

    /**
     * Matches by user id against every seat. Empty seats hold user id -1, so a lookup for -1
     * matches the first empty seat.
     */
    public Boolean isUserInRoom(User user) {
        RoomPlayer rPlayer = getUserById(user.getId());
        return (rPlayer != null) ? true : false;
    }

    public Room getGameRoom() {
        return m_gameRoom;
    }

    /**
     * Builds the exit line from a fixed template rather than from Localization, and plays the quit
     * sound.
     */
    private void displayUserExitRoom(String name) {
        String _gameMsg = "@Name vừa thoát khỏi trò chơi";
        _gameMsg = _gameMsg.replace("@Name", name);
        ChatModule.Instance().guiChat.appendSystemMsg(_gameMsg, Settings.eCHAT_COLOR_SYSTEM_MSG_TRS);
        SoundMgr.getInstance().playSound(eSounds.SOUND_EVENT_USER_QUIT_ROOM);
    }

    /**
     * The player or viewer role, and the matching buttons, are decided only while myPlayerId is
     * -1, meaning after a reset. After that, every player in the room list is seated and the ready
     * button is refreshed.
     */
    public void initListUser(Room room) {
        Gdx.app.log("initListUser", "roomId = " + room.getId());
        if (myPlayerId == -1) {
            User myUser = UserHelper.Instance().getMyUser();

            if (myUser.isPlayer()) {
                isViewer = false;
                myPlayerId = myUser.getPlayerId();
                m_gameView.updateOwnerRoom();
                m_gameView.showReady();
            } else {
                isViewer = true;
                m_gameView.showPlay();
            }
        }
        for (int i = 0; i < room.getPlayerList().size(); i++) {
            User user = room.getPlayerList().get(i);
            addPlayer(user);
        }
        m_gameView.showReadyButton();
    }

    public void updateRoomVar(Room room) {
        VarCreateRoom roomvar = RoomHelper.Instance().getRoomInfo(room);
        // The first join creates the room info. Later joins reuse it, update its variables and
        // restore the room id that resetRoom set to -1.
        if (m_roomInfo == null) {
            m_roomInfo = new RoomInfo(room.getId(), room.getName());
            m_roomInfo.updateVarCreateRoom(roomvar);
        } else {
            m_roomInfo.updateVarCreateRoom(roomvar);
            m_roomInfo.setRoomId(room.getId());
        }
    }

    /**
     * Finds the seat whose playerId equals myPlayerId; returns null while the local user is not
     * seated.
     */
    public RoomPlayer getMyPlayer() {
        if (myPlayerId == -1) {
            return null;
        } else {
            for (int i = 0; i < playerList.size(); i++) {
                RoomPlayer player = playerList.get(i);
                if (player.getPlayerId() == myPlayerId) {
                    return player;
                }
            }
        }
        return null;
    }

    /**
     * Matches on RoomPlayer.getChair, not on the list index.
     */
    public RoomPlayer getUserByChair(int chair) {
        RoomPlayer player = null;
        for (int i = 0; i < playerList.size(); i++) {
            player = playerList.get(i);
            if (player.getChair() == chair) {
                return player;
            }
        }
        return null;

    }

    public RoomPlayer getUserById(int id) {
        RoomPlayer rPlayer = null;
        for (int i = 0; i < playerList.size(); i++) {
            rPlayer = playerList.get(i);
            if (rPlayer.getUserId() == id) {
                return rPlayer;
            }
        }
        rPlayer = null;
        return rPlayer;
    }

    /**
     * Empty seats hold playerId -1, so a lookup for -1 returns the first empty seat.
     */
    public RoomPlayer getUserByPlayerId(int id) {
        RoomPlayer rPlayer = null;
        for (int i = 0; i < playerList.size(); i++) {
            rPlayer = playerList.get(i);
            if (rPlayer.getPlayerId() == id) {
                return rPlayer;
            }
        }
        rPlayer = null;
        return rPlayer;
    }

    // Hàm lấy chair(ghế) của play đang view game hiện tại.
    public int getMyChair() {
        // A spectator is given chair 0, so seat rotation then treats chair 0 as the local player's
        // position.
        if (myPlayerId == -1) {
            return 0;
        }
        return myPlayerId - 1; // vì playerId index bắt đầu từ 1
    }

    /**
     * Lấy vị trí (seat) view của mình trên bàn chơi.
     */
    public int getMySeat() {
        int myChair = getMyChair();
        return getSeatByChair(myChair);
    }

    /**
     * Rotates chairs so that the local chair becomes seat 0 and wraps negative results by adding
     * 4. For example, with myChair 2, chair 0 gives -2 + 4 = 2 and chair 3 gives 1. The result
     * stays -1 only if myChair is negative.
     */
    public int getSeatByChair(int chair) {
        int seat = -1, myChair = getMyChair();

        if (myChair >= 0) {
            seat = chair - myChair;
            if (seat < 0) {
                seat = 4 + seat;
            }
        }
        return seat;
    }

    /**
     * For example, playerId 1 while myPlayerId is 3 gives chair 0 against myChair 2, which is seat
     * 2.
     */
    public int getSeatByPlayerId(int playerId) {
        return getSeatByChair(playerId - 1);
    }

    /**
     * Returns false for an empty chair. Otherwise it returns true as soon as any other occupied
     * chair reports the same getIp value under ==.
     */
    public Boolean checkSameIp(int chair) {
        RoomPlayer rPlayer = playerList.get(chair);
        if (!chairused.get(chair)) {
            return false;
        }

        RoomPlayer _tmpplayer;
        for (int i = 0; i < playerList.size(); i++) {
            if (i != chair && chairused.get(i)) {
                _tmpplayer = playerList.get(i);
                if (_tmpplayer.getIp() == rPlayer.getIp()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts occupied chairs rather than any ready flag, and returns true for two or more. For
     * example, chairs 0 and 3 taken gives 2, so the result is true.
     */
    public Boolean isAllReady() {
        int countReady = 0;
        for (int i = 0; i < playerList.size(); i++) {
            if (chairused.get(i)) {
                countReady++;
            }
        }
        return (countReady >= 2) ? true : false;
    }

    public void sendDeterminePlayerInTable() {
        SmartfoxManager.Instance().out().sendDeterminePlayerInTable();
    }

    /**
     * Builds or resets the logic, adds each occupied chair in order 0–3, and then lets the logic
     * start the hand from the notification, so seated players are known before the deal is
     * processed.
     */
    public void processStartGame(Object cmd) {
        NotifyGameStart notifyObj = new NotifyGameStart(cmd);

        createNewGameLogic();
        for (int i = 0; i < 4; i++) {
            if (chairused.get(i)) {
                m_gameLogic.addPlayer(playerList.get(i));
            }
        }

        m_gameLogic.processStartGame(notifyObj);
    }

    /**
     * Follows the same seating steps as processStartGame, but passes the server's snapshot of a
     * game already in progress to processViewGame.
     */
    public void processViewGame(Object cmd) {
        NotifyViewGameInfo notifyObj = new NotifyViewGameInfo(cmd);

        createNewGameLogic();
        for (int i = 0; i < 4; i++) {
            if (chairused.get(i)) {
                m_gameLogic.addPlayer(playerList.get(i));
            }
        }

        m_gameLogic.processViewGame(notifyObj);
    }

    /**
     * Hides the pass marker on all four seat avatars, empty seats included.
     */
    public void hideEffPass() {
        RoomPlayer player;
        for (int i = 0; i < playerList.size(); i++) {
            player = playerList.get(i);
            player.avtInfo.img_Boluot.setVisible(false);
        }
    }

    /**
     * An errCode of 0 means the interaction count is used up and shows a notice. Any other value
     * plays the item animation from one player to another on the stage.
     */
    private void processTuongTac(Object cmd) {
        NotifyUseTuongTac notifyObj = new NotifyUseTuongTac(cmd);
        if (notifyObj.errCode == 0) {
            BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Bạn đã hết lần tương tác,mua thêm nhé!");
        } else {
            m_gameView.onNemDaocu(notifyObj.actionId, notifyObj.fromPlayerId, notifyObj.toPlayerId);
        }
    }

    // Hàm này dùng để xóa tất game resource khi quit ra sảnh.
    private void clearGameResources() {
        // Xóa stage
        if (m_gameView != null) {
            m_gameView.dispose();
            m_gameView = null;
        }

        // Xóa logic game.
        if (m_gameLogic != null) {
            m_gameLogic.dispose();
            m_gameLogic = null;
        }

        // Xóa dữ liệu phòng.
        resetRoom();
    }

    /**
     * Releases every game resource held by this manager, through clearGameResources.
     */
    public void dispose() {
        clearGameResources();
    }

}
