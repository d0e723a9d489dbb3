/*
 * Bridges a SmartFox client to the game's screens and modules, deferring every server event to a
 * later pass. The client calls dispatch for each event type registered in addSFSEvents, and
 * dispatch only queues it under the queue's lock. exeAllSFSResponse drains a snapshot of that
 * queue, and for each event it first runs the matching on* handler and then re-dispatches the raw
 * event to this manager's own listeners. The connected flag is set by connection, loss and dispose
 * handling. disposeSFS disconnects, drops all client listeners and empties the queue, so connect
 * must be called again to receive events.
 */
package com.valtavik.net;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.XmlReader;
import com.valtavik.base.BaseInfo;
import com.valtavik.event.ClientEvent;
import com.valtavik.event.NetworkEvent;
import com.valtavik.game.RoomMgr;
import com.valtavik.items.ItemModule;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.main.CardGame;
import com.valtavik.main.MainGame;
import com.valtavik.main.eChannelType;
import com.valtavik.main.eErrorCodes;
import com.valtavik.main.eStateType;
import com.valtavik.minigame.MiniGameModule;
import com.valtavik.other.Localization;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.EventDispatcher;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.IRequest;
import sfs2x.client.util.ConfigData;

public class SmartfoxManager extends EventDispatcher implements IEventListener {
	/**
	 * Lazily created by Instance() and shared by the other net helpers, which read its sfs2x
	 * field.
	 */
	private static SmartfoxManager instance;
	public SmartFox sfs2x = null;
	private boolean isPause = false;
	private boolean connected = false;
	/**
	 * Read in onConnection: when a connection succeeds, the login request is sent if this is set,
	 * and otherwise the register request is sent if isRegisterAfterConnected is set.
	 */
	public boolean isLoginAfterConnected = false;
	public boolean isRegisterAfterConnected = false;
	/**
	 * Pending client events, appended by dispatch and removed by exeAllSFSResponse or disposeSFS;
	 * every access locks on this list itself.
	 */
	private List<BaseEvent> m_allSFSResponses;
	private GameOut _out;

	public SmartfoxManager() {
		super(null);
		sfs2x = new SmartFox();
		this.m_allSFSResponses = new ArrayList<BaseEvent>();
		this._out = new GameOut();
	}

	public static SmartfoxManager Instance() {
		if (instance == null) {
			instance = new SmartfoxManager();
		}
		return instance;
	}

	private void addSFSEvents() {
		sfs2x.addEventListener("socketError", this);
		sfs2x.addEventListener("connection", this);
		sfs2x.addEventListener("connectionLost", this);
		sfs2x.addEventListener("connectionRetry", this);
		sfs2x.addEventListener("connectionResume", this);
		sfs2x.addEventListener("pingPong", this);
		sfs2x.addEventListener("moderatorMessage", this);
		sfs2x.addEventListener("login", this);
		sfs2x.addEventListener("loginError", this);
		sfs2x.addEventListener("logout", this);
		sfs2x.addEventListener("userVariablesUpdate", this);
		sfs2x.addEventListener("extensionResponse", this);
		sfs2x.addEventListener("roomGroupSubscribe", this);
		sfs2x.addEventListener("roomAdd", this);
		sfs2x.addEventListener("roomRemove", this);
		sfs2x.addEventListener("roomVariablesUpdate", this);
		sfs2x.addEventListener("roomJoin", this);
		sfs2x.addEventListener("userEnterRoom", this);
		sfs2x.addEventListener("userExitRoom", this);
		sfs2x.addEventListener("spectatorToPlayer", this);
		sfs2x.addEventListener("playerToSpectator", this);
		sfs2x.addEventListener("invitation", this);
		sfs2x.addEventListener("invitationReply", this);
		
		sfs2x.addEventListener("publicMessage", this);
	}

	private void addSFSResponse(BaseEvent evt) {
		synchronized (this.m_allSFSResponses) {
			this.m_allSFSResponses.add(evt);
			// Wakes libGDX's render loop when continuous rendering is off, so queued events are
			// not left waiting for the next input.
			Gdx.graphics.requestRendering();
		}
	}

