package com.meldelio;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelio.model.JavascriptProcessor;
import com.meldelio.model.google.play.GooglePlayInfo;
import com.meldelio.model.google.play.GooglePlayInfoImpl;

import org.json.JSONObject;

/**
 * Entry point of the SDK. The application starts it; from then on the woven app code hands its
 * events here, and they go on to the tag-container script through the JavascriptProcessor.
 */
public class Meldelio {

	private static Context context;
	private static JavascriptProcessor javascriptProcessor;
	static GooglePlayInfo googlePlayInfo;

	public static void start(Context appContext, JavascriptProcessor processor) {
		context = appContext;
		javascriptProcessor = processor;
		googlePlayInfo = new GooglePlayInfoImpl(appContext);
	}

	private static SharedPreferences prefs() {
		return context.getSharedPreferences(Constants.PREFS_KEY, Context.MODE_PRIVATE);
	}

	public static boolean isPrivacyMode() {
		return prefs().getBoolean(Constants.KEY_PRIVACY_ENABLED, false);
	}

	public static void saveStringToSharedPrefs(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public static void callJSErrorHandler(JSONObject report) {
		javascriptProcessor.process(Constants.CRASH_METHOD + "(" + report.toString() + ")");
	}

	/**
	 * A method execution in the app: its declaring class and name.
	 */
	public static void evaluateEvent(Object target, Class declaringType, String name, Object[] args) {
		javascriptProcessor.process(Constants.GATEWAY_METHOD + "(" + JSONObject.quote(declaringType.getName()) + ","
				+ JSONObject.quote(name) + ")");
	}

	/**
	 * A call made on target (a video or an ad) from the app.
	 */
	public static void evaluateEvent(Object target, String name, Object[] args) {
		javascriptProcessor.process(Constants.GATEWAY_METHOD2 + "(" + JSONObject.quote(target.getClass().getName()) + ","
				+ JSONObject.quote(name) + ")");
	}
}
