package com.meldelio.model;

import android.app.Application;
import android.webkit.WebView;

import com.meldelio.Constants;
import com.meldelio.Meldelio;
import com.meldelio.controller.JavascriptProcessorUsingWebView;
import com.meldelio.controller.MeldelioJavascriptInterface;
import com.meldelio.exception.MeldelioReportSender;

import org.acra.ACRA;
import org.acra.ACRAConfiguration;
import org.acra.annotation.DefaultReportsCrashes;
import org.acra.annotation.ReportsCrashes;

/**
 * The application: starts crash reporting and the SDK, whose script runs in a WebView of its own,
 * before any activity runs, and hands its results back through a java Interface.
 */
@ReportsCrashes(formKey = "")
public class MeldelioApplication extends Application {

	WebView webView;

	@Override
	public void onCreate() {
		super.onCreate();
		ACRA.init(this);
		ACRA.setConfig(new ACRAConfiguration(new DefaultReportsCrashes()));
		ACRA.getErrorReporter().setReportSender(new MeldelioReportSender());
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		JavascriptProcessorUsingWebView processor = new JavascriptProcessorUsingWebView(webView);
		webView.addJavascriptInterface(new MeldelioJavascriptInterface(processor), Constants.SCHEME_MELDELIO);
		Meldelio.start(this, processor);
	}
}
