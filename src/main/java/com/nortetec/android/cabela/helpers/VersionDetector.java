/*
 * Fetches a JSON version document over HTTP, parses its android section into a Version, and
 * compares that Version with the app's own version number to decide whether an update is available
 * or required. populateVersion calls fetchResponse, which runs the GET on a worker thread through
 * RestClient and waits for it. retrieveAndroidData then extracts the android object, whose values
 * are copied or parsed as integers into a new Version. isNewerVersionAvailable and
 * isAboveMinimumVersion read the stored version, so populateVersion or setVersion has to run
 * before them. Each method reports itself to MeldelioAspect using static parts prepared when the
 * class loads.
 */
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

public class VersionDetector {

	/**
	 * Starts null; only populateVersion or setVersion fill it, and the comparison methods read it
	 * without a check.
	 */
	private Version version;
	private String uri;
	/**
	 * Build number of the running app, compared against storeVersion and minimumVersion; it
	 * defaults to 30 and setAppVersion can change it.
	 */
	private int appVersion;
	/**
	 * Written by the worker thread in fetchResponse and read after join; the join makes that write
	 * visible to the calling thread.
	 */
	private String response;

	public VersionDetector() {
		this.uri = "https://assets.retailer.example/assets/mobileapp/jdata/mobileapp_versions.json";
		this.version = null;
		this.appVersion = 30;
	}

	public boolean isNewerVersionAvailable() {

		// Every method reports its execution to MeldelioAspect before its body runs. It uses the
		// static parts filled in by initJoinPoints.
		JoinPoint joinPoint = Factory.makeJP(isNewerVersionAvailableJp, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				isNewerVersionAvailableJp, joinPoint);
		boolean isNewerVersionAvailable = false;

		// The comparison is strict: storeVersion 31 with appVersion 30 gives true, while equal
		// values give false.
		if (version.storeVersion > appVersion) {
			isNewerVersionAvailable = true;
		}

		return isNewerVersionAvailable;
	}

	public boolean isAboveMinimumVersion() {

		JoinPoint joinPoint = Factory.makeJP(isAboveMinimumVersionJp, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				isAboveMinimumVersionJp, joinPoint);
		boolean isAboveMinimumVersion = true;

		// Only a minimum above the app version fails, so minimumVersion 30 with appVersion 30
		// still passes.
		if (version.minimumVersion > appVersion) {
			isAboveMinimumVersion = false;
		}

		return isAboveMinimumVersion;
	}

	public Version populateVersion() {

		JoinPoint joinPoint = Factory.makeJP(populateVersionJp, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				populateVersionJp, joinPoint);

		// Blocks until the worker thread in fetchResponse has finished the request.
		String response = fetchResponse();

		// An empty body skips parsing and leaves version as it was, either null or the result of
		// an earlier call.
		if (!response.isEmpty()) {
			try {
				// The new Version is stored before parsing, so a JSONException partway through
				// leaves a partly filled Version in the field, and that is returned.
				this.version = new Version();
				JSONObject jsonObject = retrieveAndroidData(response);

				// Numeric values are read with getString and parsed with Integer.parseInt; a
				// non-numeric value throws NumberFormatException, which this catch does not
				// handle, so it propagates.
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

		JoinPoint joinPoint = Factory.makeJP(fetchResponseJp, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				fetchResponseJp, joinPoint);

		// The request runs on a worker thread; the caller blocks until it finishes.
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {

				JoinPoint joinPoint = Factory.makeJP(runJp, this, this);
				MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
						runJp, joinPoint);

				// Each fetch builds a fresh client, so no connection state carries over between
				// calls.
				DefaultHttpClient httpclient = new DefaultHttpClient();
				RestClient restClient = new RestClient(httpclient);
				// Reads uri from the enclosing instance at the time the thread runs.
				HttpGet get = new HttpGet(VersionDetector.this.uri);
				// run cannot return a value, so the body goes into the enclosing object's field
				// for fetchResponse to read.
				VersionDetector.this.response = restClient
						.retrieveResponseString(get);
			}
			
			private static JoinPoint.StaticPart runJp = null;

			private static void initJoinPoints() {
				// lookupClass resolves to this anonymous class, so run is reported under it rather
				// than under VersionDetector.
				Factory factory = new Factory("VersionDetector.java",
						MethodHandles.lookup().lookupClass());
				runJp = factory.makeSJP(
						"method-execution",
						factory.makeMethodSig("1", "run",
								"com.nortetec.android.cabela.helpers.VersionDetector$1", "",
								"", "", "void"), 72);
			}

			static {
				initJoinPoints();
			}
		});

