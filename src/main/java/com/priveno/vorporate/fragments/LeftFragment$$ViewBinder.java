/*
 * Wires the seven menu rows of LeftFragment. bind looks up each row in the given source, stores it
 * in the matching field of the target, and attaches a click listener that calls the target's
 * method of the same name. unbind clears those fields again, so the fields are only valid between
 * a bind and the next unbind.
 */
package com.priveno.vorporate.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priveno.vorporate.R;

public class LeftFragment$$ViewBinder<T extends LeftFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each row goes through the same three steps in the same order: look up, assign the field,
   * attach the listener. A missing id throws at that row, so later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message raised when the id is absent from
    // the source.
    view = finder.findRequiredView(source, R.id.llLastNews, "field 'llLastNews' and method 'llLastNews'");
    target.llLastNews = finder.castView(view, R.id.llLastNews, "field 'llLastNews'");
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llLastNews();
      }
    });
    view = finder.findRequiredView(source, R.id.llInfographics, "field 'llInfographics' and method 'llInfographics'");
    target.llInfographics = finder.castView(view, R.id.llInfographics, "field 'llInfographics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llInfographics();
      }
    });
    view = finder.findRequiredView(source, R.id.llResearches, "field 'llResearches' and method 'llResearches'");
    target.llResearches = finder.castView(view, R.id.llResearches, "field 'llResearches'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llResearches();
      }
    });
    view = finder.findRequiredView(source, R.id.llDdz, "field 'llDdz' and method 'llDdz'");
    target.llDdz = finder.castView(view, R.id.llDdz, "field 'llDdz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llDdz();
      }
    });
    view = finder.findRequiredView(source, R.id.llEvents, "field 'llEvents' and method 'llEvents'");
    target.llEvents = finder.castView(view, R.id.llEvents, "field 'llEvents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llEvents();
      }
    });
    view = finder.findRequiredView(source, R.id.llNotifications, "field 'llNotifications' and method 'llNotifications'");
    target.llNotifications = finder.castView(view, R.id.llNotifications, "field 'llNotifications'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llNotifications();
      }
    });
    view = finder.findRequiredView(source, R.id.llFavs, "field 'llFavs' and method 'llFavs'");
    target.llFavs = finder.castView(view, R.id.llFavs, "field 'llFavs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llFavs();
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views, which are discarded
   * along with the view hierarchy.
   */
  @Override public void unbind(T target) {
    target.llLastNews = null;
    target.llInfographics = null;
    target.llResearches = null;
    target.llDdz = null;
    target.llEvents = null;
    target.llNotifications = null;
    target.llFavs = null;
  }
}
