/*
 * Builds a search bar whose Enter key opens a catalog search page in WebViewActivity and whose
 * cancel icon empties the field. onCreateView inflates the layout, caches the host activity in the
 * activity field, and makes this fragment the cancel click listener and the field's key listener,
 * then adds a fresh TextWatcher to the field. onClick, onKey and the watcher look their views up
 * through that cached activity, not the inflated view, so they rely on onCreateView having run and
 * on the layout being attached to that activity. Every method and watcher callback first builds an
 * AspectJ JoinPoint from a static part prepared at class load and passes it to MeldelioAspect's
 * before advice.
 */
package com.nortetec.android.cabela.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.nortetec.android.cabela.R;
import com.nortetec.android.cabela.WebViewActivity;
import com.meldelio.aspects.MeldelioAspect;
import com.meldelio.model.fragment.support.v4.MeldelioFragmentV4;

import java.lang.invoke.MethodHandles;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Search bar fragment. The cancel icon clears the field, Enter opens a catalog search in
 * WebViewActivity, and a watcher shows the cancel icon only while there is text. Each method first
 * reports its execution to MeldelioAspect.
 */
public class SearchFragment extends MeldelioFragmentV4 implements View.OnClickListener, View.OnKeyListener {

	/**
	 * Host activity, captured in onCreateView and null until then; onClick, onKey and
	 * afterTextChanged all find their views through it.
	 */
	Activity activity;
	/**
	 * Static join-point descriptions, one per advised method, built once in initJoinPoints and
	 * reused by every call together with that call's own arguments.
	 */
	private static JoinPoint.StaticPart onCreateViewJp;
	private static JoinPoint.StaticPart onClickJp;
	private static JoinPoint.StaticPart onKeyJp;
	private static JoinPoint.StaticPart createTextWatcherJp;

	static{
		 // Runs at class initialization, so the static parts exist before any instance method
		 // pairs them with runtime arguments.
		 initJoinPoints();
		 }

