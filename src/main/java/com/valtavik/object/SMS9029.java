/*
 * Holds a name, a long amount, a short port and a syntax string in public fields.
 */
package com.valtavik.object;

public class SMS9029 {
	public String name;
	public long money;
	public short port;
	public String syntax;

	public SMS9029() {
	}
}
