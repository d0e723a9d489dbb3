/*
 * Plain data holder for one table's settings and current occupancy, with no behaviour of its own.
 */
package com.valtavik.lobbyNew.logic;

public class TableInfo {
	public int tableId;
	public String tableName;
	public int type;
	public int maxUsers;
	public long bet;
	public Boolean cuoclon;
	public Boolean requirePass;
	
	public int tableIndex;
	public int userCount;
}
