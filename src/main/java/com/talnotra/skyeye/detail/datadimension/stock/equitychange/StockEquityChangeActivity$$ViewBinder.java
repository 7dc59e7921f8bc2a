/*
 * Binds the views of StockEquityChangeActivity and releases them again. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on target. The back
 * button, the no-network image and the title logo also get a click listener that forwards to
 * target.onClick. unbind nulls the same eight fields that bind filled.
 */
package com.talnotra.skyeye.detail.datadimension.stock.equitychange;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class StockEquityChangeActivity$$ViewBinder<T extends StockEquityChangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for the three clickable views, because each needs both the cast field and
        // a listener on the result of the same lookup.
        View view;
        // findRequiredView fails when the id is missing from source, and the quoted description
        // names the field and method in that failure message.
        view = (View) finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onClick'");
        target.appTitleBack = (ImageView) finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
        // DebouncingOnClickListener ignores repeated clicks that land before the main thread
        // re-enables it, so a quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields without a click handler are looked up and cast in one expression. castView fails
        // with the given description if the view is not of the field's type.
        target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        target.listStockEquityChange = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.list_stock_equity_change, "field 'listStockEquityChange'"), R.id.list_stock_equity_change, "field 'listStockEquityChange'");
        target.loadingView = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
        view = (View) finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
        target.nonetView = (ImageView) finder.castView(view, R.id.nonet_view, "field 'nonetView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.emptyView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
        target.loadingLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
        // The logo is bound last. Like the other two listeners, its listener passes the view to
        // onClick, which switches on the view id.
        view = (View) finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onClick'");
        target.appTitleLogo = (ImageView) finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every bound field is cleared here. Code that can run after unbind, like onError, has to
        // null-check these views.
        target.appTitleBack = null;
        target.appTitleName = null;
        target.listStockEquityChange = null;
        target.loadingView = null;
        target.nonetView = null;
        target.emptyView = null;
        target.loadingLayout = null;
        target.appTitleLogo = null;
    }
}
