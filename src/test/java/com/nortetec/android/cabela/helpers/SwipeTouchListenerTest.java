/*
 * Pins the edges of SwipeTouchListener.onFling by flinging from (200, 300) by set offsets. A move
 * of 76 at speed 76 with a drift of 100 counts as a swipe, while a drift of 101, a speed of 75, a
 * move of 75 or a null start event does not, and none of those calls either swipe method.
 */
package com.nortetec.android.cabela.helpers;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.nortetec.android.cabela.AppTest;

import org.junit.Test;

public class SwipeTouchListenerTest extends AppTest {

	String swiped = "";

	SwipeTouchListener listener = new SwipeTouchListener() {
		@Override
		public void onSwipeRight() {
			swiped += "right ";
		}

		@Override
		public void onSwipeLeft() {
			swiped += "left ";
		}
	};

	/**
	 * Only the x speed varies; the y speed is always 0, and the up event comes 50 ms after the
	 * down.
	 */
	private boolean fling(float dx, float dy, float velocityX) {
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0);
		MotionEvent up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 200 + dx, 300 + dy, 0);
		return listener.onFling(down, up, velocityX, 0);
	}

	@Test
	public void flingIsASwipeOnlyWithinTheLimits() {
		assertEquals(true, fling(150, 0, 200));
		assertEquals(true, fling(-80, -90, -200));
		assertEquals(true, fling(76, 100, 76));
		assertEquals("right left right ", swiped);

		assertEquals(false, fling(150, 101, 200));
		assertEquals(false, fling(150, 0, 75));
		assertEquals(false, fling(-75, 0, -200));
		assertEquals(false, listener.onFling(null, MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 400, 300, 0), 200, 0));
		assertEquals("right left right ", swiped);
	}
}
