/*
 * Connects the activity's fields to the views in its layout and sends three of those views' clicks
 * to the activity. bind looks up each view by id in source, casts it to the field's type and
 * stores it on target. For the back button, the no-network image and the logo, bind also attaches
 * a click listener that forwards to target.onClick. unbind sets the same eight fields back to
 * null, so the fields hold views only between a bind and the next unbind.
 */
package com.talnotra.skyeye.detail.datadimension.stock.equityholdings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class StockEquityHoldingsActivity$$ViewBinder<T extends StockEquityHoldingsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string goes to both findRequiredView and castView, so a missing id or a
        // view of the wrong type reports which field failed.
        target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name,
                "field 'appTitleName'");
        // view keeps the uncast View for each clickable lookup, so the listener is attached to the
        // same object that is stored in the field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.app_title_back,
                "field 'appTitleBack' and method 'onClick'");
        target.appTitleBack = (ImageView) finder.castView(view, R.id.app_title_back,
                "field 'appTitleBack'");
        // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
        // on back calls onClick, and so finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.listStockEquityHoldings = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source,
                R.id.list_stock_equity_holdings, "field 'listStockEquityHoldings'"),
                R.id.list_stock_equity_holdings, "field 'listStockEquityHoldings'");
        target.loadingView = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source,
                R.id.loading_view, "field 'loadingView'"), R.id.loading_view,
                "field 'loadingView'");
        // In the activity, a click here calls loadData, which reloads the first page.
        view = (View) finder.findRequiredView(source, R.id.nonet_view,
                "field 'nonetView' and method 'onClick'");
        target.nonetView = (ImageView) finder.castView(view, R.id.nonet_view, "field 'nonetView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        target.emptyView = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.empty_view, "field 'emptyView'"), R.id.empty_view,
                "field 'emptyView'");
        target.loadingLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout,
                "field 'loadingLayout'");
        view = (View) finder.findRequiredView(source, R.id.app_title_logo,
                "field 'appTitleLogo' and method 'onClick'");
        target.appTitleLogo = (ImageView) finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
        // This is the third and last listener; all three call the same onClick, which tells the
        // sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listeners set in bind stay on the views.
        target.appTitleName = null;
        target.appTitleBack = null;
        target.listStockEquityHoldings = null;
        target.loadingView = null;
        target.nonetView = null;
        target.emptyView = null;
        target.loadingLayout = null;
        target.appTitleLogo = null;
    }
}
