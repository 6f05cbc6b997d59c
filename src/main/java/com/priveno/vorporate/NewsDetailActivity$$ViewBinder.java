/*
 * Binds NewsDetailActivity's five view fields by id and routes taps on tvLike and tvFav to the
 * activity's methods of the same names; unbind nulls the fields again.
 */
package com.priveno.vorporate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivNewsImage, "field 'ivNewsImage'");
        target.ivNewsImage = finder.castView(view, R.id.ivNewsImage, "field 'ivNewsImage'");
        view = finder.findRequiredView(source, R.id.tvNewsText, "field 'tvNewsText'");
        target.tvNewsText = finder.castView(view, R.id.tvNewsText, "field 'tvNewsText'");
        // The description names both the field and the method, so a missing tvLike view is
        // reported as needed by both.
        view = finder.findRequiredView(source, R.id.tvLike, "field 'tvLike' and method 'tvLike'");
        target.tvLike = finder.castView(view, R.id.tvLike, "field 'tvLike'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // re-enable step, so a quick double tap sends one like request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tvLike();
            }
        });
        view = finder.findRequiredView(source, R.id.tvFav, "field 'tvFav' and method 'tvFav'");
        target.tvFav = finder.castView(view, R.id.tvFav, "field 'tvFav'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tvFav();
            }
        });
        view = finder.findRequiredView(source, R.id.vpRelated, "field 'vpRelated'");
        target.vpRelated = finder.castView(view, R.id.vpRelated, "field 'vpRelated'");
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.ivNewsImage = null;
        target.tvNewsText = null;
        target.tvLike = null;
        target.tvFav = null;
        target.vpRelated = null;
    }
}
