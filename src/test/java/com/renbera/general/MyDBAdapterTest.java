/*
 * Tests MyDBAdapter's cache tables, using a new adapter for each test. The tables cover pictures
 * grouped by an owner string, media streams, cached videos, offline modules and wall data. The
 * picture and media tests follow one order: reset the download record, store what was received,
 * then clear. Rows not stored again between the reset and the clear are removed, and re-stored
 * rows are updated in place.
 */
package com.renbera.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.renbera.api.ImageThumb;
import com.renbera.api.MediaStreaming;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDBAdapterTest {

    private MyDBAdapter cache;

    @Before
    public void setUp() {
        cache = new MyDBAdapter(RuntimeEnvironment.getApplication());
    }

    /**
     * The caption and data strings are derived from the id, so thumb(3, 50) has caption "Picture
     * 3" and data "data3".
     */
    private static ImageThumb thumb(int id, int parent) {
        ImageThumb thumb = new ImageThumb();
        thumb.setImgThumbId(id);
        thumb.setImgParentId(parent);
        thumb.setCaption("Picture " + id);
        thumb.setImgThumbData("data" + id);
        return thumb;
    }

    private List<Integer> pictureIds(String owner) {
        List<Integer> ids = new ArrayList<Integer>();
        for (ImageThumb thumb : cache.getPictures(owner)) {
            ids.add(thumb.getImgThumbId());
        }
        return ids;
    }

    @Test
    public void aPictureReDownloadKeepsOnlyWhatWasReceived() {
        for (int id : new int[] {1, 2, 3}) {
            cache.storeIntoPictureTable(thumb(id, 50), "gallery");
        }
        cache.resetDownloadRecord("gallery");
        cache.storeIntoPictureTable(thumb(1, 50), "gallery");
        cache.storeIntoPictureTable(thumb(3, 51), "gallery");
        cache.storeIntoPictureTable(thumb(4, 0), "gallery");
        // After the reset, ids 1, 3 and 4 are stored again and 2 is not, so the clear removes 2.
        // Id 3 moves to parent 51 and id 4 is added.
        cache.clearOldPics("gallery");

        assertEquals(List.of(1, 3, 4), pictureIds("gallery"));
        assertEquals(3, cache.queryPicThumbTableSize("gallery"));
        // The row is found by thumb id, and its parent is read back as the string "51".
        assertEquals("51", cache.queryPicParentDataFromRow(cache.queryPicIDFindRow(3, "gallery")));
        assertEquals("Empty", cache.getPictureParentData(50));

        // Clearing the owner's table leaves zero rows for "gallery".
        cache.clearPicTable("gallery");
        assertEquals(0, cache.queryPicThumbTableSize("gallery"));
    }

    @Test
    public void aPictureIsKeyedOnItsThumbIdAloneAndAMissingCaptionBecomesEmpty() {
        cache.storeIntoPictureTable(thumb(7, 50), "first");
        ImageThumb again = thumb(7, 50);
        again.setCaption(null);
        // Storing the same thumb id under "second" moves the row away from "first". The null
        // caption is stored as "Empty".
        cache.storeIntoPictureTable(again, "second");

        assertEquals(0, cache.queryPicThumbTableSize("first"));
        assertEquals("Empty", cache.getPictures("second").get(0).getCaption());
    }

    @Test
    public void mediaStreamingsAreKeyedOnTheirUrlAndClearedWhenNotReceivedAgain() {
        for (String name : new String[] {"a", "b"}) {
            MediaStreaming stream = new MediaStreaming();
            stream.setStreamingTitle("Stream " + name);
            stream.setStreamingUrl("http://radio.example/" + name);
            cache.storeToMediaTable(stream);
        }
        // After the reset only stream b is stored again, so the clear removes a; b keeps its place
        // because rows are keyed on the URL.
        cache.resetMediaStreamingDownloadRecord();
        MediaStreaming b = new MediaStreaming();
        b.setStreamingTitle("Stream b, renamed");
        b.setStreamingUrl("http://radio.example/b");
        cache.storeToMediaTable(b);
        cache.clearOldMediaStreamingItems();

        // Position 1 held stream a and now gives null; position 2 still holds b with its new
        // title.
        assertNull(cache.getMediaStreamingAtPosition(1));
        assertEquals("Stream b, renamed", cache.getMediaStreamingAtPosition(2).getStreamingTitle());
    }

    @Test
    public void aNewDatabaseVersionDropsTheCachedVideos() {
        BrightcoveVideo video = new BrightcoveVideo();
        video.vid = "v-1";
        video.thumbUrl = "http://images.example/v-1.png";
        cache.storeToVideoTable(video, "0", "6");
        assertEquals(1, cache.getVideoStreamingData("6").size());

        // Lowering the on-disk version makes the next adapter open as an upgrade, which drops the
        // video rows; the lookup then returns null rather than an empty list.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("cache.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.setVersion(db.getVersion() - 1);
        db.close();
        assertNull(new MyDBAdapter(RuntimeEnvironment.getApplication()).getVideoStreamingData("6"));
    }

    @Test
    public void offlineModulesAndWallDataAreAddedListedCountedAndDeleted() {
        SMod module = new SMod();
        module.setModId("4");
        module.setModName("events");
        cache.addModule(module);
        assertEquals("events", cache.getAllModules().get(0).getModName());
        assertEquals(1, cache.getModuleCount());

        fbData post = new fbData();
        post.setFname("Ada");
        post.setLname("Reyes");
        post.setBody("See you there");
        cache.addFbData(post);
        // The same post is added twice and both rows are kept, so the count is 2 and index 1 is
        // the second copy.
        cache.addFbData(post);
        assertEquals("See you there", cache.getAllfbData().get(1).getBody());
        assertEquals(2, cache.getFbDataCount());
        cache.deleteAllFbData();
        assertEquals(0, cache.getFbDataCount());
    }
}
