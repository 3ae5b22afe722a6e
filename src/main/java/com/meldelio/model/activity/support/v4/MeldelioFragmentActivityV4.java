package com.meldelio.model.activity.support.v4;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's fragment activities; MeldelioAspect reports their methods.
 */
public class MeldelioFragmentActivityV4 extends FragmentActivity {
}
