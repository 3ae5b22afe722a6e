/*
 * Runs a barcode scanner screen: it opens the camera, hands every preview frame to a ZBar
 * ImageScanner, and acts on the first frame that decodes. A decode stops the preview, clears the
 * frame callback and opens either a URL or a product search in another activity, then finishes
 * this one. Autofocus repeats through autoFocusCB and doAutoFocus, which re-arm each other while
 * the shared previewing flag stays true. Both a decode and releaseCamera clear that flag, which
 * ends the focus loop.
 */
package net.sourceforge.zbar.android.scanner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nortetec.android.cabela.R;
import com.nortetec.android.cabela.WebViewActivity;
import com.meldelio.model.activity.MeldelioActivity;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class CameraScanActivity extends MeldelioActivity {
    final Context context = this;
    private Camera mCamera;
    private Handler autoFocusHandler;
    ImageView cancelButton;
    Intent intent;


    String searchTerm;

    ImageScanner scanner;

    /**
     * Gates doAutoFocus, so a focus run that is already posted does nothing once scanning has
     * ended or the camera is released.
     */
    private boolean previewing = true;

    /**
     * Holds the last value produced by upcFromEan13.
     */
    String search = "";

    static {
        // Loads the native iconv library when the class is initialised, before onCreate builds any
        // ImageScanner.
        System.loadLibrary("iconv");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_view);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        cancelButton = (ImageView) findViewById(R.id.cancelScan);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                CameraScanActivity.this.finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();

        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // Symbology 0 applies the setting to all code types; a density of 3 makes the scanner
        // sample every third pixel line in each direction.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        CameraPreview mPreview = new CameraPreview(this, mCamera, previewCb, autoFocusCB);
        FrameLayout preview = (FrameLayout) findViewById(R.id.cameraPreview);
        preview.addView(mPreview);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here frees the camera for other apps, and finishing means a return to scanning
        // runs onCreate again with a fresh Camera.open.
        releaseCamera();
        finish();
    }

    public static Camera getCameraInstance() {
        Camera c = null;
        try {
            // Opens the first back-facing camera; any exception, such as the camera being in use,
            // is swallowed and null is returned.
            c = Camera.open();
        } catch (Exception e) {
        }
        return c;
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The flag and preview callback are cleared before release so that neither a posted
            // focus run nor a late frame acts on the released camera.
            previewing = false;
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Pairs with autoFocusCB: each finished focus posts this 1000 ms later, and it starts another
     * focus only while previewing is true.
     */
    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                mCamera.autoFocus(autoFocusCB);
        }
    };

    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();

            Image barcode = null;
            if (size != null)
                barcode = new Image(size.width, size.height, "Y800");

            if (barcode != null)
                barcode.setData(data);

            // Returns the number of symbols found, so any nonzero value means at least one code
            // was decoded.
            int result = scanner.scanImage(barcode);

            if (result != 0) {
                // Frames are stopped first so that a later frame cannot trigger a second
                // navigation while the activity is finishing.
                previewing = false;
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();

                SymbolSet symSet = scanner.getResults();
                // Each symbol overwrites searchTerm, so when a frame holds several codes only the
                // last one is used.
                for (Symbol sym : symSet) {
                    System.out.println(sym.getType());
                    searchTerm = "";
                    if (sym.getType() == Symbol.EAN13) {
                        searchTerm = upcFromEan13(sym.getData());
                    } else {
                        searchTerm = sym.getData();
                    }

                }
                // Text containing "http" anywhere, in any letter case, is treated as a link;
                // anything else is treated as a product code.
                if (searchTerm.toLowerCase().contains("http")) {
                    openUrl(searchTerm);
                } else {
                    searchBySku(searchTerm);
                }
                CameraScanActivity.this.finish();

            }
        }
    };

    private void searchBySku(String sku) {
        intent = new Intent(context,
                WebViewActivity.class);

        final StringBuilder urlBuilder = new StringBuilder(
                "http://www.cabelas.com/catalog/search.cmd?form_state=searchForm&N=0&fsch=true&Ntk=AllProducts&Ntt=");
        // Percent-escapes the code so spaces or '&' cannot break the query; for example "12 34"
        // becomes "12%2034".
        urlBuilder.append(Uri.encode(sku))
                .append("&WTz_l=Header%3BSearch-All+Products");
        intent.putExtra("pageURL", urlBuilder.toString());
        startActivity(intent);
    }

    private void openUrl(String url) {
        // Links on the matched domain open in the in-app WebViewActivity; all other links go to
        // whichever app handles ACTION_VIEW.
        if (url.toLowerCase().contains("cabelas.com/")) {
            openInternalUrl(url);
        } else {

            openExternalUrl(url);
        }
    }

    private void openExternalUrl(String url) {
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void openInternalUrl(String url) {
        intent = new Intent(context,
                WebViewActivity.class);
        intent.putExtra("pageURL", url);
        startActivity(intent);
    }

    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    // Strips the leading zero of an EAN-13 code to get the UPC-A number
    private String upcFromEan13(String data) {
        // Example: "0123456789012" becomes the 12-digit "123456789012"; a code that does not start
        // with '0' is returned unchanged.
        if (data.charAt(0) == '0') {
            search = data.substring(1);
        } else {
            search = data;
        }

        return search;
    }
}
