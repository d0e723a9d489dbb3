/*
 * Image that starts empty and fills itself once an HTTP GET for the avatar picture succeeds. The
 * constructor picks the URL, sends the request through Gdx.net, and on a 2xx response hands the
 * body bytes to HttpImageNew for this image. dispose frees the texture that was received.
 */
package com.valtavik.moibanbefb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.valtavik.base.HttpImageNew;

/**
 * A friend's avatar, downloaded from its picture url. Callers pass (url, id) or (id, url); the
 * argument starting with "http" is taken as the url.
 */
public class IconUserFB extends Image {

	public IconUserFB(String url, String id) {
		if (!url.startsWith("http")) {
			url = id;
		}
		Net.HttpRequest request = new Net.HttpRequest("GET");
		request.setUrl(url);
		Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				// Only 2xx responses build the image; any other status leaves it without a
				// drawable.
				if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus().getStatusCode() < 300) {
					HttpImageNew.createImage(IconUserFB.this, httpResponse.getResult());
				}
			}

			@Override
			public void failed(Throwable t) {
				t.printStackTrace();
			}

			@Override
			public void cancelled() {
			}
		});
	}

	/**
	 * Frees the downloaded avatar texture, if one has arrived.
	 */
	public void dispose() {
		// Before a response arrives there is no drawable, so nothing is disposed.
		if (getDrawable() instanceof TextureRegionDrawable) {
			((TextureRegionDrawable) getDrawable()).getRegion().getTexture().dispose();
		}
	}
}