		/**
		 * Each static part describes a method-execution join point as strings: name, declaring
		 * type, parameter types and names, and return type, matching the methods below.
		 */
		private static void initJoinPoints() {
		Factory iFac = new Factory("SearchFragment.java", SearchFragment.class);
		onCreateViewJp = iFac.makeSJP("method-execution",
		 iFac.makeMethodSig("1", "onCreateView", "com.nortetec.android.cabela.fragments.SearchFragment",
		 "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 28);
		 onClickJp = iFac.makeSJP("method-execution",
		 iFac.makeMethodSig("1", "onClick", "com.nortetec.android.cabela.fragments.SearchFragment",
		 "android.view.View", "view", "", "void"), 43);
		 onKeyJp = iFac.makeSJP("method-execution",
		 iFac.makeMethodSig("1", "onKey", "com.nortetec.android.cabela.fragments.SearchFragment",
		 "android.view.View:int:android.view.KeyEvent", "view:keyCode:event", "", "boolean"), 55);
		createTextWatcherJp = iFac.makeSJP("method-execution",
		 iFac.makeMethodSig("4", "createTextWatcher", "com.nortetec.android.cabela.fragments.SearchFragment",
		 "", "", "", "android.text.TextWatcher"), 79);
		}
	
	
	/**
	 * Inflates with attachToRoot false because the fragment machinery adds the returned view to
	 * the container itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JoinPoint onCreateViewJpArgs = Factory.makeJP(onCreateViewJp, this, this,
				new Object[] { inflater, container, savedInstanceState });
		// The advice runs before the body, so it sees the call even if inflation later throws.
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(onCreateViewJp, onCreateViewJpArgs);

		View view = inflater.inflate(R.layout.search_fragment, container, false);
		// Cached before the null check, so it is set even when inflation returns null.
		activity = getActivity();
		if (view != null) {
			view.findViewById(R.id.cancel).setOnClickListener(this);
			EditText searchBar = (EditText) view.findViewById(R.id.searchfield);
			searchBar.setOnKeyListener(this);
			// Each created view gets its own new watcher, added to that view's EditText.
			searchBar.addTextChangedListener(createTextWatcher());
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		JoinPoint onClickJpArgs = Factory.makeJP(onClickJp, this, this,
				v);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(onClickJp, onClickJpArgs);
		// Only the cancel id is handled; any other view that reaches this listener falls through
		// with no effect.
		switch (v.getId()) {
		case R.id.cancel:
			EditText searchBar = (EditText) activity.findViewById(R.id.searchfield);
			// Emptying the field fires the watcher, whose afterTextChanged then sees length 0 and
			// blanks the cancel icon.
			searchBar.setText("");
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		JoinPoint onKeyJpArgs = Factory.makeJP(onKeyJp, this, this,
				new Object[] { view, Conversions.intObject(keyCode), event });
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(onKeyJp, onKeyJpArgs);
		// Stays false for every key except an Enter release, so the EditText keeps its normal
		// handling of typing, of Enter's ACTION_DOWN and of all other keys.
		boolean retVal = false;
		EditText editText = (EditText) activity.findViewById(R.id.searchfield);
		ImageView search = (ImageView) activity.findViewById(R.id.search);
		// Acting on ACTION_UP alone means one Enter press starts one search instead of two.
		if ((keyCode == KeyEvent.KEYCODE_ENTER)
				&& (event.getAction() == KeyEvent.ACTION_UP)) {
			// perform search..
			Intent i = new Intent(activity, WebViewActivity.class);
			String searchTerm = editText.getText().toString();
			// The term is percent-encoded with Uri.encode before it becomes the final query value,
			// e.g. "duck call & decoy" turns into "duck%20call%20%26%20decoy", so spaces and '&'
			// cannot split the query string.
			String searchUrl = "http://www.outdoorshop.example/catalog/search.cmd?form_state=searchForm&N=0&fsch=true&Ntk=AllProducts&Ntt="
					+ Uri.encode(searchTerm) + "&WTz_l=Header%3BSearch-All+Products";
			// Same "pageURL" extra key that TileFragment.startWebviewActivity uses for tile links.
			i.putExtra("pageURL", searchUrl);
			startActivity(i);
			InputMethodManager inputManager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard shown for the field's window; flags 0 asks for no special
			// hide behavior.
			inputManager.hideSoftInputFromWindow(editText.getWindowToken(),
					0);
			search.setImageResource(R.drawable.icn_search);
			// Cleared only after the term was read into searchTerm; this also fires the watcher,
			// which blanks the cancel icon.
			editText.setText("");
			// Consumes the Enter release so no further handler acts on it.
			retVal = true;
		}
		return retVal;
	}

	/**
	 * The returned watcher only changes anything in afterTextChanged; the other two callbacks just
	 * report to the aspect.
	 */
	protected TextWatcher createTextWatcher() {
		JoinPoint createTextWatcherJpArgs = Factory.makeJP(createTextWatcherJp, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(createTextWatcherJp, createTextWatcherJpArgs);
		return new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				JoinPoint onTextChangedJpArgs = Factory.makeJP(onTextChangedJp, this, this,
						new Object[] { s, Conversions.intObject(start), Conversions.intObject(before),
								Conversions.intObject(count) });
				MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(onTextChangedJp, onTextChangedJpArgs);
			}

			// The anonymous watcher keeps its own static parts, built from its own class through
			// MethodHandles.lookup().lookupClass(), so they name the watcher class as declaring
			// type.
			private static JoinPoint.StaticPart beforeTextChangedJp;
			private static JoinPoint.StaticPart onTextChangedJp;
			private static JoinPoint.StaticPart afterTextChangedJp;

			static{
				 initJoinPoints();
				 }

				private static void initJoinPoints() {
				// the join points belong to this anonymous watcher class
				Factory iFac = new Factory("SearchFragment.java", MethodHandles.lookup().lookupClass());
				beforeTextChangedJp = iFac.makeSJP("method-execution",
				 iFac.makeMethodSig("1", "beforeTextChanged", "com.nortetec.android.cabela.fragments.SearchFragment$1",
				 "java.lang.CharSequence:int:int:int", "s:start:count:after", "", "void"), 83);
				 onTextChangedJp = iFac.makeSJP("method-execution",
				 iFac.makeMethodSig("1", "onTextChanged", "com.nortetec.android.cabela.fragments.SearchFragment$1",
				 "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 88);
				 afterTextChangedJp = iFac.makeSJP("method-execution",
				 iFac.makeMethodSig("1", "afterTextChanged", "com.nortetec.android.cabela.fragments.SearchFragment$1",
				 "android.text.Editable", "s", "", "void"), 92);
				}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				JoinPoint beforeTextChangedJpArgs = Factory.makeJP(beforeTextChangedJp, this, this,
						new Object[] { s, Conversions.intObject(start), Conversions.intObject(count),
								Conversions.intObject(after) });
				MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(beforeTextChangedJp, beforeTextChangedJpArgs);
			}

			@Override
			public void afterTextChanged(Editable s) {
				JoinPoint afterTextChangedJpArgs = Factory.makeJP(afterTextChangedJp, this, this,
						s);
				MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(afterTextChangedJp, afterTextChangedJpArgs);
				ImageView searchCancel = (ImageView) activity
						.findViewById(R.id.cancel);
				// Non-empty text shows the cancel_button image; empty text sets a null drawable,
				// which blanks the icon but leaves the view and its click listener in place.
				if (s.length() != 0) {
					searchCancel.setImageResource(R.drawable.cancel_button);
				} else {
					searchCancel.setImageDrawable(null);
				}
			}
		};
	}
}
