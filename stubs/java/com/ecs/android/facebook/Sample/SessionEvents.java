/*
 * Stand-in for the Facebook sample's SessionEvents: tells the registered listeners of sign-in and
 * sign-out.
 */
package com.ecs.android.facebook.Sample;

import java.util.LinkedList;

public class SessionEvents {

    private static final LinkedList<AuthListener> authListeners = new LinkedList<AuthListener>();
    private static final LinkedList<LogoutListener> logoutListeners = new LinkedList<LogoutListener>();

    public static void addAuthListener(AuthListener listener) {
        authListeners.add(listener);
    }

    public static void addLogoutListener(LogoutListener listener) {
        // Logout listeners are only stored here: unlike the sample's SessionEvents, this stub has
        // no onLogoutBegin or onLogoutFinish to call them.
        logoutListeners.add(listener);
    }

    public static void onLoginSuccess() {
        for (AuthListener listener : authListeners) {
            listener.onAuthSucceed();
        }
    }

    public static void onLoginError(String error) {
        for (AuthListener listener : authListeners) {
            listener.onAuthFail(error);
        }
    }

    public interface AuthListener {
        void onAuthSucceed();

        void onAuthFail(String error);
    }

    public interface LogoutListener {
        void onLogoutBegin();

        void onLogoutFinish();
    }
}