		// Starting the thread and joining it at once keeps the network call off the calling thread
		// while fetchResponse still returns only after the call completes.
		t.start();

		try {
			t.join();
		} catch (InterruptedException e) {
			// If the wait is interrupted, the field may still hold a previous response or null
			// when it is returned.
			e.printStackTrace();
		}

		return this.response;
	}

	protected JSONObject retrieveAndroidData(String response)
			throws JSONException {

		JoinPoint joinPoint = Factory.makeJP(retrieveAndroidDataJp, this, this, response);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				retrieveAndroidDataJp, joinPoint);

		JSONObject jsonObject = JSONObjectInstrumentation.init(response);

		// getJSONObject throws JSONException if the android key is missing or not an object, and
		// populateVersion catches that.
		return jsonObject.getJSONObject("android");
	}

	public Version getVersion() {

		JoinPoint joinPoint = Factory.makeJP(getVersionJp, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				getVersionJp, joinPoint);

		return version;
	}

	public void setVersion(Version version) {

		JoinPoint joinPoint = Factory.makeJP(setVersionJp, this, this, version);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				setVersionJp, joinPoint);

		// Lets a caller supply a Version directly, without going through the network fetch.
		this.version = version;
	}

	public int getAppVersion() {

		JoinPoint joinPoint = Factory.makeJP(getAppVersionJp, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				getAppVersionJp, joinPoint);

		return appVersion;
	}

	public void setAppVersion(int appVersion) {

		JoinPoint joinPoint = Factory.makeJP(setAppVersionJp, this, this,
				Conversions.intObject(appVersion));
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
				setAppVersionJp, joinPoint);

		this.appVersion = appVersion;
	}

	/**
	 * Null until the static initializer runs initJoinPoints; each makeJP call above reads one of
	 * these fields.
	 */
	private static JoinPoint.StaticPart isNewerVersionAvailableJp = null;

	private static JoinPoint.StaticPart isAboveMinimumVersionJp = null;

	private static JoinPoint.StaticPart populateVersionJp = null;

	private static JoinPoint.StaticPart fetchResponseJp = null;

	private static JoinPoint.StaticPart retrieveAndroidDataJp = null;

	private static JoinPoint.StaticPart getVersionJp = null;

	private static JoinPoint.StaticPart setVersionJp = null;

	private static JoinPoint.StaticPart getAppVersionJp = null;

	private static JoinPoint.StaticPart setAppVersionJp = null;

	/**
	 * Each field must be the one its method's makeJP call reads. Otherwise a method reports under
	 * another method's signature.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("VersionDetector.java",
				VersionDetector.class);
		isNewerVersionAvailableJp = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "isNewerVersionAvailable",
						"com.nortetec.android.cabela.helpers.VersionDetector", "", "",
						"", "boolean"), 25);
		isAboveMinimumVersionJp = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "isAboveMinimumVersion",
						"com.nortetec.android.cabela.helpers.VersionDetector", "", "",
						"", "boolean"), 35);
		populateVersionJp = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "populateVersion",
						"com.nortetec.android.cabela.helpers.VersionDetector", "", "",
						"", "com.nortetec.android.cabela.models.Version"), 46);
		fetchResponseJp = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("4", "fetchResponse",
						"com.nortetec.android.cabela.helpers.VersionDetector", "", "",
						"", "java.lang.String"), 69);
		retrieveAndroidDataJp = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("4", "retrieveAndroidData",
						"com.nortetec.android.cabela.helpers.VersionDetector",
						"java.lang.String", "jsonString",
						"org.json.JSONException", "org.json.JSONObject"), 88);
		getVersionJp = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "getVersion",
						"com.nortetec.android.cabela.helpers.VersionDetector", "", "",
						"", "com.nortetec.android.cabela.models.Version"), 94);
		setVersionJp = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "setVersion",
						"com.nortetec.android.cabela.helpers.VersionDetector",
						"com.nortetec.android.cabela.models.Version", "version", "",
						"void"), 98);
		getAppVersionJp = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "getAppVersion",
						"com.nortetec.android.cabela.helpers.VersionDetector", "", "",
						"", "int"), 102);
		setAppVersionJp = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "setAppVersion",
						"com.nortetec.android.cabela.helpers.VersionDetector", "int",
						"appVersion", "", "void"), 106);
	}

	static {
		// Runs once at class initialization, before any constructor, so every method's static part
		// is already set when it reports.
		initJoinPoints();
	}

}
