/*
 * Fills a StockAllotmentAdapter.ViewHolder from one inflated row. The three text views and the
 * bottom divider are found by id and stored in the holder, which the adapter's getView then reuses
 * for that row. Every lookup is required, so the row layout must carry all four ids; unbind clears
 * the same four fields.
 */
package com.talnotra.skyeye.detail.datadimension.stock.allotment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class StockAllotmentAdapter$ViewHolder$$ViewBinder<T extends StockAllotmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stock_allotment_detail_intent_issue_date_tv, "field 'stockAllotmentDetailIntentIssueDateTv'");
    target.stockAllotmentDetailIntentIssueDateTv = finder.castView(view, R.id.stock_allotment_detail_intent_issue_date_tv, "field 'stockAllotmentDetailIntentIssueDateTv'");
    view = finder.findRequiredView(source, R.id.stock_allotment_detail_intent_name_tv, "field 'stockAllotmentDetailIntentNameTv'");
    target.stockAllotmentDetailIntentNameTv = finder.castView(view, R.id.stock_allotment_detail_intent_name_tv, "field 'stockAllotmentDetailIntentNameTv'");
    view = finder.findRequiredView(source, R.id.stock_allotment_detail_intent_progress_tv, "field 'stockAllotmentDetailIntentProgressTv'");
    target.stockAllotmentDetailIntentProgressTv = finder.castView(view, R.id.stock_allotment_detail_intent_progress_tv, "field 'stockAllotmentDetailIntentProgressTv'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    // The divider is kept as a plain View, so it is stored without a cast; the adapter only
    // toggles its visibility.
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.stockAllotmentDetailIntentIssueDateTv = null;
    target.stockAllotmentDetailIntentNameTv = null;
    target.stockAllotmentDetailIntentProgressTv = null;
    target.baseLine = null;
  }
}
