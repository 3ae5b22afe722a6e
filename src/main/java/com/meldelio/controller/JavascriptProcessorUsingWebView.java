package com.meldelio.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

import com.meldelio.Meldelio;
import com.meldelio.model.JavascriptProcessor;
import com.meldelio.model.JavascriptResultCallback;
import com.meldelio.model.JavascriptWithCallback;
import com.meldelio.model.JavascriptWithCallbackQueueItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs script on the thread whose Looper this Handler was created on, so construct it on the
 * WebView's UI thread; WebView calls from other threads are not allowed.
 */
public class JavascriptProcessorUsingWebView extends Handler implements JavascriptProcessor{
	
	
	private WebView webview = null;
	private JavascriptWithCallbackQueueItem jsReadyCallback;
	private Map<String,JavascriptWithCallbackQueueItem> javascriptQueue;
	
	private static String KEY_JS = "js";
	
	public JavascriptProcessorUsingWebView(WebView sentWebview) {
		webview = sentWebview;
		javascriptQueue = new HashMap<String,JavascriptWithCallbackQueueItem>();
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		//Pull javascript out of message
		String js = msg.getData().getString(KEY_JS);
	    // The javascript: scheme runs the script in the current page and returns nothing, so
	    // results come back only through processCallback.
	    webview.loadUrl("javascript:"+js);
	}
	
	//Process incoming raw javascript
	@Override
	public void process(String javascript) {
		// In privacy mode the script is dropped silently, with no error and no callback.
		if(!Meldelio.isPrivacyMode()){ //don't need a callback handler here	
			Message msg = Message.obtain();	
			Bundle bundle = new Bundle();
			bundle.putString(KEY_JS, javascript);
			msg.setData(bundle);
			sendMessage(msg);
		}
	}
	
	//Process the javascript of the payload and queue its callback for the result under its id
	@Override
	public void process(JavascriptWithCallback payload) {
		javascriptQueue.put(payload.getId(), new JavascriptWithCallbackQueueItem(payload));
		process(payload.getJavascript());
	}
	
	//If the caller wants to send something with a callback but not through process of this class
	//This is a way to use just the warehousing functionality of the class
	@Override
	public void addCallbackForIdWithoutProcessingJS(String id, JavascriptResultCallback callback){
		JavascriptWithCallback jsWithCallback = new JavascriptWithCallback(id, null, false, callback);
		JavascriptWithCallbackQueueItem queueItem = new JavascriptWithCallbackQueueItem(jsWithCallback);
		// A second registration with the same id replaces the first callback.
		javascriptQueue.put(id, queueItem);	
	}
	
	@Override
	public void setCallbackForJavascriptReady(JavascriptResultCallback callback){
		JavascriptWithCallback jsWithCallback = new JavascriptWithCallback("javascriptInit", null, false, callback);
		jsReadyCallback = new JavascriptWithCallbackQueueItem(jsWithCallback);
	}
	
	//Process a raw callback payload from a java Interface 
	@Override
	public void processCallback(String outputId, String payload) {		
		try{

			// The id is matched case-insensitively and never removed, so this callback fires on
			// every init message. If no ready callback is set, the id falls through to the queue
			// lookup.
			if("javascriptInit".equalsIgnoreCase(outputId) && jsReadyCallback != null){
				jsReadyCallback.getPayload().getCallback().process(payload);
			}
			else if(javascriptQueue.containsKey(outputId)){
				// Removing the entry means each queued callback fires at most once; later payloads
				// for that id are ignored.
				JavascriptWithCallbackQueueItem matchedQueueItem = javascriptQueue.remove(outputId);
				JavascriptWithCallback matchedJavascriptWithCallback = matchedQueueItem.getPayload();
				JavascriptResultCallback resultCallback = matchedJavascriptWithCallback.getCallback();
				resultCallback.process(payload);
			}
			
		}
		catch(Exception e){
			 // Exceptions thrown by callbacks are logged here and never reach the caller.
			 Log.e("MeldelioError", Log.getStackTraceString(e));
		}
	}


	
	

}
