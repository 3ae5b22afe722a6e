/*
 * Launches the activity the manifest names for the launcher, optionally serving a versions file
 * over HTTPS during the start. It then prints each visible id and text and any showing alert
 * dialog, writes a PNG of the window, and asserts that the six first-page tiles show and the home
 * tab is lit.
 */
package com.nortetec.android.cabela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.sun.net.httpserver.HttpsServer;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import versions.VersionsServer;

/**
 * Starts the app as a launcher would: the activity the manifest marks MAIN/LAUNCHER. Prints what
 * the screen shows and writes target/screen.png. With -Dversions.file=FILE the versions stand-in
 * serves FILE during the start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest extends AppTest {

	@Test
	public void homeScreenShowsFirstTilesAndLitHomeTab() throws Exception {
		String versionsFile = System.getProperty("versions.file");
		// The server starts only when versions.file is set, and is stopped in finally once launch
		// returns or throws, before the screen is read.
		HttpsServer server = versionsFile == null ? null : VersionsServer.start(versionsFile);
		Activity activity;
		try {
			activity = launch();
		} finally {
			if (server != null) server.stop(0);
		}
		View root = activity.getWindow().getDecorView();
		List<String> shown = new ArrayList<String>();
		describe(root, shown);
		System.out.println("Screen: " + activity.getClass().getName());
		for (String line : shown) System.out.println("  " + line);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		}
		// The bitmap is sized from the laid-out root; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		// Matches the exact lines describe adds, so a tile counts only if its text view is
		// visible.
		for (String tile : new String[] { "Hunting", "Shooting", "Fishing", "Clothing", "Footwear", "Camping" }) {
			assertEquals(true, shown.contains("text '" + tile + "'"));
		}
		ImageView home = (ImageView) activity.findViewById(R.id.home);
		assertEquals(R.drawable.tab_home_on, shadowOf(home.getDrawable()).getCreatedFromResId());
	}

	static Activity launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the launcher intent from the package manager, so the test follows the manifest
		// rather than naming an activity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull(intent);
		Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
		// Idling makes sure work posted during start-up has run before the screen is read.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			// A missing class turns into an AssertionError that carries the cause.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static void describe(View view, List<String> shown) {
		// getVisibility covers the view itself and isShown its ancestors too, so a hidden subtree
		// is skipped whole.
		if (view.getVisibility() != View.VISIBLE || !view.isShown()) return;
		// Only ids above 0x7f000000 are looked up by entry name, which skips NO_ID and other low
		// ids.
		if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
			shown.add("id " + view.getResources().getResourceEntryName(view.getId()));
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			shown.add("text '" + ((TextView) view).getText() + "'");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are visited in index order, so lines come out depth-first.
			for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), shown);
		}
	}
}
