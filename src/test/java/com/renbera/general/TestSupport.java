package com.renbera.general;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renbera.configuration.ConfigurationManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.StubServers;

/**
 * What the tests share: the stand-in servers, a fresh ConfigurationManager for each test's
 * application, and waiting on the app's background tasks.
 */
public final class TestSupport {

    public static void freshStart() throws Exception {
        StubServers.start();
        Field instance = ConfigurationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts the app as a user does: Main fetches and stores the setup. */
    public static ConfigurationManager startApp() throws Exception {
        freshStart();
        org.robolectric.Robolectric.buildActivity(Main.class).setup();
        ConfigurationManager manager = ConfigurationManager.getInstance(null);
        waitFor(() -> !manager.modules.isEmpty());
        return manager;
    }

    /** Runs the main looper until the condition holds; fails after 20 seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
