/*
 * Binds six views of a MainActivity by id into its fields and sends clicks on two of them to the
 * activity's search open and cancel methods; unbind clears those same six fields. Each lookup is
 * required, so bind must run once the layout holding all six ids is in place, and each cast
 * follows its lookup on the same view.
 */
package com.priveno.vorporate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends com.priveno.vorporate.MainActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and names the field in its message, so a layout
    // without it breaks at bind rather than at first use.
    view = finder.findRequiredView(source, R.id.lvNews, "field 'lvNews'");
    target.lvNews = finder.castView(view, R.id.lvNews, "field 'lvNews'");
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rlSearch, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rlSearch, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.ivSearchOpen, "field 'ivSearchOpen' and method 'ivSearchOpen'");
    target.ivSearchOpen = finder.castView(view, R.id.ivSearchOpen, "field 'ivSearchOpen'");
    // The listener goes on the same view just cast into ivSearchOpen; the clicked view argument is
    // unused and the call goes straight to the activity method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ivSearchOpen(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.ivSearchCancel, "field 'ivSearchCancel' and method 'ivSearchCancel'");
    target.ivSearchCancel = finder.castView(view, R.id.ivSearchCancel, "field 'ivSearchCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ivSearchCancel(
          );
        }
      });
  }

  /**
   * Clears exactly the fields set in bind; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.lvNews = null;
    target.rlTitle = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.ivSearchOpen = null;
    target.ivSearchCancel = null;
  }
}
