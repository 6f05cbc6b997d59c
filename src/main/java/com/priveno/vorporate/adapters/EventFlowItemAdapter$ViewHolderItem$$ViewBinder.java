/*
 * Binds the five text views of a session row to EventFlowItemAdapter's ViewHolderItem: start time,
 * end time, title, speaker name and speaker title. Each id is looked up in the source view and
 * cast to the field type. A missing id or a wrong view type throws with the quoted field name in
 * the message.
 */
package com.priveno.vorporate.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.priveno.vorporate.R;

public class EventFlowItemAdapter$ViewHolderItem$$ViewBinder<T extends EventFlowItemAdapter.ViewHolderItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tvStartDate, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tvEndDate, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvSpeakerName, "field 'tvSpeakerName'");
    target.tvSpeakerName = finder.castView(view, R.id.tvSpeakerName, "field 'tvSpeakerName'");
    view = finder.findRequiredView(source, R.id.tvSpeakerTitle, "field 'tvSpeakerTitle'");
    target.tvSpeakerTitle = finder.castView(view, R.id.tvSpeakerTitle, "field 'tvSpeakerTitle'");
  }

  /**
   * Clears all five fields so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvTitle = null;
    target.tvSpeakerName = null;
    target.tvSpeakerTitle = null;
  }
}
