/*
 * Shows six catalog-category tiles and opens the matching catalog page when one is tapped.
 * onCreateView inflates the layout, fetchViews collects the six tile views from the hosting
 * activity, and onClick maps each tile id to its URL and passes it to startWebviewActivity.
 */
package com.nortetec.android.cabela.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortetec.android.cabela.R;
import com.newrelic.agent.android.instrumentation.Trace;

import java.util.ArrayList;

public class FirstTileFragment extends TileFragment {

	/**
	 * One browse URL per tile, each used only by its matching case in onClick.
	 */
	final static String urlHunting = "http://www.outdoorshop.example/catalog/browse/_/N-1100002";
	final static String urlShooting = "http://www.outdoorshop.example/catalog/browse/_/N-1100187";
	final static String urlFishing = "http://www.outdoorshop.example/catalog/browse/_/N-1100297";
	final static String urlClothing = "http://www.outdoorshop.example/catalog/browse/_/N-1100829";
	final static String urlFootwear = "http://www.outdoorshop.example/catalog/browse/_/N-1101172";
	final static String urlCamping = "http://www.outdoorshop.example/catalog/browse/_/N-1100668";
	
	@Override
	@Trace
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstance) {
		
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; container is passed so the layout parameters resolve.
		return inflater.inflate(R.layout.first_tile_fragment, container, false);
		
	}
		
	@Override
	@Trace
	public void onClick(View view) {
		
		// Any id other than the six tiles matches no case, so the click does nothing.
		switch (view.getId()) {
		
            case R.id.hunting:
            	startWebviewActivity(urlHunting);
            	break;
            case R.id.shooting:
            	startWebviewActivity(urlShooting);
            	break;
            case R.id.fishing:
            	startWebviewActivity(urlFishing);
            	break;
            case R.id.clothing:
            	startWebviewActivity(urlClothing);
            	break;
            case R.id.footwear:
            	startWebviewActivity(urlFootwear);
            	break;
            case R.id.camping:
            	startWebviewActivity(urlCamping);
            	break;
        }
	}

	@Override
	@Trace
	protected ArrayList<View> fetchViews() {
		
		// Lookups go through the activity, so they succeed only once this fragment's layout is
		// attached to it; a missing id adds null to the list. The order follows the cases in
		// onClick.
		ArrayList<View> views = new ArrayList<View>();
		
		//hunting
		views.add(activity.findViewById(R.id.hunting));
		
		//shooting
		views.add(activity.findViewById(R.id.shooting));
		
		//fishing
		views.add(activity.findViewById(R.id.fishing));
		
		//clothing
		views.add(activity.findViewById(R.id.clothing));
		
		//footwear
		views.add(activity.findViewById(R.id.footwear));
		
		//camping
		views.add(activity.findViewById(R.id.camping));
		
		return views;
		
	}

	
}
