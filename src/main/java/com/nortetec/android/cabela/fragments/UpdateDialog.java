/*
 * Shows a modal alert whose title and message come from the "title" and "message" fragment
 * arguments, with one button that opens the app's store page. onCreateDialog builds the dialog,
 * makes it non-cancelable by Back or by an outside touch, and adds a key listener that swallows
 * every key, so a user can leave it only through the button. The button and key listeners are
 * anonymous classes that keep their own join-point static parts and report to MeldelioAspect like
 * the enclosing method.
 */
package com.nortetec.android.cabela.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.nortetec.android.cabela.R;
import com.meldelio.aspects.MeldelioAspect;
import com.meldelio.model.fragment.support.v4.MeldelioDialogFragmentV4;

import java.lang.invoke.MethodHandles;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Displays an ALERT/UPDATE message
 * 
 * 
 */
public class UpdateDialog extends MeldelioDialogFragmentV4 {

	/**
	 * Static part for onCreateDialog, built once at class load and paired with each call's Bundle.
	 */
	private static JoinPoint.StaticPart onCreateDialogJp;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory iFac = new Factory("UpdateDialog.java", UpdateDialog.class);
		onCreateDialogJp = iFac.makeSJP("method-execution",
				iFac.makeMethodSig("1", "onCreateDialog",
						"com.nortetec.android.cabela.fragments.UpdateDialog",
						"android.os.Bundle", "savedInstanceState", "",
						"android.app.Dialog"), 19);
	}

	/**
	 * Opened with ACTION_VIEW when the button is pressed; it is public and non-final, so other
	 * code can change it before the click.
	 */
	public static String APP_STORE_URI = "https://play.google.com/store/apps/details?id=APP_PACKAGE_ID";

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		JoinPoint onCreateDialogJpArgs = Factory.makeJP(onCreateDialogJp, this,
				this, savedInstanceState);
		MeldelioAspect
				.aspectOf()
				.ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
						onCreateDialogJp, onCreateDialogJpArgs);

		// Use the Builder class to construct a new AlertDialog
		String title = getArguments().getString("title");
		// getArguments() must be non-null, so the caller has to set arguments before showing; a
		// missing key gives a null title or message.
		String message = getArguments().getString("message");

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(title).setMessage(message);
		// The positive button fires onClick and then closes the dialog, as AlertDialog buttons do.
		builder.setPositiveButton(R.string.Update_OK,
				new DialogInterface.OnClickListener() {

					// Static part owned by the listener class, so the aspect sees the listener,
					// not UpdateDialog, as declaring type.
					private static JoinPoint.StaticPart onClickJp;

					static {
						initJoinPoints();
					}

					private static void initJoinPoints() {
						// the join point belongs to this anonymous listener class
						Factory iFac = new Factory("UpdateDialog.java",
								MethodHandles.lookup().lookupClass());
						onClickJp = iFac.makeSJP(
								"method-execution",
								iFac.makeMethodSig(
										"1",
										"onClick",
										"com.nortetec.android.cabela.fragments.UpdateDialog$1",
										"android.content.DialogInterface:int",
										"dialogInterface:i", "", "void"), 27);
					}

					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						JoinPoint onClickJpArgs = Factory.makeJP(onClickJp,
								this, this, dialogInterface, Conversions.intObject(i));
						MeldelioAspect
								.aspectOf()
								.ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
										onClickJp, onClickJpArgs);
						// ACTION_VIEW lets the system choose an app that can show the store URI;
						// startActivity resolves to the enclosing UpdateDialog, since the listener
						// has none of its own.
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(APP_STORE_URI));
						startActivity(intent);
					}
				});
		// Create the AlertDialog object and return it
		AlertDialog alertDialog = builder.create();
		// Together these stop Back and touches outside the window from closing the dialog.
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		// Set on the created dialog, after create, so it applies to this instance.
		alertDialog
				.setOnKeyListener(new DialogInterface.OnKeyListener() {

					// Static part for the key listener, built from its own class like the button
					// listener's.
					private static JoinPoint.StaticPart onKeyJp;

					static {
						initJoinPoints();
					}

					private static void initJoinPoints() {
						// the join point belongs to this anonymous listener class
						Factory iFac = new Factory("UpdateDialog.java",
								MethodHandles.lookup().lookupClass());
						onKeyJp = iFac.makeSJP(
								"method-execution",
								iFac.makeMethodSig(
										"1",
										"onKey",
										"com.nortetec.android.cabela.fragments.UpdateDialog$2",
										"android.content.DialogInterface:int:android.view.KeyEvent",
										"dialogInterface:keyCode:keyEvent", "",
										"boolean"), 37);
					}

					@Override
					public boolean onKey(DialogInterface dialogInterface, int keyCode,
							KeyEvent keyEvent) {
						JoinPoint onKeyJpArgs = Factory.makeJP(onKeyJp, this,
								this, new Object[] { dialogInterface, Conversions.intObject(keyCode), keyEvent });
						MeldelioAspect
								.aspectOf()
								.ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
										onKeyJp, onKeyJpArgs);
						return true; // Consume every key so the dialog cannot be
										// dismissed with a key press.
					}

				});
		// Returned without calling show; the DialogFragment shows and manages the dialog itself.
		return alertDialog;
	}

}
