/*
 * Fills a row holder's title, two content text views and divider from a row view, requiring each
 * id to be present; unbinding sets all four back to null.
 */
package com.talnotra.skyeye.detail.datadimension.bid;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class BidListAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.bid.BidListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'"), R.id.tv_item_title, "field 'tvItemTitle'");
        target.tvItemContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'"), R.id.tv_item_content, "field 'tvItemContent'");
        target.tvItemContent2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_content2, "field 'tvItemContent2'"), R.id.tv_item_content2, "field 'tvItemContent2'");
        // The divider is kept as a plain View, since only its visibility is changed.
        target.baseLine = (View) finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    }

    @Override
    public void unbind(T target) {
        target.tvItemTitle = null;
        target.tvItemContent = null;
        target.tvItemContent2 = null;
        target.baseLine = null;
    }
}
