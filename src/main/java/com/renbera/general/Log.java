package com.renbera.general;

/**
 * The app's logging front: each call goes to android.util.Log.
 */
public class Log {

	public static void d(String tag, String message) {
		android.util.Log.d(tag, message);
	}

	public static void e(String tag, String message) {
		android.util.Log.e(tag, message);
	}

	/**
	 * Tags the message with the simple class name of the object that logs it.
	 */
	public static void d(Object source, String message) {
		android.util.Log.d(source.getClass().getSimpleName(), message);
	}
}
