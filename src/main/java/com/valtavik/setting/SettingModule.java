/*
 * Holds one lazily created shared instance returned by Instance; init is empty.
 */
package com.valtavik.setting;

public class SettingModule {

	private static SettingModule _instance;
	public static SettingModule Instance(){
		if(_instance ==null)
			_instance = new SettingModule();
		return _instance;
	}

	public void init(){

	}
}
