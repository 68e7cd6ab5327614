/*
 * A Robolectric shadow for Activity that creates managed dialogs through onCreateDialog(int,
 * Bundle). It keeps one Dialog per id, so later show, dismiss and remove calls act on the same
 * instance, and tests can fetch it with dialog(id).
 */
package com.renbera.general;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Managed dialogs as Android runs them: Robolectric's own showDialog asks only
 * onCreateDialog(int), while the app's screens answer onCreateDialog(int, Bundle).
 */
@Implements(Activity.class)
public class ManagedDialogsShadow extends ShadowActivity {

    @RealObject
    private Activity activity;

    /**
     * Filled on the first successful show of an id; removeDialog drops the entry, so the next show
     * creates a new dialog.
     */
    private final Map<Integer, Dialog> dialogs = new HashMap<Integer, Dialog>();

    @Implementation
    protected void showDialog(int id) {
        // The one-argument form passes null args to the two-argument path.
        showDialog(id, null);
    }

    @Implementation
    protected boolean showDialog(int id, Bundle args) {
        Dialog dialog = dialogs.get(id);
        if (dialog == null) {
            try {
                // Reflection reaches the protected method, and invoke dispatches to the activity's
                // own override.
                Method create = Activity.class.getDeclaredMethod("onCreateDialog", int.class, Bundle.class);
                create.setAccessible(true);
                dialog = (Dialog) create.invoke(activity, id, args);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            // If onCreateDialog returns null, nothing is cached and the call reports false.
            if (dialog == null) {
                return false;
            }
            dialogs.put(id, dialog);
        }
        dialog.show();
        return true;
    }

    @Implementation
    protected void dismissDialog(int id) {
        Dialog dialog = dialogs.get(id);
        if (dialog == null) {
            // Dismissing an id that was never shown fails immediately.
            throw new IllegalArgumentException("no dialog with id " + id + " was ever shown");
        }
        dialog.dismiss();
    }

    @Implementation
    protected void removeDialog(int id) {
        Dialog dialog = dialogs.remove(id);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The dialog last made for that id, or null. */
    public Dialog dialog(int id) {
        return dialogs.get(id);
    }
}
