// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client;

import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.EventDispatcher;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.EntityManager;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.IRequest;
import sfs2x.client.util.ConfigData;

/**
 * Client connection. Wire: TCP frames of a 4-byte big-endian length and SFSObject.toBinary(); a request
 * is {"a": action, ...fields}, a server message is {"e": event, ...fields}. One thread per connection connects,
 * then reads the frames, keeps the rooms and users up to date and fires the events.
 */
public class SmartFox extends EventDispatcher implements ISmartFox {
	private static final long PING_INTERVAL = 4000;
	private final EntityManager entities = new EntityManager();
	private ConfigData config;
	private Socket socket;
	private DataOutputStream out;
	private volatile Room lastJoinedRoom;
	private Timer lagTimer;
	private BaseEvent pendingConnection;

	public SmartFox() {
		super(null);
	}

	/** The project connects with connect(ConfigData); no config file is read. */
	public void loadConfig(String filePath) {
	}

	public ConfigData getConfig() {
		return config;
	}

	/** Returns at once; the "connection" event tells the result. */
	public void connect(final ConfigData config) {
		synchronized (this) {
			this.config = config;
			pendingConnection = null;
		}
		lastJoinedRoom = null;
		entities.clear();
		new Thread("sfs-reader") {
			@Override
			public void run() {
				read(config);
			}
		}.start();
	}

