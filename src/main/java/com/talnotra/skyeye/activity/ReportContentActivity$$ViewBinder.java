/*
 * Connects ReportContentActivity's back button, pull-to-refresh list and title fields to views in
 * its inflated layout. Only the back button gets a debouncing click listener, which forwards the
 * view to target.onClick. unbind clears all three fields, and each lookup fails if its id is
 * missing from the layout.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class ReportContentActivity$$ViewBinder<T extends ReportContentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The listener goes on the back-button view just found, before the shared variable is
        // reused for the list.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.list_report_content, "field 'listReportContent'");
        target.listReportContent = finder.castView(view, R.id.list_report_content, "field 'listReportContent'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.listReportContent = null;
        target.tvTitle = null;
    }
}
