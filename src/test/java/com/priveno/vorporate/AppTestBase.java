package com.priveno.vorporate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.priveno.vorporate.models.NewsItem;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the content server stand-in, which each test starts on a
 * free port and sets as the HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer(Paths.get("stubs/server"));
        // Port 0 lets the server take a free port, which start returns.
        int port = server.start(0);
        // The proxy properties send the app's plain HTTP requests to the server, so the endpoint
        // hosts need not resolve.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @After
    public void stopServer() {
        server.stop();
        // No screen writes the servers' messages to the device log.
        assertTrue(ShadowLog.getLogsForTag("Retrofit").isEmpty());
    }

    /** Runs the main looper until the condition holds, for ten seconds at the most. */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is checked only after the condition, so a condition that holds at the
        // deadline still counts.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs posted main-thread work, network callbacks among it, before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // The pause gives background requests time between runs of the looper.
            Thread.sleep(20);
        }
    }

    /** Starts the launcher activity from the manifest's launcher intent, as the phone does. */
    protected static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved through the package manager, so the launcher named in the manifest is the one
        // started.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** The launched main screen, once its first news page shows. */
    protected static MainActivity main() throws Exception {
        final MainActivity main = (MainActivity) launch();
        // More than one item, because the header row counts as an adapter item too.
        assertTrue(waitFor(() -> main.lvNews.getAdapter() != null && main.lvNews.getAdapter().getCount() > 1));
        return main;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must name its activity.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and into view.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that the activity opened last. */
    protected static <T extends Activity> T next(Activity activity) throws Exception {
        // Each call takes one started intent off the list, so it needs an activity started since
        // the last call.
        return start(shadowOf(activity).getNextStartedActivity());
    }

    /** Clicks a view of the screen and lets the main looper run, as a tap does. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ids of the news that a list shows, header rows left out. */
    protected static List<Integer> shownIds(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<Integer> ids = new ArrayList<>();
        // Header rows are skipped because their items are not NewsItems.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            ids.add(((NewsItem) adapter.getItem(i)).getId());
        }
        return ids;
    }

    protected static List<Integer> ids(List<JsonObject> news) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject item : news) {
            // Every entry needs an integer "id" key.
            ids.add(item.get("id").getAsInt());
        }
        return ids;
    }
}