	private void read(ConfigData config) {
		Socket s;
		DataInputStream in;
		try {
			s = new Socket(config.getHost(), config.getPort());
			in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			synchronized (this) {
				socket = s;
				out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
			}
		} catch (IOException e) {
			BaseEvent evt = new BaseEvent("connection");
			evt.getArguments().put("success", false);
			evt.getArguments().put("errorMessage", e.getMessage());
			evt.getArguments().put("errorCode", e.getClass().getSimpleName());
			fireConnection(evt);
			return;
		}
		BaseEvent evt = new BaseEvent("connection");
		evt.getArguments().put("success", true);
		fireConnection(evt);
		try {
			while (true) {
				byte[] frame = new byte[in.readInt()];
				in.readFully(frame);
				try {
					receive(SFSObject.newFromBinaryData(frame));
				} catch (RuntimeException e) {
					System.err.println("SmartFox: bad server message");
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			synchronized (this) {
				if (socket != s) return;
				close();
			}
			BaseEvent lost = new BaseEvent("connectionLost");
			lost.getArguments().put("reason", "unknown");
			dispatchEvent(lost);
		}
	}

	/**
	 * Listeners are added after connect() returns, so a result that finds no listener waits for the first one.
	 */
	private void fireConnection(BaseEvent evt) {
		synchronized (this) {
			if (!hasEventListener("connection")) {
				pendingConnection = evt;
				return;
			}
		}
		dispatchEvent(evt);
	}

	@Override
	public void addEventListener(String type, IEventListener listener) {
		super.addEventListener(type, listener);
		BaseEvent evt = null;
		synchronized (this) {
			if (type.equals("connection")) {
				evt = pendingConnection;
				pendingConnection = null;
			}
		}
		if (evt != null) dispatchEvent(evt);
	}

	/** Turns a server message into its client event. */
	private void receive(ISFSObject o) {
		String e = o.getUtfString("e");
		BaseEvent evt = new BaseEvent(e.equals("pong") ? "pingPong" : e);
		Map<String, Object> args = evt.getArguments();
		Room room = o.containsKey("roomId") ? entities.getRoomById(o.getInt("roomId")) : null;
		// Messages about a room this client does not know are not for it.
		if (room == null && o.containsKey("roomId") && !e.equals("extensionResponse")) return;
		User user;
		switch (e) {
		case "login":
			entities.login(o.getSFSObject("user"));
			args.put("data", o.getSFSObject("data"));
			break;
		case "loginError":
			args.put("errorCode", o.getShort("errorCode"));
			args.put("errorMessage", o.getUtfString("errorMessage"));
			break;
		case "logout":
			entities.clear();
			lastJoinedRoom = null;
			break;
		case "extensionResponse":
			args.put("cmd", o.getUtfString("cmd"));
			args.put("params", o.getSFSObject("params"));
			break;
		case "roomGroupSubscribe":
			ISFSArray rooms = o.getSFSArray("rooms");
			for (int i = 0; i < rooms.size(); i++) {
				entities.room(rooms.getSFSObject(i));
			}
			args.put("groupId", o.getUtfString("groupId"));
			break;
		case "roomAdd":
			args.put("room", entities.room(o.getSFSObject("room")));
			break;
		case "roomRemove":
			entities.removeRoom(room);
			args.put("room", room);
			break;
		case "roomJoin":
			room = entities.room(o.getSFSObject("room"));
			ISFSArray users = o.getSFSArray("users");
			for (int i = 0; i < users.size(); i++) {
				entities.user(users.getSFSObject(i), room);
			}
			lastJoinedRoom = room;
			args.put("room", room);
			break;
		case "userEnterRoom":
			args.put("user", entities.user(o.getSFSObject("user"), room));
			args.put("room", room);
			break;
		case "userExitRoom":
			user = entities.getUserById(o.getInt("userId"));
			entities.leave(user, room);
			if (user.isItMe() && room == lastJoinedRoom) lastJoinedRoom = null;
			args.put("user", user);
			args.put("room", room);
			break;
		case "spectatorToPlayer":
		case "playerToSpectator":
			user = entities.getUserById(o.getInt("userId"));
			entities.join(user, room, o.getInt("playerId"));
			args.put("user", user);
			args.put("room", room);
			break;
		case "userVariablesUpdate":
			user = o.containsKey("user") ? entities.user(o.getSFSObject("user"), null) : entities.getUserById(o.getInt("userId"));
			entities.setVariables(user, o.getSFSObject("vars"));
			args.put("user", user);
			args.put("changedVars", new ArrayList<String>(o.getUtfStringArray("changedVars")));
			break;
		case "roomVariablesUpdate":
			entities.setVariables(room, o.getSFSObject("vars"));
			args.put("room", room);
			args.put("changedVars", new ArrayList<String>(o.getUtfStringArray("changedVars")));
			break;
		case "publicMessage":
			args.put("sender", entities.getUserById(o.getInt("senderId")));
			args.put("room", room);
			args.put("message", o.getUtfString("message"));
			args.put("data", o.getSFSObject("data"));
			break;
		case "invitation":
			break;
		case "invitationReply":
			args.put("invitee", entities.user(o.getSFSObject("invitee"), null));
			args.put("reply", o.getUtfString("reply"));
			args.put("data", o.getSFSObject("data"));
			break;
		case "moderatorMessage":
			args.put("sender", o.getUtfString("sender"));
			args.put("message", o.getUtfString("message"));
			break;
		case "pong":
			// lagValue is this one ping's round trip here, while the SmartFox client reports the
			// mean of its recent measurements.
			args.put("lagValue", (int) (System.currentTimeMillis() - o.getLong("t")));
			break;
		default:
			return;
		}
		dispatchEvent(evt);
	}

	/** Runs validate, then execute, then writes the request; a request that fails either is not sent. */
	public void send(IRequest request) {
		try {
			request.validate(this);
			request.execute(this);
		} catch (SFSException e) {
			System.err.println("SmartFox: request not sent: " + e.getMessage());
			return;
		}
		write(request.getMessage());
	}

	private void write(ISFSObject message) {
		byte[] data = message.toBinary();
		synchronized (this) {
			if (out == null) {
				System.err.println("SmartFox: not connected, " + message.getUtfString("a") + " not sent");
				return;
			}
			try {
				out.writeInt(data.length);
				out.write(data);
				out.flush();
			} catch (IOException e) {
				System.err.println("SmartFox: write failed: " + e.getMessage());
			}
		}
	}

	/** Sends a ping every few seconds; each pong fires "pingPong" with the round trip in ms. */
	public synchronized void enableLagMonitor(boolean enabled) {
		if (lagTimer != null) lagTimer.cancel();
		lagTimer = null;
		if (!enabled) return;
		lagTimer = new Timer("sfs-lag", true);
		lagTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				ISFSObject ping = new SFSObject();
				ping.putUtfString("a", "ping");
				ping.putLong("t", System.currentTimeMillis());
				write(ping);
			}
		}, 0, PING_INTERVAL);
	}

	/** Closes the connection and fires "connectionLost" with reason "manual"; does nothing when not connected. */
	public void disconnect() {
		synchronized (this) {
			if (socket == null) return;
			close();
		}
		BaseEvent evt = new BaseEvent("connectionLost");
		evt.getArguments().put("reason", "manual");
		dispatchEvent(evt);
	}

	private void close() {
		enableLagMonitor(false);
		try {
			socket.close();
		} catch (IOException e) {
		}
		socket = null;
		out = null;
	}

	/**
	 * One EntityManager serves as both room and user manager here, while the SmartFox client
	 * returns separate managers.
	 */
	public EntityManager getRoomManager() {
		return entities;
	}

	public EntityManager getUserManager() {
		return entities;
	}

	public User getMySelf() {
		return entities.getMySelf();
	}

	public Room getRoomById(int id) {
		return entities.getRoomById(id);
	}

	public Room getRoomByName(String name) {
		return entities.getRoomByName(name);
	}

	public List<Room> getRoomListFromGroup(String groupId) {
		return entities.getRoomListFromGroup(groupId);
	}

	public Room getLastJoinedRoom() {
		return lastJoinedRoom;
	}

	public void setLastJoinedRoom(Room room) {
		lastJoinedRoom = room;
	}

	/** I am no longer in the room. */
	public void removeJoinedRoom(Room room) {
		User me = getMySelf();
		if (me != null) entities.leave(me, room);
		if (lastJoinedRoom == room) lastJoinedRoom = null;
	}
}
