/*
 * Connects StockListingActivity's @Bind fields and its @OnClick handler to views found in the
 * given source. Every lookup is required, so bind must run after the activity's layout is in
 * place. Three views share the same forwarding click listener into onViewClicked: the back arrow,
 * the no-network image and the title logo. onViewClicked then tells them apart by view id. unbind
 * clears only the fields and leaves those listeners attached.
 */
package com.talnotra.skyeye.detail.datadimension.stock.listing;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class StockListingActivity$$ViewBinder<T extends StockListingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // absent, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onViewClicked'");
    target.appTitleBack = finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
    // DebouncingOnClickListener ignores further taps until the main thread has run the re-enable
    // it posts after the first one, so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.stock_listing_ptr, "field 'stockListingPtr'");
    target.stockListingPtr = finder.castView(view, R.id.stock_listing_ptr, "field 'stockListingPtr'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onViewClicked'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.stock_listing_content_rl, "field 'stockListingContentRl'");
    target.stockListingContentRl = finder.castView(view, R.id.stock_listing_content_rl, "field 'stockListingContentRl'");
    // The logo is only clicked and never stored, so it gets no field here and is absent from
    // unbind.
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls each bound field so the activity stops referencing its views; the listeners set in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.appTitleBack = null;
    target.appTitleName = null;
    target.stockListingPtr = null;
    target.loadingView = null;
    target.nonetView = null;
    target.emptyView = null;
    target.loadingLayout = null;
    target.stockListingContentRl = null;
  }
}
