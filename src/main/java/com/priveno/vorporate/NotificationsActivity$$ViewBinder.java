/*
 * Looks up the required llNotification list of a NotificationsActivity and stores it in that field
 * on bind, and clears the field on unbind; a layout without the id fails at bind.
 */
package com.priveno.vorporate;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class NotificationsActivity$$ViewBinder<T extends com.priveno.vorporate.NotificationsActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llNotification, "field 'llNotification'");
    target.llNotification = finder.castView(view, R.id.llNotification, "field 'llNotification'");
  }

  @Override public void unbind(T target) {
    target.llNotification = null;
  }
}
