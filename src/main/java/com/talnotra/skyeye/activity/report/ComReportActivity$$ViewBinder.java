/*
 * Binds the views of a ComReportActivity to its fields and sends clicks from three views to its
 * onClick method, in the form ButterKnife expects from a view binder. bind looks up each view by
 * resource id inside source, casts it into the matching field, and attaches click listeners.
 * unbind clears the same fields so the activity stops referencing its views. bind must run before
 * any of these fields are read.
 */
package com.talnotra.skyeye.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

/**
 * The type parameter bound to ComReportActivity lets this binder also serve subclasses of that
 * activity.
 */
public class ComReportActivity$$ViewBinder<T extends ComReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the
        // inflated layout, so every id listed here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.report_tv_title, "field 'reportTvTitle'");
        target.reportTvTitle = finder.castView(view, R.id.report_tv_title, "field 'reportTvTitle'");
        view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
        // nonet_view is both a bound field and a click source, so the one looked-up view gets cast
        // into the field and also gets a listener.
        view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
        target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
        // ButterKnife's DebouncingOnClickListener calls doClick in place of onClick and ignores
        // further clicks until the pending one has run, which blocks double-tap duplicates.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
        target.layoutLoading = finder.castView(view, R.id.layout_loading, "field 'layoutLoading'");
        view = finder.findRequiredView(source, R.id.report_lv, "field 'reportLv'");
        target.reportLv = finder.castView(view, R.id.report_lv, "field 'reportLv'");
        // The back and my-order views only forward clicks and fill no field, so unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.report_iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.report_tv_myorder, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the five fields are nulled, and the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.reportTvTitle = null;
        target.loadingView = null;
        target.nonetView = null;
        target.layoutLoading = null;
        target.reportLv = null;
    }
}
