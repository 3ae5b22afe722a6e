package com.meldelio.model.fragment.support.v4;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments; MeldelioAspect reports their methods.
 */
public class MeldelioFragmentV4 extends Fragment {
}
