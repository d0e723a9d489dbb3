package standin;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the game server (not the real one): HTTP config files and the game port on
 * 127.0.0.1. Requests run one at a time under the zone's lock; features register handlers with
 * on(cmd, handler) from their own install(StandInServer).
 * Handler keys: ext commands, the frames joinRoom / leaveRoom / pubMsg / logout, and the hooks
 * "login" (after a login succeeded) and "userExitRoom" (after a user left a room).
 */
public class StandInServer {
	public final Zone zone = new Zone(this);
	/** Timer lengths in ms by name; features read them with timer(name, default). */
	public final Map<String, Integer> timers = new ConcurrentHashMap<>();
	private final Map<String, List<Handler>> handlers = new ConcurrentHashMap<>();
	private final List<Map.Entry<String, SFSObject>> log = new ArrayList<>();
	private final List<Session> sessions = new ArrayList<>();
	private final int httpPortWanted, gamePortWanted;
	private HttpServer http;
	private ServerSocket game;
	private ScheduledExecutorService exec;

	public static void main(String[] args) throws Exception {
		StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 9933);
		// further args: name=ms timer lengths
		for (int i = 2; i < args.length; i++) {
			String[] kv = args[i].split("=");
			s.timers.put(kv[0], Integer.parseInt(kv[1]));
		}
		s.start();
		System.out.println("standin: http " + s.httpPort() + ", game " + s.gamePort());
		Thread.currentThread().join();
	}

	/** 0 picks a free port. */
	public StandInServer(int httpPort, int gamePort) {
		httpPortWanted = httpPort;
		gamePortWanted = gamePort;
		Login.install(this);
		zone.install();
		Lobby.install(this);
		TienLen.install(this);
		Phom.install(this);
		Binh.install(this);
		TaiXiu.install(this);
		Gifts.install(this);
		Accounts.install(this);
	}

	public void start() throws IOException {
		InetAddress lo = InetAddress.getByName("127.0.0.1");
		http = HttpServer.create(new InetSocketAddress(lo, httpPortWanted), 0);
		http.createContext("/config/", this::config);
		http.start();
		game = new ServerSocket(gamePortWanted, 50, lo);
		exec = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "standin-timer");
			t.setDaemon(true);
			return t;
		});
		Thread t = new Thread(this::accept, "standin-accept");
		t.setDaemon(true);
		t.start();
	}

	public void stop() {
		http.stop(0);
		exec.shutdownNow();
		try {
			game.close();
		} catch (IOException e) {
			// already closed
		}
		synchronized (sessions) {
			for (Session s : sessions) {
				s.close();
			}
		}
	}

	public int httpPort() {
		return http.getAddress().getPort();
	}

	public int gamePort() {
		return game.getLocalPort();
	}

	public void on(String cmd, Handler h) {
		handlers.computeIfAbsent(cmd, k -> new CopyOnWriteArrayList<>()).add(h);
	}

	/** Runs the handlers of cmd in the order they were registered. */
	public void fire(String cmd, User u, SFSObject params, Room room) {
		for (Handler h : handlers.getOrDefault(cmd, List.of())) {
			try {
				h.handle(u, params, room);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	/** A JSON config file of assets/config, read from the classpath. */
	static JsonValue config(String name) {
		return new JsonReader().parse(StandInServer.class.getClassLoader().getResourceAsStream("config/" + name));
	}

	public int timer(String name, int defMs) {
		return timers.getOrDefault(name, Integer.getInteger("standin." + name, defMs));
	}

	/** Runs r after ms under the zone's lock. */
	public ScheduledFuture<?> later(int ms, Runnable r) {
		return exec.schedule(() -> {
			synchronized (zone) {
				try {
					r.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}, ms, TimeUnit.MILLISECONDS);
	}

	/** Params of the last request received with cmd (ext: its p; other frames: the whole frame), or null. */
	public SFSObject received(String cmd) {
		synchronized (log) {
			for (int i = log.size() - 1; i >= 0; i--) {
				if (log.get(i).getKey().equals(cmd)) {
					return log.get(i).getValue();
				}
			}
			return null;
		}
	}

	public int count(String cmd) {
		synchronized (log) {
			int n = 0;
			for (Map.Entry<String, SFSObject> e : log) {
				if (e.getKey().equals(cmd)) {
					n++;
				}
			}
			return n;
		}
	}

	/** Waits until n requests with cmd have arrived; gives the last one's params, or null on timeout. */
	public SFSObject waitFor(String cmd, int n, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		synchronized (log) {
			while (count(cmd) < n) {
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					return null;
				}
				log.wait(left);
			}
			return received(cmd);
		}
	}

	private void config(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/config/".length());
		InputStream in = name.isEmpty() ? null : StandInServer.class.getClassLoader().getResourceAsStream("config/" + name);
		if (in == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		byte[] b = in.readAllBytes();
		in.close();
		if (name.equals("sfs-config.xml")) {
			// the game port this process really listens on
			b = new String(b, "UTF-8").replace("<port>9933</port>", "<port>" + gamePort() + "</port>").getBytes("UTF-8");
		}
		ex.sendResponseHeaders(200, b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}

	private void accept() {
		try {
			while (true) {
				Socket c = game.accept();
				c.setTcpNoDelay(true);
				synchronized (sessions) {
					sessions.add(new Session(this, c));
				}
			}
		} catch (IOException e) {
			// stopped
		}
	}

	void receive(Session ses, SFSObject f) {
		String a = f.getUtfString("a");
		if ("ping".equals(a)) {
			SFSObject o = Zone.event("pong");
			o.putLong("t", f.getLong("t"));
			ses.send(o);
			return;
		}
		boolean ext = "ext".equals(a);
		String cmd = ext ? f.getUtfString("c") : a;
		SFSObject p = ext ? (SFSObject) f.getSFSObject("p") : f;
		Integer rid = ext ? f.getInt("r") : f.getInt("roomId");
		synchronized (zone) {
			if ("login".equals(a)) {
				Login.login(this, ses, f);
			} else if (!handlers.containsKey(cmd)) {
				System.out.println("standin: no handler for " + cmd);
			} else if (ses.user != null) {
				fire(cmd, ses.user, p, rid == null ? null : zone.rooms.get(rid));
			}
		}
		// logged once handled, so a test that waits for it sees its effect
		synchronized (log) {
			log.add(new AbstractMap.SimpleImmutableEntry<>(cmd, p));
			log.notifyAll();
		}
	}

	void closed(Session ses) {
		synchronized (sessions) {
			sessions.remove(ses);
		}
		synchronized (zone) {
			if (ses.user != null) {
				zone.drop(ses.user);
				ses.user = null;
			}
		}
	}
}
