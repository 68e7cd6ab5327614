package com.renbera.helpers;

import com.renbera.general.Log;

public class Timing {

    /**
     * Logs the time since startNanos (a System.nanoTime reading) under the given label.
     */
    public static void Duration(long startNanos, String label) {
        Log.d("Timing", label + " in " + (System.nanoTime() - startNanos) / 1000000 + " ms");
    }
}
