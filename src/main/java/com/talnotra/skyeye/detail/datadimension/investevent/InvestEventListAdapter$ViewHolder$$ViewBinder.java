/*
 * Connects one investment event list row's views to the fields of its holder. bind finds each of
 * the seven views by id in the row, casts it and stores it in the matching holder field, and
 * unbind clears the same seven fields. No click listeners are set, so any taps on the row's views
 * are handled elsewhere.
 */
package com.talnotra.skyeye.detail.datadimension.investevent;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class InvestEventListAdapter$ViewHolder$$ViewBinder<T extends InvestEventListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name if the row layout lacks the id, so every
    // id listed here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.investevent_icon_iv, "field 'investeventIconIv'");
    target.investeventIconIv = finder.castView(view, R.id.investevent_icon_iv, "field 'investeventIconIv'");
    view = finder.findRequiredView(source, R.id.investevent_product_tv, "field 'investeventProductTv'");
    target.investeventProductTv = finder.castView(view, R.id.investevent_product_tv, "field 'investeventProductTv'");
    view = finder.findRequiredView(source, R.id.investevent_tzdate_tv, "field 'investeventTzdateTv'");
    target.investeventTzdateTv = finder.castView(view, R.id.investevent_tzdate_tv, "field 'investeventTzdateTv'");
    view = finder.findRequiredView(source, R.id.investevent_money_tv, "field 'investeventMoneyTv'");
    target.investeventMoneyTv = finder.castView(view, R.id.investevent_money_tv, "field 'investeventMoneyTv'");
    view = finder.findRequiredView(source, R.id.investevent_lunci_tv, "field 'investeventLunciTv'");
    target.investeventLunciTv = finder.castView(view, R.id.investevent_lunci_tv, "field 'investeventLunciTv'");
    view = finder.findRequiredView(source, R.id.investevent_companys_ll, "field 'investeventCompanysLl'");
    target.investeventCompanysLl = finder.castView(view, R.id.investevent_companys_ll, "field 'investeventCompanysLl'");
    view = finder.findRequiredView(source, R.id.investevent_gofirm, "field 'investeventGofirm'");
    target.investeventGofirm = finder.castView(view, R.id.investevent_gofirm, "field 'investeventGofirm'");
  }

  /**
   * Clears the same fields bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.investeventIconIv = null;
    target.investeventProductTv = null;
    target.investeventTzdateTv = null;
    target.investeventMoneyTv = null;
    target.investeventLunciTv = null;
    target.investeventCompanysLl = null;
    target.investeventGofirm = null;
  }
}
