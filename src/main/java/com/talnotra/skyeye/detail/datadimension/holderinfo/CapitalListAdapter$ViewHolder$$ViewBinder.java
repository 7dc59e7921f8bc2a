/*
 * Binds the amount, time and payment text views of one CapitalListAdapter row to the holder's
 * fields, failing if any of the three ids is missing from the row, and nulls all three fields on
 * unbind.
 */
package com.talnotra.skyeye.detail.datadimension.holderinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CapitalListAdapter$ViewHolder$$ViewBinder<T extends CapitalListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.holder_capital_amomon_tv, "field 'holderCapitalAmomonTv'");
    target.holderCapitalAmomonTv = finder.castView(view, R.id.holder_capital_amomon_tv, "field 'holderCapitalAmomonTv'");
    view = finder.findRequiredView(source, R.id.holder_capital_time_tv, "field 'holderCapitalTimeTv'");
    target.holderCapitalTimeTv = finder.castView(view, R.id.holder_capital_time_tv, "field 'holderCapitalTimeTv'");
    view = finder.findRequiredView(source, R.id.holder_capital_paymet_tv, "field 'holderCapitalPaymetTv'");
    target.holderCapitalPaymetTv = finder.castView(view, R.id.holder_capital_paymet_tv, "field 'holderCapitalPaymetTv'");
  }

  /**
   * Only the holder's references are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.holderCapitalAmomonTv = null;
    target.holderCapitalTimeTv = null;
    target.holderCapitalPaymetTv = null;
  }
}
