/*
 * Bottom tab bar with five image tabs: home, offers, cart, more and find store. onCreateView
 * inflates the bar, keeps the hosting activity, highlights the tab for that activity and registers
 * itself as click listener on every tab. A click swaps the tapped tab to its highlighted icon and
 * starts the matching activity, with cart and find store opening a web page. onResume
 * re-highlights the tab for the host, and onPause turns the cart and find-store icons back off,
 * since resetTabs does not touch those two.
 */
package com.nortetec.android.cabela.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nortetec.android.cabela.LPMessageActivity;
import com.nortetec.android.cabela.MainActivity;
import com.nortetec.android.cabela.MoreViewActivity;
import com.nortetec.android.cabela.R;
import com.nortetec.android.cabela.WebViewActivity;
import com.meldelio.model.fragment.support.v4.MeldelioFragmentV4;
import com.newrelic.agent.android.instrumentation.Trace;

public class FooterFragment extends MeldelioFragmentV4 implements View.OnClickListener {
	
	/**
	 * Host activity captured in onCreateView; resetTabs and every intent built in onClick depend
	 * on it.
	 */
	Activity activity;
	
	static final String urlFindStore = "http://www.outdoorshop.example/stores/stores_home.jsp";
	static final String urlMyCart = "http://www.outdoorshop.example/checkout/basket.jsp";
	
	@Override
	@Trace
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.footer_fragment, container, false);
		// Must be set before resetTabs, which reads the host's class name.
		activity = getActivity();
		resetTabs(view);
		
		if (view!=null){
	        view.findViewById(R.id.home).setOnClickListener(this);
	        view.findViewById(R.id.offers).setOnClickListener(this);
	        view.findViewById(R.id.cart).setOnClickListener(this);
	        view.findViewById(R.id.more).setOnClickListener(this);
	        view.findViewById(R.id.findstore).setOnClickListener(this);
		}
		
		return view;
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// A click may have lit another tab's icon before this screen was left; this puts home,
		// more and offers back to match the host.
		View view = getView();
		resetTabs(view);
		
	}

	@Override
	public void onPause() {
		super.onPause();
		
		View view = getView();
		if (view!=null){  
			((ImageView) view.findViewById(R.id.findstore)).setImageResource(R.drawable.tab_find_store);
			((ImageView) view.findViewById(R.id.cart)).setImageResource(R.drawable.tab_my_cart);
		}
		
	}
	
	@Override
	@Trace
    public void onClick(View view) {
        // Only the five tabs registered in onCreateView send clicks here, and each is cast to an
        // ImageView.
        ImageView imageView = (ImageView) view;

        switch (view.getId()) {
            case R.id.home:
            	
            	Intent homeIntent = new Intent(activity, MainActivity.class);
        		// If MainActivity is already in the task, the activities above it are finished and
        		// that instance receives the intent instead of a new one being created.
        		homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        		startActivity(homeIntent);
        		// Applied right after startActivity so the switch to home fades instead of using
        		// the default animation.
        		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            	break;
            case R.id.offers:
            	Intent intentOffer = new Intent(activity, LPMessageActivity.class);	
            	imageView.setImageResource(R.drawable.tab_my_offers_on);
        		// Brings an existing instance of the activity to the front rather than stacking a
        		// second copy.
        		intentOffer.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        		// Send it
        		startActivity(intentOffer);
        		break;
            case R.id.cart: 
            	
            	Intent webIntent = new Intent(activity, WebViewActivity.class);
            	webIntent.putExtra("pageURL", urlMyCart);
            	imageView.setImageResource(R.drawable.tab_my_cart_on);
            	startActivity(webIntent);
        		break;
            case R.id.findstore:
            
            	Intent findStore = new Intent(activity, WebViewActivity.class);
            	findStore.putExtra("pageURL", urlFindStore);
            	imageView.setImageResource(R.drawable.tab_find_store_on);
        		startActivity(findStore);
        		break;
            case R.id.more:
            	
            	Intent intentSettings = new Intent(activity, MoreViewActivity.class);
        		imageView.setImageResource(R.drawable.tab_more_on);
        		intentSettings.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        		// Send it
        		startActivity(intentSettings);
        		break;
        }
		
    }
	
    @Trace    
    private void resetTabs(View view) {
    	
		ImageView iHome = (ImageView) view.findViewById(R.id.home);
		ImageView iMore = (ImageView) view.findViewById(R.id.more);
    	ImageView iMsgs = (ImageView) view.findViewById(R.id.offers);
		iHome.setImageResource(R.drawable.tab_home);
		iMore.setImageResource(R.drawable.tab_more);
		iMsgs.setImageResource(R.drawable.tab_my_offers);
		// Highlighting matches on simple class names, so renaming an activity stops its tab from
		// lighting. For example, inside MoreViewActivity home and offers show their off icons and
		// more shows its on icon.
		String name = activity.getClass().getSimpleName();
		if (name.equals("MainActivity"))
			iHome.setImageResource(R.drawable.tab_home_on);
		else if (name.equals("MoreViewActivity"))
			iMore.setImageResource(R.drawable.tab_more_on);
		else if (name.equals("LPMessageActivity")){
            iMsgs.setImageResource(R.drawable.tab_my_offers_on);
        }
    	
    }

}
