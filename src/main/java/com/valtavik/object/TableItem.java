/*
 * Public-field record for one table entry; its three string fields start empty, not null.
 */
package com.valtavik.object;

public class TableItem {

    public String name = "";
    public int lock = 0;
    public String masid = "";
    public long money;
    public int choinhanh = 0;
    public long maxMoney;
    public int nUser;
    public int maxUser;
    public int id;
    public int status;
    public long needMoney;
    public int typeTable;
}
