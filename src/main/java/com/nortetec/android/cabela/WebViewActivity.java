package com.nortetec.android.cabela;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortetec.android.cabela.helpers.ConnectionDetector;
import com.meldelio.model.activity.support.v4.MeldelioFragmentActivityV4;

import java.net.URLEncoder;

/****
 * 
 * WebViewActivity Class
 * 
 * Loads the site URLs in a native webview while retaining
 * the app's navigation tabs.
 * 
 ****/
public class WebViewActivity extends MeldelioFragmentActivityV4 implements View.OnClickListener {

	final Context context = this;
	private WebView webView;	
    Intent intent;
	Activity activity;
	Bundle extras;

	ImageView home, findStore, myCart, more, myOffers;		// main nav items
	EditText   search;
	TextView   title;
	
   	String defaultPage = "http://www.outfitter.example";
	ImageView networkRetry;
	
	// Identifiers for this device (passed in a request parameter)
	protected String deviceId = "";
	
	ViewGroup.MarginLayoutParams layoutUpdate = null;

	ConnectionDetector connectionDetector = new ConnectionDetector(context);
	LinearLayout networkCheck;

    @SuppressLint("SetJavaScriptEnabled")
	@Override

	// onCreate Method
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);		// Attach Webview to main xml file
		activity = this;
		
		// Load and pass deviceID to the site as parameter (track pageviews);
		extras = getIntent().getExtras();
		
		try {
		deviceId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
		} catch (Exception e){ 
			e.printStackTrace(); // Device might not support Settings.Secure.ANDROID_ID
		}
		
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        webView = (WebView) findViewById(R.id.webView);
        networkCheck  = (LinearLayout) findViewById(R.id.networkAvailability);
        networkRetry  = (ImageView)     findViewById(R.id.networkAvailability_bottom);
        networkRetry.setOnClickListener(this);	// Allows network retry
        
        WebSettings webSettings = webView.getSettings(); 
        webSettings.setJavaScriptEnabled(true);  		
        webSettings.setBuiltInZoomControls(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);	// Disable local caching of page elements (all loaded from network)
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        
        layoutUpdate = (ViewGroup.MarginLayoutParams)this.webView.getLayoutParams();
        
        // Set the title of the activity
        this.title = (TextView) findViewById(R.id.title);
        this.title.setVisibility(View.VISIBLE);		

		// Disable password saving to avoid leak
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
    	    webView.getSettings().setSavePassword(false);
		}
        
        // Enable Geo Locations (the user is asked before a page may use them)
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebChromeClient(new GeoWebChromeClient()); 
        
		// Handle multiple webpages within application
		webView.setWebViewClient(new WebViewClient(){
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try{
					
				// First test for Internet connectivity
				if(connectionDetector.isConnectingToInternet()){  // Handle Internet connectivity
				        webView.setVisibility(View.VISIBLE);
				        networkCheck.setVisibility(View.INVISIBLE);

						if (url.startsWith("http://maps.google.com")) {
							
							// If Google maps, take the query of the URL to generate a geolocation URI 
							// which will cause the Maps Activity to launch.
							
							String encodedQuery = URLEncoder.encode(mapUrl(url), "utf-8");
							Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + encodedQuery));
							try {
							   startActivity(mapIntent);
							} catch (ActivityNotFoundException e) { 	// No activity can handle the geo URI
								System.err.println("Caught Exception: " + e.getMessage());
							}

							// Override and keep in WebView
							return true;

						} else if (url.startsWith("http:") || url.startsWith("https:")) {
							// Standard HTTP? Let WebView handle HTTP traffic internally by returning false again
							return false;
							
						} else if(url.startsWith("tel:")){
							Intent tel = new Intent(Intent.ACTION_DIAL,  Uri.parse(url));
							// Hand the number to the external dialer instead of the WebView
							startActivity(tel);
							// Since this external application has now been launched, override
							return true;
						}
				}
				}catch (Exception ex){ 
					 System.err.println("Caught Exception: " + ex.getMessage());
				}
				return false;
			}


			
		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
			try{
			
			if(connectionDetector.isConnectingToInternet()){  // Handle Internet connectivity
				

					int margintop=160;
					if (url.contains("cabelasclubvisa")){
						
						if(layoutUpdate != null && layoutUpdate.topMargin != margintop){
						
							layoutUpdate.setMargins(0, margintop, 0, 0);
						    webView.setLayoutParams(layoutUpdate);
						}
					}
					webView.setVisibility(View.VISIBLE);
					networkCheck.setVisibility(View.INVISIBLE);
			}
			
			// Nullify extras so back button works properly
			extras = null;

			}catch(Exception ex){  System.err.println("Caught Exception: " + ex.getMessage());}
		}

		// Check for internet connectivity on load start as well...
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			try{
				super.onPageStarted(view, url, favicon);
				if(connectionDetector.isConnectingToInternet()){  // Handle Internet connectivity
					 webView.setVisibility(View.VISIBLE);
					 
						if (url.contains("outfitter.example")){
							if(layoutUpdate != null && layoutUpdate.topMargin != 0){						
							layoutUpdate.setMargins(0, 0, 0, 0);
						    webView.setLayoutParams(layoutUpdate);
							}
						}
					 
				}
			}catch (Exception e)
			{ 
				System.err.println("Caught Exception: " + e.getMessage());
			}
		}
		
		@Override
		public void onReceivedError(WebView view,int errorCode,String description,String failingUrl){
			 super.onReceivedError(view, errorCode, description, failingUrl);
			 connectionDetector.internetServiceAlert(activity);
			 webView.setVisibility(View.INVISIBLE);
			 networkCheck.setVisibility(View.VISIBLE);
		}
		
		});   // end WebViewClient.override 
		
		/********************************
		 * Set the activity title 
		 ********************************/
		setTitle();

		
		/*****************************
		 * If there is an available connection, load main site url.
		 * Otherwise, display the connection availability message.
		 ******************************/
		if (connectionDetector.isConnectingToInternet()){
			webView.loadUrl(defaultPage);
		} else {
			connectionDetector.internetServiceAlert(activity);
			networkCheck.setVisibility(View.VISIBLE);
		}
	}





    @Override
	protected void onStop(){
		super.onStop();

	}

	@Override
	protected void onRestart(){
		super.onRestart();

		/**** 
		 * When user navigates back to the WebView Activity from an external view, ensure Activity title is displayed
		 ****/
		setTitle();

	}






	/****
	 * onBackPressed()  
	 * When user presses hardware back button, check for internal backstack first; if no backstack push back out of app
	 ****/
	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			// The title follows the page that going back shows, not the page first opened.
			WebBackForwardList history = webView.copyBackForwardList();
			defaultPage = history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
			webView.goBack();
			setTitle();
		} else {
				super.onBackPressed();  
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				resetTabs();
				finish();
		}
	}





	/*****
	 * Enables retrying network connection
	 ****/
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.networkAvailability_bottom:
			if (extras != null){
			String url = extras.getString("pageURL");
			webView.loadUrl(url);
			} else {
				webView.loadUrl("javascript:window.location.reload( true )");
			}
			break;
		default:
			break;
		}
	}





	/**** 
	 * Set or update activity title (top left corner) based on the page URL
	 ****/
	private void setTitle() {

		resetTabs();

		/*****************************************************************************************
		 * Use the site URL to determine the Activity title (shown in upper left corner)
		 * by looking for URL keywords
		 *****************************************************************************************/


		if(extras != null){
			String basicUrl = extras.getString("pageURL");
			assert ( basicUrl != null);

			// Append the user's deviceID as a query string parameter so the site can track this device's actions
			if( basicUrl.contains( "?" ) ){
				this.defaultPage = basicUrl  + "&vid=" + this.deviceId;
			} else {
				this.defaultPage = basicUrl  + "?vid=" + this.deviceId;
			}
		}


		
		// Switch to the tab and page titles depending on which page we're in.
		if(this.defaultPage != null){
			if(defaultPage.contains("search.cmd?")){
				title.setText("Search Results");
			}else if (defaultPage.contains("stores_home.jsp")){
				findStore.setImageResource(R.drawable.tab_find_store_on);
				title.setText("Stores");
			} else if (defaultPage.contains("basket.jsp")){
				myCart.setImageResource(R.drawable.tab_my_cart_on);
				title.setText("Cart");
			} else if (defaultPage.contains("main.jsp")) {
				title.setText("Account");
			} else if (defaultPage.contains("wishlist_login.jsp")){
				title.setText("Wish List");
			} else if (defaultPage.contains("order_status.jsp")){
				title.setText("Track Order");
			} else if (defaultPage.contains("categoryId=106178580")) {
				title.setText("CLUB Visa");
			} else if (defaultPage.contains("categoryId=106042680")) {
				title.setText("Gift Cards");
			} else if (defaultPage.contains("pageName=PrivacyPolicy")) {
				title.setText("Privacy Policy");
			} else if (defaultPage.contains("pageName=LegalNotices")) {
				title.setText("Terms");
			} else {
				title.setText("Shop");
			}


		}
	}




