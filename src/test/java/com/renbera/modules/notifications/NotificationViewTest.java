/*
 * Starts NotificationView under Robolectric for module "3" of the app that TestSupport.startApp
 * sets up. It then checks the notification list, one row's text and time, and the dialogs shown
 * when a row is tapped or when loading fails. The ConfigurationManager from startApp is kept so
 * that a test can change the app id or key before it starts the activity. Dialogs are looked up by
 * id through ManagedDialogsShadow, polling until they exist.
 */
package com.renbera.modules.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renbera.configuration.ConfigurationManager;
import com.renbera.general.BaseModule;
import com.renbera.general.ManagedDialogsShadow;
import com.renbera.general.R;
import com.renbera.general.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NotificationViewTest {

    private ConfigurationManager manager;

    @Before
    public void setUp() throws Exception {
        manager = TestSupport.startApp();
    }

    private NotificationView start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationView.class)
                .putExtra(BaseModule.MODULE_ID_KEY, "3");
        return Robolectric.buildActivity(NotificationView.class, intent).setup().get();
    }

    /**
     * Shadow.extract gives the activity's shadow, which keeps the activity's dialogs by id. The
     * wait ends once that id has a dialog, and the dialog is then cast to AlertDialog.
     */
    private static AlertDialog waitForDialog(NotificationView view, int id) throws InterruptedException {
        ManagedDialogsShadow dialogs = Shadow.extract(view);
        TestSupport.waitFor(() -> dialogs.dialog(id) != null);
        return (AlertDialog) dialogs.dialog(id);
    }

    @Test
    public void listsTheAppsNotificationsAndATapOpensTheMessage() throws Exception {
        // Fixes the default time zone so that the formatted time checked below does not depend on
        // the zone of the machine running the test.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        NotificationView view = start();
        assertEquals("News", view.getTitle().toString());
        ListView list = (ListView) view.findViewById(R.id.notificationsList);
        TestSupport.waitFor(() -> list.getAdapter() != null);

        assertEquals(3, list.getAdapter().getCount());
        // Passing null as the view to reuse makes the adapter build row 0 afresh.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Doors open at 7pm tonight.", ((TextView) row.findViewById(R.id.notification_item_text)).getText().toString());
        assertEquals("5/01/16, 12:30 PM", ((TextView) row.findViewById(R.id.notification_item_time)).getText().toString());

        list.performItemClick(row, 0, 0);
        AlertDialog message = waitForDialog(view, 12);
        assertTrue(message.isShowing());
        assertEquals("Doors open at 7pm tonight.", findText(message.getWindow().getDecorView(), "Doors"));
    }

    /**
     * Walks the view tree depth first, checking each view before its children. It returns the text
     * of the first TextView whose text begins with start, or null when none does.
     */
    private static String findText(View root, String start) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(start)) {
            return ((TextView) root).getText().toString();
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                String found = findText(((android.view.ViewGroup) root).getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWrongKeyShowsTheInternetErrorDialog() throws Exception {
        // With this key the list is expected to get no adapter, and dialog 12123 is expected to
        // show instead.
        manager.getConfigurationInfo().setAppKey("<key>wrong</key>");
        NotificationView view = start();

        assertTrue(waitForDialog(view, 12123).isShowing());
        assertNull(((ListView) view.findViewById(R.id.notificationsList)).getAdapter());
    }

    @Test
    public void anAppWithoutNotificationsShowsTheEmptyDataDialog() throws Exception {
        manager.getConfigurationInfo().setAppID("<app>13</app>");
        manager.getConfigurationInfo().setAppKey("<key>b7c2</key>");
        NotificationView view = start();

        assertTrue(waitForDialog(view, 12231).isShowing());
    }
}
