/*
 * Wraps a parsed JSON tree and looks values up by key: one child, one grandchild, or the list of a
 * key's children. It gives null when the top-level key is absent.
 */
package com.valtavik.main;

import com.badlogic.gdx.utils.JsonValue;

import java.util.Iterator;
import java.util.Vector;

public class ConfigJSON {
	private static ConfigJSON instance = null;
	private JsonValue InfoList;
	
	public ConfigJSON(JsonValue infoList) {
		InfoList = infoList;
	}
	
	/**
	 * Only the first call creates the shared instance; later calls return that instance and ignore
	 * their argument.
	 */
	public static ConfigJSON getInstance(JsonValue infoList) {
		if(instance == null) {
			instance = new ConfigJSON(infoList);
		}
		return instance;
	}
	
	public Object getItemInfo(String itemID) {
		Object result = null;
		if(InfoList.has(itemID)) {
			result = InfoList.get(itemID);
		}
			
		return result;
	}
	
	public Object getItemInfo(String itemID, String forID) {
		Object result = null;
		if(InfoList.has(itemID)) {
			result = InfoList.get(itemID).get(forID);
		}
		
		return result;
	}
	
	public Vector<JsonValue> getListItems(String forID) {
		Vector<JsonValue> result = new Vector<JsonValue>();
		if(InfoList.has(forID)) {
			Iterator<JsonValue> itr = InfoList.get(forID).iterator();
			while(itr.hasNext()) {
				//collect items for forID element
				JsonValue keyName = itr.next();
				result.add(keyName);
			}
		}
		else {
			// An absent key yields null rather than an empty vector, so callers must check for
			// null.
			result = null;
		}
		
		return result;
	}
	
}
