/*
 * Looks up every child view of an investment row by resource id and stores it in the matching
 * InvestHolder field, and unbind sets all fourteen fields back to null. The adapter reads these
 * fields in onBindViewHolder, so a field skipped here would be null there. A view that is absent
 * from the layout, or whose class does not fit the field's declared type, makes ButterKnife throw
 * during the bind rather than later at first use.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailRcvAdapter$InvestHolder$$ViewBinder<T extends PersonDetailRcvAdapter.InvestHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView infers its target type from the field it is assigned to, so changing a field's type
    // in InvestHolder only requires the layout view to be of that type. The quoted text is used
    // only in the error message.
    view = finder.findRequiredView(source, R.id.person_detail_sdvin, "field 'personDetailSdvin'");
    target.personDetailSdvin = finder.castView(view, R.id.person_detail_sdvin, "field 'personDetailSdvin'");
    view = finder.findRequiredView(source, R.id.person_detail_tvin, "field 'personDetailTvin'");
    target.personDetailTvin = finder.castView(view, R.id.person_detail_tvin, "field 'personDetailTvin'");
    view = finder.findRequiredView(source, R.id.sdv_person_logo, "field 'sdvPersonLogo'");
    target.sdvPersonLogo = finder.castView(view, R.id.sdv_person_logo, "field 'sdvPersonLogo'");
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
    view = finder.findRequiredView(source, R.id.item_subcribe_ll, "field 'itemSubcribeLl'");
    target.itemSubcribeLl = finder.castView(view, R.id.item_subcribe_ll, "field 'itemSubcribeLl'");
    view = finder.findRequiredView(source, R.id.search_ratio_tv, "field 'searchRatioTv'");
    target.searchRatioTv = finder.castView(view, R.id.search_ratio_tv, "field 'searchRatioTv'");
    view = finder.findRequiredView(source, R.id.search_ratio_ll, "field 'searchRatioLl'");
    target.searchRatioLl = finder.castView(view, R.id.search_ratio_ll, "field 'searchRatioLl'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    // halvingView is declared as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.halving_view, "field 'halvingView'");
    target.halvingView = view;
    view = finder.findRequiredView(source, R.id.item_person_detail_invest_root, "field 'itemPersonDetailInvestRoot'");
    target.itemPersonDetailInvestRoot = finder.castView(view, R.id.item_person_detail_invest_root, "field 'itemPersonDetailInvestRoot'");
  }

  /**
   * Nulls the same fourteen fields that bind filled, so the holder drops its references to the
   * inflated views. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.personDetailSdvin = null;
    target.personDetailTvin = null;
    target.sdvPersonLogo = null;
    target.comNameTv = null;
    target.regStatusTv = null;
    target.itemRegCapitalTv = null;
    target.itemCreateDateTv = null;
    target.itemSubcribeTv = null;
    target.itemSubcribeLl = null;
    target.searchRatioTv = null;
    target.searchRatioLl = null;
    target.llRight = null;
    target.halvingView = null;
    target.itemPersonDetailInvestRoot = null;
  }
}
