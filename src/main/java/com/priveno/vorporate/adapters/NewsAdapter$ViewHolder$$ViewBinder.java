/*
 * Fills a NewsAdapter.ViewHolder's image and text fields from a row view by id, failing when the
 * row lacks either view; unbind nulls both fields.
 */
package com.priveno.vorporate.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.priveno.vorporate.R;

public class NewsAdapter$ViewHolder$$ViewBinder<T extends NewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups search the view passed as source, which is the row handed to the ViewHolder
    // constructor.
    view = finder.findRequiredView(source, R.id.ivNewsImage, "field 'ivNewsImage'");
    target.ivNewsImage = finder.castView(view, R.id.ivNewsImage, "field 'ivNewsImage'");
    view = finder.findRequiredView(source, R.id.tvNewsText, "field 'tvNewsText'");
    target.tvNewsText = finder.castView(view, R.id.tvNewsText, "field 'tvNewsText'");
  }

  @Override public void unbind(T target) {
    target.ivNewsImage = null;
    target.tvNewsText = null;
  }
}
