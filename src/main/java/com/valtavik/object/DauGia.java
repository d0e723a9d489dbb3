/*
 * Plain value holder; the constructor fills all three public fields, which callers may still
 * reassign.
 */
package com.valtavik.object;

public class DauGia {
    //tên
    public String name;
    //mức giá
    public int mucgia = 0;

    public boolean isFocus;

    public DauGia(String name, int mucgia, boolean isFocus) {
        this.name = name;
        this.mucgia = mucgia;
        this.isFocus = isFocus;
    }


}
