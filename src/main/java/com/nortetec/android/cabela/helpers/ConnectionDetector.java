/*
 * Checks for a connected network through the system connectivity service, and shows a one-button
 * alert when there is none.
 */
package com.nortetec.android.cabela.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection, and tells the user when it has none.
 */
public class ConnectionDetector {

	private Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the info is null, which gives false rather than a crash.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The OK button has no listener, so tapping it just closes the dialog.
	 */
	public void internetServiceAlert(Activity activity) {
		new AlertDialog.Builder(activity)
			.setTitle("No Internet Connection")
			.setMessage("You don't have an internet connection. Please check your connection and try again.")
			.setPositiveButton("OK", null)
			.show();
	}
}