	/**
	 * Copies the queue under the lock so handlers can run without holding it, and new events can
	 * be queued while a batch is processed.
	 */
	private List<BaseEvent> getAllSFSResponse() {
		synchronized (this.m_allSFSResponses) {
			List<BaseEvent> allResponses = new ArrayList<BaseEvent>(this.m_allSFSResponses);
			return allResponses;
		}
	}

	/**
	 * Handles the events queued so far in arrival order. A failure inside one event is logged and
	 * the loop moves on. If exeSFSResponse throws, that event is not passed to dispatchEvent, but
	 * it is still removed afterwards.
	 */
	public void exeAllSFSResponse() {
		List<BaseEvent> allResponses = getAllSFSResponse();
		if (allResponses.size() > 0) {
			Gdx.app.log("exeAllSFSResponse", "size = " + allResponses.size());
			for (int i = 0; i < allResponses.size(); i++) {
				BaseEvent evt = allResponses.get(i);
				try {
					exeSFSResponse(evt);
					dispatchEvent(evt);
				} catch (Exception e) {
					Gdx.app.error("SmartfoxManager", "exeSFSResponse", e);
				}
			}

			synchronized (this.m_allSFSResponses) {
				// Removes only the snapshot's events, so anything queued while the batch ran stays
				// for the next pass. If a handler called disposeSFS, the list is already empty and
				// this removes nothing.
				this.m_allSFSResponses.removeAll(allResponses);
			}
		}
	}

	/**
	 * Routes by case-insensitive type name. Registered types without a branch here, such as
	 * roomJoin, invitation or publicMessage, reach listeners only through the dispatchEvent call
	 * in exeAllSFSResponse.
	 */
	private void exeSFSResponse(BaseEvent evt) {
		String eventType = evt.getType();
		if(MainGame.isDebug) Gdx.app.log("SmartfoxManager exeDispatch ", eventType);
	    if (eventType.equalsIgnoreCase("socketError")) {
	    	onSocketError(evt);
	    } else if (eventType.equalsIgnoreCase("connection")) {
	    	onConnection(evt);
	    } else if (eventType.equalsIgnoreCase("connectionLost")) {
	    	onConnectionLost(evt);
	    } else if (eventType.equalsIgnoreCase("connectionRetry")) {
	    	onConnectRetry(evt);
        } else if (eventType.equalsIgnoreCase("connectionResume")) {
        	onConnectResume(evt); 
        } else if (eventType.equalsIgnoreCase("pingPong")) {
        	onPingPong(evt); 
        } else if(eventType.equalsIgnoreCase("login")){
        	onLoginOK(evt);
        }else if (eventType.equalsIgnoreCase("loginError")){
        	onLoginError(evt);
        }else if(eventType.equalsIgnoreCase("logout")){
        	onLogOut(evt);
        }else if(eventType.equalsIgnoreCase("moderatorMessage")){
        	onModeratorMessage(evt);
        }else if(eventType.equalsIgnoreCase("userVariablesUpdate")){
        	onUserVarsUpdate(evt);
        }else if(eventType.equalsIgnoreCase("extensionResponse")){
        	onServerResp(evt);
        }else if(eventType.equalsIgnoreCase("roomGroupSubscribe")){
        	onRoomGroupSubsribe(evt);
        }else if(eventType.equalsIgnoreCase("roomAdd")){
        	onRoomAdd(evt);
        }else if(eventType.equalsIgnoreCase("roomRemove")){
        	onRoomRemove(evt);
        }else if(eventType.equalsIgnoreCase("roomVariablesUpdate")){
        	onRoomVariablesUpdate(evt);
        }
	}

	public void pause() {
		this.isPause = true;
	}

	public void resume() {
		this.isPause = false;

	}

	/**
	 * Client callback for every registered event type; it only queues the event, leaving all
	 * handling to exeAllSFSResponse.
	 */
	public void dispatch(BaseEvent evt) throws SFSException {
		addSFSResponse(evt);
	}

	public void loadConfig(String filePath) {
		sfs2x.loadConfig(filePath);
	}

	public void connect(String host, int port, String zone) {
		Gdx.app.log("connect", " host = " + host + ", port = " + port);
		ConfigData config = new ConfigData();
		config.setHost(host);
		config.setPort(port);
		config.setZone(zone);
		config.setUseBBox(false);
		config.setDebug(MainGame.isDebug);

		try {
			// Listeners are attached only after connect returns, and not at all if it throws. They
			// are re-added on each call because disposeSFS removes them.
			sfs2x.connect(config);
			addSFSEvents();
		} catch (Exception e) {
			Gdx.app.error("ERROR", "connect", e);
		}
	}

