/*
 * Binds the equity pledge list screen's title text, pull-to-refresh list, empty-content image and
 * no-network image to the activity's fields, and sends clicks on the title back button, title logo
 * and no-network image to the activity's single onClick. Each view is found with findRequiredView,
 * then castView checks it against its field type. unbind clears the four fields.
 */
package com.talnotra.skyeye.detail.datadimension.equitypledge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class EquityPledgeActivity$$ViewBinder<T extends EquityPledgeActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        target.equityPledgePtr = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.equity_pledge_ptr, "field 'equityPledgePtr'"), R.id.equity_pledge_ptr, "field 'equityPledgePtr'");
        target.emptyContentIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
        // The no-network view is looked up once and serves both as the field and as a click
        // target, so its description names both.
        View view = (View) finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = (ImageView) finder.castView(view, R.id.no_network, "field 'noNetwork'");
        // The debouncing listener ignores a click that comes too soon after the previous one, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the four fields are cleared; the click listeners set in bind stay on their views.
     */
    public void unbind(T target) {
        target.appTitleName = null;
        target.equityPledgePtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}
