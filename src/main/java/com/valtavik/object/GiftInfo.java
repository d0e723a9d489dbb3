/*
 * Describes a gift entry and fetches its picture: getPixmap sends an HTTP GET for the URL in
 * links, with this object as the listener. On a 2xx response the bytes are decoded into a Pixmap
 * and then a Texture. texture therefore stays null until a download succeeds; other statuses,
 * failures and cancellations leave it untouched.
 */
package com.valtavik.object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.net.HttpStatus;

public class GiftInfo implements Net.HttpResponseListener {
    public int id;
    public int type;
    public String telco;
    public String name;
    public String des;
    public long price = 0L;
    public long cost = 0L;
    public long balance;
    public String links;

    public Texture texture;

    /**
     * links must hold the image URL before this is called; the request is sent asynchronously.
     */
    public void getPixmap() {
        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        httpRequest.setUrl(links);
        httpRequest.setContent(null);
        Gdx.net.sendHttpRequest(httpRequest, this);
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        HttpStatus status = httpResponse.getStatus();

        int status_code = status.getStatusCode();
        if (status_code < 200 || status_code >= 300) {
            return;
        }
        final byte[] rawImageBytes = httpResponse.getResult();

        try {
            // The HTTP callback does not run on the render thread, so the Texture, which needs the
            // OpenGL context, is built inside postRunnable.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    Pixmap pixmap = new Pixmap(rawImageBytes, 0, rawImageBytes.length);
                    texture = new Texture(pixmap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failed(Throwable t) {

    }

    @Override
    public void cancelled() {

    }
}
