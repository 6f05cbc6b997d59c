/*
 * Finds the tvCategoryName and lvNews views in a source, casts them and assigns them to a
 * CategoryActivity's fields; unbind sets both fields back to null.
 */
package com.priveno.vorporate;

import android.view.View;

import butterknife.ButterKnife;

public class CategoryActivity$$ViewBinder<T extends CategoryActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so the bound layout must contain both
        // views.
        view = finder.findRequiredView(source, R.id.tvCategoryName, "field 'tvCategoryName'");
        target.tvCategoryName = finder.castView(view, R.id.tvCategoryName, "field 'tvCategoryName'");
        view = finder.findRequiredView(source, R.id.lvNews, "field 'lvNews'");
        target.lvNews = finder.castView(view, R.id.lvNews, "field 'lvNews'");
    }

    @Override public void unbind(T target) {
        target.tvCategoryName = null;
        target.lvNews = null;
    }
}