/**** 
 * (re)set Activity's nav bar tabs
 ****/

	private void resetTabs() {
		myCart   = (ImageView) findViewById(R.id.cart);
		findStore= (ImageView) findViewById(R.id.findstore);
		home     = (ImageView) findViewById(R.id.home);
		more     = (ImageView) findViewById(R.id.more);
		myOffers = (ImageView) findViewById(R.id.offers);
		myCart.setImageResource(R.drawable.tab_my_cart);
		findStore.setImageResource(R.drawable.tab_find_store);
		home.setImageResource(R.drawable.tab_home);
		more.setImageResource(R.drawable.tab_more);
		myOffers.setImageResource(R.drawable.tab_my_offers);
	}




	/**** 
	 * Parse out the "q" query parameter of the passed URI for use as Google Map query string
	 * @return String Google Maps query string
	 * 
	 ****/
	private String mapUrl(String url) {
		Uri geoUri = Uri.parse(url);
		return geoUri.getQueryParameter("q");
	}





	/**** 
	 * WebViewClient that keeps every URL inside the webview
	 ****/
    public class GeoWebViewClient extends WebViewClient {
    	
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	view.loadUrl(url);
            return true;
        }
    }
    
    
    


    /**** 
     * WebChromeClient that asks the user before granting geolocation access to the webview
	 ****/
    public class GeoWebChromeClient extends WebChromeClient {
    	
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            new AlertDialog.Builder(WebViewActivity.this)
                .setMessage(origin + " would like to use your location.")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
        }
    }    
}
