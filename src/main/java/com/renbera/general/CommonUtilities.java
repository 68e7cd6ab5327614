package com.renbera.general;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {

	// give your server registration url here
	static final String SERVER_URL_DEV = "https://dev.app-server.example/api/system/token";
	static final String SERVER_URL_PROD = "https://app-server.example/api/system/token";

	static final String TAG = "GCM";

	/**
	 * Receivers must register for this exact action string to get displayMessage broadcasts.
	 */
	static final String DISPLAY_MESSAGE_ACTION = "com.renbera.amp_nra_klw.DISPLAY_MESSAGE";

	static final String EXTRA_MESSAGE = "message";

	/**
	 * Notifies UI to display a message.
	 * 
	 * @param context
	 *            application's context.
	 * @param message
	 *            message to be displayed.
	 */
	static void displayMessage(Context context, String message) {
		// The text travels under EXTRA_MESSAGE, which receivers read back with the same key.
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
