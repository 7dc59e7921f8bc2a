/*
 * Binds an activity's title text, pull-to-refresh list, empty-content image and no-network image
 * from the layout into its fields. Clicks on the no-network image, the title back button and the
 * title logo all go to the activity's single onClick. Unbinding clears the four fields.
 */
package com.talnotra.skyeye.detail.datadimension.bid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class BidListActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.bid.BidListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with an error naming the quoted field when the id is absent
        // from the layout.
        target.appTitleName = finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        target.bidPtr = finder.castView((View) finder.findRequiredView(source, R.id.bid_ptr, "field 'bidPtr'"), R.id.bid_ptr, "field 'bidPtr'");
        target.emptyContentIv = finder.castView((View) finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        // The debouncing wrapper drops a click that follows too closely on another, so a quick
        // double tap on retry does not start two loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.appTitleName = null;
        target.bidPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}
