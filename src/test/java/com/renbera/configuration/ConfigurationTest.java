/*
 * Robolectric tests of ConfigurationManager. Each test feeds a hand-built Home to processResponse
 * or calls configureLoginInfo, then checks what the manager stores. The checks cover merged home
 * info, layout preferences, the module list as read by a later instance, and the request fragments
 * and flags.
 */
package com.renbera.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.renbera.api.Home;
import com.renbera.api.Info;
import com.renbera.api.Module;
import com.renbera.api.Modules;
import com.renbera.general.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {

    private Context app;
    private ConfigurationManager manager;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = RuntimeEnvironment.getApplication();
        manager = ConfigurationManager.getInstance(app);
    }

    /**
     * Arguments come in id and title pairs: home(info, "4", "Events", "7", "News") builds two
     * modules. An odd count throws ArrayIndexOutOfBoundsException at the missing title.
     */
    private static Home home(Info info, String... idsAndTitles) {
        Home home = new Home();
        home.setInfo(info);
        Modules modules = new Modules();
        for (int i = 0; i < idsAndTitles.length; i += 2) {
            Module m = new Module();
            m.setModuleId(idsAndTitles[i]);
            m.setModuleTitle(idsAndTitles[i + 1]);
            modules.getItem().add(m);
        }
        home.setModules(modules);
        return home;
    }

    @Test
    public void aLaterAnswerKeepsWhatItLeavesOutAndResetsTileLabels() {
        // The first answer sets about-us, the login message and hidden tile labels.
        Info first = new Info();
        first.setAboutUs("About");
        first.setFbLoginMessage("Sign in");
        first.setHideTileLabels("yes");
        manager.processResponse(home(first));
        assertTrue(manager.getHomeInfo().getPrefHideTiles());

        // The second answer carries only a login message. About-us keeps "About" from before, the
        // login message is replaced, and the tile flag, now absent, reads false again.
        Info second = new Info();
        second.setFbLoginMessage("Log in");
        manager.processResponse(home(second));

        HomeInfo stored = manager.getHomeInfo();
        assertEquals("About", stored.getPrefAboutUs());
        assertEquals("Log in", stored.getPrefFbLogin());
        assertFalse(stored.getPrefHideTiles());
    }

    @Test
    public void layoutJsonSetsStyleGridAndTabletColumns() {
        Info info = new Info();
        // One JSON layout fills several preferences. grid_height "1.5" becomes 1.5f, grid_columns
        // 3 is read as a number, and grid_columns_tablet "2-4" splits at the dash into portrait 2
        // and landscape 4. The raw string is kept as well.
        String layout = "{\"layout\":\"grid\",\"grid_height\":\"1.5\",\"grid_columns\":3,\"grid_columns_tablet\":\"2-4\"}";
        info.setLayout(layout);
        manager.processResponse(home(info));

        HomeInfo stored = manager.getHomeInfo();
        assertEquals("grid", stored.getPrefLayoutStyle());
        assertEquals(1.5f, stored.getPrefGridHeight(), 0f);
        assertEquals(3, stored.getPrefGridColumns());
        assertEquals(2, stored.getPrefGridColumnsTabletPortrait());
        assertEquals(4, stored.getPrefGridColumnsTabletLandscape());
        assertEquals(layout, stored.getPrefLayout());

        // A value that is not JSON is stored raw, and the style from the earlier answer stays
        // grid.
        info.setLayout("classic");
        manager.processResponse(home(info));
        assertEquals("classic", manager.getHomeInfo().getPrefLayout());
        assertEquals("grid", manager.getHomeInfo().getPrefLayoutStyle());

        // A tablet value without a dash goes through processResponse without error; only the style
        // and the raw layout are checked.
        info.setLayout("{\"layout\":\"list\",\"grid_columns_tablet\":\"3\"}");
        manager.processResponse(home(info, "4", "Events"));
        assertEquals("list", manager.getHomeInfo().getPrefLayoutStyle());
        assertEquals(info.getLayout(), manager.getHomeInfo().getPrefLayout());
        // The module list follows the latest answer, which holds one module.
        assertEquals(1, manager.modules.size());
    }

    @Test
    public void getSingleModuleMatchesIdsNumericallyFromTheStoredList() throws Exception {
        // Two modules are stored, then read back through a fresh instance.
        manager.processResponse(home(new Info(), "4", "Events", "7", "News"));

        TestSupport.freshStart();
        ConfigurationManager later = ConfigurationManager.getInstance(app);
        // "007" finds module 7, so ids are compared as numbers, not text. The int overload returns
        // null for 5, which was never stored.
        assertEquals("News", later.getSingleModule("007").getModuleTitle());
        assertNull(later.getSingleModule(5));
    }

    @Test
    public void loginInfoStoresRequestFragmentsAndTheFlagsTheScreensRead() {
        // The device identifier given here ends up inside the device fragment as JSON.
        manager.configureLoginInfo(app.getContentResolver(), "someone");

        ConfigurationInfo info = manager.getConfigurationInfo();
        assertEquals("<app>12</app>", info.getAppID());
        assertEquals("https://configuration-host.example/api/?v=045", info.getHttpTransURL());
        assertTrue(info.getDevNum().contains("\"identifier\":\"someone\""));
        // inDev only has to be present, whatever its value. isRestApp is read with a default of
        // true, so reading false proves it was stored as false.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("inDev"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isRestApp", true));
    }
}
