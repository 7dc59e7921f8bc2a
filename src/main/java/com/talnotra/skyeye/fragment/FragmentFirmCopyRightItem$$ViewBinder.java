/*
 * Connects the title TextView and seven detail TextViews of a FragmentFirmCopyRightItem to views
 * found by id in the inflated layout, and clears them again. bind runs from ButterKnife.bind in
 * the fragment's onCreateView, and unbind runs from ButterKnife.unbind in onDestroyView. Both must
 * list the same eight fields.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class FragmentFirmCopyRightItem$$ViewBinder<T extends FragmentFirmCopyRightItem> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup throws, with the quoted field name in its message, if the id is absent from
     * source or the view is not a TextView, and binding stops at that point.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_item_detail_title, "field 'mTvItemDetailTitle'");
        target.mTvItemDetailTitle = finder.castView(view, R.id.tv_item_detail_title, "field 'mTvItemDetailTitle'");
        // The numbered ids map one to one onto mTvItemDetail1 to mTvItemDetail7; the fragment
        // decides what each row shows.
        view = finder.findRequiredView(source, R.id.tv_item_detail_1, "field 'mTvItemDetail1'");
        target.mTvItemDetail1 = finder.castView(view, R.id.tv_item_detail_1, "field 'mTvItemDetail1'");
        view = finder.findRequiredView(source, R.id.tv_item_detail_2, "field 'mTvItemDetail2'");
        target.mTvItemDetail2 = finder.castView(view, R.id.tv_item_detail_2, "field 'mTvItemDetail2'");
        view = finder.findRequiredView(source, R.id.tv_item_detail_3, "field 'mTvItemDetail3'");
        target.mTvItemDetail3 = finder.castView(view, R.id.tv_item_detail_3, "field 'mTvItemDetail3'");
        view = finder.findRequiredView(source, R.id.tv_item_detail_4, "field 'mTvItemDetail4'");
        target.mTvItemDetail4 = finder.castView(view, R.id.tv_item_detail_4, "field 'mTvItemDetail4'");
        view = finder.findRequiredView(source, R.id.tv_item_detail_5, "field 'mTvItemDetail5'");
        target.mTvItemDetail5 = finder.castView(view, R.id.tv_item_detail_5, "field 'mTvItemDetail5'");
        view = finder.findRequiredView(source, R.id.tv_item_detail_6, "field 'mTvItemDetail6'");
        target.mTvItemDetail6 = finder.castView(view, R.id.tv_item_detail_6, "field 'mTvItemDetail6'");
        view = finder.findRequiredView(source, R.id.tv_item_detail_7, "field 'mTvItemDetail7'");
        target.mTvItemDetail7 = finder.castView(view, R.id.tv_item_detail_7, "field 'mTvItemDetail7'");
    }

    /**
     * Nulls all eight fields so that none keeps a destroyed view; initViews in the fragment must
     * not run with data after this.
     */
    @Override public void unbind(T target) {
        target.mTvItemDetailTitle = null;
        target.mTvItemDetail1 = null;
        target.mTvItemDetail2 = null;
        target.mTvItemDetail3 = null;
        target.mTvItemDetail4 = null;
        target.mTvItemDetail5 = null;
        target.mTvItemDetail6 = null;
        target.mTvItemDetail7 = null;
    }
}
