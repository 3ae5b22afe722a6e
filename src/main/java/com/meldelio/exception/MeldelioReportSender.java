package com.meldelio.exception;

import android.util.Log;

import com.meldelio.Meldelio;

import java.net.URLEncoder;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;
import org.json.JSONObject;

public class MeldelioReportSender implements ReportSender {

	@Override
	public void send(CrashReportData crashReportData)
			throws ReportSenderException {
		try
		{
			// Built before the handler call so the same object is both sent and saved.
			JSONObject reportDataAsJSON = buildBody(crashReportData);
			
			//Nothing to check if this it not properly URI encoded
			//Input should already be processed so URI encoding will work
			//Try sending the error to the JS
			Meldelio.callJSErrorHandler(reportDataAsJSON);
			//Building the string is inefficient, but need a string to save
			String jsonDataAsString = reportDataAsJSON.toString();
			// A single key holds the report, so each crash overwrites the previous one.
			Meldelio.saveStringToSharedPrefs("meldelioError", jsonDataAsString);
	
		}
		catch(Exception e){
			 // Not rethrown, so a failed send never raises ReportSenderException.
			 Log.e("Meldelio", Log.getStackTraceString(e));
		}
	}

	//Build a JSON object of the report fields with URL-encoded values
	private JSONObject buildBody(CrashReportData errorContent) {

        ReportField[] fields = ACRA.getConfig().customReportContent();
        // An empty custom field list falls back to the default mail fields.
        if (fields.length == 0) {
            fields = ACRA.DEFAULT_MAIL_REPORT_FIELDS;
        }

        JSONObject jsonObj = new JSONObject();
        for (ReportField field : fields) {
        	// Each field has its own try, so one bad field drops only itself.
        	try {
        		String value = (String) errorContent.get(field);
        		if (value == null) {
        			value = "";
        		}
        		else {
        			// The one-argument encode uses the platform default charset; "a b&c" becomes
        			// "a+b%26c".
        			value = URLEncoder.encode(value);
        		}

    			jsonObj.put(field.toString(), value);
        	}
        	catch (Exception e) {
        		Log.e("Meldelio", Log.getStackTraceString(e));
        	}
        }

        return jsonObj;
	}
}
