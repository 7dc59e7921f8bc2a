/*
 * Binds the distance list in the DistanceFragment layout to sortLv and clears it on unbind; the
 * lookup fails if the layout lacks R.id.sort_lv.
 */
package com.talnotra.skyeye.fragment;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class DistanceFragment$$ViewBinder<T extends DistanceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.sortLv = finder.castView(finder.findRequiredView(source, R.id.sort_lv, "field 'sortLv'"), R.id.sort_lv, "field 'sortLv'");
    }

    @Override
    public void unbind(T target) {
        target.sortLv = null;
    }
}
