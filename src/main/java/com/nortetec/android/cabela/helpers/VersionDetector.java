package com.nortetec.android.cabela.helpers;

import com.nortetec.android.cabela.models.Version;
import com.meldelio.aspects.MeldelioAspect;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.lang.invoke.MethodHandles;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a versions JSON file and compares its store and minimum versions with the app's own
 * version number.
 */
public class VersionDetector {

	private Version version;
	private String uri;
	private int appVersion;
	private String response;

	public VersionDetector() {
		this.uri = "https://assets.retailer.example/assets/mobileapp/jdata/mobileapp_versions.json";
		this.version = null;
		// Plain integer compared directly against storeVersion and minimumVersion. Callers can
		// replace it with setAppVersion.
		this.appVersion = 30;
	}

	public boolean isNewerVersionAvailable() {

		// Every method reports its execution to MeldelioAspect before its body runs. It uses the
		// static parts filled in by ajc$preClinit.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				ajc$tjp_0, joinPoint);
		boolean isNewerVersionAvailable = false;

		// version stays null until populateVersion or setVersion assigns it. Calling this first
		// throws NullPointerException.
		if (version.storeVersion > appVersion) {
			isNewerVersionAvailable = true;
		}

		return isNewerVersionAvailable;
	}

	public boolean isAboveMinimumVersion() {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				ajc$tjp_1, joinPoint);
		boolean isAboveMinimumVersion = true;

		// Equal counts as acceptable. With minimum 30 and app 30 this returns true.
		if (version.minimumVersion > appVersion) {
			isAboveMinimumVersion = false;
		}

		return isAboveMinimumVersion;
	}

	public Version populateVersion() {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				ajc$tjp_2, joinPoint);

		String response = fetchResponse();

		// With an empty response, version is left unchanged. That is null on a fresh instance.
		if (!response.isEmpty()) {
			try {
				// Replaced before parsing. On JSONException the new Version keeps the fields
				// parsed so far and is still returned. NumberFormatException from parseInt is not
				// caught.
				this.version = new Version();
				JSONObject jsonObject = retrieveAndroidData(response);

				// Numbers arrive as JSON strings, so they are read with getString and then parsed.
				version.storeVersion = Integer.parseInt(jsonObject
						.getString("storeVersion"));
				version.minimumVersion = Integer.parseInt(jsonObject
						.getString("minimumVersion"));
				version.messageTitle = jsonObject.getString("messageTitle");
				version.messageBody = jsonObject.getString("messageBody");
				version.reminderDays = Integer.parseInt(jsonObject
						.getString("reminderDays"));
				version.upgradeMessageTitle = jsonObject
						.getString("upgradeMessageTitle");
				version.upgradeMessageBody = jsonObject
						.getString("upgradeMessageBody");

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return version;
	}

	protected String fetchResponse() {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				ajc$tjp_3, joinPoint);

		// The request runs on a worker thread; the caller blocks until it finishes.
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {

				JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
				MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
						ajc$tjp_0, joinPoint);

				DefaultHttpClient httpclient = new DefaultHttpClient();
				RestClient restClient = new RestClient(httpclient);
				HttpGet get = new HttpGet(VersionDetector.this.uri);
				// The result comes back through the response field, not a return value.
				VersionDetector.this.response = restClient
						.retrieveResponseString(get);
			}
			
			private static JoinPoint.StaticPart ajc$tjp_0 = null;

			private static void ajc$preClinit() {
				Factory factory = new Factory("VersionDetector.java",
						MethodHandles.lookup().lookupClass());
				ajc$tjp_0 = factory.makeSJP(
						"method-execution",
						factory.makeMethodSig("1", "run",
								"com.nortetec.android.cabela.helpers.VersionDetector$1", "",
								"", "", "void"), 72);
			}

			static {
				ajc$preClinit();
			}
		});

		// Android throws NetworkOnMainThreadException for network I/O on the main thread, so the
		// request runs on this thread.
		t.start();

		try {
			// Returning from join makes the worker's write to response visible here. If
			// interrupted, the method returns whatever response already holds, possibly null or an
			// earlier result.
			t.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return this.response;
	}

	protected JSONObject retrieveAndroidData(String response)
			throws JSONException {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, response);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				ajc$tjp_4, joinPoint);

		// Parses the whole document. Only its "android" object is used.
		JSONObject jsonObject = JSONObjectInstrumentation.init(response);

		// A missing "android" key throws JSONException, which populateVersion catches.
		return jsonObject.getJSONObject("android");
	}

	public Version getVersion() {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				ajc$tjp_5, joinPoint);

		return version;
	}

	public void setVersion(Version version) {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, version);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				ajc$tjp_6, joinPoint);

		this.version = version;
	}

	public int getAppVersion() {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				ajc$tjp_7, joinPoint);

		return appVersion;
	}

	public void setAppVersion(int appVersion) {

		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this,
				Conversions.intObject(appVersion));
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				ajc$tjp_8, joinPoint);

		this.appVersion = appVersion;
	}

	private static JoinPoint.StaticPart ajc$tjp_0 = null;

	private static JoinPoint.StaticPart ajc$tjp_1 = null;

	private static JoinPoint.StaticPart ajc$tjp_2 = null;

	private static JoinPoint.StaticPart ajc$tjp_3 = null;

	private static JoinPoint.StaticPart ajc$tjp_4 = null;

	private static JoinPoint.StaticPart ajc$tjp_5 = null;

	private static JoinPoint.StaticPart ajc$tjp_6 = null;

	private static JoinPoint.StaticPart ajc$tjp_7 = null;

	private static JoinPoint.StaticPart ajc$tjp_8 = null;

	/**
	 * The numbering must match each method's makeJP call. Otherwise a method reports under another
	 * method's signature.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("VersionDetector.java",
				VersionDetector.class);
		ajc$tjp_0 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "isNewerVersionAvailable",
						"com.nortetec.android.cabela.helpers.VersionDetector", "", "",
						"", "boolean"), 25);
		ajc$tjp_1 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "isAboveMinimumVersion",
						"com.nortetec.android.cabela.helpers.VersionDetector", "", "",
						"", "boolean"), 35);
		ajc$tjp_2 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "populateVersion",
						"com.nortetec.android.cabela.helpers.VersionDetector", "", "",
						"", "com.nortetec.android.cabela.models.Version"), 46);
		ajc$tjp_3 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("4", "fetchResponse",
						"com.nortetec.android.cabela.helpers.VersionDetector", "", "",
						"", "java.lang.String"), 69);
		ajc$tjp_4 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("4", "retrieveAndroidData",
						"com.nortetec.android.cabela.helpers.VersionDetector",
						"java.lang.String", "jsonString",
						"org.json.JSONException", "org.json.JSONObject"), 88);
		ajc$tjp_5 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "getVersion",
						"com.nortetec.android.cabela.helpers.VersionDetector", "", "",
						"", "com.nortetec.android.cabela.models.Version"), 94);
		ajc$tjp_6 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "setVersion",
						"com.nortetec.android.cabela.helpers.VersionDetector",
						"com.nortetec.android.cabela.models.Version", "version", "",
						"void"), 98);
		ajc$tjp_7 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "getAppVersion",
						"com.nortetec.android.cabela.helpers.VersionDetector", "", "",
						"", "int"), 102);
		ajc$tjp_8 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "setAppVersion",
						"com.nortetec.android.cabela.helpers.VersionDetector", "int",
						"appVersion", "", "void"), 106);
	}

	static {
		ajc$preClinit();
	}

}
