/*
 * Wraps one libGDX Preferences store in typed getters and setters for app settings, login fields
 * and a registration flag. Each getter reads a single key and returns a fixed default if that key
 * was never written. Each setter writes one key and flushes at once, so every change is saved on
 * its own rather than batched.
 */
package com.valtavik.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class MyPreferences {
	
	/**
	 * Opened once in the constructor and shared by every accessor, so Gdx.app must already be set
	 * when an instance is created.
	 */
	private Preferences pref;
	
	public MyPreferences(){
		// Every instance opens the same store name, so all MyPreferences objects read and write
		// the same saved values.
		pref = Gdx.app.getPreferences("com.valtavik");
	}
	//==================== START GET/PUT PREFERENCES ============================
	/*=================================
	 * settings
	 ===================================*/
	
	public boolean getNhomatkhau() {
		// Defaults to false when never set, while getNhacnen, getNhanloimoi and getNhantinnhan
		// default to true.
		return pref.getBoolean("nhomatkhau",false);
	}

	public void putNhomatkhau(boolean nhomatkhau) {
		pref.putBoolean("nhomatkhau",nhomatkhau);
		// Flushing on each put means a caller changing several settings triggers one write per
		// setting.
		pref.flush();
	}
	
	public String getUsername() {
		// Passes no default, so a missing key falls back to the library's own default, unlike the
		// boolean getters here.
		return pref.getString("username");
	}

	public void putUsername(String username) {
		pref.putString("username",username);
		pref.flush();
	}
	public String getPassword() {
		return pref.getString("password");
	}

	public void putPassword(String password) {
		pref.putString("password",password);
		pref.flush();
	}

	public boolean getNhacnen() {
		return pref.getBoolean("nhacnen",true);
	}

	public void putNhacnen(boolean nhacnen) {
		pref.putBoolean("nhacnen",nhacnen);
		pref.flush();
	}
	
	public boolean getAmthanh() {
		return pref.getBoolean("amthanh",false);
	}
	
	public void putAmthanh(boolean amthanh) {
		pref.putBoolean("amthanh",amthanh);
		pref.flush();
	}

	public boolean getNhanloimoi() {
		return pref.getBoolean("nhanloimoi",true);
	}

	public void putNhanloimoi(boolean nhanloimoi) {
		pref.putBoolean("nhanloimoi",nhanloimoi);
		pref.flush();
	}

	public boolean getNhantinnhan() {
		return pref.getBoolean("nhantinnhan",true);
	}

	public void putNhantinnhan(boolean nhantinnhan) {
		pref.putBoolean("nhantinnhan",nhantinnhan);
		pref.flush();
	}

	// Until the strangers box is first set, it follows the general message setting.
	public boolean getNhantinnhanNguoila() {
		return pref.getBoolean("nhantinnhannguoila",getNhantinnhan());
	}

	public void putNhantinnhanNguoila(boolean nhantinnhanNguoila) {
		pref.putBoolean("nhantinnhannguoila",nhantinnhanNguoila);
		pref.flush();
	}
	
	public void putRung(boolean rung) {
		pref.putBoolean("rung",rung);
		pref.flush();
	}
	public boolean getRung(){
		return pref.getBoolean("rung",false);
	}
	
	public boolean isRegid() {
		// The stored key is "gcmid", which differs from the method names, so code outside this
		// class must use the same key.
		return pref.getBoolean("gcmid",false);
	}
	
	public void set_isRegid(boolean gcm){
		pref.putBoolean("gcmid", gcm);
		pref.flush();
	}
	
	//==================== END GET/PUT PREFERENCES ============================
}
