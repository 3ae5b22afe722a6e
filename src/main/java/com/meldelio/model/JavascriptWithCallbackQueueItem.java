package com.meldelio.model;

/**
 * An entry of the callback queue, waiting for its script's result.
 */
public class JavascriptWithCallbackQueueItem {

	private JavascriptWithCallback payload;

	public JavascriptWithCallbackQueueItem(JavascriptWithCallback payload) {
		this.payload = payload;
	}

	public JavascriptWithCallback getPayload() {
		return payload;
	}
}
