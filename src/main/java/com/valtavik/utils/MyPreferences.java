package com.valtavik.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class MyPreferences {
	
	private Preferences pref;
	
	public MyPreferences(){
		pref = Gdx.app.getPreferences("com.valtavik");
	}
	//==================== START GET/PUT PREFERENCES ============================
	/*=================================
	 * settings
	 ===================================*/
	
	public boolean getNhomatkhau() {
		boolean flag = pref.getBoolean("nhomatkhau",false);
		return flag;
	}

	public void putNhomatkhau(boolean nhomatkhau) {
		pref.putBoolean("nhomatkhau",nhomatkhau);
		pref.flush();
	}
	
	public String getUsername() {
		String flag = pref.getString("username");
		return flag;
	}

	public void putUsername(String username) {
		pref.putString("username",username);
		pref.flush();
	}
	public String getPassword() {
		String flag = pref.getString("password");
		return flag;
	}

	public void putPassword(String password) {
		pref.putString("password",password);
		pref.flush();
	}

	public boolean getNhacnen() {
		boolean flag = pref.getBoolean("nhacnen",true);
		return flag;
	}

	public void putNhacnen(boolean nhacnen) {
		pref.putBoolean("nhacnen",nhacnen);
		pref.flush();
	}
	
	public boolean getAmthanh() {
		boolean flag = pref.getBoolean("amthanh",false);
		return flag;
	}
	
	public void putAmthanh(boolean amthanh) {
		pref.putBoolean("amthanh",amthanh);
		pref.flush();
	}

	public boolean getNhanloimoi() {
		boolean flag = pref.getBoolean("nhanloimoi",true);
		return flag;
	}

	public void putNhanloimoi(boolean nhanloimoi) {
		pref.putBoolean("nhanloimoi",nhanloimoi);
		pref.flush();
	}

	public boolean getNhantinnhan() {
		boolean flag = pref.getBoolean("nhantinnhan",true);
		return flag;
	}

	public void putNhantinnhan(boolean nhantinnhan) {
		pref.putBoolean("nhantinnhan",nhantinnhan);
		pref.flush();
	}
	
	public void putRung(boolean rung) {
		pref.putBoolean("rung",rung);
		pref.flush();
	}
	public boolean getRung(){
		boolean flag = pref.getBoolean("rung",false);
		return flag;
	}
	
	public boolean isRegid() {
		boolean flag = pref.getBoolean("gcmid",false);
		return flag;
	}
	
	public void set_isRegid(boolean gcm){
		pref.putBoolean("gcmid", gcm);
		pref.flush();
	}
	
	//==================== END GET/PUT PREFERENCES ============================
}
