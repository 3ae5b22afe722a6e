/*
 * Lists account, order and store entries, and opens the page for each tapped entry in
 * WebViewActivity, passing its URL as the pageURL extra.
 */
package com.nortetec.android.cabela;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldelio.model.activity.support.v4.MeldelioFragmentActivityV4;

/****
 * 
 * MoreViewActivity Class
 * 
 * The More tab's screen: account, order and store pages, each opened in WebViewActivity.
 * 
 ****/
public class MoreViewActivity extends MeldelioFragmentActivityV4 implements View.OnClickListener {

	/**
	 * Each entry's target page; onClick picks one by the tapped view's id.
	 */
	static final String urlAccount = "http://www.outdoorshop.example/user/main.jsp";
	static final String urlWishList = "http://www.outdoorshop.example/user/wishlist_login.jsp";
	static final String urlTrackOrder = "http://www.outdoorshop.example/user/order_status.jsp";
	static final String urlClubVisa = "http://www.outdoorshop.example/catalog/category.jsp?categoryId=106178580";
	static final String urlGiftCards = "http://www.outdoorshop.example/catalog/category.jsp?categoryId=106042680";
	static final String urlPrivacyPolicy = "http://www.outdoorshop.example/content/page.jsp?pageName=PrivacyPolicy";
	static final String urlTerms = "http://www.outdoorshop.example/content/page.jsp?pageName=LegalNotices";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_view);

		// The same seven ids must appear here and in onClick: an id listed only here gets a
		// listener that does nothing, and one only in onClick is never wired.
		int[] entries = { R.id.account, R.id.wishlist, R.id.trackorder, R.id.clubvisa,
				R.id.giftcards, R.id.privacy, R.id.terms };
		for (int entry : entries) {
			findViewById(entry).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {

		// A view with any other id falls through the switch, and nothing starts.
		switch (view.getId()) {
			case R.id.account:
				startWebviewActivity(urlAccount);
				break;
			case R.id.wishlist:
				startWebviewActivity(urlWishList);
				break;
			case R.id.trackorder:
				startWebviewActivity(urlTrackOrder);
				break;
			case R.id.clubvisa:
				startWebviewActivity(urlClubVisa);
				break;
			case R.id.giftcards:
				startWebviewActivity(urlGiftCards);
				break;
			case R.id.privacy:
				startWebviewActivity(urlPrivacyPolicy);
				break;
			case R.id.terms:
				startWebviewActivity(urlTerms);
				break;
		}
	}

	private void startWebviewActivity(String url) {
		Intent intent = new Intent(this, WebViewActivity.class);
		// The URL travels under the pageURL extra, which is the key the tests read back from the
		// started intent.
		intent.putExtra("pageURL", url);
		startActivity(intent);
	}
}
