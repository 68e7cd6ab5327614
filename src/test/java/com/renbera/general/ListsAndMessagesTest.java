/*
 * Tests for FanWallArrayAdapter rows, EventListSectioned and CommonUtilities.displayMessage.
 * network sets the active connection on the shadow ConnectivityManager, which must happen before
 * rows are built because the rows differ between Wi-Fi and mobile. post builds one wall post with
 * picture and full_post URLs and a base64 image thumbnail. row wraps that post in a one-item
 * adapter and returns its first view. setUp calls freshStart, which clears the configuration
 * manager's static instance.
 */
package com.renbera.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbera.api.Event;
import com.renbera.api.ImageThumb;
import com.renbera.api.PictureThumbs;
import com.renbera.api.Url;
import com.renbera.api.UrlList;
import com.renbera.api.WallPost;
import com.renbera.modules.locations.LocationDetailActivity;
import com.renbera.modules.locations.LocationDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ListsAndMessagesTest {

    /**
     * Base64 image data for the thumbnail; the tests only check that a drawable results from it.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR4nGM4YaNBEmIY1TCqYfhqAAAeBCwQMwPSngAAAABJRU5ErkJggg==";

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
    }

    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are detailed state, network type, subtype 0, available true and state
        // CONNECTED, so only the type differs between tests.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static WallPost post() {
        WallPost post = new WallPost();
        post.setFbId("1001");
        post.setFname("Ada");
        post.setLname("Reyes");
        post.setPostBody("See you at <i>the river</i>");
        // This timestamp is only checked for being non-empty; the exact formatting is tested with
        // the noon post below.
        post.setPostTimestamp("2016-05-01 9:30:00");
        post.setUrls(new UrlList());
        for (String title : new String[] {"picture", "full_post"}) {
            Url url = new Url();
            url.setUrlTitle(title);
            url.setUrlLink("https://wall.example/" + title);
            post.getUrls().getItem().add(url);
        }
        ImageThumb thumb = new ImageThumb();
        thumb.setImgThumbData(PNG);
        post.setImages(new PictureThumbs());
        post.getImages().getItem().add(thumb);
        return post;
    }

    private static View row(Activity activity) {
        FanWallArrayAdapter adapter = new FanWallArrayAdapter(activity, activity, R.layout.fanwall_list_item, new ArrayList<WallPost>(List.of(post())));
        // A null convertView makes the adapter inflate a new row; no parent is given.
        return adapter.getView(0, null, null);
    }

    @Test
    public void wallRowsOnWifiShowAvatarThumbnailAndFullPostLink() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = row(activity);

        assertEquals("Ada Reyes", ((TextView) row.findViewById(R.id.fanwall_list_item_name)).getText().toString());
        // The italic tags in the post body are stripped from the shown text.
        assertEquals("See you at the river", ((TextView) row.findViewById(R.id.fanwall_list_item_message_text)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.fanwall_list_item_message_time)).getText().toString().isEmpty());
        ImageView avatar = (ImageView) row.findViewById(R.id.fanwall_list_item_profile_pic);
        // On Wi-Fi the avatar's tag holds a full picture URL built from fb id 1001, unlike the
        // bare id seen off Wi-Fi.
        assertEquals("http://graph.facebook.com/1001/picture?=normal", avatar.getTag());
        ImageView thumb = (ImageView) row.findViewById(R.id.fanwall_list_item_image_thumb_space);
        assertEquals(View.VISIBLE, thumb.getVisibility());
        assertNotNull(thumb.getDrawable());
        // The row's tag holds the full_post link, which a row without URLs must not keep.
        assertEquals("https://wall.example/full_post", row.getTag());
        // The avatar loads asynchronously, so the test idles the looper until a drawable is set.
        TestSupport.waitFor(() -> avatar.getDrawable() != null);
    }

    @Test
    public void aRecycledWallRowShowsAPostWithoutUrlsWithNoLinkAndItsNoonTime() {
        // Pinning UTC keeps 12:15 from shifting, so the expected string holds on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        network(ConnectivityManager.TYPE_WIFI);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WallPost plain = post();
        plain.setUrls(null);
        plain.setPostTimestamp("2016-05-01 12:15:00");
        FanWallArrayAdapter adapter = new FanWallArrayAdapter(activity, activity, R.layout.fanwall_list_item, new ArrayList<WallPost>(List.of(post(), plain)));
        View row = adapter.getView(0, null, null);
        assertEquals("https://wall.example/full_post", row.getTag());

        // Passing the first row as convertView reuses the same object, so the adapter must clear
        // state from post 0: the link tag and the thumbnail.
        assertSame(row, adapter.getView(1, row, null));
        assertNull(row.getTag());
        // The plain post still carries an image thumb, but with no URLs the thumbnail stays hidden
        // even on Wi-Fi.
        assertEquals(View.GONE, row.findViewById(R.id.fanwall_list_item_image_thumb_space).getVisibility());
        // 12:15 falls in the noon hour and shows as "12:15 PM", with an abbreviated month and a
        // two-digit year.
        assertEquals("May 1 '16, 12:15 PM", ((TextView) row.findViewById(R.id.fanwall_list_item_message_time)).getText().toString());
    }

    @Test
    public void wallRowsOffWifiShowNoThumbnail() {
        network(ConnectivityManager.TYPE_MOBILE);
        View row = row(Robolectric.buildActivity(Activity.class).setup().get());

        // Off Wi-Fi the avatar tag is just the fb id, not a URL.
        assertEquals("1001", row.findViewById(R.id.fanwall_list_item_profile_pic).getTag());
        assertEquals(View.GONE, row.findViewById(R.id.fanwall_list_item_image_thumb_space).getVisibility());
        // No full post link is attached to the row off Wi-Fi either.
        assertNull(row.getTag());
    }

    @Test
    public void sectionedListPutsAHeaderBeforeEachSectionsRows() {
        Context context = RuntimeEnvironment.getApplication();
        Event a = new Event();
        Event b = new Event();
        Event c = new Event();
        // The anonymous subclass supplies getHeaderView; its text joins the caption and section
        // index so the test can tell which header it got.
        EventListSectioned list = new EventListSectioned() {
            @Override
            protected View getHeaderView(String caption, int index, View convertView, ViewGroup parent) {
                TextView header = new TextView(context);
                header.setText(caption + " " + index);
                return header;
            }
        };
        list.addSection("Today", new ArrayAdapter<Event>(context, android.R.layout.simple_list_item_1, List.of(a, b)));
        list.addSection("Tomorrow", new ArrayAdapter<Event>(context, android.R.layout.simple_list_item_1, List.of(c)));

        // Positions run: 0 Today header, 1 a, 2 b, 3 Tomorrow header, 4 c, so two sections of 2
        // and 1 rows give 5.
        assertEquals(5, list.getCount());
        assertNull(list.getItem(0));
        assertSame(b, list.getItem(2));
        // Header positions return no item and are disabled, while row positions are enabled.
        assertNull(list.getItem(3));
        assertSame(c, list.getItem(4));
        assertFalse(list.isEnabled(3));
        assertTrue(list.isEnabled(4));
        // ListView requires each view type to be below getViewTypeCount.
        assertTrue(list.getItemViewType(4) < list.getViewTypeCount());
        // Position 3 is the header of the second section, whose index is 1.
        assertEquals("Tomorrow 1", ((TextView) list.getView(3, null, null)).getText().toString());
    }

    @Test
    public void displayMessageReachesTheOpenScreen() {
        LocationDetails details = new LocationDetails();
        details.setStreetAddress2("Suite 4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationDetailActivity.class)
                .putExtra(LocationDetailActivity.LOCATION_DETAILS_OBJECT, details);
        // The open LocationDetailActivity, given its details extra, is the screen that must
        // receive the message.
        Robolectric.buildActivity(LocationDetailActivity.class, intent).setup();

        CommonUtilities.displayMessage(RuntimeEnvironment.getApplication(), "Gates open early");
        // The toast appears only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gates open early", ShadowToast.getTextOfLatestToast());
    }
}
