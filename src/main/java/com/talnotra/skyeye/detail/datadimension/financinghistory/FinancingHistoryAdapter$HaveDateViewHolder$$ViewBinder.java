/*
 * Binds one financing-history row's six views to a HaveDateViewHolder. The top and bottom views
 * are stored as plain View; the time, round and money texts and the history_tzr_rl container are
 * cast to their field types. Every view is looked up as required, so a row layout missing any of
 * these ids fails when the holder is built. unbind nulls all six fields.
 */
package com.talnotra.skyeye.detail.datadimension.financinghistory;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class FinancingHistoryAdapter$HaveDateViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.financinghistory.FinancingHistoryAdapter.HaveDateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
    // topView and bottomView stay plain View because the adapter only changes their visibility.
    target.topView = view;
    view = finder.findRequiredView(source, R.id.history_time_tv, "field 'historyTimeTv'");
    target.historyTimeTv = finder.castView(view, R.id.history_time_tv, "field 'historyTimeTv'");
    view = finder.findRequiredView(source, R.id.history_round_tv, "field 'historyRoundTv'");
    target.historyRoundTv = finder.castView(view, R.id.history_round_tv, "field 'historyRoundTv'");
    view = finder.findRequiredView(source, R.id.histroy_money_tv, "field 'histroyMoneyTv'");
    target.histroyMoneyTv = finder.castView(view, R.id.histroy_money_tv, "field 'histroyMoneyTv'");
    view = finder.findRequiredView(source, R.id.history_tzr_rl, "field 'historyTzrRl'");
    target.historyTzrRl = finder.castView(view, R.id.history_tzr_rl, "field 'historyTzrRl'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = view;
  }

  @Override public void unbind(T target) {
    target.topView = null;
    target.historyTimeTv = null;
    target.historyRoundTv = null;
    target.histroyMoneyTv = null;
    target.historyTzrRl = null;
    target.bottomView = null;
  }
}
