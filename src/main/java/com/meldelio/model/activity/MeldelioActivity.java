package com.meldelio.model.activity;

import android.app.Activity;

/**
 * Base of the app's plain activities; MeldelioAspect reports their methods.
 */
public class MeldelioActivity extends Activity {
}
