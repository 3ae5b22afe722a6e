/*
 * Checks the update prompt the main activity shows at start, depending on a versions document
 * served over HTTPS by a local server. A minimum above the app's version asks for an upgrade,
 * while a newer store version only tells of it. An equal version, no document or a document
 * without an android section shows nothing. The prompt ignores back, escape and outside touches,
 * and its positive button opens the store.
 */
package com.nortetec.android.cabela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.nortetec.android.cabela.fragments.UpdateDialog;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import versions.VersionsServer;

/**
 * The app (version 30) asks the versions stand-in on start.
 */
public class VersionCheckTest extends AppTest {

	/**
	 * Both numbers are written as JSON strings, and the titles and bodies are fixed so tests can
	 * match the dialog text against them.
	 */
	private static String versions(int store, int minimum) {
		return "{\"android\":{\"storeVersion\":\"" + store + "\",\"minimumVersion\":\"" + minimum + "\","
				+ "\"messageTitle\":\"New version\",\"messageBody\":\"Faster search\",\"reminderDays\":\"7\","
				+ "\"upgradeMessageTitle\":\"Update required\",\"upgradeMessageBody\":\"This version has ended\"}}";
	}

	/** Starts the app while the stand-in serves the document; null serves nothing. */
	private MainActivity startWith(String document) throws Exception {
		HttpsServer server = null;
		if (document != null) {
			// The document goes to a temp file whose path the versions server is started with.
			File file = File.createTempFile("versions", ".json");
			Files.write(file.toPath(), document.getBytes("UTF-8"));
			server = VersionsServer.start(file.getPath());
		}
		try {
			return Robolectric.buildActivity(MainActivity.class).setup().get();
		} finally {
			if (server != null) server.stop(0);
		}
	}

	private static AlertDialog dialog() {
		// Returns null when no alert dialog has been shown.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void belowTheMinimumAsksForTheUpgrade() throws Exception {
		startWith(versions(33, 31));
		assertEquals("Update required", shadowOf(dialog()).getTitle());
		assertEquals("This version has ended", shadowOf(dialog()).getMessage());
	}

	@Test
	public void newerStoreVersionTellsOfIt() throws Exception {
		startWith(versions(31, 30));
		assertEquals("New version", shadowOf(dialog()).getTitle());
		assertEquals("Faster search", shadowOf(dialog()).getMessage());
	}

	@Test
	public void noPromptWhenUpToDateOrWithoutAnswer() throws Exception {
		startWith(versions(30, 30));
		assertNull(dialog());
		startWith(null);
		assertNull(dialog());
		// A document with only an ios section asks nothing, yet the main screen still comes up
		// with its two pager pages.
		MainActivity main = startWith("{\"ios\":{\"storeVersion\":\"99\"}}");
		assertNull(dialog());
		assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
	}

	@Test
	public void promptStaysUntilUpdateOpensTheStore() throws Exception {
		MainActivity main = startWith(versions(31, 30));
		AlertDialog dialog = dialog();
		// Back (down and up), escape, and a touch outside the window at (-50, -50) all leave the
		// prompt showing.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ESCAPE));
		dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -50, -50, 0));
		dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -50, -50, 0));
		assertTrue(dialog.isShowing());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the click posts, so the store intent has been started before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(UpdateDialog.APP_STORE_URI, store.getDataString());
	}
}
