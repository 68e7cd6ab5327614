/*
 * Stand-in for the javaforum commons InternetCheckClass (no registry serves that library).
 */
package hu.javaforum.commons;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetCheckClass {

    /** True when the active network is a connected Wi-Fi network. */
    public static boolean checkWIFI(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();
        return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
