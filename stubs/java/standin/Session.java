package standin;

import com.smartfoxserver.v2.entities.data.SFSObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Stand-in for the game server: one client connection. A reader thread turns frames into
 * requests; sending is synchronized.
 */
public class Session {
	final StandInServer server;
	final Socket socket;
	private final DataOutputStream out;
	public User user;

	Session(StandInServer server, Socket socket) throws IOException {
		this.server = server;
		this.socket = socket;
		out = new DataOutputStream(socket.getOutputStream());
		Thread t = new Thread(this::read, "standin-session");
		t.setDaemon(true);
		t.start();
	}

	private void read() {
		try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
			while (true) {
				// Each frame is a 4-byte length and then SFSObject bytes, with no flags byte ahead
				// of the length as in SmartFoxServer 2X packets.
				byte[] b = new byte[in.readInt()];
				in.readFully(b);
				server.receive(this, SFSObject.newFromBinaryData(b));
			}
		} catch (IOException e) {
			// closed
		}
		close();
		server.closed(this);
	}

	public synchronized void send(SFSObject o) {
		try {
			byte[] b = o.toBinary();
			out.writeInt(b.length);
			out.write(b);
			out.flush();
		} catch (IOException e) {
			close();
		}
	}

	void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
