/*
 * A thin front on ProgressDialog.show that Main uses for its loading spinner.
 */
package com.renbera.general;

import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog {

	/**
	 * Builds and shows a spinner dialog.
	 */
	public static ProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
		// The dialog is already showing when it is returned.
		return ProgressDialog.show(context, title, message, indeterminate, cancelable);
	}
}
