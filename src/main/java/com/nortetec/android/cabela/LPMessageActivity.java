package com.nortetec.android.cabela;

import android.os.Bundle;

import com.meldelio.model.activity.support.v4.MeldelioFragmentActivityV4;

/****
 * 
 * LPMessageActivity Class
 * 
 * The Offers tab's screen.
 * 
 ****/
public class LPMessageActivity extends MeldelioFragmentActivityV4 {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lp_message);
	}
}
