/*
 * Wires a header's search toggle, barcode button, search field and cancel control to their
 * handlers once the host activity exists, and turns an Enter in the field into a web search opened
 * in WebViewActivity. Showing and hiding the search bar share the animationView field: each sets
 * it just before addAnimationListener reads its visibility to choose slide-in or slide-out
 * behaviour. A text watcher keeps the cancel image in step with whether the field holds text. The
 * search field, cancel control and search bar are looked up on the activity, so they must exist in
 * its layout.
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
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nortetec.android.cabela.R;
import com.nortetec.android.cabela.WebViewActivity;
import com.meldelio.model.fragment.support.v4.MeldelioFragmentV4;

import net.sourceforge.zbar.android.scanner.CameraScanActivity;

public class HeaderFragment extends MeldelioFragmentV4 implements OnClickListener, OnKeyListener {

	Activity activity;
	View animationView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.header_fragment, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		activity = getActivity();
		// If either is null, no listeners are attached, and the later handlers dereference
		// activity without a check.
		if(view == null || activity == null) return;
		// The field and cancel control come from the activity's hierarchy, while the toggle and
		// barcode buttons come from this fragment's own view.
		EditText searchBar = (EditText) activity.findViewById(R.id.searchfield);
		ImageView search = (ImageView) view.findViewById(R.id.search);
		search.setOnClickListener(this);
		view.findViewById(R.id.barcode).setOnClickListener(this);	
		searchBar.setOnKeyListener(this);
		searchBar.addTextChangedListener(createTextWatcher());
		activity.findViewById(R.id.cancel).setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {

		switch(view.getId()){
		
		case R.id.search:
			View searchBar = activity.findViewById(R.id.search_bar);
			// The current visibility decides the toggle, so a visible bar slides up and any other
			// state slides down.
			if(searchBar.getVisibility() == View.VISIBLE){
				hideSearchBar(searchBar);
			}else {
				showSearchBar(searchBar);
			}
			break;
			
		case R.id.barcode:
			Intent intent = new Intent(activity, CameraScanActivity.class);
			startActivity(intent);
			break;
			
		case R.id.cancel:
			EditText searchField = (EditText) activity.findViewById(R.id.searchfield);
			searchField.setText("");
			break;
			
		}
		
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		EditText searchField = (EditText) activity.findViewById(R.id.searchfield);
		ImageView searchButton = (ImageView) activity.findViewById(R.id.search);
		// Only the key release of Enter searches; other keys return false so the field still
		// receives them.
		if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
			Intent intent = new Intent(activity, WebViewActivity.class);
			String searchTerm = searchField.getText().toString();
			// Uri.encode escapes the term, so "red boots" becomes "red%20boots" in the query.
			String searchUrl = 
					"http://www.shop.example/catalog/search.cmd?form_state=searchForm&N=0&fsch=true&Ntk=AllProducts&Ntt="
					+ Uri.encode(searchTerm) + "&WTz_l=Header%3BSearch-All+Products";
			
			intent.putExtra("pageURL", searchUrl);
			
			View searchBar = activity.findViewById(R.id.search_bar);
			// hideSearchBar also clears the field and resets the icon, so the term is read into
			// the URL first.
			hideSearchBar(searchBar);
			
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromInputMethod(searchField.getWindowToken(), 0);
			searchButton.setImageResource(R.drawable.icn_search);
			searchField.setText("");
			startActivity(intent);
			// Returning true consumes the Enter so it is not also handled as input.
			return true;
		}
		return false;
	}
	
	@Override
	public void onPause(){
		super.onPause();
		View searchBar = activity.findViewById(R.id.search_bar);
		
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Closes any keyboard left open by showSearchBar when the fragment pauses.
		imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
		
	}
	
	protected void hideSearchBar(View searchBar){	
		Animation slideUpAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_up);
		EditText searchField = (EditText) activity.findViewById(R.id.searchfield);
		// animationView must be set before addAnimationListener, which reads its visibility to
		// pick a listener.
		animationView = searchBar;
		if(slideUpAnimation != null) {	
			addAnimationListener(slideUpAnimation);
			searchBar.startAnimation(slideUpAnimation);
		}
		// Clearing the text fires the text watcher with length 0, which removes the cancel image.
		searchField.setText("");
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
		ImageView searchButton = (ImageView) activity.findViewById(R.id.search);
		searchButton.setImageResource(R.drawable.icn_search);	
	}
	
	protected void showSearchBar(View searchBar){
		Animation slideDownAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_down);
		EditText searchField = (EditText) activity.findViewById(R.id.searchfield);
		animationView = searchBar;
		if(slideDownAnimation != null) {
			addAnimationListener(slideDownAnimation);
			searchBar.startAnimation(slideDownAnimation);
		}
		searchField.requestFocus();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard up after focus moves; hideSearchBar and onPause close it.
		imm.toggleSoftInputFromWindow(searchBar.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
		ImageView searchButton = (ImageView) activity.findViewById(R.id.search);
		searchButton.setImageResource(R.drawable.icn_search_active);
		
	}
	
	protected void addAnimationListener(Animation animation) {
		if(animation != null){
			// Visibility is read before the animation starts, so VISIBLE means the bar is being
			// hidden.
			if(animationView.getVisibility() == View.VISIBLE) {
				animation.setAnimationListener(new AnimationListener(){
					@Override
					public void onAnimationStart(Animation arg0) {/*do nothing*/}
					@Override
					public void onAnimationRepeat(Animation arg0) {/*do nothing*/}
					@Override
					public void onAnimationEnd(Animation arg0) {  
						// The listeners read animationView when they run, not when they are
						// created, and cast it to LinearLayout, so the search bar must be one.
						LinearLayout currentLayout = (LinearLayout)animationView;
						int numOfLayouts = currentLayout.getChildCount();
						for(int i = 0; i < numOfLayouts; i++){
							View childView = currentLayout.getChildAt(i);
							childView.setVisibility(View.GONE);
						}
						// Children and then the bar are set to GONE only after the slide-up
						// finishes, so they stay visible while it plays.
						animationView.setVisibility(View.GONE); 
					}
				});
			}else {
				animation.setAnimationListener(new AnimationListener(){
					@Override
					public void onAnimationStart(Animation arg0) {
						// Children are made visible as the slide-down starts, while the bar itself
						// becomes VISIBLE only in onAnimationEnd.
						LinearLayout currentLayout = (LinearLayout)animationView;
						int numOfLayouts = currentLayout.getChildCount();
						for(int i = 0; i < numOfLayouts; i++){
							View childView = currentLayout.getChildAt(i);
							childView.setVisibility(View.VISIBLE);
						}	
					}
					@Override
					public void onAnimationRepeat(Animation arg0) {/*do nothing*/}
					@Override
					public void onAnimationEnd(Animation arg0) {
						animationView.setVisibility(View.VISIBLE);
					}
				});	
			}	
		}	
	}
	
	
	protected TextWatcher createTextWatcher() {
		return new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {/*does not apply*/}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {/*does not apply*/}

			@Override
			public void afterTextChanged(Editable s) {
				ImageView cancel = (ImageView) activity.findViewById(R.id.cancel);
				int textLength = s.length();
				// Any non-empty text shows the cancel image; empty text, as after the cancel click
				// or a hide, sets no drawable.
				if(textLength != 0) {
					cancel.setImageResource(R.drawable.cancel_button);	
				}else{
					cancel.setImageDrawable(null);
				}		
			}
		};
	}

}
