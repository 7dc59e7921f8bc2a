/*
 * Fills every view field of a SearchResultAdapter.CompanyHolder from an inflated company row.
 * ButterKnife.bind in the holder's constructor reaches bind, which finds each view by resource id
 * inside source and casts it through the finder to the field's declared type. unbind sets all
 * seventeen fields back to null. Every lookup is required, so a row layout that lacks any of these
 * ids fails during binding and never leaves a null field behind.
 */
package com.talnotra.skyeye.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

/**
 * T is bounded by CompanyHolder, so the finder's generic castView can infer each field's type from
 * the assignment, for example SimpleDraweeView for resultLeftSdv.
 */
public class SearchResultAdapter$CompanyHolder$$ViewBinder<T extends SearchResultAdapter.CompanyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root handed to ButterKnife.bind, here the row view given to the CompanyHolder
   * constructor. The lookups are independent, because each pair reads and writes only its own
   * field, so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.search_reg_status_tv, "field 'searchRegStatusTv'");
    target.searchRegStatusTv = finder.castView(view, R.id.search_reg_status_tv, "field 'searchRegStatusTv'");
    view = finder.findRequiredView(source, R.id.tv_bondType, "field 'tvBondType'");
    target.tvBondType = finder.castView(view, R.id.tv_bondType, "field 'tvBondType'");
    view = finder.findRequiredView(source, R.id.label_company_type_tv, "field 'labelCompanyTypeTv'");
    target.labelCompanyTypeTv = finder.castView(view, R.id.label_company_type_tv, "field 'labelCompanyTypeTv'");
    view = finder.findRequiredView(source, R.id.rl_label, "field 'rlLabel'");
    target.rlLabel = finder.castView(view, R.id.rl_label, "field 'rlLabel'");
    view = finder.findRequiredView(source, R.id.search_item_legal_title, "field 'searchItemLegalTitle'");
    target.searchItemLegalTitle = finder.castView(view, R.id.search_item_legal_title, "field 'searchItemLegalTitle'");
    view = finder.findRequiredView(source, R.id.search_legal_man_tv, "field 'searchLegalManTv'");
    target.searchLegalManTv = finder.castView(view, R.id.search_legal_man_tv, "field 'searchLegalManTv'");
    view = finder.findRequiredView(source, R.id.search_reg_capital_tv, "field 'searchRegCapitalTv'");
    target.searchRegCapitalTv = finder.castView(view, R.id.search_reg_capital_tv, "field 'searchRegCapitalTv'");
    view = finder.findRequiredView(source, R.id.search_estiblish_time_tv, "field 'searchEstiblishTimeTv'");
    target.searchEstiblishTimeTv = finder.castView(view, R.id.search_estiblish_time_tv, "field 'searchEstiblishTimeTv'");
    view = finder.findRequiredView(source, R.id.item_search_company_detail_s_score, "field 'itemSearchCompanyDetailSScore'");
    target.itemSearchCompanyDetailSScore = finder.castView(view, R.id.item_search_company_detail_s_score, "field 'itemSearchCompanyDetailSScore'");
    view = finder.findRequiredView(source, R.id.search_match_field_title_tv, "field 'searchMatchFieldTitleTv'");
    target.searchMatchFieldTitleTv = finder.castView(view, R.id.search_match_field_title_tv, "field 'searchMatchFieldTitleTv'");
    view = finder.findRequiredView(source, R.id.search_match_field_content_tv, "field 'searchMatchFieldContentTv'");
    target.searchMatchFieldContentTv = finder.castView(view, R.id.search_match_field_content_tv, "field 'searchMatchFieldContentTv'");
    view = finder.findRequiredView(source, R.id.search_match_field_title_ll, "field 'searchMatchFieldTitleLl'");
    target.searchMatchFieldTitleLl = finder.castView(view, R.id.search_match_field_title_ll, "field 'searchMatchFieldTitleLl'");
    // No cast is needed because the divider field is declared as a plain View, so the found view
    // is stored as it is.
    view = finder.findRequiredView(source, R.id.search_halving_view, "field 'searchHalvingView'");
    target.searchHalvingView = view;
    view = finder.findRequiredView(source, R.id.result_left_sdv, "field 'resultLeftSdv'");
    target.resultLeftSdv = finder.castView(view, R.id.result_left_sdv, "field 'resultLeftSdv'");
    view = finder.findRequiredView(source, R.id.result_head_tv, "field 'resultHeadTv'");
    target.resultHeadTv = finder.castView(view, R.id.result_head_tv, "field 'resultHeadTv'");
    view = finder.findRequiredView(source, R.id.ll_item_score, "field 'llItemScore'");
    target.llItemScore = finder.castView(view, R.id.ll_item_score, "field 'llItemScore'");
  }

  /**
   * Drops the holder's references to the row views; any later field access through this holder
   * sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvCompanyName = null;
    target.searchRegStatusTv = null;
    target.tvBondType = null;
    target.labelCompanyTypeTv = null;
    target.rlLabel = null;
    target.searchItemLegalTitle = null;
    target.searchLegalManTv = null;
    target.searchRegCapitalTv = null;
    target.searchEstiblishTimeTv = null;
    target.itemSearchCompanyDetailSScore = null;
    target.searchMatchFieldTitleTv = null;
    target.searchMatchFieldContentTv = null;
    target.searchMatchFieldTitleLl = null;
    target.searchHalvingView = null;
    target.resultLeftSdv = null;
    target.resultHeadTv = null;
    target.llItemScore = null;
  }
}
