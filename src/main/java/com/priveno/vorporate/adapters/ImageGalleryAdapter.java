/*
 * Backs a ViewPager of banners. Each page is a new center-cropped ImageView that Glide loads from
 * the banner's URL; it is added to the container and returned as the page's key. destroyItem
 * removes that same view, and isViewFromObject matches by identity because each view is its own
 * key.
 */
package com.priveno.vorporate.adapters;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priveno.vorporate.models.Banner;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pager adapter showing one banner image a page.
 */
public class ImageGalleryAdapter extends PagerAdapter {
    private Activity activity;
    private ArrayList<Banner> banners;

    public ImageGalleryAdapter(Activity activity, ArrayList<Banner> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity).load(banners.get(position).getImageUrl()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows the list passed in, which is held by reference rather than
        // copied.
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
