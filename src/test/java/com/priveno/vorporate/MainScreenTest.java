package com.priveno.vorporate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.priveno.vorporate.views.CirclePageIndicator;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MainScreenTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsBannersIndicatorAndFirstMostReadPage() throws Exception {
        MainActivity main = main();
        ViewPager vpBanner = (ViewPager) main.headerView.findViewById(R.id.vpBanner);
        CirclePageIndicator indicator = (CirclePageIndicator) main.headerView.findViewById(R.id.indHeader);

        assertEquals(3, vpBanner.getAdapter().getCount());
        assertEquals(List.of(0), redCircles(indicator, 3));
        vpBanner.setCurrentItem(2);
        assertEquals(List.of(2), redCircles(indicator, 3));
        assertEquals(ids(server.news(2, null, null)), shownIds(main.lvNews));
    }

    /** Draws the indicator and gives the indexes of its red circles, checking the circle count. */
    private static List<Integer> redCircles(CirclePageIndicator indicator, int circles) {
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        List<Integer> red = new ArrayList<>();
        int count = 0;
        boolean inCircle = false;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            int pixel = bitmap.getPixel(x, bitmap.getHeight() / 2);
            if (Color.alpha(pixel) == 255 && !inCircle) {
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
