package com.meldelio.model;

/**
 * Receives the payload that the script sent back for one id.
 */
public interface JavascriptResultCallback {

	void process(String payload);
}
