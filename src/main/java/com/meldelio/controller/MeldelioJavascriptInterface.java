package com.meldelio.controller;

import android.webkit.JavascriptInterface;

import com.meldelio.model.JavascriptProcessor;

/**
 * The java Interface that the tag-container script calls with its results; each one goes on to
 * the processor's processCallback.
 */
public class MeldelioJavascriptInterface {

	private JavascriptProcessor processor;

	public MeldelioJavascriptInterface(JavascriptProcessor sentProcessor) {
		processor = sentProcessor;
	}

	@JavascriptInterface
	public void processCallback(String outputId, String payload) {
		processor.processCallback(outputId, payload);
	}
}
