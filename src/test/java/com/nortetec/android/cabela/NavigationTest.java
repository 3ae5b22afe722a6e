/*
 * Drives the app's screens in Robolectric and checks what the user would see or start: page
 * arrows, each tile's catalog page, tab bar intents and lit icons, the titles of More pages, and
 * offer broadcasts listed on the Offers screen. Started activities are read back as intents, and
 * icons are compared by the resource they came from.
 */
package com.nortetec.android.cabela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortetec.android.cabela.fragments.TileFragment;
import com.nortetec.android.cabela.pagers.TileViewPagerAdapter;
import com.nortetec.localpoint.sdk.core.ILPID;
import com.nortetec.localpoint.sdk.core.ILPMessage;
import com.nortetec.localpoint.sdk.core.util.LPAbstractMessageBroadcastReceiver;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class NavigationTest extends AppTest {

	/**
	 * Returns the resource id the view's drawable was built from, so an icon is compared by
	 * resource rather than by pixels.
	 */
	static int image(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Clicks the view and takes the next started intent from the shadow, or null when the click
	 * started nothing.
	 */
	static Intent clickAndNext(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void arrowsFollowTheSelectedPage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		View left = main.findViewById(R.id.left);
		View right = main.findViewById(R.id.right);
		// There are two pages, and on the first only the right arrow shows.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(View.INVISIBLE, left.getVisibility());

		// setCurrentItem reaches the adapter as a page change, and the adapter sets the arrows.
		pager.setCurrentItem(1);
		assertEquals(View.VISIBLE, left.getVisibility());
		assertEquals(View.INVISIBLE, right.getVisibility());
		pager.setCurrentItem(0);
		assertEquals(View.INVISIBLE, left.getVisibility());
		assertEquals(View.VISIBLE, right.getVisibility());

		// a page between the ends shows both arrows
		ArrayList<Fragment> three = new ArrayList<Fragment>(Arrays.asList(new Fragment(), new Fragment(), new Fragment()));
		// This adapter is never attached, yet calling onPageSelected directly still moves main's
		// arrows, so the adapter reaches them through the activity it is given; page 1 of 3 has a
		// page on each side.
		new TileViewPagerAdapter(main.getSupportFragmentManager(), three, main).onPageSelected(1);
		assertEquals(View.VISIBLE, left.getVisibility());
		assertEquals(View.VISIBLE, right.getVisibility());
	}

	@Test
	public void eachTileOpensItsCatalogPage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] tiles = { R.id.hunting, R.id.shooting, R.id.fishing, R.id.clothing, R.id.footwear, R.id.camping,
				R.id.boating, R.id.auto_atv, R.id.home_cabin, R.id.hobbies, R.id.bargain_cave };
		// Each page code matches the tile at the same index, and the catalog URL is the common
		// prefix plus that code.
		String[] pages = { "N-1100002", "N-1100187", "N-1100297", "N-1100829", "N-1101172", "N-1100668",
				"N-1100515", "N-1100760", "N-1101235", "N-1101361", "N-1102576" };
		for (int i = 0; i < tiles.length; i++) {
			Intent intent = clickAndNext(main, tiles[i]);
			assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals("http://www.outdoorshop.example/catalog/browse/_/" + pages[i], intent.getStringExtra("pageURL"));
		}

		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		TileFragment first = (TileFragment) ((TileViewPagerAdapter) pager.getAdapter()).getItem(0);
		// more is not a tile id, so the fragment's onClick starts nothing for it.
		first.onClick(main.findViewById(R.id.more));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void tabBarOpensScreensAndLightsTabs() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		assertEquals(R.drawable.tab_home_on, image(main, R.id.home));

		Intent home = clickAndNext(main, R.id.home);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Flags are compared exactly, so any added flag fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

		Intent offers = clickAndNext(main, R.id.offers);
		assertEquals(LPMessageActivity.class.getName(), offers.getComponent().getClassName());
		// Offers and More bring a running screen forward instead of stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, offers.getFlags());
		assertEquals(R.drawable.tab_my_offers_on, image(main, R.id.offers));

		// Cart and store open the web page screen by URL, and each lights its own tab on click.
		assertEquals("http://www.outdoorshop.example/checkout/basket.jsp", clickAndNext(main, R.id.cart).getStringExtra("pageURL"));
		assertEquals(R.drawable.tab_my_cart_on, image(main, R.id.cart));
		assertEquals("http://www.outdoorshop.example/stores/stores_home.jsp", clickAndNext(main, R.id.findstore).getStringExtra("pageURL"));
		assertEquals(R.drawable.tab_find_store_on, image(main, R.id.findstore));

		Intent more = clickAndNext(main, R.id.more);
		assertEquals(MoreViewActivity.class.getName(), more.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, more.getFlags());

		// Pausing turns the cart and store icons off again, and resuming lights only home, the tab
		// of this screen.
		controller.pause();
		assertEquals(R.drawable.tab_my_cart, image(main, R.id.cart));
		assertEquals(R.drawable.tab_find_store, image(main, R.id.findstore));
		controller.resume();
		assertEquals(R.drawable.tab_home_on, image(main, R.id.home));
		assertEquals(R.drawable.tab_more, image(main, R.id.more));
		assertEquals(R.drawable.tab_my_offers, image(main, R.id.offers));
	}

	@Test
	public void offersScreenLightsItsTab() {
		Activity offers = Robolectric.buildActivity(LPMessageActivity.class).setup().get();
		// Each screen lights its own tab on start, and home stays off here.
		assertEquals(R.drawable.tab_my_offers_on, image(offers, R.id.offers));
		assertEquals(R.drawable.tab_home, image(offers, R.id.home));
	}

	@Test
	public void moreEntriesOpenTitledPages() {
		Activity more = Robolectric.buildActivity(MoreViewActivity.class).setup().get();
		assertEquals(R.drawable.tab_more_on, image(more, R.id.more));
		int[] entries = { R.id.account, R.id.wishlist, R.id.trackorder, R.id.clubvisa, R.id.giftcards, R.id.privacy, R.id.terms };
		// Titles are index-aligned with entries; each started intent is run into a real
		// WebViewActivity to read the title it shows.
		String[] titles = { "Account", "Wish List", "Track Order", "CLUB Visa", "Gift Cards", "Privacy Policy", "Terms" };
		for (int i = 0; i < entries.length; i++) {
			Intent intent = clickAndNext(more, entries[i]);
			Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
			assertEquals(titles[i], ((TextView) page.findViewById(R.id.title)).getText().toString());
		}
	}

	/**
	 * One object serves as both message and id, and each getter counts its calls, so the test can
	 * prove one read per broadcast.
	 */
	static class Message implements ILPMessage, ILPID {
		int reads;

		public String getTitle() {
			reads++;
			return "10% off";
		}

		public String getValue() {
			reads++;
			return "42";
		}
	}

	@Test
	public void offerBroadcastsAreListedOnTheOffersScreen() {
		// Add and modify read the title, and delete reads the value, as the expected lines below
		// show.
		String[] actions = { LPAbstractMessageBroadcastReceiver.ACTION_MESSAGE_ADD,
				LPAbstractMessageBroadcastReceiver.ACTION_MESSAGE_DELETE, LPAbstractMessageBroadcastReceiver.ACTION_MESSAGE_MODIFY };
		Message message = new Message();
		for (int i = 0; i < actions.length; i++) {
			RuntimeEnvironment.getApplication().sendBroadcast(
					new Intent(actions[i]).putExtra(LPAbstractMessageBroadcastReceiver.EXTRA_MESSAGE, message));
			// Broadcasts are delivered on the main looper, so it is idled before the reads are
			// counted.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(i + 1, message.reads);
		}

		// A fresh Offers screen lists all three lines in the order the broadcasts arrived.
		ListView list = (ListView) Robolectric.buildActivity(LPMessageActivity.class).setup().get().findViewById(R.id.messages);
		String[] lines = { "Added new message: 10% off", "Deleted message with ID: 42", "Modified message: 10% off" };
		assertEquals(lines.length, list.getAdapter().getCount());
		for (int i = 0; i < lines.length; i++) assertEquals(lines[i], list.getAdapter().getItem(i));
	}
}
