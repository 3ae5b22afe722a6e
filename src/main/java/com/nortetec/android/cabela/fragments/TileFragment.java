/*
 * Base class for tile fragments whose taps open catalog pages in WebViewActivity. Once the host
 * activity exists, onActivityCreated caches it, asks the subclass for its tile views through
 * fetchViews, and makes this fragment each tile's click listener. The subclass's onClick then
 * calls startWebviewActivity with a URL, which builds the intent from the cached activity and
 * passes the URL as the "pageURL" extra. The protected helpers report to MeldelioAspect before
 * running.
 */
package com.nortetec.android.cabela.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nortetec.android.cabela.WebViewActivity;
import com.meldelio.aspects.MeldelioAspect;
import com.meldelio.model.fragment.support.v4.MeldelioFragmentV4;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class TileFragment extends MeldelioFragmentV4 implements
		View.OnClickListener {

	/**
	 * Cached in onActivityCreated; subclass fetchViews and createWebViewActivityIntent read it, so
	 * both rely on that callback having run.
	 */
	Activity activity;
	private static JoinPoint.StaticPart startWebviewActivityJp;
	private static JoinPoint.StaticPart setOnClickListenersJp;
	private static JoinPoint.StaticPart createWebViewActivityIntentJp;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory iFac = new Factory("TileFragment.java", TileFragment.class);
		startWebviewActivityJp = iFac.makeSJP("method-execution",
				iFac.makeMethodSig("4", "startWebviewActivity",
						"com.nortetec.android.cabela.fragments.TileFragment",
						"java.lang.String", "url", "", "void"), 32);
		setOnClickListenersJp = iFac.makeSJP("method-execution",
				iFac.makeMethodSig("4", "setOnClickListeners",
						"com.nortetec.android.cabela.fragments.TileFragment",
						"java.util.ArrayList", "views", "", "void"), 38);
		createWebViewActivityIntentJp = iFac.makeSJP(
				"method-execution",
				iFac.makeMethodSig("4", "createWebViewActivityIntent",
						"com.nortetec.android.cabela.fragments.TileFragment", "",
						"", "", "android.content.Intent"), 44);
	}

	/**
	 * Called only when both the fragment view and the activity are non-null; every returned
	 * element gets a listener, so the list must not hold nulls.
	 */
	abstract ArrayList<View> fetchViews();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Super first, so the base fragment finishes its own setup before tiles are looked up.
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		activity = getActivity();
		// Without a view or an activity there is nowhere to find tiles, so no listeners are set.
		if (view != null && activity != null) {
			ArrayList<View> views = fetchViews();

			setOnClickListeners(views);

		}
	}

	protected void startWebviewActivity(String url) {
		JoinPoint startWebviewActivityJpArgs = Factory.makeJP(
				startWebviewActivityJp, this, this, url);
		MeldelioAspect
				.aspectOf()
				.ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
						startWebviewActivityJp, startWebviewActivityJpArgs);

		// The intent comes from createWebViewActivityIntent, so a subclass can override that to
		// change the target while keeping the "pageURL" extra.
		Intent i = createWebViewActivityIntent();
		i.putExtra("pageURL", url);
		startActivity(i);
	}

	protected void setOnClickListeners(ArrayList<View> views) {
		JoinPoint setOnClickListenersJpArgs = Factory.makeJP(
				setOnClickListenersJp, this, this, views);
		MeldelioAspect
				.aspectOf()
				.ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
						setOnClickListenersJp, setOnClickListenersJpArgs);

		// Registers this fragment on every view in order; an empty list sets nothing.
		for (View view : views) {
			view.setOnClickListener(this);
		}
	}

	protected Intent createWebViewActivityIntent() {
		JoinPoint createWebViewActivityIntentJpArgs = Factory.makeJP(
				createWebViewActivityIntentJp, this, this);
		MeldelioAspect
				.aspectOf()
				.ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
						createWebViewActivityIntentJp,
						createWebViewActivityIntentJpArgs);
		return new Intent(activity, WebViewActivity.class);
	}
}