	public void connect() {
		// Host, port and zone come from the SmartFox config element; getInt fails if port is
		// missing or not a number.
		XmlReader.Element configSfs = CardGame.configSfs;
		String host = configSfs.get("ip");
		int port = configSfs.getInt("port");
		String zone = configSfs.get("zone");
		connect(host, port, zone);

	}

	/**
	 * Tracks the last connection outcome seen by the handlers or disposeSFS, not a live socket
	 * check.
	 */
	public boolean isConnected() {
		return this.connected;
	}

	public GameOut out() {
		return this._out;
	}

	public void send(IRequest request) {
		if(MainGame.isDebug) Gdx.app.log("SmartfoxManager send ", request.toString());
		sfs2x.send(request);
	}

	private void onSocketError(BaseEvent evt) {
		Gdx.app.error("onSocketError", evt.toString());
	}

	private void onConnection(BaseEvent evt) {
	    Map<?, ?> params = evt.getArguments();
	    // A missing "success" argument would throw on unboxing.
	    if ((boolean) ((Boolean) params.get("success"))) {
	      this.connected = true;
	      if (this.isLoginAfterConnected) {
	    	  BaseInfo.getInstance().game.playscreen.login.sendLoginRequest();
	      } else if (this.isRegisterAfterConnected) {
	    	  BaseInfo.getInstance().game.playscreen.login.sendRegisterRequest();
	     }
	    } else {
	      this.connected = false;
	      // The user sees the localized "connect_bad" text plus host:port from the client config,
	      // for example "...10.0.0.5:9933". The server's message and code go only to the log.
	      String errorMsg = Localization.getInstance().getString("connect_bad") + sfs2x.getConfig().getHost() + ":" + sfs2x.getConfig().getPort();
	      String sfsError = params.get("errorMessage") + ":" + params.get("errorCode") + "\r\n";
	      Gdx.app.error("onConnection", "errorMsg : " + errorMsg + ", sfsError : " + sfsError);
	      BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(errorMsg);
	    }
	}
	
	private void onConnectionLost(BaseEvent evt) {
		String reason = (String) evt.getArguments().get("reason");
	    String errorMsg = "";
	    this.connected = false;
	    Gdx.app.log("onConnectionLost", "reason = " + reason);
	    // A reason of "manual" leaves the message empty. "idle", "kick" and "ban" map to their
	    // localized keys, and any other value, including null, maps to "unknown".
	    if (!"manual".equals(reason)) {
	      if ("idle".equals(reason)) {
	    	  errorMsg = Localization.getInstance().getString("idle");
	      } else {
	    	  if ("kick".equals(reason)) {
	    		  errorMsg = Localization.getInstance().getString("kick");
	    	  } else {
	    	      if ("ban".equals(reason)) {
	    	    	  errorMsg = Localization.getInstance().getString("ban");
	    	      } else {
	    	    	  errorMsg = Localization.getInstance().getString("unknown");
	    	      }
	    	  }
	      }
	    }
	    // Teardown runs for every reason: listeners and queued events are dropped, rooms are
	    // disposed and the game returns to LOGIN with the dialog shown, even when the message is
	    // empty.
	    disposeSFS();
	    RoomMgr.getInstance().dispose();
	    BaseInfo.getInstance().game.setGameState(eStateType.LOGIN);
	    BaseInfo.getInstance().game.playscreen.login.setLai();
	    BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(errorMsg);
	}

