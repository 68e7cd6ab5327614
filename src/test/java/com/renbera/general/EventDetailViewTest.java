/*
 * Robolectric tests that open EventDetailView with one Event passed as a parcelable extra. They
 * check what the screen shows and which intents its buttons start. The event helper builds a fixed
 * event whose URL list comes from alternating title and link arguments. addPhone appends phone
 * contacts, start runs the activity, and text and visibility read single views. setUp pins the
 * time zone and runs startApp, so the app's setup has already been fetched and stored before each
 * screen opens.
 */
package com.renbera.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbera.api.Contact;
import com.renbera.api.ContactDetails;
import com.renbera.api.Detail;
import com.renbera.api.DetailValues;
import com.renbera.api.Event;
import com.renbera.api.ItemDetails;
import com.renbera.api.Url;
import com.renbera.api.UrlList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class EventDetailViewTest {

    @Before
    public void setUp() throws Exception {
        // The expected times such as 6:05 pm come from the 18:05 start only if no zone shift is
        // applied, so UTC keeps the assertions the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // startApp returns only once the configuration manager holds modules, so each screen opens
        // after Main has finished its fetch.
        TestSupport.startApp();
    }

    /**
     * Arguments are read in pairs, title at an even index and link at the next one, so an odd
     * count reads past the end and throws. For example, event("website", a, "tickets", b) gives
     * two Urls. With no arguments the URL and contact lists are empty but not null. The name
     * carries an HTML entity and the summary carries paragraph markup, so the screen's decoding is
     * exercised.
     */
    private static Event event(String... urlTitlesAndLinks) {
        Event event = new Event();
        event.setRecord(88);
        event.setEventName("Jazz &amp; Wine");
        event.setEventStart("2013-07-04 18:05:00");
        event.setEventLocation("12 Main St");
        Detail summary = new Detail();
        summary.setDetailType("summary");
        summary.setDetailValues(new DetailValues());
        summary.getDetailValues().getItem().add("<p>An evening by the river.</p>");
        event.setEventDetails(new ItemDetails());
        event.getEventDetails().getItem().add(summary);
        event.setEventContacts(new ContactDetails());
        event.setEventUrls(new UrlList());
        for (int i = 0; i < urlTitlesAndLinks.length; i += 2) {
            Url url = new Url();
            url.setUrlTitle(urlTitlesAndLinks[i]);
            url.setUrlLink(urlTitlesAndLinks[i + 1]);
            event.getEventUrls().getItem().add(url);
        }
        return event;
    }

    /**
     * Each call appends one phone contact, so the order of calls is the order of the contacts in
     * the event.
     */
    private static void addPhone(Event event, String number) {
        Contact phone = new Contact();
        phone.setContactType("phone");
        phone.setContactValue(number);
        event.getEventContacts().getItem().add(phone);
    }

    private static EventDetailView start(Event event) {
        // The extra key must match the one EventDetailView reads, or the screen has no event; the
        // module id is sent as the string "4".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailView.class)
                .putExtra("com.AiReal.Android.EventExtra", new ParcelableEvent(event))
                .putExtra(BaseModule.MODULE_ID_KEY, "4");
        // setup() drives the activity through create, start and resume to a visible state, so the
        // layout is filled before the test reads it.
        return Robolectric.buildActivity(EventDetailView.class, intent).setup().get();
    }

    private static String text(EventDetailView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int visibility(EventDetailView view, int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheEventAndOnlyTheButtonsItsDataCallsFor() throws Exception {
        Event event = event("website", "https://jazz.example/", "tickets", "https://tickets.example/88");
        addPhone(event, "5550100");
        addPhone(event, "5550199");
        EventDetailView view = start(event);

        // The entity in the name decodes to a plain ampersand, and the summary loses its paragraph
        // tags; trim drops the whitespace left around them.
        assertEquals("Jazz & Wine", text(view, R.id.event_detail_name_space));
        // 2013-07-04 18:05:00 becomes "7/4, 6:05 pm": month/day with no year, then 12-hour time
        // with a lowercase suffix.
        assertEquals("7/4, 6:05 pm", text(view, R.id.event_detail_time_date));
        assertEquals("12 Main St", text(view, R.id.event_detail_address));
        assertEquals("An evening by the river.", text(view, R.id.event_detail_event_detail).trim());
        // Each visible button matches data in this event: the website URL, the tickets URL, the
        // phone contacts and the location.
        for (int shown : new int[] {R.id.event_detail_call_button, R.id.event_detail_website_button, R.id.event_detail_map_button, R.id.event_detail_ticket_button}) {
            assertEquals(View.VISIBLE, visibility(view, shown));
        }
        // No URL title starts with menu or reservation, so those two buttons stay gone.
        assertEquals(View.GONE, visibility(view, R.id.event_detail_menu_button));
        assertEquals(View.GONE, visibility(view, R.id.event_detail_reservation_button));

        // One click on call starts one dial intent per phone contact; the test reads 5550199
        // before 5550100.
        view.findViewById(R.id.event_detail_call_button).performClick();
        assertEquals("tel:5550199", shadowOf(view).getNextStartedActivity().getDataString());
        assertEquals("tel:5550100", shadowOf(view).getNextStartedActivity().getDataString());
        view.findViewById(R.id.event_detail_ticket_button).performClick();
        assertEquals("https://tickets.example/88", shadowOf(view).getNextStartedActivity().getDataString());
        view.findViewById(R.id.event_detail_map_button).performClick();
        // The location's spaces arrive percent-encoded in the geo query.
        assertEquals("geo:0,0?q=12%20Main%20St", shadowOf(view).getNextStartedActivity().getDataString());

        // The banner fills in asynchronously; waitFor runs the main looper until a drawable is
        // set, or fails after 20 seconds.
        ImageView banner = (ImageView) view.findViewById(R.id.event_detail_banner);
        TestSupport.waitFor(() -> banner.getDrawable() != null);
    }

    @Test
    public void anEventWithoutUrlsContactsOrAddressShowsNoActionButtons() {
        // With no location, the address field falls back to the location string, but the map
        // button still needs the location itself.
        Event event = event();
        event.setEventLocation(null);
        event.setEventLocationString("Somewhere in town");
        EventDetailView view = start(event);

        assertEquals("Somewhere in town", text(view, R.id.event_detail_address));
        // All six buttons are gone: there are no URLs or contacts, and the location is null even
        // though a location string is shown.
        for (int hidden : new int[] {R.id.event_detail_call_button, R.id.event_detail_website_button, R.id.event_detail_map_button,
                R.id.event_detail_ticket_button, R.id.event_detail_menu_button, R.id.event_detail_reservation_button}) {
            assertEquals(View.GONE, visibility(view, hidden));
        }
    }

    @Test
    public void menusOpenAtOnceOrAskLunchOrDinnerAndNeedAPdfViewer() {
        // With one menu URL and no PDF viewer registered, the click shows managed dialog 54547
        // instead of starting any activity.
        EventDetailView one = start(event("menu-lunch", "https://food.example/lunch.pdf"));
        one.findViewById(R.id.event_detail_menu_button).performClick();
        // The cast only works if this shadow is the Activity shadow; it holds each managed dialog
        // by id.
        ManagedDialogsShadow dialogs = Shadow.extract(one);
        assertTrue(dialogs.dialog(54547).isShowing());
        assertNull(shadowOf(one).getNextStartedActivity());

        // Registering a resolver for ACTION_VIEW with the PDF type makes the package manager
        // report a viewer, which the second screen needs.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "pdf.viewer";
        viewer.activityInfo.name = "pdf.viewer.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer);
        // With two menu URLs the click asks which one to open; the positive button picks the
        // dinner link.
        EventDetailView two = start(event("menu-lunch", "https://food.example/lunch.pdf", "menu-dinner", "https://food.example/dinner.pdf"));
        two.findViewById(R.id.event_detail_menu_button).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog button's handling runs through the main looper, so the started activity only
        // shows up after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://food.example/dinner.pdf", shadowOf(two).getNextStartedActivity().getDataString());
    }

    @Test
    public void reservationsOpenTheChosenLink() {
        // The buttons map the same way as for menus: negative picks lunch and positive picks
        // dinner.
        EventDetailView view = start(event("reservation-lunch", "https://book.example/lunch", "reservation-dinner", "https://book.example/dinner"));
        assertEquals(View.VISIBLE, visibility(view, R.id.event_detail_reservation_button));
        view.findViewById(R.id.event_detail_reservation_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://book.example/lunch", shadowOf(view).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSignsInAsksAndPostsTheEvent() throws Exception {
        // Clearing the log ensures that only this test's "pht" entries are searched below.
        ShadowLog.clear();
        EventDetailView view = start(event());
        view.findViewById(R.id.event_detail_share_button).performClick();
        // The positive button confirms the share question.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The share response is logged under tag "pht" with a "return: " prefix; the test waits
        // for it, with the 20-second limit.
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("pht").stream().anyMatch(l -> l.msg.startsWith("return: ")));
        String posted = ShadowLog.getLogsForTag("pht").stream().filter(l -> l.msg.startsWith("return: ")).findFirst().get().msg;
        // The caption keeps the raw entity from the event name and formats the start as "July 4,
        // '13 at 6:05 pm". The link is built from record 88, with its slashes escaped as JSON.
        assertTrue(posted, posted.contains("\"caption\":\"I'm going to Jazz &amp; Wine July 4, '13 at 6:05 pm\""));
        assertTrue(posted, posted.contains("\"link\":\"https:\\/\\/events.example\\/e\\/88\""));
        // A stored access token in the session preferences shows that the sign-in step ran before
        // the post.
        assertNotNull(view.getSharedPreferences("facebook-session", 0).getString("access_token", null));
    }
}
