/*
 * Robolectric tests of the Brightcove path. A playlist or video-list caller fetches from the stub
 * API, stores a BrightcoveModuleDataRoot in the application's BrightcoveData and caches rows in
 * MyDBAdapter. BrightcovePlayVideoActivity then plays the video that the intent extras choose, and
 * the web popup loads its page and closes. A failed fetch must leave both the root store and the
 * cache empty.
 */
package com.renbera.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.VideoView;

import com.renbera.api.Detail;
import com.renbera.api.DetailValues;
import com.renbera.api.ItemDetails;
import com.renbera.api.Module;
import com.renbera.configuration.ConfigurationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrightcoveTest {

    private ConfigurationManager manager;
    private ApplicationHandler app;

    @Before
    public void setUp() throws Exception {
        manager = TestSupport.startApp();
        // The application is cast to ApplicationHandler, whose brightcoveData field the callers
        // fill.
        app = (ApplicationHandler) RuntimeEnvironment.getApplication();
    }

    private BrightcoveModuleDataRoot fetched(String moduleId) throws InterruptedException {
        // The callers run asynchronously, so the test polls until the module's root appears
        // instead of reading it right after execute.
        TestSupport.waitFor(() -> app.brightcoveData.getModuleRoot(moduleId) != null);
        return app.brightcoveData.getModuleRoot(moduleId);
    }

    /**
     * Reduces videos to their vid values so that orders compare as plain lists.
     */
    private static List<String> ids(List<BrightcoveVideo> videos) {
        List<String> ids = new ArrayList<String>();
        for (BrightcoveVideo v : videos) {
            ids.add(v.vid);
        }
        return ids;
    }

    @Test
    public void playlistsAreFetchedCachedAndTheChosenVideoPlays() throws Exception {
        // Built from the stored module 5, this caller yields a root of several playlists.
        new BrightcovePlaylistWebServiceCaller(app, manager.getSingleModule("5")).execute();
        BrightcoveModuleDataRoot root = fetched("5");

        assertEquals(BrightcoveModuleDataRoot.Type.MULTIPLAYLISTS, root.type);
        assertEquals("pl-100", root.playlists.get(0).pid);
        assertEquals(List.of("v-1", "v-2"), ids(root.playlists.get(0).videos));
        assertEquals(List.of("Opening Night", "Backstage", "Finale"), root.video_titles);
        assertEquals("Tom Okafor", root.video_authors.get(1));

        // The database cache is checked apart from the in-memory root. Each playlist keeps its
        // videos and their media URLs, and the first and last playlist ids come from what was
        // stored.
        MyDBAdapter cache = new MyDBAdapter(app);
        assertEquals(List.of("v-1", "v-2"), ids(cache.getPlayListData("pl-100")));
        assertEquals("http://images.example/media/v-2.mp4", cache.getPlayListData("pl-100").get(1).videoUrl);
        assertEquals("pl-100", cache.getFirstPlayListId());
        assertEquals("pl-200", cache.getLastPlayListId());

        // The extras name the module, root type, playlist and video, and the player must set its
        // VideoView to that video's cached URL.
        Intent play = new Intent(app, BrightcovePlayVideoActivity.class)
                .putExtra(BaseModule.MODULE_ID_KEY, "5")
                .putExtra("bcModuleType", root.type)
                .putExtra("com.AiReal.Android.playlistID", "pl-100")
                .putExtra("com.AiReal.Android.videoID", "v-2");
        BrightcovePlayVideoActivity player = Robolectric.buildActivity(BrightcovePlayVideoActivity.class, play).setup().get();
        assertEquals("http://images.example/media/v-2.mp4", shadowOf((VideoView) player.findViewById(R.id.surface_view)).getVideoPath());
    }

    @Test
    public void videosAreFetchedInTheOrderAskedAndCachedForTheModule() throws Exception {
        // Module 6 lists single videos, and both the root and the cache keep them in the order
        // asked, v-3 before v-1.
        new BrightcoveVideolistWebServiceCaller(app, manager.getSingleModule("6")).execute();
        BrightcoveModuleDataRoot root = fetched("6");

        assertEquals(BrightcoveModuleDataRoot.Type.MULTIVIDEOS, root.type);
        assertEquals(List.of("v-3", "v-1"), ids(root.videos));
        assertEquals(List.of("v-3", "v-1"), ids(new MyDBAdapter(app).getVideoStreamingData("6")));
        assertEquals("Finale", new MyDBAdapter(app).getVideoStreamingAtPosition(1).name);

        // For a video list no playlist id is passed; the video id alone chooses v-1.
        Intent play = new Intent(app, BrightcovePlayVideoActivity.class)
                .putExtra(BaseModule.MODULE_ID_KEY, "6")
                .putExtra("bcModuleType", root.type)
                .putExtra("com.AiReal.Android.videoID", "v-1");
        BrightcovePlayVideoActivity player = Robolectric.buildActivity(BrightcovePlayVideoActivity.class, play).setup().get();
        assertEquals("http://images.example/media/v-1.mp4", shadowOf((VideoView) player.findViewById(R.id.surface_view)).getVideoPath());
    }

    @Test
    public void aCallerBuiltFromIdsStoresItsRootAndNoTypeToPlayPlaysNothing() throws Exception {
        // Given a module id and an explicit playlist list, the caller marks the root
        // SINGLEPLAYLIST and stores it under that id.
        new BrightcovePlaylistWebServiceCaller(app, "5", List.of("pl-100")).execute();
        BrightcoveModuleDataRoot root = fetched("5");
        assertEquals(BrightcoveModuleDataRoot.Type.SINGLEPLAYLIST, root.type);
        assertEquals(List.of("v-1", "v-2"), ids(root.playlists.get(0).videos));

        // With only the module id, and no type or video extras, the player sets no path.
        Intent play = new Intent(app, BrightcovePlayVideoActivity.class).putExtra(BaseModule.MODULE_ID_KEY, "5");
        BrightcovePlayVideoActivity player = Robolectric.buildActivity(BrightcovePlayVideoActivity.class, play).setup().get();
        assertNull(shadowOf((VideoView) player.findViewById(R.id.surface_view)).getVideoPath());
    }

    @Test
    public void aFailedFetchStoresNothing() throws Exception {
        // Module 9 is built by hand, with details holding "playlists" and "pl-999", and wrapped in
        // MyModule. Its fetch fails, so get() returns null.
        Module module = new Module();
        module.setModuleId("9");
        module.setModuleDetails(new ItemDetails());
        for (String value : new String[] {"playlists", "pl-999"}) {
            Detail detail = new Detail();
            detail.setDetailValues(new DetailValues());
            detail.getDetailValues().getItem().add(value);
            module.getModuleDetails().getItem().add(detail);
        }
        BrightcovePlaylistWebServiceCaller caller = new BrightcovePlaylistWebServiceCaller(app, new MyModule(module));
        caller.execute();
        assertNull(caller.get());
        TestSupport.waitFor(() -> true);

        assertNull(app.brightcoveData.getModuleRoot("9"));
        assertNull(new MyDBAdapter(app).getPlayListData("pl-999"));
        // With nothing cached, the first playlist id reads as the string "0", not null.
        assertEquals("0", new MyDBAdapter(app).getFirstPlayListId());
    }

    @Test
    public void thePopupShowsTheLinkedPageAndItsButtonClosesIt() {
        // The URL arrives in the contenturl extra and must be the WebView's last loaded page.
        Intent intent = new Intent(app, BrightcoveWebViewPopupActivity.class).putExtra("com.AiReal.Android.contenturl", "https://events.example/v/2");
        BrightcoveWebViewPopupActivity popup = Robolectric.buildActivity(BrightcoveWebViewPopupActivity.class, intent).setup().get();

        assertEquals("https://events.example/v/2", shadowOf((WebView) popup.findViewById(R.id.bc_popup_webview)).getLastLoadedUrl());
        // Clicking the close button finishes the activity.
        popup.findViewById(R.id.bc_popup_closebutton).performClick();
        assertTrue(popup.isFinishing());
    }
}
