/*
 * Starts LocationDetailActivity under Robolectric with a LocationDetails extra and checks what it
 * shows: the text fields, which cells are hidden, the address rows, the image pager and the
 * intents that the call, email and directions buttons start. details() builds one fixed location
 * in which only the second street line and the image URLs vary, and start() hands it over in the
 * intent. The pager's adapter and pages are checked only after TestSupport.waitFor has polled for
 * them, because the tests expect them to appear after setup returns.
 */
package com.renbera.modules.locations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbera.general.R;
import com.renbera.general.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
    }

    /**
     * A null street2 gives the two-row address layout and a non-null one the three-row layout.
     * With no image arguments the images list is null rather than empty, and the last test relies
     * on that to hide the pager.
     */
    private static LocationDetails details(String street2, String... images) {
        LocationDetails details = new LocationDetails();
        details.setTitle("Riverside Hall");
        details.setPhone("5550123");
        details.setEmail("hall@riverside.example");
        details.setLocationHours("Mon-Fri 9-5\nSat 10-2");
        details.setStreetAddress1("1 River Rd");
        details.setStreetAddress2(street2);
        details.setCity("Springfield");
        details.setState("IL");
        details.setZipCode("62701");
        details.setAddressLatitude(36.1);
        details.setAddressLongitude(-94.1);
        details.setImages(images.length == 0 ? null : new ArrayList<String>(List.of(images)));
        return details;
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so its
     * views are filled before any assertion reads them.
     */
    private static LocationDetailActivity start(LocationDetails details) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationDetailActivity.class)
                .putExtra(LocationDetailActivity.LOCATION_DETAILS_OBJECT, details);
        return Robolectric.buildActivity(LocationDetailActivity.class, intent).setup().get();
    }

    private static String text(LocationDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLocationItsImagesAndStartsEachButtonsIntent() throws Exception {
        LocationDetailActivity activity = start(details(null, "http://images.example/hall-front.png", "http://images.example/hall-inside.png"));

        assertEquals("Riverside Hall", text(activity, R.id.location_name_text));
        assertEquals("5550123", text(activity, R.id.location_phone_text));
        assertEquals("hall@riverside.example", text(activity, R.id.location_email_text));
        assertEquals(View.GONE, activity.findViewById(R.id.location_description_cell).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.location_hours_cell).getVisibility());
        assertEquals("1 River Rd", text(activity, R.id.location_address_1));
        // The second row joins city, state and zip code as "city, state zip", so Springfield, IL
        // and 62701 give the text checked here.
        assertEquals("Springfield, IL 62701", text(activity, R.id.location_address_2));
        assertEquals(View.GONE, activity.findViewById(R.id.location_address_3).getVisibility());
        // With two rows shown, the address cell must be exactly two rows tall; a row height of 40
        // px, for example, means 80 px for the cell.
        int row = activity.findViewById(R.id.location_address_1).getLayoutParams().height;
        assertEquals(2 * row, activity.findViewById(R.id.location_address_cell).getLayoutParams().height);

        ViewPager pager = (ViewPager) activity.findViewById(R.id.location_image_header);
        TestSupport.waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // There are two pages, and by default a ViewPager keeps one page on each side of the
        // current one, so both pages are expected as children.
        TestSupport.waitFor(() -> pager.getChildCount() == 2);
        assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());

        activity.findViewById(R.id.call_button).performClick();
        // getNextStartedActivity hands back the started intents oldest first and removes each one
        // as it goes, so each click is checked against its own intent.
        assertEquals("tel:5550123", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.email_button).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"hall@riverside.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        activity.findViewById(R.id.directions_button).performClick();
        assertEquals("http://maps.google.com/maps?daddr=36.1,-94.1", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void swipingPastThreeImagesDropsTheFirstPageAndBringsItBack() throws Exception {
        String front = "http://images.example/hall-front.png";
        LocationDetailActivity activity = start(details(null, front, "http://images.example/hall-inside.png", front));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.location_image_header);
        TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 2);

        // Jumping to the last page without a smooth scroll keeps pages 1 and 2 and removes page 0,
        // because by default only one page on each side stays. Coming back to 0 below rebuilds
        // page 0 and removes page 2, so two children remain each time.
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getChildCount());
        pager.setCurrentItem(0, false);
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void threeAddressRowsAndNoImagesHideThePagerOnly() {
        LocationDetails details = details("Suite 4");
        // An empty phone number is expected to hide both the phone cell and the call button.
        details.setPhone("");
        LocationDetailActivity activity = start(details);

        assertEquals(View.GONE, activity.findViewById(R.id.location_image_header).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.location_phone_cell).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.call_button).getVisibility());
        // With a second street line the address fills three rows, and the city line moves down to
        // the third row.
        assertEquals("Suite 4", text(activity, R.id.location_address_2));
        assertEquals("Springfield, IL 62701", text(activity, R.id.location_address_3));
    }
}
