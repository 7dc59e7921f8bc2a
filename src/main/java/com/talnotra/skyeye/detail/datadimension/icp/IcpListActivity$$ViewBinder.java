/*
 * Connects three view fields of IcpListActivity to views in its layout, and routes taps on three
 * views to its onClick. Each required view is found by id and cast to the field's type; no_network
 * is both stored in a field and given a listener. The listeners are DebouncingOnClickListener
 * instances, which ignore a tap that comes too soon after another. unbind clears the four fields
 * but leaves the click listeners on the views.
 */
package com.talnotra.skyeye.detail.datadimension.icp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class IcpListActivity$$ViewBinder<T extends IcpListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.icp_list_ptr, "field 'icpListPtr'");
        target.icpListPtr = finder.castView(view, R.id.icp_list_ptr, "field 'icpListPtr'");
        view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
        target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back and logo views are not kept in fields. They are looked up only to attach a
        // click route, and all three routes reach the same onClick, which switches on the view id.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.appTitleName = null;
        target.icpListPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}
