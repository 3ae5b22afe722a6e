package com.meldelio.model;

/**
 * A script together with the id its result comes back under and the callback for that result.
 */
public class JavascriptWithCallback {

	private String id;
	private String javascript;
	private boolean processed;
	private JavascriptResultCallback callback;

	public JavascriptWithCallback(String id, String javascript, boolean processed, JavascriptResultCallback callback) {
		this.id = id;
		this.javascript = javascript;
		this.processed = processed;
		this.callback = callback;
	}

	public String getId() {
		return id;
	}

	public String getJavascript() {
		return javascript;
	}

	public JavascriptResultCallback getCallback() {
		return callback;
	}
}
