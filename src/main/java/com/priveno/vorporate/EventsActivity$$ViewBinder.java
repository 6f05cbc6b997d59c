/*
 * Wires EventsActivity's lvEvents field to the view with id lvEvents on bind, and clears the field
 * again on unbind.
 */
package com.priveno.vorporate;

import android.view.View;

import butterknife.ButterKnife;

public class EventsActivity$$ViewBinder<T extends EventsActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the layout has no lvEvents view,
        // so the layout must contain one.
        view = finder.findRequiredView(source, R.id.lvEvents, "field 'lvEvents'");
        target.lvEvents = finder.castView(view, R.id.lvEvents, "field 'lvEvents'");
    }

    @Override public void unbind(T target) {
        target.lvEvents = null;
    }
}