	private void onConnectRetry(BaseEvent evt) {
		Gdx.app.log("onConnectRetry", "");
		// Appends the event's "params" argument and "s)" to the retry notice.
		BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Kết nối bị mất , đang kết nối lại ..." + evt.getArguments().get("params") + "s)");
	}

	private void onConnectResume(BaseEvent evt) {
		Gdx.app.log("onConnectResume", "");
	}

	private void onPingPong(BaseEvent evt) {
		// Arrives only after enableLagMonitor(true) has been called in onLoginOK.
		Integer lagValue = (Integer) evt.getArguments().get("lagValue");
		Gdx.app.log("Ping time", lagValue + "ms.");
	}

	private void onModeratorMessage(BaseEvent evt) {
		Map<?, ?> params = evt.getArguments();
		System.out.print(params.get("sender") + "  warning : " + params.get("message") + "!");
	}

	private void onLoginOK(BaseEvent evt) {
	    ISFSObject data = (ISFSObject) evt.getArguments().get("data");
	    // Switches to MENU before reading the login data, so the name dialog below opens over the
	    // menu.
	    BaseInfo.getInstance().game.setGameState(eStateType.MENU);
	    Boolean isNickCreated = data.getBool("isNickCreated");
	    // A null isNickCreated would throw on unboxing. When false, the name dialog is cleared and
	    // shown so the player can choose a nickname.
	    if (!isNickCreated) {
	    	BaseInfo.getInstance().game.playscreen.dialogDatTen.resetName();
	    	BaseInfo.getInstance().game.playscreen.dialogDatTen.onShow();
	    }
	    sfs2x.enableLagMonitor(true);
	    LobbyModule.Instance().loginSucess();
	}

	   /**
	    * True only for the three server message ids that double as localization keys; used to
	    * decide whether code 28's text is translated or shown as sent.
	    */
	   private boolean isMessageId(String errorMsg)
	  {
	    return (errorMsg.equals(eErrorCodes.SYSTEM_ERROR_MSG)) || (errorMsg.equals(eErrorCodes.LOGIN_BAD_MSG)) || (errorMsg.equals(eErrorCodes.USER_HAS_REGISTERED_MSG));
	  }
	      
	private void onLoginError(BaseEvent evt) {
		Map<?, ?> params = evt.getArguments();
		Short errorCode = (Short) params.get("errorCode");
		String errorMsg = (String) params.get("errorMessage");
		// A null errorCode would throw on unboxing in the switch. Codes 5 and 7 share the
		// zone-full text, and unlisted codes such as 0 or 9 fall to "login_bad".
		switch (errorCode) {
		case 1:
			errorMsg = Localization.getInstance().getString("login_bad_zonename");
			break;
		case 2:
			errorMsg = Localization.getInstance().getString("login_bad_username");

			break;
		case 3:
			errorMsg = Localization.getInstance().getString("login_bad_password");
			break;
		case 4:
			errorMsg = Localization.getInstance().getString("login_banned_user");
			break;
		case 5:
		case 7:
			errorMsg = Localization.getInstance().getString("login_zone_full");
			break;
		case 6:
			errorMsg = Localization.getInstance().getString("login_already_logged");
			break;
		// Code 28 carries the server's own text. If it equals eErrorCodes.LOGIN_BAD_MSG, it is
		// looked up as a localization key; any other text is shown as received.
		case 28:
			 Gdx.app.log("@@~~~~~~", errorMsg);
			  if (isMessageId(errorMsg)) {
				  errorMsg = Localization.getInstance().getString(errorMsg);
			  }
			break;
		default:
			errorMsg = Localization.getInstance().getString("login_bad");
			break;
		}
		Gdx.app.log("~~~~~~", errorMsg);
		BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(errorMsg);
	}

	private void onLogOut(BaseEvent evt) {
		BaseInfo.getInstance().game.setGameState(eStateType.LOGIN);
	    BaseInfo.getInstance().game.playscreen.login.setLai();
	    BaseInfo.getInstance().game.playscreen.menu.setLai();
	    // The guiMiniGameTaiXiu panel is hidden only if it is currently showing.
	    if(MiniGameModule.getInstance().guiMiniGameTaiXiu.isShowing){
	    	MiniGameModule.getInstance().guiMiniGameTaiXiu.hide();
	    }
	}

	private void onUserVarsUpdate(BaseEvent evt) {
	    Map<?, ?> params = (Map<?, ?>)evt.getArguments();
	    User user = (User)params.get("user");
	    List<?> changedVars = (List<?>)params.get("changedVars");
	    // The branches are checked in order and only the first match runs, so an update changing
	    // both playerinfo and channelIndex only republishes player info.
	    if (changedVars.indexOf("playerinfo") != -1)
	    {
	      // The player info is rebuilt from the user's variables and sent to SFSVariableHelper's
	      // listeners as a "playerinfo" event with the user and data.
	      PlayerInfo _player = UserHelper.Instance().getPlayerInfo(user);
	      ClientEvent event = new ClientEvent("playerinfo", null);
	      event.getArguments().put("user", user);
	      event.getArguments().put("data", _player);
	      SFSVariableHelper.Instance().dispatchEvent(event);
	    }
	    else if (changedVars.indexOf("tourplayer") != -1)
	    {
	      System.out.print("//tourplayer");
	    }
	    else if (changedVars.indexOf("channelIndex") != -1 && user.isItMe())
	    {
	      final PlayerInfo player = UserModule.Instance().getMyInfo();
	      if (player.numSpin > 0) {
	        ItemModule.Instance().guiVQMM.show();
	      }
	      // The join request runs one second later, through the guiMiniGameTaiXiu actor's action
	      // updates. The DIAMOND channel selection below happens right away, before that request
	      // is sent.
	      MiniGameModule.getInstance().guiMiniGameTaiXiu.addAction(Actions.sequence(
	              Actions.delay(1f),    	  
	              Actions.run(new Runnable() {
	                public void run()
	                {
	                  SmartfoxManager.Instance().out().sendJoinTaiXiuRoom();
	                }	               
	              })
	      ));
	      LobbyModule.Instance().selectChannelType(eChannelType.DIAMOND);
	    }
	}

	/**
	 * Re-wraps an extension response as a NetworkEvent whose type is the command id and whose
	 * cmdReceive holds the params. Listeners therefore get this event and then, from
	 * exeAllSFSResponse, the raw extensionResponse event as well.
	 */
	private void onServerResp(BaseEvent evt) {
		  String cmdID = (String)evt.getArguments().get("cmd");
		  NetworkEvent netevent = new NetworkEvent(cmdID);
		  netevent.cmdReceive = evt.getArguments().get("params");
		  if(MainGame.isDebug) Gdx.app.log("SmartfoxManager onServerResp ", cmdID);
		  dispatchEvent(netevent);
	}

	private void onRoomGroupSubsribe(BaseEvent evt) {
		LobbyModule.Instance().updateRoomList();
	}

	private void onRoomAdd(BaseEvent evt) {
	    // Room additions and removals are forwarded only while in the MAIN state, and both pass
	    // the affected room to the same OnUpdateRoomList call.
	    if (BaseInfo.getInstance().game.getGameState() == eStateType.MAIN)
	    {
	      Room room = (Room)evt.getArguments().get("room");
	      LobbyModule.Instance().OnUpdateRoomList(room);
	    }
	}

	private void onRoomRemove(BaseEvent evt) {
	    if (BaseInfo.getInstance().game.getGameState() == eStateType.MAIN)
	    {
	      Room room = (Room)evt.getArguments().get("room");
	      LobbyModule.Instance().OnUpdateRoomList(room);
	    }
	}
	
	private void onRoomVariablesUpdate(BaseEvent evt) {
		Room room = (Room)evt.getArguments().get("room");
	    List<?> vars = (List<?>)evt.getArguments().get("changedVars");

	    // roominfo takes precedence. It is applied only for a game room that holds the local user,
	    // and when it changes, the tai xiu checks are skipped. Otherwise taixiuinfo and
	    // taixiugames can both be applied from one update.
	    if (vars.indexOf("roominfo") != -1)
	    {
	      if ((room.isGame()) && (room.containsUser(sfs2x.getMySelf()))) {
	        RoomMgr.getInstance().updateRoomVar(room);
	      }
	    }
	    else
	    {
	      if (vars.indexOf("taixiuinfo") != -1) {
	        MiniGameModule.getInstance().updateTaiXiuInfo(room);
	      }
	      if (vars.indexOf("taixiugames") != -1) {
	        MiniGameModule.getInstance().updateTaiXiuGames(room);
	      }
	    }
	}

	

	/**
	 * Clears the flag first, then removes the client's listeners and empties the queue, so events
	 * still pending are never handled.
	 */
	public void disposeSFS() {
		this.connected = false;
		sfs2x.disconnect();
		sfs2x.removeAllEventListeners();
		synchronized (this.m_allSFSResponses) {
			this.m_allSFSResponses.clear();
		}
	}

}
