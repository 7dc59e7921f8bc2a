/*
 * Binds and releases the one title TextView of the adapter's header-row holder: bind finds
 * item_bar_title in the source view and stores it in the holder, and unbind clears that reference.
 */
package com.talnotra.skyeye.detail.datadimension.risk.person;

import android.view.View;

import com.talnotra.skyeye.R;

public class PersonRiskResultAdapter$BarHolder$$ViewBinder<T extends PersonRiskResultAdapter.BarHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_bar_title, "field 'itemBarTitle'");
        target.itemBarTitle = finder.castView(view, R.id.item_bar_title, "field 'itemBarTitle'");
    }

    @Override
    public void unbind(T target) {
        target.itemBarTitle = null;
    }
}
