/*
 * Tests Main's start screen: it lists module titles once the setup is fetched, and shows the
 * no-network dialog when the fetch fails or no connection exists. shownTitles reads the ListView
 * that is the content root's first child and returns an empty list while that list has no adapter.
 * Each test begins from freshStart, so no configuration carries over between tests.
 */
package com.renbera.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renbera.configuration.ConfigurationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
    }

    static List<String> shownTitles(Main main) {
        // The module list is expected to be the first child of the activity's content view.
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        List<String> titles = new ArrayList<String>();
        // The adapter check sits in the loop condition, so a list without an adapter gives an
        // empty result rather than a NullPointerException.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            titles.add((String) list.getAdapter().getItem(i));
        }
        return titles;
    }

    @Test
    public void startFetchesSetupAndListsModuleTitles() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        TestSupport.waitFor(() -> !shownTitles(main).isEmpty());
        System.out.println("Main shows: " + shownTitles(main));
        // The order follows the fetched setup, and the first dialog shown, the loading one, must
        // already be dismissed.
        assertEquals(List.of("Our Locations", "News", "Events", "Playlists", "Clips"), shownTitles(main));
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
    }

    @Test
    public void aFailedFetchShowsTheNoNetworkDialogInsteadOfTheList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigurationManager manager = ConfigurationManager.getInstance(app);
        manager.configureLoginInfo(app.getContentResolver(), "someone");
        // Login info is set first, then the key is replaced so the fetch fails.
        manager.getConfigurationInfo().setAppKey("<key>wrong</key>");

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ManagedDialogsShadow dialogs = Shadow.extract(main);
        // Waiting for either outcome lets the test end promptly whichever way the fetch goes; the
        // assertions then require the dialog.
        TestSupport.waitFor(() -> dialogs.dialog(Main.NO_NETWORK_DIALOG) != null || ((ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getAdapter() != null);

        assertTrue(dialogs.dialog(Main.NO_NETWORK_DIALOG).isShowing());
        assertTrue(shownTitles(main).isEmpty());
    }

    @Test
    public void withoutNetworkShowsNoNetworkDialogAndSendsNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network means no connection at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ManagedDialogsShadow dialogs = Shadow.extract(main);

        // The loading dialog was created but is no longer showing; nothing was fetched or stored.
        assertFalse(dialogs.dialog(Main.LOADING_DIALOG).isShowing());
        assertTrue(dialogs.dialog(Main.NO_NETWORK_DIALOG).isShowing());
        assertNull(MyModulesContainer.storedMyModulesContainer(app));
        assertTrue(shownTitles(main).isEmpty());
    }
}
