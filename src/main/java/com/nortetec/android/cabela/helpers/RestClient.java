package com.nortetec.android.cabela.helpers;

import android.util.Log;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Runs a request and reads its body.
 */
public class RestClient {

	private DefaultHttpClient httpClient;

	public RestClient(DefaultHttpClient httpClient) {
		this.httpClient = httpClient;
	}

	/**
	 * The body as a String, or "" when the request fails.
	 */
	public String retrieveResponseString(HttpGet get) {
		try {
			return EntityUtils.toString(httpClient.execute(get).getEntity());
		} catch (Exception e) {
			Log.e("RestClient", "Request failed: " + e);
			return "";
		}
	}
}
