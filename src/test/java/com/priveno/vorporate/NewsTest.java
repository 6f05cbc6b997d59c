/*
 * Covers the news screens: category lists, the detail screen opened from the main list, counting
 * reads, liking, favourites, related news and an item the server does not know. Reads and likes
 * change counters on the server during the run, so expected values are read from it after each
 * action. Liked news are also kept on the device and read back with Utils.getLikedOrFavedNews.
 */
package com.priveno.vorporate;

import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priveno.vorporate.models.NewsItem;
import com.priveno.vorporate.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTestBase {

    @Test
    public void categoryRowsListThatCategorysNews() throws Exception {
        MainActivity main = main();
        // Each row pairs a menu view with the category id its screen must list; type 3 is the
        // server's category list.
        int[][] rows = {{R.id.llInfographics, 1}, {R.id.llResearches, 2}};
        for (int[] row : rows) {
            click(main, row[0]);
            final CategoryActivity screen = next(main);
            assertTrue(waitFor(() -> screen.lvNews.getAdapter() != null));
            assertEquals(ids(server.news(3, row[1], null)), shownIds(screen.lvNews));
        }
    }

    /** Taps the news row at a position of the main screen's list and opens its screen. */
    private static NewsDetailActivity openRow(MainActivity main, int position) throws Exception {
        ListView list = main.lvNews;
        // The list's adapter counts the header rows first, so position 0 here is the first news
        // row.
        list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list).performClick();
        return next(main);
    }

    @Test
    public void newsRowOpensDetailAndTheReadIsCounted() throws Exception {
        // The fifth of the most-read list, 11, has as many reads as the fourth, 1.
        final NewsDetailActivity detail = openRow(main(), 4);
        // The server's HTML is converted the same way, so only the plain text is compared.
        assertEquals(Html.fromHtml(server.item(11).get("richText").getAsString()).toString(),
                detail.tvNewsText.getText().toString());
        assertTrue(waitFor(() -> detail.ivNewsImage.getDrawable() != null));
        // Items rank by reads, then by id: 11 ties with 1 and sits behind it at index 4, and the
        // counted read lifts it to index 3.
        assertTrue(waitFor(() -> ids(server.news(2, null, null)).indexOf(11) == 3));
    }

    @Test
    public void likeAndUnlikeChangeOnlyWhatTheServerConfirms() throws Exception {
        final NewsDetailActivity detail = openRow(main(), 0);
        int id = detail.newsItem.getId();
        click(detail, R.id.tvLike);
        // The like shows as selected only once the server has answered, so this waits.
        assertTrue(waitFor(() -> detail.tvLike.isSelected()));
        // The server's count goes from none to 1 for this item.
        assertEquals(1, server.item(id).get("likes").getAsInt());
        // The like is also stored on the device, as the only liked item.
        assertEquals(List.of(id), idsOf(Utils.getLikedOrFavedNews(detail, true)));

        click(detail, R.id.tvLike);
        assertTrue(waitFor(() -> !detail.tvLike.isSelected()));
        assertEquals(0, server.item(id).get("likes").getAsInt());
        assertEquals(List.of(), idsOf(Utils.getLikedOrFavedNews(detail, true)));

        // Id 99 is not in the server's data, so its like request gets success false.
        NewsDetailActivity unknown = start(new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("newsJson", "{\"id\":99,\"shortText\":\"-\",\"richText\":\"-\"}"));
        click(unknown, R.id.tvLike);
        // Nothing is expected to change, so there is no condition to wait on; a fixed sleep and
        // then running the main looper's queued work let any answer be handled before checking.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(unknown.tvLike.isSelected());
        assertEquals(List.of(), idsOf(Utils.getLikedOrFavedNews(detail, true)));
    }

    @Test
    public void favouritesRowListsTheMarkedNews() throws Exception {
        MainActivity main = main();
        NewsDetailActivity first = openRow(main, 0);
        click(first, R.id.tvFav);
        // No wait: the favourite mark shows at once, without a server answer.
        assertTrue(first.tvFav.isSelected());
        NewsDetailActivity second = openRow(main, 1);
        click(second, R.id.tvFav);

        NewsDetailActivity firstAgain = openRow(main, 0);
        // Reopening the first item shows it still marked, so the mark is stored, not only held by
        // the earlier screen.
        assertTrue(firstAgain.tvFav.isSelected());
        click(firstAgain, R.id.tvFav);
        assertFalse(firstAgain.tvFav.isSelected());

        click(main, R.id.llFavs);
        CategoryActivity favourites = next(main);
        // Only the second item stays in favourites after the first is unmarked.
        assertEquals(List.of(second.newsItem.getId()), shownIds(favourites.lvNews));
    }

    @Test
    public void relatedCardOpensTheItemLoadedById() throws Exception {
        final NewsDetailActivity detail = openRow(main(), 0);
        JsonArray related = server.answer("/content/" + detail.newsItem.getId() + "/related-news-items", Map.of())
                .getAsJsonArray();
        JsonObject first = related.get(0).getAsJsonObject();
        // Cards appear only after the related list arrives.
        assertTrue(waitFor(() -> detail.vpRelated.getChildCount() > 0));
        assertEquals(related.size(), detail.vpRelated.getAdapter().getCount());

        View card = detail.vpRelated.getChildAt(0);
        String cardText = ((TextView) card.findViewById(R.id.tvText)).getText().toString();
        // The card text starts with the short text and may go on after it.
        assertTrue(cardText.startsWith(first.get("shortText").getAsString()));
        card.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // A related card passes "related" in place of JSON plus the item id, and the opened screen
        // loads the item by that id.
        assertEquals("related", intent.getStringExtra("newsJson"));
        assertEquals(first.get("id").getAsInt(), intent.getIntExtra("id", 0));

        final NewsDetailActivity opened = start(intent);
        assertTrue(waitFor(() -> opened.newsItem != null));
        assertEquals(Html.fromHtml(first.get("richText").getAsString()).toString(), opened.tvNewsText.getText().toString());
    }

    @Test
    public void unknownItemClosesTheDialogAndLeavesTheScreenUsable() throws Exception {
        NewsDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("newsJson", "related").putExtra("id", 99));
        // Loading id 99 gets a 404; the closed dialog shows the failure was handled.
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        click(detail, R.id.tvFav);
        // With no item loaded, the favourite tap marks nothing.
        assertFalse(detail.tvFav.isSelected());
        click(detail, R.id.llEvents);
        assertEquals(EventsActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private static List<Integer> idsOf(List<NewsItem> news) {
        List<Integer> ids = new ArrayList<>();
        for (NewsItem item : news) {
            ids.add(item.getId());
        }
        return ids;
    }
}
