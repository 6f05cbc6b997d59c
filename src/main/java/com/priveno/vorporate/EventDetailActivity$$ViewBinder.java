/*
 * Connects an EventDetailActivity to its layout. Each field receives the view found under its id,
 * cast to the field's type. Five of those views also get click listeners that call the activity
 * method of the same name. The three header views vGeneral, vFlow and vSpeakers are stored as
 * plain View without a cast. unbind sets all sixteen fields to null.
 */
package com.priveno.vorporate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This one variable is reused for every lookup, so each listener is attached before the
        // next findRequiredView replaces it.
        View view;
        view = finder.findRequiredView(source, R.id.tvGeneral, "field 'tvGeneral' and method 'tvGeneral'");
        target.tvGeneral = finder.castView(view, R.id.tvGeneral, "field 'tvGeneral'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has finished with the current one. A quick double tap on a tab or button
        // therefore runs its handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // target is final so the anonymous listener can capture it; the click calls the
                // handler on the bound activity.
                target.tvGeneral();
            }
        });
        // Same pattern as the first tab: field, cast, then a listener calling tvFlow.
        view = finder.findRequiredView(source, R.id.tvFlow, "field 'tvFlow' and method 'tvFlow'");
        target.tvFlow = finder.castView(view, R.id.tvFlow, "field 'tvFlow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tvFlow();
            }
        });
        // Third tab, wired the same way to tvSpeakers.
        view = finder.findRequiredView(source, R.id.tvSpeakers, "field 'tvSpeakers' and method 'tvSpeakers'");
        target.tvSpeakers = finder.castView(view, R.id.tvSpeakers, "field 'tvSpeakers'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tvSpeakers();
            }
        });
        // From here on, most views are fields only; only the two action rows below get listeners.
        view = finder.findRequiredView(source, R.id.vfEvent, "field 'vfEvent'");
        target.vfEvent = finder.castView(view, R.id.vfEvent, "field 'vfEvent'");
        view = finder.findRequiredView(source, R.id.vGeneral, "field 'vGeneral'");
        // Assigned without castView because the field is declared as View.
        target.vGeneral = view;
        view = finder.findRequiredView(source, R.id.vFlow, "field 'vFlow'");
        target.vFlow = view;
        view = finder.findRequiredView(source, R.id.vSpeakers, "field 'vSpeakers'");
        target.vSpeakers = view;
        view = finder.findRequiredView(source, R.id.lvFlowItem, "field 'lvFlowItem'");
        target.lvFlowItem = finder.castView(view, R.id.lvFlowItem, "field 'lvFlowItem'");
        view = finder.findRequiredView(source, R.id.ivEventImage, "field 'ivEventImage'");
        target.ivEventImage = finder.castView(view, R.id.ivEventImage, "field 'ivEventImage'");
        view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
        view = finder.findRequiredView(source, R.id.lvSpeakers, "field 'lvSpeakers'");
        target.lvSpeakers = finder.castView(view, R.id.lvSpeakers, "field 'lvSpeakers'");
        // The two action rows are the last views with handlers: rlAddContact and rlApply.
        view = finder.findRequiredView(source, R.id.rlAddContact, "field 'rlAddContact' and method 'rlAddContact'");
        target.rlAddContact = finder.castView(view, R.id.rlAddContact, "field 'rlAddContact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlAddContact();
            }
        });
        view = finder.findRequiredView(source, R.id.rlApply, "field 'rlApply' and method 'rlApply'");
        target.rlApply = finder.castView(view, R.id.rlApply, "field 'rlApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlApply();
            }
        });
    }

    /**
     * Clears every field set in bind, so the activity holds no view references afterwards.
     */
    @Override public void unbind(T target) {
        target.tvGeneral = null;
        target.tvFlow = null;
        target.tvSpeakers = null;
        target.vfEvent = null;
        target.vGeneral = null;
        target.vFlow = null;
        target.vSpeakers = null;
        target.lvFlowItem = null;
        target.ivEventImage = null;
        target.tvDate = null;
        target.tvTime = null;
        target.tvLocation = null;
        target.tvDescription = null;
        target.lvSpeakers = null;
        target.rlAddContact = null;
        target.rlApply = null;
    }
}
