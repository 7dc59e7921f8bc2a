/*
 * Binds the four views of an item-row holder from its inflated row, and clears the same four
 * fields again on unbind.
 */
package com.talnotra.skyeye.detail.datadimension.risk.person;

import android.view.View;

import com.talnotra.skyeye.R;

public class PersonRiskResultAdapter$ItemViewHolder$$ViewBinder<T extends PersonRiskResultAdapter.ItemViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView is followed by castView into the field's declared type. A layout
        // that lacks one of these ids, or holds a view of another type under it, fails here when
        // the holder is created.
        view = finder.findRequiredView(source, R.id.item_icon, "field 'itemIcon'");
        target.itemIcon = finder.castView(view, R.id.item_icon, "field 'itemIcon'");
        view = finder.findRequiredView(source, R.id.item_icon_arrow, "field 'itemIconArrow'");
        target.itemIconArrow = finder.castView(view, R.id.item_icon_arrow, "field 'itemIconArrow'");
        view = finder.findRequiredView(source, R.id.item_count_tv, "field 'itemCountTv'");
        target.itemCountTv = finder.castView(view, R.id.item_count_tv, "field 'itemCountTv'");
        view = finder.findRequiredView(source, R.id.item_title_tv, "field 'itemTitleTv'");
        target.itemTitleTv = finder.castView(view, R.id.item_title_tv, "field 'itemTitleTv'");
    }

    @Override
    public void unbind(T target) {
        target.itemIcon = null;
        target.itemIconArrow = null;
        target.itemCountTv = null;
        target.itemTitleTv = null;
    }
}
