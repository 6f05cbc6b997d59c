package com.priveno.vorporate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.priveno.vorporate.models.NewsItem;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the content server, launches MainActivity from the
 * manifest's launcher intent, prints what it lists and saves the screen to target/screen.png.
 * Its name keeps a plain test run from running it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        final MainActivity main = main();
        ViewPager vpBanner = (ViewPager) main.headerView.findViewById(R.id.vpBanner);
        // Waits until the second visible row has its image, so the saved screen shows a loaded
        // picture.
        waitFor(() -> ((ImageView) main.lvNews.getChildAt(1).findViewById(R.id.ivNewsImage)).getDrawable() != null);

        System.out.println("Banners: " + vpBanner.getAdapter().getCount());
        // Starts past the header rows, whose adapter items are not NewsItems.
        for (int i = main.lvNews.getHeaderViewsCount(); i < main.lvNews.getAdapter().getCount(); i++) {
            System.out.println("News: " + ((NewsItem) main.lvNews.getAdapter().getItem(i)).getShortText());
        }

        View screen = main.getWindow().getDecorView();
        // The decor view is drawn into a bitmap of its full size; native graphics mode gives real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }
}
