/*
 * Binds the executive list screen's eight views from the source into the target activity's fields.
 * It wires three of them, the back button, the no-network image and the title logo, to the
 * target's shared onClick. findRequiredView fails with the quoted description when an id is
 * missing, and castView checks each view's type against its field, so layout ids and field types
 * must agree.
 */
package com.talnotra.skyeye.detail.datadimension.stock.executiveinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class StockExecutiveInfoActivity$$ViewBinder<T extends StockExecutiveInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onClick'");
    target.appTitleBack = finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appTitleName = finder.castView(finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    // The field holds the pull-to-refresh wrapper, not the plain ListView inside it.
    target.listStockExecutiveInfo = finder.castView(finder.findRequiredView(source, R.id.list_stock_executive_info, "field 'listStockExecutiveInfo'"), R.id.list_stock_executive_info, "field 'listStockExecutiveInfo'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    // nonet_view serves as a state view and is also clickable; its click reaches onClick, which
    // reloads the first page.
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
    target.loadingLayout = finder.castView(finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onClick'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Every bound field is null after unbind. Callbacks that arrive later must check for null first,
   * as onError does for the list.
   */
  @Override public void unbind(T target) {
    target.appTitleBack = null;
    target.appTitleName = null;
    target.listStockExecutiveInfo = null;
    target.loadingView = null;
    target.nonetView = null;
    target.emptyView = null;
    target.loadingLayout = null;
    target.appTitleLogo = null;
  }
}
