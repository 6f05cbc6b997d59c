/*
 * Binds the three views of an event row to the fields of EventAdapter's ViewHolder, and clears
 * those fields again. Each id is looked up in the source view and cast to the field's type, in
 * poster, title, date order.
 */
package com.priveno.vorporate.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.priveno.vorporate.R;

public class EventAdapter$ViewHolder$$ViewBinder<T extends EventAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the row, and names the quoted field in the
    // message; castView does the same when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.ivEventPoster, "field 'ivEventPoster'");
    target.ivEventPoster = finder.castView(view, R.id.ivEventPoster, "field 'ivEventPoster'");
    view = finder.findRequiredView(source, R.id.tvEventTitle, "field 'tvEventTitle'");
    target.tvEventTitle = finder.castView(view, R.id.tvEventTitle, "field 'tvEventTitle'");
    view = finder.findRequiredView(source, R.id.tvEventDate, "field 'tvEventDate'");
    target.tvEventDate = finder.castView(view, R.id.tvEventDate, "field 'tvEventDate'");
  }

  /**
   * Setting the fields to null drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivEventPoster = null;
    target.tvEventTitle = null;
    target.tvEventDate = null;
  }
}
