package com.nortetec.android.cabela;

import java.lang.reflect.Field;

import org.acra.ACRA;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric starts the manifest's application anew for each test in one JVM, where a device
 * starts it once a process; ACRA refuses a second init, so each test lets go of the last one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@After
	public void releaseCrashReporter() throws Exception {
		Field application = ACRA.class.getDeclaredField("mApplication");
		application.setAccessible(true);
		application.set(null, null);
	}
}
