/*
 * Puts images into scene2d Image widgets. If a cached file exists, it is read; otherwise the image
 * is downloaded with Gdx.net, saved under a cache path, and the saved file is displayed. Avatar
 * and gift cache paths come from linkImage and linkImageGift, and the graph-picture request builds
 * its path from the user id. Textures are always created inside Gdx.app.postRunnable, so the GL
 * work runs on the render thread, not on the network callback thread. requestAvata stores its
 * target image and player in instance fields that the queued callbacks read when they run, so a
 * later call on the same object changes which image those callbacks update.
 */
package com.valtavik.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.valtavik.game.logic.RoomPlayer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HttpImageNew {

	/**
	 * Target widget and player for requestAvata. The runnables read these fields when they
	 * execute, not when the request is issued.
	 */
	private Image image;
	private RoomPlayer player;
	/**
	 * Looks only in external storage. When the file is absent nothing is queued and the widget
	 * keeps its current drawable.
	 */
	public static void loadImage(String path,final Image image ){
		final FileHandle file = Gdx.files.external(path);
		if(file.exists()){
			if(file.exists())
			try {
				// A Texture needs the GL context, so creating it is deferred to the render thread.
				Gdx.app.postRunnable(new Runnable() {

					public void run() {
						Texture texture = new Texture(file);
						// Linear filtering smooths the image when the widget scales it.
						texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
						image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
					}
				});

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	/**
	 * Decodes the encoded bytes into a Pixmap on the calling thread and builds the texture later
	 * on the render thread. If decoding fails, the error is printed and the image is left
	 * unchanged.
	 */
	public static void createImage(final Image image,byte[] bytes){
		try{
		final Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				image.setDrawable(new TextureRegionDrawable( new TextureRegion(new Texture(pixmap))));
			}
		});
		}
		catch (Exception e) { e.printStackTrace();  }
	}
	/**
	 * Caches by user id under vuabai88/avatar, checking external storage first and local storage
	 * second. The download branch writes to the same path, so the next call finds the file and
	 * skips the network.
	 */
	public void requestUserpicFaceBook(String ID, final Image image) {
		final String path = "vuabai88/avatar/facebook" + ID + ".jpg";
		FileHandle file = Gdx.files.external(path);
		if (!file.exists()) {
			file = Gdx.files.local(path);
		}
		if (file.exists()) {
			final FileHandle f = file;
			try {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						Texture texture = new Texture(f);
						texture.setFilter(Texture.TextureFilter.Linear,
								Texture.TextureFilter.Linear);
						image.setDrawable(new TextureRegionDrawable(
								new TextureRegion(texture)));
					}
				});

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			// No cached copy exists, so the large picture for this id is fetched.
			final Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
			String linkImage = "https://graph.facebook.com/" + ID
					+ "/picture?type=large";
			httpRequest.setUrl(linkImage);
			Gdx.net.sendHttpRequest(httpRequest,
					new Net.HttpResponseListener() {

						@Override
						public void handleHttpResponse(
								Net.HttpResponse httpResponse) {
							// Only 2xx responses are saved and shown; any other status leaves the
							// image as it was.
							if (httpResponse.getStatus().getStatusCode() >= 200
									&& httpResponse.getStatus()
											.getStatusCode() < 300) {
								InputStream is = httpResponse
										.getResultAsStream();
								FileHandle file0 = null;
								try {
									// Writes to external storage when it is available, otherwise
									// to local storage, which matches the order the lookup checks.
									if (Gdx.files.isExternalStorageAvailable()) {
										file0 = Gdx.files.external(path);
									} else {
										file0 = Gdx.files.local(path);
									}
									BufferedOutputStream bos = new BufferedOutputStream(
											file0.write(false));
									BufferedInputStream bis = new BufferedInputStream(
											is);
									// Copies in 16 KB chunks until read returns -1 at end of
									// stream.
									byte[] buf = new byte[1024 * 16];
									while (true) {
										int len = bis.read(buf);
										if (len <= 0) {
											break;
										}
										bos.write(buf, 0, len);
									}
									// The streams are flushed and closed before the file is read
									// back, so the texture is built from the complete download.
									bos.flush();
									bos.close();
									bis.close();
									final FileHandle handle = file0;
									Gdx.app.postRunnable(new Runnable() {

										@Override
										public void run() {
											if (handle.exists()) {
												try {
													Texture texture = new Texture(
															handle);
													texture.setFilter(
															Texture.TextureFilter.Linear,
															Texture.TextureFilter.Linear);
													image.setDrawable(new TextureRegionDrawable(
															new TextureRegion(
																	texture)));
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}
									});

								} catch (Exception ex) {
									ex.printStackTrace();
									// A partially written file is deleted so that a later exists()
									// check does not treat it as a valid cached image.
									if (file0 != null) {
										file0.delete();
									}
								} finally {
									try {
										// The response stream is closed on success and on failure;
										// any error while closing is ignored.
										if (is != null) {
											is.close();
										}

									} catch (IOException ex) {

									}
								}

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
	}


	/**
	 * Loads the avatar at link and caches it under the path linkImage derives from link and
	 * idGoogle. The drawable is set only when player is null; with a non-null player the file is
	 * still cached and the texture created, but no widget changes. isUpdate_Avatar is set in the
	 * finally block of every 2xx download, and also when queuing the cached load throws.
	 */
	public void requestAvata(RoomPlayer player, final String link, final Image image, final String idGoogle) {
		this.image = image;
		this.player = player;
		final String path = linkImage(link,idGoogle);
		FileHandle file = Gdx.files.external(path);
		if (!file.exists()) {
			file = Gdx.files.local(path);
		}
		if (file.exists()) {
			final FileHandle f = file;
			try {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						Texture texture = new Texture(f);
						texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
						if(HttpImageNew.this.player == null) { // update avata me
							HttpImageNew.this.image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
						}

					}
				});

			} catch (Exception ex) {
				BaseInfo.getInstance().isUpdate_Avatar = true;
				ex.printStackTrace();
			}
		} else {
			final Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
			httpRequest.setUrl(link);
			Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
				@Override
				public void handleHttpResponse(Net.HttpResponse httpResponse) {
					if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus()
							.getStatusCode() < 300) {
						InputStream is = httpResponse.getResultAsStream();
						FileHandle file0 = null;
						try {
							// Recomputed from the same inputs, so it equals path and the saved
							// file lands where the next lookup will search.
							String paths = linkImage(link, idGoogle);
							if (Gdx.files.isExternalStorageAvailable()) {
								file0 = Gdx.files.external(paths);
							} else {
								file0 = Gdx.files.local(paths);
							}
							BufferedOutputStream bos = new BufferedOutputStream(file0.write(false));
							BufferedInputStream bis = new BufferedInputStream(is);
							byte[] buf = new byte[1024 * 16];
							while (true) {
								int len = bis.read(buf);
								if (len <= 0) {
									break;
								}
								bos.write(buf, 0, len);
							}
							bos.flush();
							bos.close();
							bis.close();
							final FileHandle handle = file0;
							Gdx.app.postRunnable(new Runnable() {

								@Override
								public void run() {
									if (handle.exists()) {
										try {
											Texture texture = new Texture(handle);
											texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
											if(HttpImageNew.this.player == null) { // update avata me
												HttpImageNew.this.image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							});
						} catch (Exception ex) {
							ex.printStackTrace();
							if (file0 != null) {
								file0.delete();
							}
						} finally {
							try {
								if (is != null) {
									is.close();
								}
								BaseInfo.getInstance().isUpdate_Avatar = true;
							} catch (IOException ex) {
								BaseInfo.getInstance().isUpdate_Avatar = true;
							}
						}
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
	}
	
	/**
	 * Follows the same cache-then-download flow as requestAvata, keyed by linkImageGift, and
	 * always updates the given image. After a download it does not touch isUpdate_Avatar.
	 */
	public void requestGift( final String link, final Image image) {
		final String path = linkImageGift(link);
		FileHandle file = Gdx.files.external(path);
		if (!file.exists()) {
			file = Gdx.files.local(path);
		}
		if (file.exists()) {
			final FileHandle f = file;
			try {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						Texture texture = new Texture(f);
						texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
						image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
					}
				});

			} catch (Exception ex) {
				BaseInfo.getInstance().isUpdate_Avatar = true;
				ex.printStackTrace();
			}
		} else {
			final Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
			httpRequest.setUrl(link);
			Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
				@Override
				public void handleHttpResponse(Net.HttpResponse httpResponse) {
					if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus()
							.getStatusCode() < 300) {
						InputStream is = httpResponse.getResultAsStream();
						FileHandle file0 = null;
						try {
							String paths = linkImageGift(link);
							if (Gdx.files.isExternalStorageAvailable()) {
								file0 = Gdx.files.external(paths);
							} else {
								file0 = Gdx.files.local(paths);
							}
							BufferedOutputStream bos = new BufferedOutputStream(file0.write(false));
							BufferedInputStream bis = new BufferedInputStream(is);
							byte[] buf = new byte[1024 * 16];
							while (true) {
								int len = bis.read(buf);
								if (len <= 0) {
									break;
								}
								bos.write(buf, 0, len);
							}
							bos.flush();
							bos.close();
							bis.close();
							final FileHandle handle = file0;
							Gdx.app.postRunnable(new Runnable() {

								@Override
								public void run() {
									if (handle.exists()) {
										try {
											Texture texture = new Texture(handle);
											texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
											image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							});
						} catch (Exception ex) {
							ex.printStackTrace();
							if (file0 != null) {
								file0.delete();
							}
						} finally {
							try {
								if (is != null) {
									is.close();
								}
							} catch (IOException ex) {
							}
						}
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
	}

	/**
	 * Keeps only the last path segment after the "vgame/gift" prefix, with no separator:
	 * ".../items/box.png" gives "vgame/giftbox.png". Trailing empty segments are dropped by split,
	 * so "a/b/" still yields "b".
	 */
	private String linkImageGift(String name){
		String temp = name;
		String[] path = temp.split("/");
		String last = path[path.length-1];
		return "vgame/gift"+ last ;
	}

	/**
	 * Picks one of three cache-name forms depending on which host the link contains. A graph link
	 * uses the user id, a googleusercontent link uses idGoogle, and any other link uses the last
	 * path segment.
	 */
	private String linkImage(String link, String idGoogle){
		String temp = link;
		String strFinal = "";
		if(temp.contains("https://graph.facebook.com/")) {
			// Drops the 27-character graph prefix, so the first remaining segment is the id:
			// ".../12345/picture?type=large" gives "vgame/avatar/facebook12345.jpg".
			String firstLink = temp.substring(27);
			String[] listLinkFacebook = firstLink.split("/");
			String idFaceBook = listLinkFacebook[0]; // Get id Facebook
			strFinal = "vgame/avatar/facebook" + idFaceBook +".jpg"; // Create link image
		} else if(!temp.contains("googleusercontent.com")) {
			// The last segment is appended straight after "vgame/user": ".../a/b.png" gives
			// "vgame/userb.png".
			String[] path = temp.split("/");
			String last = path[path.length-1];
			strFinal = "vgame/user"+ last;
		} else {
			if(idGoogle.contains("@gmail.com")) {						// Get id Google
				idGoogle = idGoogle.replaceAll("@gmail.com", "");
				strFinal = "vgame/avatar/google" + idGoogle+".jpg";	// Create link image
			} else {
				strFinal = "vgame/avatar/google" + idGoogle + ".jpg";
			}
		}
		return strFinal;
	}

}
