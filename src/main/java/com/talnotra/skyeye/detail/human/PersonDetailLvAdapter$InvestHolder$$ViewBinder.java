/*
 * ButterKnife binder that fills InvestHolder's ten view fields from an inflated shareholder row
 * and clears them again. bind runs one find-then-cast pair per field, so the first missing ID or
 * wrong view type stops binding with an error naming that field. unbind nulls the same ten fields
 * so the holder no longer keeps the row's views.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailLvAdapter$InvestHolder$$ViewBinder<T extends PersonDetailLvAdapter.InvestHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind(this, view). The quoted descriptions only
   * feed error messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.com_name_tv, "field 'comNameTv'");
    target.comNameTv = finder.castView(view, R.id.com_name_tv, "field 'comNameTv'");
    view = finder.findRequiredView(source, R.id.reg_status_tv, "field 'regStatusTv'");
    target.regStatusTv = finder.castView(view, R.id.reg_status_tv, "field 'regStatusTv'");
    view = finder.findRequiredView(source, R.id.item_reg_capital_tv, "field 'itemRegCapitalTv'");
    target.itemRegCapitalTv = finder.castView(view, R.id.item_reg_capital_tv, "field 'itemRegCapitalTv'");
    view = finder.findRequiredView(source, R.id.item_create_date_tv, "field 'itemCreateDateTv'");
    target.itemCreateDateTv = finder.castView(view, R.id.item_create_date_tv, "field 'itemCreateDateTv'");
    view = finder.findRequiredView(source, R.id.item_subcribe_tv, "field 'itemSubcribeTv'");
    target.itemSubcribeTv = finder.castView(view, R.id.item_subcribe_tv, "field 'itemSubcribeTv'");
    view = finder.findRequiredView(source, R.id.search_ratio_tv, "field 'searchRatioTv'");
    target.searchRatioTv = finder.castView(view, R.id.search_ratio_tv, "field 'searchRatioTv'");
    // halvingView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.halving_view, "field 'halvingView'");
    target.halvingView = view;
    view = finder.findRequiredView(source, R.id.item_person_detail_invest_root, "field 'itemInvestRoot'");
    target.itemInvestRoot = finder.castView(view, R.id.item_person_detail_invest_root, "field 'itemInvestRoot'");
    // The logo IDs carry an in suffix here, unlike the legal and office rows, so the shareholder
    // layout must define exactly these IDs.
    view = finder.findRequiredView(source, R.id.person_detail_sdvin, "field 'personDeatilSdvIn'");
    target.personDeatilSdvIn = finder.castView(view, R.id.person_detail_sdvin, "field 'personDeatilSdvIn'");
    view = finder.findRequiredView(source, R.id.person_detail_tvin, "field 'personDeatilTvIn'");
    target.personDeatilTvIn = finder.castView(view, R.id.person_detail_tvin, "field 'personDeatilTvIn'");
  }

  @Override
  public void unbind(T target) {
    target.comNameTv = null;
    target.regStatusTv = null;
    target.itemRegCapitalTv = null;
    target.itemCreateDateTv = null;
    target.itemSubcribeTv = null;
    target.searchRatioTv = null;
    target.halvingView = null;
    target.itemInvestRoot = null;
    target.personDeatilSdvIn = null;
    target.personDeatilTvIn = null;
  }
}
