/*
 * Downloads files over HTTP with libGDX's Gdx.net and parses each one as JSON (the default), XML
 * or plain text. Results are stored in allFiles under their file name. A counter guarded by the
 * instance lock is raised before each request and lowered when its response or failure arrives, so
 * isAllLoaded can be polled until every started download has finished.
 */
package com.valtavik.net;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.XmlReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResourceDownloader {
	/**
	 * Any type other than resJSON or resXML falls back to plain text.
	 */
	public static int resTEXT=0,resXML=1,resJSON=2;
	
	/**
	 * Keyed by file name without the base URL, so the same name loaded from two bases overwrites;
	 * failed or unparsable files are stored as null.
	 */
	public Map<String, Object> allFiles = new HashMap<String, Object>();
	/**
	 * Number of requests started but not yet completed; read and written only under
	 * synchronized(this).
	 */
	private Integer countFileDownloading = 0;
	
	private static ResourceDownloader _instance;
	public static ResourceDownloader Instance() {
		if (_instance == null) _instance = new ResourceDownloader();
		return _instance;
	}
	
	/**
	 * Returns null both while the file is still downloading and after it has failed.
	 */
	public Object getContentData(String fileName) {
		
		return allFiles.get(fileName);
	}
	
	/**
	 * Every file in the list is requested as JSON, with each element's toString joined onto path.
	 */
	public void loadAllFiles(String path,ArrayList listfilename) {
		for(int i=0;i<listfilename.size();i++){
			String filename = listfilename.get(i).toString();
			loadFile(path, filename);
		}
	}
	public void loadFile(String baseUrl, String fileName) {
		loadFile(baseUrl, fileName, resJSON);
	}
	
	public void loadFile(String baseUrl, String fileName, int resType) {
		final int type = resType;
		Net.HttpRequest httpRequest;
		final String reqFileName = fileName;
		// Plain concatenation, so baseUrl needs its own trailing separator: "res/" + "cfg.json"
		// gives "res/cfg.json".
		final String reqUrl = baseUrl + fileName;
		// Incremented before the request is sent so that isAllLoaded cannot report true between
		// sending and the callback.
		synchronized (this) {
			countFileDownloading ++;
		}
		httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
		httpRequest.setUrl(reqUrl);
		Gdx.net.sendHttpRequest (httpRequest, new Net.HttpResponseListener() {
		
		@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				Object o = null;
				try {
					if (type == resJSON) {
						JsonReader jreader = new JsonReader();
						o = jreader.parse(httpResponse.getResultAsStream());
					} else if(type == resXML) {
						XmlReader reader = new XmlReader();
						o = reader.parse(httpResponse.getResultAsStream());
					} else {
						o = httpResponse.getResultAsString();
					}
				} catch (Exception e) {
					Gdx.app.error("ResourceDownloader", "handleHttpResponse", e);
				}
				onDownloadComplete(reqFileName, o);		
			}
			
			@Override
			public void failed(Throwable t) {
				t.printStackTrace();
				// A failed download is recorded as null so the counter still drops.
				onDownloadComplete(reqFileName, null);
			}
			@Override
			public void cancelled() {
				
			}
		});
	}
	
	/**
	 * The decrement and the store share one lock, so a caller that sees the count reach zero also
	 * sees the stored data.
	 */
	private void onDownloadComplete(String filename, Object data) {
		synchronized (this) {
			countFileDownloading--;
			allFiles.put(filename, data);
		}
	}
		
	/**
	 * Also true before any load has been started.
	 */
	public boolean isAllLoaded() {
		synchronized (this) {
			return countFileDownloading <= 0;
		}
	}
}
