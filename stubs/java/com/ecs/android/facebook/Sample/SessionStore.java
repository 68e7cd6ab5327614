/*
 * Stand-in for the Facebook sample's SessionStore: keeps the session's token in shared
 * preferences.
 */
package com.ecs.android.facebook.Sample;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;

public class SessionStore {

    private static final String KEY = "facebook-session";

    public static boolean save(Facebook session, Context context) {
        return context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit()
                .putString("access_token", session.getAccessToken())
                .putLong("expires_in", session.getAccessExpires())
                .commit();
    }

    public static boolean restore(Facebook session, Context context) {
        SharedPreferences saved = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        session.setAccessToken(saved.getString("access_token", null));
        session.setAccessExpires(saved.getLong("expires_in", 0));
        return session.isSessionValid();
    }

    public static void clear(Context context) {
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
