/*
 * Checks the in-app web page screen. It covers the URL it loads, which gets the device id appended
 * as vid, and the header title and tab highlight picked from the URL's path. It also covers how
 * its WebViewClient routes map and phone links, what an error or missing connection shows, and how
 * back and the retry button behave. The geolocation prompt's allow, refuse and cancel answers
 * close the set. Each test opens its own activity through open.
 */
package com.nortetec.android.cabela;

import static com.nortetec.android.cabela.NavigationTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

public class WebViewTest extends AppTest {

	@Before
	public void deviceId() {
		// Fixes the device id, so every loaded URL can be matched exactly against vid=dev42.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
	}

	private Activity open(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
		// Without a URL no pageURL extra is put, and the page then loads the default home address.
		if (url != null) intent.putExtra("pageURL", url);
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	private static ShadowWebView web(Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.webView));
	}

	private static String title(Activity page) {
		return ((TextView) page.findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void loadsThePageWithTheDeviceIdAndTitlesIt() {
		Activity search = open("http://www.outdoorshop.example/catalog/search.cmd?Ntt=boots");
		// A URL with a query gets &vid=dev42 added; one without a query gets ?vid=dev42 instead.
		assertEquals("http://www.outdoorshop.example/catalog/search.cmd?Ntt=boots&vid=dev42", web(search).getLastLoadedUrl());
		assertEquals("Search Results", title(search));
		assertEquals(View.VISIBLE, search.findViewById(R.id.title).getVisibility());

		Activity stores = open("http://www.outdoorshop.example/stores/stores_home.jsp");
		assertEquals("http://www.outdoorshop.example/stores/stores_home.jsp?vid=dev42", web(stores).getLastLoadedUrl());
		assertEquals("Stores", title(stores));
		// The stores path also lights the find-store tab, as the basket path lights the cart tab.
		assertEquals(R.drawable.tab_find_store_on, image(stores, R.id.findstore));

		Activity cart = open("http://www.outdoorshop.example/checkout/basket.jsp");
		assertEquals("Cart", title(cart));
		assertEquals(R.drawable.tab_my_cart_on, image(cart, R.id.cart));

		// A catalog browse path is titled Shop, the same as the default page.
		assertEquals("Shop", title(open("http://www.outdoorshop.example/catalog/browse/_/N-1100002")));
		Activity plain = open(null);
		assertEquals("http://www.outfitter.example", web(plain).getLastLoadedUrl());
		assertEquals("Shop", title(plain));
	}

	@Test
	public void clientRoutesLinksAndShowsErrors() throws Exception {
		Activity page = open(null);
		WebView webView = (WebView) page.findViewById(R.id.webView);
		WebViewClient client = shadowOf(webView).getWebViewClient();

		// A maps link is turned into a geo: intent that keeps only the q value, spaces as +, and
		// drops z; true means the web view does not load it.
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://maps.google.com/maps?q=1 Main St&z=3"));
		Intent map = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		assertEquals("geo:0,0?q=1+Main+St", map.getDataString());
		// A tel: link opens the dialer.
		assertTrue(client.shouldOverrideUrlLoading(webView, "tel:5551234"));
		assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());
		// Any other page returns false and starts nothing, so the web view loads it itself.
		assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.outdoorshop.example/x"));
		assertNull(shadowOf(page).getNextStartedActivity());

		// an own-site page drops a top margin that another page set
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
		// A top margin of 160 set by hand stands for one another page left.
		params.setMargins(0, 160, 0, 0);
		client.onPageStarted(webView, "http://www.outfitter.example/home", null);
		assertEquals(0, ((ViewGroup.MarginLayoutParams) webView.getLayoutParams()).topMargin);
		client.onPageFinished(webView, "http://www.outfitter.example/home");
		assertEquals(0, ((ViewGroup.MarginLayoutParams) webView.getLayoutParams()).topMargin);

		// An error shows an alert, hides the page with INVISIBLE so it keeps its space, and shows
		// the network panel.
		client.onReceivedError(webView, -2, "host lookup", "http://www.outfitter.example");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(View.INVISIBLE, webView.getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.networkAvailability).getVisibility());
	}

	@Test
	public void withoutConnectionItWarnsAndRetries() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// No active network makes the page count as offline from the start.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity page = open("http://www.outdoorshop.example/checkout/basket.jsp");
		WebView webView = (WebView) page.findViewById(R.id.webView);
		// Offline, the page loads nothing and shows the warning and the network panel instead.
		assertNull(shadowOf(webView).getLastLoadedUrl());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(View.VISIBLE, page.findViewById(R.id.networkAvailability).getVisibility());

		page.findViewById(R.id.networkAvailability_bottom).performClick();
		// Before any page has finished, retry loads the bare URL, without vid.
		assertEquals("http://www.outdoorshop.example/checkout/basket.jsp", shadowOf(webView).getLastLoadedUrl());
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://www.outdoorshop.example/checkout/basket.jsp");
		page.findViewById(R.id.networkAvailability_bottom).performClick();
		// Once a page has finished, retry reloads it through JavaScript instead.
		assertEquals("javascript:window.location.reload( true )", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void backGoesBackInHistoryElseLeaves() {
		Activity page = open("http://www.outdoorshop.example/checkout/basket.jsp");
		ShadowWebView web = web(page);
		// Two history entries give the web view somewhere to go back to.
		web.pushEntryToHistory("http://www.outdoorshop.example/checkout/basket.jsp?vid=dev42");
		web.pushEntryToHistory("http://www.outdoorshop.example/catalog/search.cmd?Ntt=boots");
		page.onBackPressed();
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(page.isFinishing());
		// Going back keeps the screen open with its title unchanged.
		assertEquals("Cart", title(page));

		web.setCanGoBack(false);
		// With no history left, back closes the screen.
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	/**
	 * Records the answer given to the prompt; allowed stays null until invoke runs, so a prompt
	 * that never answers fails the comparison.
	 */
	static class Answer implements GeolocationPermissions.Callback {
		Boolean allowed;

		public void invoke(String origin, boolean allow, boolean retain) {
			allowed = allow;
		}
	}

	@Test
	public void locationPromptAllowsOrRefuses() {
		Activity page = open(null);
		// 0 marks the case that cancels the prompt rather than pressing a button.
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, 0 };
		boolean[] expected = { true, false, false };
		for (int i = 0; i < buttons.length; i++) {
			Answer answer = new Answer();
			web(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.outdoorshop.example", answer);
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			if (buttons[i] == 0) prompt.cancel();
			else prompt.getButton(buttons[i]).performClick();
			// Lets handlers the click or cancel posted run before the answer is read.
			org.robolectric.shadows.ShadowLooper.idleMainLooper();
			assertEquals(expected[i], answer.allowed);
		}
	}
}
