/*
 * Shows five category tiles, each opening a fixed catalog page in WebViewActivity when tapped.
 * onCreateView only inflates the layout; later TileFragment.onActivityCreated calls fetchViews and
 * sets this fragment as click listener on each returned tile. onClick then maps the tapped view's
 * id to its URL and passes it to the inherited startWebviewActivity, and each method here reports
 * to MeldelioAspect first.
 */
package com.nortetec.android.cabela.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortetec.android.cabela.R;
import com.meldelio.aspects.MeldelioAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SecondTileFragment extends TileFragment {
    
	/**
	 * Static parts only for the methods declared here; the inherited TileFragment helpers report
	 * through their own.
	 */
	private static JoinPoint.StaticPart onCreateViewJp;
	private static JoinPoint.StaticPart onClickJp;
	private static JoinPoint.StaticPart fetchViewsJp;
	
	static{
	 initJoinPoints();
	 }

		private static void initJoinPoints() {
		Factory iFac = new Factory("SecondTileFragment.java", SecondTileFragment.class);
		onCreateViewJp = iFac.makeSJP("method-execution",
		iFac.makeMethodSig("1", "onCreateView", "com.nortetec.android.cabela.fragments.SecondTileFragment",
		"android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstance", "", "android.view.View"), 25);
		onClickJp = iFac.makeSJP("method-execution",
		iFac.makeMethodSig("1", "onClick", "com.nortetec.android.cabela.fragments.SecondTileFragment",
		 "android.view.View", "view", "", "void"), 31);
		fetchViewsJp = iFac.makeSJP("method-execution",
		iFac.makeMethodSig("4", "fetchViews", "com.nortetec.android.cabela.fragments.SecondTileFragment",
		 "", "", "", "java.util.ArrayList"), 53);
		}
    /**
     * One catalog page per tile; each constant is used by exactly one case in onClick.
     */
    static final String urlBoating = "http://www.outdoorshop.example/catalog/browse/_/N-1100515";
    static final String urlAutoAtv = "http://www.outdoorshop.example/catalog/browse/_/N-1100760";
    static final String urlHomeCabin = "http://www.outdoorshop.example/catalog/browse/_/N-1101235";
    static final String urlHobbies = "http://www.outdoorshop.example/catalog/browse/_/N-1101361";
    static final String urlBargainCave = "http://www.outdoorshop.example/catalog/browse/_/N-1102576";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstance) {
    	JoinPoint onCreateViewJpArgs = Factory.makeJP(onCreateViewJp, this, this,new Object[] { inflater, container, savedInstance });
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(onCreateViewJp, onCreateViewJpArgs);

    	// No listeners are set here: fetchViews finds tiles through the activity, which only works
    	// once this view is attached, so wiring waits for onActivityCreated.
    	return inflater.inflate(R.layout.second_tile_fragment, container, false);
    }

    @Override
	public void onClick(View v) {
    	JoinPoint onClickJpArgs = Factory.makeJP(onClickJp, this, this,v);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(onClickJp, onClickJpArgs);
		// Ids without a case fall to the default and do nothing.
		switch (v.getId()) {
		case R.id.boating:
			startWebviewActivity(urlBoating);
			break;
		case R.id.auto_atv:
			startWebviewActivity(urlAutoAtv);
			break;
		case R.id.home_cabin:
			startWebviewActivity(urlHomeCabin);
			break;
		case R.id.hobbies:
			startWebviewActivity(urlHobbies);
			break;			
		case R.id.bargain_cave:
			startWebviewActivity(urlBargainCave);
			break;
		default:
			break;
		}
	}

	@Override
	protected ArrayList<View> fetchViews() {
		JoinPoint fetchViewsJpArgs = Factory.makeJP(fetchViewsJp, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(fetchViewsJp, fetchViewsJpArgs);

		// Each of the five ids must also have a case in onClick, or tapping that tile does
		// nothing.
		ArrayList<View> views = new ArrayList<View>();
		views.add(activity.findViewById(R.id.boating));
		views.add(activity.findViewById(R.id.auto_atv));
		views.add(activity.findViewById(R.id.home_cabin));
		views.add(activity.findViewById(R.id.hobbies));
		views.add(activity.findViewById(R.id.bargain_cave));
		return views;
	}
}
