/*
 * Binds the image, name and title views of a speaker row to EventSpeakerAdapter's ViewHolder,
 * casting the image view to the holder's PolygonImageView field. A missing id or a mismatched view
 * type throws with the quoted field name. unbind clears all three fields.
 */
package com.priveno.vorporate.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.priveno.vorporate.R;

public class EventSpeakerAdapter$ViewHolder$$ViewBinder<T extends EventSpeakerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivSpeakerImage, "field 'ivSpeakerImage'");
    target.ivSpeakerImage = finder.castView(view, R.id.ivSpeakerImage, "field 'ivSpeakerImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.ivSpeakerImage = null;
    target.tvName = null;
    target.tvTitle = null;
  }
}
