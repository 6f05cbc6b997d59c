/*
 * Draws page circles for a ViewPager. setViewPager registers this view as the pager's page-change
 * listener, and onPageSelected then updates mCurrentPage and redraws. The other callbacks are only
 * forwarded to an optional outer listener. setViewPager must come before setCurrentItem, which
 * drives the pager directly. onDraw derives all sizes from the view's height.
 */
package com.priveno.vorporate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.priveno.vorporate.R;
import com.priveno.vorporate.interfaces.PageIndicator;

/**
 * One circle a page of the bound ViewPager, centred in a row; the shown page's circle is filled
 * red, the others grey.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaintPage.setColor(getResources().getColor(R.color.grey_pager_header_text));
        mPaintFill.setColor(getResources().getColor(R.color.vodafoneRed));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with an adapter is bound.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        // The radius is a quarter of the height, so the circles span half the height and sit at
        // the vertical centre.
        float radius = getHeight() / 4f;
        // Circles are one diameter apart, so count circles take (2·count−1) diameters. For
        // example, width 200, height 20 and count 3 give radius 5 and a span of 50, so left = 75 +
        // 5 = 80 and the centres fall at 80, 100 and 120.
        float left = (getWidth() - (count * 2 - 1) * radius * 2) / 2 + radius;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * radius * 4, getHeight() / 2f, radius, i == mCurrentPage ? mPaintFill : mPaintPage);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
        // mCurrentPage is set here as well as in onPageSelected, so the filled circle follows this
        // call even when the pager sends no selection event.
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
