// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.util;

public class ConfigData {
	private String host;
	/**
	 * Starts at 0 here; SmartFox's ConfigData defaults the port to 9933.
	 */
	private int port;
	private String zone;
	private boolean useBBox;
	private boolean debug;

	public String getHost() { return host; }
	public void setHost(String host) { this.host = host; }
	public int getPort() { return port; }
	public void setPort(int port) { this.port = port; }
	public String getZone() { return zone; }
	public void setZone(String zone) { this.zone = zone; }
	public void setUseBBox(boolean useBBox) { this.useBBox = useBBox; }
	public void setDebug(boolean debug) { this.debug = debug; }
}
