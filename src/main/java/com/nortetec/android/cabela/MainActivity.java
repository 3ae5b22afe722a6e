/*
 * Builds the home screen as a pager of two tile fragments whose adapter also follows page changes,
 * then runs a version check that may show an update dialog. The dialog's arguments carry the title
 * and message that the version data gives for the case it finds.
 */
package com.nortetec.android.cabela;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.nortetec.android.cabela.fragments.FirstTileFragment;
import com.nortetec.android.cabela.fragments.SecondTileFragment;
import com.nortetec.android.cabela.fragments.UpdateDialog;
import com.nortetec.android.cabela.helpers.VersionDetector;
import com.nortetec.android.cabela.models.Version;
import com.nortetec.android.cabela.pagers.TileViewPagerAdapter;
import com.meldelio.model.activity.support.v4.MeldelioFragmentActivityV4;

import java.util.ArrayList;

/****
 * 
 * MainActivity Class
 * 
 * The home screen: two pages of category tiles, and an update prompt when the
 * versions file asks for one.
 * 
 ****/
public class MainActivity extends MeldelioFragmentActivityV4 {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// List order sets the pages: index 0 is the first tile page and index 1 the second.
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new FirstTileFragment());
		fragments.add(new SecondTileFragment());
		TileViewPagerAdapter adapter = new TileViewPagerAdapter(getSupportFragmentManager(), fragments, this);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// The adapter is also the listener, so each page change reaches it.
		pager.setOnPageChangeListener(adapter);

		checkVersion();
	}

	/**** 
	 * Asks for an upgrade below the minimum version, else tells of a newer one
	 ****/
	private void checkVersion() {
		VersionDetector versionDetector = new VersionDetector();
		Version version = versionDetector.populateVersion();
		// When no version data comes back, no dialog is shown.
		if (version == null) {
			return;
		}
		Bundle args = new Bundle();
		// The minimum check comes first, so an app below the minimum shows the upgrade text even
		// when a newer version is also available.
		if (!versionDetector.isAboveMinimumVersion()) {
			args.putString("title", version.upgradeMessageTitle);
			args.putString("message", version.upgradeMessageBody);
		} else if (versionDetector.isNewerVersionAvailable()) {
			args.putString("title", version.messageTitle);
			args.putString("message", version.messageBody);
		} else {
			return;
		}
		UpdateDialog dialog = new UpdateDialog();
		dialog.setArguments(args);
		dialog.show(getSupportFragmentManager(), "update");
	}
}
