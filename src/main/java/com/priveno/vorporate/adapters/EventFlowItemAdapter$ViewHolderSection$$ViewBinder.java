/*
 * Binds the single title view of a section header row to ViewHolderSection, and throws with the
 * quoted field name if the id is missing. unbind clears the field again.
 */
package com.priveno.vorporate.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.priveno.vorporate.R;

public class EventFlowItemAdapter$ViewHolderSection$$ViewBinder<T extends EventFlowItemAdapter.ViewHolderSection> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEventSectionTitle, "field 'tvEventSectionTitle'");
    target.tvEventSectionTitle = finder.castView(view, R.id.tvEventSectionTitle, "field 'tvEventSectionTitle'");
  }

  @Override public void unbind(T target) {
    target.tvEventSectionTitle = null;
  }
}
