/*
 * Covers the search bar on the main screen: the search icon opening and closing it, the cancel
 * button following the field's text, and Enter on key-up starting a catalog search in the web
 * view. A fresh main activity and field come with each test, since JUnit builds a new instance per
 * test method. The last case shows that a separately added search fragment searches the same way.
 */
package com.nortetec.android.cabela;

import static com.nortetec.android.cabela.NavigationTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.nortetec.android.cabela.fragments.HeaderFragment;
import com.nortetec.android.cabela.fragments.SearchFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTest {

	/**
	 * Built in a field initializer so every test starts on a newly set-up main activity.
	 */
	MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
	EditText field = (EditText) main.findViewById(R.id.searchfield);

	private void tapSearchIcon() {
		main.findViewById(R.id.search).performClick();
		// Runs the main looper a second ahead so work the click posts or delays is done before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void searchIconOpensAndClosesTheBar() {
		ViewGroup bar = (ViewGroup) main.findViewById(R.id.search_bar);
		// The bar starts hidden.
		assertEquals(View.GONE, bar.getVisibility());

		tapSearchIcon();
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(View.VISIBLE, field.getVisibility());
		assertEquals(R.drawable.icn_search_active, image(main, R.id.search));

		// Text is typed before closing to show that closing also empties the field.
		field.setText("boots");
		tapSearchIcon();
		assertEquals(View.GONE, bar.getVisibility());
		// Closing hides every child of the bar, not just the bar itself.
		for (int i = 0; i < bar.getChildCount(); i++) assertEquals(View.GONE, bar.getChildAt(i).getVisibility());
		assertEquals("", field.getText().toString());
		assertEquals(R.drawable.icn_search, image(main, R.id.search));
	}

	@Test
	public void cancelShowsWhileThereIsTextAndEmptiesTheField() {
		ImageView cancel = (ImageView) main.findViewById(R.id.cancel);
		field.setText("duck");
		// The cancel image follows the text: present while there is any, removed as soon as the
		// field is empty.
		assertEquals(R.drawable.cancel_button, image(main, R.id.cancel));
		field.setText("");
		assertNull(cancel.getDrawable());

		field.setText("duck");
		// Tapping cancel empties the field, which in turn removes its own image.
		cancel.performClick();
		assertEquals("", field.getText().toString());
		assertNull(cancel.getDrawable());
	}

	@Test
	public void enterOnKeyUpSearchesTheCatalog() {
		field.setText("duck calls");
		// True means the field's key listener took the key-up.
		assertTrue(field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getStringExtra("pageURL").contains("/catalog/search.cmd?") );
		// The space is sent as %20, and the term sits between & signs as a whole parameter.
		assertTrue(intent.getStringExtra("pageURL").contains("&Ntt=duck%20calls&"));
		// The field is emptied after a search is started.
		assertEquals("", field.getText().toString());

		HeaderFragment header = (HeaderFragment) main.getSupportFragmentManager().findFragmentById(R.id.header_fragment);
		// Only the key-up of Enter searches: its key-down and the key-up of any other key return
		// false and start nothing.
		assertFalse(header.onKey(field, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		assertFalse(header.onKey(field, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
		assertNull(shadowOf(main).getNextStartedActivity());

		// An empty field still searches, with an empty Ntt value.
		assertTrue(header.onKey(field, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
		assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("pageURL").contains("&Ntt=&"));
	}

	@Test
	public void searchBarAddedToAContainerSearchesOnEnter() {
		SearchFragment added = new SearchFragment();
		// executePendingTransactions makes the added fragment's view exist before it is searched
		// for below.
		main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, added).commit();
		main.getSupportFragmentManager().executePendingTransactions();
		EditText addedField = (EditText) added.getView().findViewById(R.id.searchfield);
		assertTrue(addedField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
		assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("pageURL").contains("/catalog/search.cmd?"));
	}
}
