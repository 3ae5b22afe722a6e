package com.meldelio.model.fragment.support.v4;

import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialog fragments; MeldelioAspect reports their methods.
 */
public class MeldelioDialogFragmentV4 extends DialogFragment {
}
