package com.nortetec.android.cabela;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meldelio.model.activity.support.v4.MeldelioFragmentActivityV4;

import java.util.ArrayList;
import java.util.List;

/****
 * 
 * LPMessageActivity Class
 * 
 * The Offers tab's screen: lists the lines that LPMessageBroadcastReceiver hands on, oldest
 * first, kept for the app's process.
 * 
 ****/
public class LPMessageActivity extends MeldelioFragmentActivityV4 {

	public static final List<String> messages = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lp_message);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ListView list = (ListView) findViewById(R.id.messages);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages));
	}
}
