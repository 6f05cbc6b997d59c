/*
 * Drives the events screens under Robolectric against the content server that the base class holds
 * as server. It covers the list, the detail pages, the ddz event, the apply link and adding a
 * contact from a scanned reservation code. Expected values are read with server.answer on the same
 * paths the app requests, so they follow the test data rather than fixed strings. Each test
 * reaches a screen by clicking on the previous one and taking the started activity with next, so
 * the helpers must be called in screen order.
 */
package com.priveno.vorporate;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priveno.vorporate.models.EventModel;
import com.priveno.vorporate.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventsTest extends AppTestBase {

    /** The events screen opened from the side menu, once it lists the events. */
    private static EventsActivity events() throws Exception {
        // The list's events have to be fetched first, so the adapter is waited for before any row
        // is read; reading earlier would meet a null adapter.
        MainActivity main = main();
        click(main, R.id.llEvents);
        final EventsActivity events = next(main);
        assertTrue(waitFor(() -> events.lvEvents.getAdapter() != null));
        return events;
    }

    /**
     * Taps an event row and opens its detail screen. Only one test waits for an event's image: a
     * load that a test leaves unfinished would hold the same load in the next test.
     */
    private static EventDetailActivity openEvent(EventsActivity events, int position) throws Exception {
        // A fresh row built with a null convertView is clicked on its own, outside any laid-out
        // list, so only a click listener set on the row itself can open the detail screen.
        events.lvEvents.getAdapter().getView(position, null, events.lvEvents).performClick();
        return next(events);
    }

    private JsonObject event(int position) {
        // Reads the server's events array anew on each call; a position past its end throws
        // instead of giving null.
        return server.answer("/content/events", Map.of()).getAsJsonArray().get(position).getAsJsonObject();
    }

    @Test
    public void eventsRowListsTheEventsAndARowOpensIts() throws Exception {
        EventsActivity events = events();
        JsonArray expected = server.answer("/content/events", Map.of()).getAsJsonArray();
        assertEquals(expected.size(), events.lvEvents.getAdapter().getCount());
        // Row 1 rather than 0 checks that the adapter maps each position to its own event and does
        // not only show the first one.
        View row = events.lvEvents.getAdapter().getView(1, null, events.lvEvents);
        assertEquals(event(1).get("title").getAsString(), text(row, R.id.tvEventTitle));

        row.performClick();
        // The shadow records the started intent without launching it, so the test can read the
        // extras the detail screen would get.
        Intent intent = shadowOf(events).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The extra carries the whole event as a JSON string, which convertToEventModel parses
        // back; a matching title shows the row passed its own event.
        assertEquals(event(1).get("title").getAsString(),
                Utils.convertToEventModel(intent.getStringExtra("jsonEvent")).getTitle());
    }

    @Test
    public void eventDetailPagesAndTheDdzEvent() throws Exception {
        final EventDetailActivity detail = openEvent(events(), 1);
        assertShows(detail, event(1));
        assertTrue(waitFor(() -> detail.ivEventImage.getDrawable() != null));
        // Tabs are clicked in this order and each click is checked against (i + 1) % 3: flow gives
        // child 1, speakers child 2, and general wraps to child 0, so reordering the array changes
        // the expected children.
        int[] tabs = {R.id.tvFlow, R.id.tvSpeakers, R.id.tvGeneral};
        for (int i = 0; i < tabs.length; i++) {
            click(detail, tabs[i]);
            assertEquals((i + 1) % 3, detail.vfEvent.getDisplayedChild());
        }

        // The ddz row opens a second detail screen that loads its event from
        // /content/event/ddz-event, so its event field stays null until that answer arrives.
        click(detail, R.id.llDdz);
        final EventDetailActivity ddz = next(detail);
        assertTrue(waitFor(() -> ddz.event != null));
        assertShows(ddz, server.answer("/content/event/ddz-event", Map.of()).getAsJsonObject());
    }

    /** Checks the general page, the flow (sections, each followed by its items) and the speakers. */
    private static void assertShows(EventDetailActivity detail, JsonObject event) {
        // Shown texts are compared with the raw JSON strings, so any reformatting of date, time,
        // place or details on screen fails these checks.
        assertEquals(event.get("date").getAsString(), detail.tvDate.getText().toString());
        assertEquals(event.get("time").getAsString(), detail.tvTime.getText().toString());
        assertEquals(event.get("place").getAsString(), detail.tvLocation.getText().toString());
        assertEquals(event.get("details").getAsString(), detail.tvDescription.getText().toString());

        // Expected flow is one entry per day title followed by one entry per item, joining title,
        // speaker name, speaker title, start and end with "|"; a day with two items gives three
        // entries.
        List<String> flow = new ArrayList<>();
        for (JsonElement day : event.getAsJsonArray("eventFlow")) {
            flow.add(day.getAsJsonObject().get("title").getAsString());
            for (JsonElement item : day.getAsJsonObject().getAsJsonArray("items")) {
                flow.add(String.join("|", strings(item.getAsJsonObject(), "title", "speakerName", "speakerTitle",
                        "startTime", "endTime")));
            }
        }
        List<String> shown = new ArrayList<>();
        for (View row : rows(detail.lvFlowItem)) {
            // shown.size() is the position of the current row, because rows returns views in
            // adapter order; section rows give only their title, other rows the same five fields
            // in the same order as above.
            shown.add(((EventModel) detail.lvFlowItem.getAdapter().getItem(shown.size())).isSection()
                    ? text(row, R.id.tvEventSectionTitle)
                    : String.join("|", text(row, R.id.tvTitle), text(row, R.id.tvSpeakerName),
                    text(row, R.id.tvSpeakerTitle), text(row, R.id.tvStartDate), text(row, R.id.tvEndDate)));
        }
        // Comparing lists checks order and count as well as content, so an extra, missing or
        // misplaced row fails.
        assertEquals(flow, shown);

        List<String> speakers = new ArrayList<>();
        for (JsonElement speaker : event.getAsJsonArray("speakers")) {
            speakers.add(String.join("|", strings(speaker.getAsJsonObject(), "name", "title")));
        }
        shown.clear();
        for (View row : rows(detail.lvSpeakers)) {
            shown.add(text(row, R.id.tvName) + "|" + text(row, R.id.tvTitle));
        }
        assertEquals(speakers, shown);
    }

    @Test
    public void applyOpensTheApplicationUrl() throws Exception {
        EventDetailActivity detail = openEvent(events(), 0);
        click(detail, R.id.rlApply);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(event(0).get("applicationUrl").getAsString(), intent.getDataString());

        // The DDZ event failed to load: apply opens nothing.
        server.stop();
        // With the server stopped, the ddz screen's event request fails.
        click(detail, R.id.llDdz);
        EventDetailActivity ddz = next(detail);
        // The latest dialog being closed shows the failed load was dealt with before apply is
        // tapped.
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        click(ddz, R.id.rlApply);
        // Null means the tap started no activity at all.
        assertNull(shadowOf(ddz).getNextStartedActivity());
    }

    @Test
    public void addContactScansFetchesTheReservationAndOpensNewContact() throws Exception {
        EventDetailActivity detail = openEvent(events(), 0);
        click(detail, R.id.rlAddContact);
        final QrActivity qr = next(detail);
        // QrActivity sends a scan request when it starts; answering it with this code makes the
        // screen fetch that reservation.
        scanned(qr, Activity.RESULT_OK, "PNR7KQ2");
        // The insert intent is only there once the reservation answer has been handled, so it is
        // read after this wait.
        assertTrue(waitFor(qr::isFinishing));

        JsonObject reservation = server.answer("/t/r/PNR7KQ2", Map.of()).getAsJsonObject();
        Intent insert = shadowOf(qr).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        assertEquals(reservation.get("attendeeName").getAsString(), insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        // The phone number comes from attendeeMsisdnClean.
        assertEquals(reservation.get("attendeeMsisdnClean").getAsString(),
                insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals(reservation.get("attendeeMail").getAsString(), insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
    }

    @Test
    public void cancelledScanOrUnknownCodeEndsWithoutContactScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrActivity.class);
        // The same intent starts two separate QrActivity instances, one for each case.
        QrActivity cancelled = start(intent);
        scanned(cancelled, Activity.RESULT_CANCELED, null);
        // A cancelled scan finishes the screen at once, with no request, so no wait is needed.
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        final QrActivity unknown = start(intent);
        scanned(unknown, Activity.RESULT_OK, "UNKNOWN");
        // An unknown code gets a 404 from the server, handled only later, so this case waits
        // before checking that nothing was started.
        assertTrue(waitFor(unknown::isFinishing));
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    /** Hands QrActivity the phone's scanner app's answer to its request. */
    private static void scanned(QrActivity qr, int resultCode, String code) {
        // Takes the scan request the screen started and checks its action, so the test fails if
        // the screen started anything else first.
        Intent scan = shadowOf(qr).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        // receiveResult hands the result to the screen as if the scanner returned; a cancel
        // carries no data, a success carries the code in SCAN_RESULT.
        shadowOf(qr).receiveResult(scan, resultCode, code == null ? null : new Intent().putExtra("SCAN_RESULT", code));
    }

    private static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built anew through the adapter rather than taken from laid-out children,
            // so rows off screen are included; an empty adapter gives an empty list.
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    private static String text(View row, int id) {
        // Throws if the id is missing from the row or is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String[] strings(JsonObject object, String... keys) {
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // Values keep the order of keys; a key missing from the object makes get return null
            // and getAsString throw.
            values[i] = object.get(keys[i]).getAsString();
        }
        return values;
    }
}
