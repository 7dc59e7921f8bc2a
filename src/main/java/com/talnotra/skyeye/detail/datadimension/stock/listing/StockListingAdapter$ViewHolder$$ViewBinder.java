/*
 * Binds the views of one list row onto a StockListingAdapter.ViewHolder; it runs when the holder's
 * constructor calls ButterKnife.bind. Fields typed as plain View take the found view as it is,
 * while typed fields go through castView. Any id missing from the row layout makes binding fail at
 * that view.
 */
package com.talnotra.skyeye.detail.datadimension.stock.listing;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talnotra.skyeye.R;

public class StockListingAdapter$ViewHolder$$ViewBinder<T extends StockListingAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineTop = view;
    view = finder.findRequiredView(source, R.id.history_clock_iv, "field 'historyClockIv'");
    target.historyClockIv = finder.castView(view, R.id.history_clock_iv, "field 'historyClockIv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.histroy_money_tv, "field 'histroyMoneyTv'");
    target.histroyMoneyTv = finder.castView(view, R.id.histroy_money_tv, "field 'histroyMoneyTv'");
    view = finder.findRequiredView(source, R.id.tv_stock_abbreviation, "field 'tvStockAbbreviation'");
    target.tvStockAbbreviation = finder.castView(view, R.id.tv_stock_abbreviation, "field 'tvStockAbbreviation'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = view;
  }

  /**
   * Clears all seven holder fields that bind set.
   */
  @Override public void unbind(T target) {
    target.topView = null;
    target.lineTop = null;
    target.historyClockIv = null;
    target.tvTime = null;
    target.histroyMoneyTv = null;
    target.tvStockAbbreviation = null;
    target.bottomView = null;
  }
}
