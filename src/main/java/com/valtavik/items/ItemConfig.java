/*
 * Static helpers that look up texture regions in the gamebai atlas, either by "Item_" plus an id
 * or by a raw region name.
 */
package com.valtavik.items;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valtavik.controller.ResourceManager;

public class ItemConfig {
	
	public static final int ACTIVE = 1;
	public static final String TUONGTAC_IMG = "tuongtac_";
	public static final String TUONGTAC_FX = "tuongtac_fx_";
	
	public static TextureRegion getItemImage(int id) {
		
		TextureRegion text = ResourceManager.shared().atlasGamebai.findRegion("Item_" + id);
		// A missing region yields an empty TextureRegion, so callers never receive null.
		if(text == null)
			return new TextureRegion();
		return text;
	}
	
	public static TextureRegion getItemImageRes(String res) {
		
		TextureRegion text = ResourceManager.shared().atlasGamebai.findRegion(res);
		if(text == null)
			return new TextureRegion();
		return text;
	}

}
