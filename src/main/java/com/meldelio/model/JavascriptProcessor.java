package com.meldelio.model;

/**
 * Runs script in the tag container and hands results back to the callbacks registered for them.
 */
public interface JavascriptProcessor {

	void process(String javascript);

	void process(JavascriptWithCallback payload);

	void addCallbackForIdWithoutProcessingJS(String id, JavascriptResultCallback callback);

	void setCallbackForJavascriptReady(JavascriptResultCallback callback);

	void processCallback(String outputId, String payload);
}
