/*
 * Each constructor fills only its own two fields, leaving the other pair at 0 or the empty string.
 */
package com.valtavik.object;

public class TyGia {
    public int menhgia = 0;
    public int xu = 0;
    public String thecao = "";
    public String nhanduoc = "";

    public TyGia(int menhgia, int xu) {
        this.menhgia = menhgia;
        this.xu = xu;
    }

    public TyGia(String thecao, String nhanduoc) {
        this.thecao = thecao;
        this.nhanduoc = nhanduoc;
    }

}
