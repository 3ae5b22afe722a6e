/*
 * Checks the SDK end to end inside the application Robolectric starts: app events become scripts
 * loaded into the application's WebView, the page's java Interface returns results to callbacks, a
 * handled exception is saved and run as a crash script, and the advertising info settles.
 */
package com.meldelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.VideoView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.meldelio.model.JavascriptProcessor;
import com.meldelio.model.JavascriptWithCallback;
import com.meldelio.model.google.play.GooglePlayInfo;
import com.meldelio.model.google.play.GooglePlayInfoImpl;
import com.nortetec.android.cabela.AppTest;
import com.nortetec.android.cabela.MainActivity;
import com.nortetec.android.cabela.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.acra.ACRA;
import org.acra.ReportField;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class MeldelioTest extends AppTest {

	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Idles the main looper first, because process posts the load rather than running it, then
	 * returns the last URL the WebView loaded.
	 */
	private String lastScript(WebView webView) {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(webView).getLastLoadedUrl();
	}

	@Test
	public void appMethodReachesTheTagContainerScript() {
		WebView sdkView = ReflectionHelpers.getField(app, "webView");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		// Boating sits on the second tile page, and its click is reported with SecondTileFragment
		// as the declaring class and onClick as the name.
		main.findViewById(R.id.boating).performClick();
		// Runs only the one posted load, so the last URL is the script for this click.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals("javascript:gatewayEval(\"com.nortetec.android.cabela.fragments.SecondTileFragment\",\"onClick\")",
				shadowOf(sdkView).getLastLoadedUrl());

		// This overload names the target's runtime class, here VideoView, and uses the second
		// gateway method.
		Meldelio.evaluateEvent(new VideoView(app), "start", new Object[0]);
		assertEquals("javascript:gatewayEval2(\"android.widget.VideoView\",\"start\")", lastScript(sdkView));
	}

	/**
	 * Records each payload before throwing on bad, so a test can see that a failing callback was
	 * still called and that later deliveries still arrive.
	 */
	static class Results implements com.meldelio.model.JavascriptResultCallback {
		List<String> payloads = new ArrayList<String>();

		public void process(String payload) {
			payloads.add(payload);
			if (payload.equals("bad")) throw new IllegalStateException(payload);
		}
	}

	/** Calls the application's java Interface as the tag-container page does. */
	private static void page(WebView webView, String outputId, String payload) throws Exception {
		// Fetches the object the application registered under SCHEME_MELDELIO and calls it by
		// reflection; the annotation check matters because WebView exposes only annotated methods
		// to page script.
		Object bridge = shadowOf(webView).getJavascriptInterface(Constants.SCHEME_MELDELIO);
		Method method = bridge.getClass().getMethod("processCallback", String.class, String.class);
		assertNotNull(method.getAnnotation(JavascriptInterface.class));
		method.invoke(bridge, outputId, payload);
	}

	@Test
	public void bridgeRunsScriptsAndHandsBackResults() throws Exception {
		WebView webView = ReflectionHelpers.getField(app, "webView");
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		JavascriptProcessor processor = ReflectionHelpers.getStaticField(Meldelio.class, "javascriptProcessor");
		processor.process("track()");
		// Still null before idling, which shows that process posts its load.
		assertNull(shadowOf(webView).getLastLoadedUrl());
		assertEquals("javascript:track()", lastScript(webView));

		Results answer = new Results();
		processor.process(new JavascriptWithCallback("q0", "ask()", false, answer));
		assertEquals("javascript:ask()", lastScript(webView));
		page(webView, "q0", "42");
		assertEquals(List.of("42"), answer.payloads);

		// With privacy mode stored as on, the next script is not loaded, so the last URL stays at
		// ask().
		app.getSharedPreferences(Constants.PREFS_KEY, 0).edit().putBoolean(Constants.KEY_PRIVACY_ENABLED, true).commit();
		processor.process("secret()");
		assertEquals("javascript:ask()", lastScript(webView));

		Results once = new Results();
		processor.addCallbackForIdWithoutProcessingJS("q1", once);
		page(webView, "q1", "first");
		// A callback added by id fires once, so the second payload for q1 goes nowhere.
		page(webView, "q1", "second");
		assertEquals(List.of("first"), once.payloads);

		Results ready = new Results();
		processor.setCallbackForJavascriptReady(ready);
		// All three ids reach the ready callback, and the exception it throws on bad does not stop
		// the delivery of c.
		page(webView, Constants.JS_INIT, "a");
		page(webView, "javascriptinit", "bad");
		page(webView, "JavascriptInit", "c");
		assertEquals(List.of("a", "bad", "c"), ready.payloads);
	}

	@Test
	public void handledExceptionIsSavedAndRunAsCrashScript() throws Exception {
		WebView sdkView = ReflectionHelpers.getField(app, "webView");
		ACRA.getErrorReporter().handleException(new RuntimeException("tent & poles"));
		String saved = null;
		// The report is saved asynchronously, so this polls up to 100 times at 100 ms, about ten
		// seconds.
		for (int i = 0; i < 100 && saved == null; i++) {
			Thread.sleep(100);
			saved = app.getSharedPreferences(Constants.PREFS_KEY, 0).getString("meldelioError", null);
		}
		JSONObject report = new JSONObject(saved);
		for (ReportField field : ACRA.DEFAULT_MAIL_REPORT_FIELDS) assertTrue(field.name(), report.has(field.toString()));
		// Values arrive form-encoded: a colon and space become %3A+, and the ampersand becomes
		// %26.
		assertTrue(report.getString("STACK_TRACE").startsWith("java.lang.RuntimeException%3A+tent+%26+poles"));
		assertTrue(lastScript(sdkView).startsWith("javascript:onCrash({"));
	}

	private static GooglePlayInfo settled(GooglePlayInfo info) throws InterruptedException {
		// Waits up to 100 times 20 ms while the id still reads loading, and returns the info
		// either way.
		for (int i = 0; i < 100 && info.getId().equals("loading"); i++) Thread.sleep(20);
		return info;
	}

	@Test
	public void advertisingIdComesFromPlayServicesWhenItAnswers() throws Exception {
		// With no answer from Play services, both values settle to unavailable.
		assertEquals("unavailable", settled(Meldelio.googlePlayInfo).getId());
		assertEquals("unavailable", Meldelio.googlePlayInfo.isLimitAdTrackingEnabled());

		AdvertisingIdClient.setInfoForTest(new AdvertisingIdClient.Info("ad-7", true));
		try {
			GooglePlayInfo info = settled(new GooglePlayInfoImpl(app));
			assertEquals("ad-7", info.getId());
			assertEquals("true", info.isLimitAdTrackingEnabled());
		} finally {
			// Cleared in finally so that later tests again see no answer.
			AdvertisingIdClient.setInfoForTest(null);
		}
	}
}
