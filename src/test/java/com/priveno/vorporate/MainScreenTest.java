/*
 * Checks the main screen: the banner pager and its circle indicator, the newest and most-read tabs
 * with their colours and paging, search, the side menu rows, notifications and recovery after the
 * server fails. Expected lists come from server.news, type 1 for newest and 2 for most read, and
 * are compared as id lists with what the list shows. allPages and scrolledToEnd work as a pair:
 * one walks the server's pages, the other scrolls the list until it stops growing, and equal
 * results mean the app paged through everything in order.
 */
package com.priveno.vorporate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.priveno.vorporate.views.CirclePageIndicator;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.priveno.vorporate.adapters.NotificationAdapter;
import com.priveno.vorporate.fragments.LeftFragment;
import com.priveno.vorporate.models.Notification;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestBase {

    /**
     * Native graphics mode makes drawing on a Canvas produce real pixels, which redCircles reads
     * back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsBannersIndicatorAndFirstMostReadPage() throws Exception {
        MainActivity main = main();
        // The banner pager and indicator live in the list's header view, not in the activity's own
        // layout.
        ViewPager vpBanner = (ViewPager) main.headerView.findViewById(R.id.vpBanner);
        CirclePageIndicator indicator = (CirclePageIndicator) main.headerView.findViewById(R.id.indHeader);

        assertEquals(3, vpBanner.getAdapter().getCount());
        assertEquals(List.of(0), redCircles(indicator, 3));
        // Checked right after setCurrentItem with no wait, so the indicator must follow the page
        // change at once.
        vpBanner.setCurrentItem(2);
        assertEquals(List.of(2), redCircles(indicator, 3));
        // The most-read tab, type 2, is the one shown at start.
        assertEquals(ids(server.news(2, null, null)), shownIds(main.lvNews));
    }

    @Test
    public void tabsSwitchListAndColours() throws Exception {
        final MainActivity main = main();
        main.tvNewest.performClick();
        // The newest list is fetched after the click, so its ids are waited for before the colours
        // are checked.
        assertTrue(waitFor(() -> shownIds(main.lvNews).equals(ids(server.news(1, null, null)))));
        assertTabColours(main.tvNewest, main.vNewest, main.tvMostReaded, main.vMostReaded);

        main.tvMostReaded.performClick();
        // No wait here: going back to most read must show that list at once, from what was loaded
        // before.
        assertEquals(ids(server.news(2, null, null)), shownIds(main.lvNews));
        assertTabColours(main.tvMostReaded, main.vMostReaded, main.tvNewest, main.vNewest);
    }

    private static void assertTabColours(TextView chosen, View chosenBar, TextView other, View otherBar) {
        // The chosen tab's text and bar must be the red colour, the other tab's text and bar the
        // two greys; a bar whose background is not a ColorDrawable throws instead of failing.
        int red = chosen.getResources().getColor(R.color.vodafoneRed);
        assertEquals(red, chosen.getCurrentTextColor());
        assertEquals(red, ((ColorDrawable) chosenBar.getBackground()).getColor());
        assertEquals(chosen.getResources().getColor(R.color.grey_pager_header_text), other.getCurrentTextColor());
        assertEquals(chosen.getResources().getColor(R.color.grey_pager_header_back),
                ((ColorDrawable) otherBar.getBackground()).getColor());
    }

    @Test
    public void scrollingToTheEndLoadsTheShownTabsNextPages() throws Exception {
        MainActivity main = main();
        assertEquals(allPages(2), scrolledToEnd(main.lvNews));

        main.tvNewest.performClick();
        waitFor(() -> shownIds(main.lvNews).equals(ids(server.news(1, null, null))));
        assertEquals(allPages(1), scrolledToEnd(main.lvNews));
    }

    /** The server's pages of a type, each asked after the previous page's last id. */
    private List<Integer> allPages(int type) {
        // Example with 5 items a page and 12 items of a type: pages of 5, 5 and 2 ids, then the
        // request after the twelfth id gives an empty page and the loop stops.
        List<Integer> ids = new ArrayList<>();
        List<Integer> page = ids(server.news(type, null, null));
        while (!page.isEmpty()) {
            ids.addAll(page);
            page = ids(server.news(type, null, page.get(page.size() - 1)));
        }
        return ids;
    }

    /** Scrolls to the list's end until no page comes, and gives what the list shows. */
    private static List<Integer> scrolledToEnd(final ListView list) throws Exception {
        int count;
        do {
            // getCount includes the list's header rows, so count - 1 is the last row whatever the
            // headers.
            count = list.getCount();
            // Selecting the last row scrolls the list to its end; the loop then expects a new page
            // to arrive.
            list.setSelection(count - 1);
            final int before = count;
            // If no page came during this wait, the while check ends the loop, so each call ends
            // with one wait that runs out.
            waitFor(() -> list.getCount() > before);
        } while (list.getCount() > count);
        return shownIds(list);
    }

    @Test
    public void searchListsMatchesAndEmptiedFieldShowsTheTabsList() throws Exception {
        final MainActivity main = main();
        main.tvNewest.performClick();
        assertTrue(waitFor(() -> shownIds(main.lvNews).equals(ids(server.news(1, null, null)))));
        // Opening search swaps the title bar for the search bar.
        click(main, R.id.ivSearchOpen);
        assertEquals(View.VISIBLE, main.rlSearch.getVisibility());
        assertEquals(View.INVISIBLE, main.rlTitle.getVisibility());

        // Typing starts a search; the server matches the word in short or rich text, here items 3
        // and 10.
        main.etSearch.setText("ekonomi");
        assertTrue(waitFor(() -> shownIds(main.lvNews).equals(List.of(3, 10))));
        // The short result list asks for the newest list's next page.
        assertTrue(waitFor(() -> main.newestNews.size() == 10));
        // newestNews holding 10 means one page past the first, at 5 items a page; emptying the
        // field then shows those 10 at once, with no wait.
        main.etSearch.setText("");
        assertEquals(allPages(1).subList(0, 10), shownIds(main.lvNews));

        // A search answered after the field was emptied leaves the list, which pages on.
        main.etSearch.setText("ekonomi");
        // Emptied right after typing, so the search answer comes in after the field is already
        // empty.
        main.etSearch.setText("");
        // The results must never appear; waitFor gives false once its wait runs out without the
        // condition.
        assertFalse(waitFor(() -> shownIds(main.lvNews).equals(List.of(3, 10))));
        assertEquals(allPages(1), scrolledToEnd(main.lvNews));

        // Cancelling hides the search bar and brings back the title bar.
        click(main, R.id.ivSearchCancel);
        assertEquals(View.INVISIBLE, main.rlSearch.getVisibility());
        assertEquals(View.VISIBLE, main.rlTitle.getVisibility());
    }

    @Test
    public void sideMenuRowsStartTheirScreens() throws Exception {
        MainActivity main = main();
        assertMenuInDrawer(main);
        // Each row holds the menu view's id, the screen it must start, the extra to check and its
        // value; a null key skips the extra. Values are compared as objects, so categoryId must be
        // an int extra and jsonEvent the string "ddz".
        Object[][] rows = {
                {R.id.llInfographics, CategoryActivity.class, "categoryId", 1},
                {R.id.llResearches, CategoryActivity.class, "categoryId", 2},
                {R.id.llDdz, EventDetailActivity.class, "jsonEvent", "ddz"},
                {R.id.llEvents, EventsActivity.class, null, null},
                {R.id.llNotifications, NotificationsActivity.class, null, null},
                {R.id.llFavs, CategoryActivity.class, "categoryId", 3},
                {R.id.llLastNews, MainActivity.class, null, null}};
        for (Object[] row : rows) {
            // All rows are clicked on the same main screen, one after another.
            click(main, (Integer) row[0]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            if (row[2] != null) {
                assertEquals(row[3], intent.getExtras().get((String) row[2]));
            }
            // Each started screen must also hold the menu fragment inside a drawer.
            assertMenuInDrawer(start(intent));
            // Only the last-news row finishes the main screen; it sits last because a finishing
            // screen stays finishing, and any row after it would then fail this check.
            assertEquals(row[1] == MainActivity.class, main.isFinishing());
        }
    }

    private static void assertMenuInDrawer(Activity screen) {
        // Finds the fragment in the fLeft container; the screen must be a FragmentActivity, and a
        // missing fragment throws rather than failing.
        View menu = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fLeft).getView();
        assertTrue(menu.getParent() instanceof DrawerLayout);
    }

    @Test
    public void notificationsRowListsTheTexts() throws Exception {
        MainActivity main = main();
        click(main, R.id.llNotifications);
        final NotificationsActivity screen = next(main);
        // Notifications are fetched after the screen opens, so the adapter is waited for.
        assertTrue(waitFor(() -> screen.llNotification.getAdapter() != null));

        NotificationAdapter adapter = (NotificationAdapter) screen.llNotification.getAdapter();
        List<String> texts = new ArrayList<>();
        for (JsonElement notification : server.answer("/content/notifications", Map.of()).getAsJsonArray()) {
            // The adapter's item at each position must have the text of the server's notification
            // at the same position.
            texts.add(((Notification) adapter.getItem(texts.size())).getText());
            assertEquals(notification.getAsJsonObject().get("text").getAsString(), texts.get(texts.size() - 1));
        }
        // Equal counts rule out extra rows after the ones checked.
        assertEquals(texts.size(), adapter.getCount());
    }

    @Test
    public void serverErrorsCloseTheDialogsAndLeaveTheScreenUsable() throws Exception {
        server.stop();
        // With the server stopped before launch, the screen's startup requests fail.
        MainActivity main = (MainActivity) launch();
        // Exactly two dialogs shown and the latest closed mean the failed requests have finished.
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().size() == 2 && !ShadowDialog.getLatestDialog().isShowing()));
        // The server comes back on the same port the app sends to as its proxy.
        server.start(Integer.getInteger("http.proxyPort"));
        main.tvNewest.performClick();
        // The adapter is checked first because it may still be unset after the failed start; &&
        // keeps shownIds from running before it is.
        assertTrue(waitFor(() -> main.lvNews.getAdapter() != null
                && shownIds(main.lvNews).equals(ids(server.news(1, null, null)))));
        // Every dialog shown so far must be closed, not just the latest.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        assertTabColours(main.tvNewest, main.vNewest, main.tvMostReaded, main.vMostReaded);
        click(main, R.id.llEvents);
        assertEquals(EventsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Draws the indicator and gives the indexes of its red circles, checking the circle count. */
    private static List<Integer> redCircles(CirclePageIndicator indicator, int circles) {
        // The bitmap takes the indicator's laid-out size, so it needs a non-zero width and height
        // or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        List<Integer> red = new ArrayList<>();
        int count = 0;
        boolean inCircle = false;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // Only the middle row of pixels is scanned, left to right, crossing each circle once.
            int pixel = bitmap.getPixel(x, bitmap.getHeight() / 2);
            // A circle starts at the first fully opaque pixel after one that is not; anti-aliased
            // edges with lower alpha do not start one, and circles that touch count as one.
            if (Color.alpha(pixel) == 255 && !inCircle) {
                // A circle counts as red only if its first opaque pixel is exactly the red colour;
                // three circles with the first red give count 3 and red [0].
                if (pixel == indicator.getResources().getColor(R.color.vodafoneRed)) {
                    red.add(count);
                }
                count++;
            }
            inCircle = Color.alpha(pixel) == 255;
        }
        assertEquals(circles, count);
        return red;
    }
}
