/*
 * Drives the barcode scanner screen under Robolectric, from opening it off the main screen to what
 * a decoded frame starts. Each frame is a greyscale buffer with a ZXing-drawn code in its middle.
 * The shadow camera hands that buffer to the activity's preview callback, and the next started
 * activity shows where the code led. openScanner must run first in every case, because it creates
 * the preview surface that starts previewing, and a scan after a hit needs a fresh scanner since
 * the hit finishes the activity.
 */
package com.nortetec.android.cabela;

import static com.nortetec.android.cabela.NavigationTest.clickAndNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

import net.sourceforge.zbar.android.scanner.CameraPreview;
import net.sourceforge.zbar.android.scanner.CameraScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class ScanTest extends AppTest {

	/**
	 * Size of every fed frame, one luminance byte per pixel, so a buffer holds 640 * 480 = 307200
	 * bytes.
	 */
	private static final int WIDTH = 640, HEIGHT = 480;

	/**
	 * Reaches the scanner the way a user would and checks that the started intent targets the
	 * scanner activity before handing it back.
	 */
	private Intent scanIntent() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent intent = clickAndNext(main, R.id.barcode);
		assertEquals(CameraScanActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the scanner and lets the device create the preview's surface. */
	private ActivityController<CameraScanActivity> openScanner() {
		ActivityController<CameraScanActivity> controller = Robolectric.buildActivity(CameraScanActivity.class, scanIntent()).setup();
		// The camera preview view is the first child of the cameraPreview frame.
		CameraPreview preview = (CameraPreview) ((FrameLayout) controller.get().findViewById(R.id.cameraPreview)).getChildAt(0);
		// The shadow holder never creates a surface by itself, so each registered callback is
		// called by hand; the previewing check below proves this started the camera.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		assertTrue(shadowOf(camera(controller)).isPreviewing());
		return controller;
	}

	/**
	 * The camera is only reachable through the activity's private mCamera field, and its shadow is
	 * what scan feeds frames into.
	 */
	private static Camera camera(ActivityController<CameraScanActivity> controller) {
		return ReflectionHelpers.getField(controller.get(), "mCamera");
	}

	/** A greyscale frame at the preview size with the code drawn in its middle. */
	private static byte[] frame(String text, BarcodeFormat format, int width, int height) throws Exception {
		// Starts all white (255), so only the code's dark modules stand out.
		byte[] frame = new byte[WIDTH * HEIGHT];
		Arrays.fill(frame, (byte) 255);
		// A null text yields a blank frame, used to show that a frame without a code starts
		// nothing.
		if (text == null) return frame;
		BitMatrix code = new MultiFormatWriter().encode(text, format, width, height);
		// Centres the matrix as returned, not as asked; a 400 by 160 matrix sits at left (640 -
		// 400) / 2 = 120, top (480 - 160) / 2 = 160. A code wider or taller than the frame gives
		// negative offsets and indexes outside the buffer.
		int left = (WIDTH - code.getWidth()) / 2, top = (HEIGHT - code.getHeight()) / 2;
		for (int y = 0; y < code.getHeight(); y++)
			for (int x = 0; x < code.getWidth(); x++)
				if (code.get(x, y)) frame[(top + y) * WIDTH + left + x] = 0;
		return frame;
	}

	/**
	 * Returns null when the frame started no activity.
	 */
	private static Intent scan(ActivityController<CameraScanActivity> controller, byte[] frame) {
		shadowOf(camera(controller)).invokePreviewCallback(frame);
		return shadowOf(controller.get()).getNextStartedActivity();
	}

	@Test
	public void productCodeSearchesTheScannedNumber() throws Exception {
		ActivityController<CameraScanActivity> scanner = openScanner();
		Camera camera = camera(scanner);
		// A blank frame starts nothing and leaves the preview running for the next frame.
		assertNull(scan(scanner, frame(null, null, 0, 0)));
		assertTrue(shadowOf(camera).isPreviewing());

		Intent search = scan(scanner, frame("0012345678905", BarcodeFormat.EAN_13, 400, 160));
		assertEquals(WebViewActivity.class.getName(), search.getComponent().getClassName());
		assertTrue(search.getStringExtra("pageURL").contains("/catalog/search.cmd?"));
		// The 13-digit code 0012345678905 is searched as its last twelve digits, 012345678905, set
		// off by & on both sides.
		assertTrue(search.getStringExtra("pageURL").contains("&Ntt=012345678905&"));
		// A hit stops the preview and closes the scanner.
		assertFalse(shadowOf(camera).isPreviewing());
		assertTrue(scanner.get().isFinishing());
	}

	@Test
	public void scannedUrlOpensOnItsSiteOrOutside() throws Exception {
		// A link on a foreign host leaves the app as a plain view of the scanned text.
		Intent outside = scan(openScanner(), frame("http://deals.example.org/today", BarcodeFormat.QR_CODE, 240, 240));
		assertEquals(Intent.ACTION_VIEW, outside.getAction());
		assertEquals("http://deals.example.org/today", outside.getDataString());

		// the shop's own site, named by the host the product search goes to
		Intent search = scan(openScanner(), frame("0012345678905", BarcodeFormat.EAN_13, 400, 160));
		// The shop's host is read from a real product search so the test hardcodes no host.
		String own = "http://" + Uri.parse(search.getStringExtra("pageURL")).getHost() + "/deals";
		Intent inside = scan(openScanner(), frame(own, BarcodeFormat.QR_CODE, 240, 240));
		// A link on that host stays in the app's web view with the URL unchanged.
		assertEquals(WebViewActivity.class.getName(), inside.getComponent().getClassName());
		assertEquals(own, inside.getStringExtra("pageURL"));
	}

	@Test
	public void cancelAndPauseLeaveTheScanner() {
		ActivityController<CameraScanActivity> scanner = openScanner();
		// The cancel button alone closes the scanner.
		scanner.get().findViewById(R.id.cancelScan).performClick();
		assertTrue(scanner.get().isFinishing());

		scanner = openScanner();
		Camera camera = camera(scanner);
		// Pausing both releases the camera and finishes the activity.
		scanner.pause();
		assertTrue(shadowOf(camera).isReleased());
		assertTrue(scanner.get().isFinishing());
	}
}
