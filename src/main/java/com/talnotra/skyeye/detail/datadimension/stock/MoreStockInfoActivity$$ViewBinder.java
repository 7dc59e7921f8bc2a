/*
 * Connects MoreStockInfoActivity's view fields and click handling to its inflated layout. bind
 * looks up each required view by id in source and casts it into the matching field of target. It
 * also attaches debounced click listeners to the no-network image and the title back button, and
 * both listeners route to target.onClick. unbind only nulls the seven fields, so the listeners
 * stay on their views.
 */
package com.talnotra.skyeye.detail.datadimension.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class MoreStockInfoActivity$$ViewBinder<T extends MoreStockInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo'");
        target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
        view = finder.findRequiredView(source, R.id.more_stock_gv, "field 'moreStockGv'");
        target.moreStockGv = finder.castView(view, R.id.more_stock_gv, "field 'moreStockGv'");
        view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
        target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
        // DebouncingOnClickListener ignores further clicks that arrive in the same burst, so a
        // quick double tap on the no-network view reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        // The back button has no field, only a click handler, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.appTitleName = null;
        target.appTitleLogo = null;
        target.moreStockGv = null;
        target.loadingView = null;
        target.nonetView = null;
        target.loadingLayout = null;
        target.emptyView = null;
    }
}
