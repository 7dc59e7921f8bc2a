/*
 * Copies the views of one report-list row into the matching `ReportListAdapter.ViewHolder` fields,
 * and clears them again on unbind. `bind` looks up each view by its resource id inside `source`
 * and casts it to the field's type. `unbind` nulls the same seventeen fields. The holder's
 * constructor calls `ButterKnife.bind`, which runs this binding once per inflated row, before
 * `getView` reads any field.
 */
package com.talnotra.skyeye.activity.report;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ReportListAdapter$ViewHolder$$ViewBinder<T extends ReportListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * `finder` knows how to search `source`, here the inflated row view passed to
   * `ButterKnife.bind`. Each pair of calls finds a view and then casts it, and the string names
   * the field in any error. A required lookup fails instead of leaving the field null, so
   * `getView` can use every field without null checks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout used with this holder must contain every id below. Removing a view from the row
    // layout without removing its field here makes binding fail for each new row.
    view = finder.findRequiredView(source, R.id.report_title_name_tv, "field 'reportTitleNameTv'");
    target.reportTitleNameTv = finder.castView(view, R.id.report_title_name_tv, "field 'reportTitleNameTv'");
    view = finder.findRequiredView(source, R.id.report_actamont_tv, "field 'reportActamontTv'");
    target.reportActamontTv = finder.castView(view, R.id.report_actamont_tv, "field 'reportActamontTv'");
    view = finder.findRequiredView(source, R.id.report_overplus_tv, "field 'reportOverplusTv'");
    target.reportOverplusTv = finder.castView(view, R.id.report_overplus_tv, "field 'reportOverplusTv'");
    // This container is typed as a `LinearLayout` in the holder, so the view with this id must be
    // one for the cast to succeed.
    view = finder.findRequiredView(source, R.id.report_overplus_ll, "field 'reportOverplusLl'");
    target.reportOverplusLl = finder.castView(view, R.id.report_overplus_ll, "field 'reportOverplusLl'");
    view = finder.findRequiredView(source, R.id.report_subheading_tv, "field 'reportSubheadingTv'");
    target.reportSubheadingTv = finder.castView(view, R.id.report_subheading_tv, "field 'reportSubheadingTv'");
    view = finder.findRequiredView(source, R.id.report_content1_tv, "field 'reportContent1Tv'");
    target.reportContent1Tv = finder.castView(view, R.id.report_content1_tv, "field 'reportContent1Tv'");
    view = finder.findRequiredView(source, R.id.report_content2_tv, "field 'reportContent2Tv'");
    target.reportContent2Tv = finder.castView(view, R.id.report_content2_tv, "field 'reportContent2Tv'");
    view = finder.findRequiredView(source, R.id.report_content3_tv, "field 'reportContent3Tv'");
    target.reportContent3Tv = finder.castView(view, R.id.report_content3_tv, "field 'reportContent3Tv'");
    view = finder.findRequiredView(source, R.id.report_content4_tv, "field 'reportContent4Tv'");
    target.reportContent4Tv = finder.castView(view, R.id.report_content4_tv, "field 'reportContent4Tv'");
    view = finder.findRequiredView(source, R.id.report_content5_tv, "field 'reportContent5Tv'");
    target.reportContent5Tv = finder.castView(view, R.id.report_content5_tv, "field 'reportContent5Tv'");
    view = finder.findRequiredView(source, R.id.report_amont, "field 'reportAmont'");
    target.reportAmont = finder.castView(view, R.id.report_amont, "field 'reportAmont'");
    view = finder.findRequiredView(source, R.id.report_btn_preview, "field 'reportBtnPreview'");
    target.reportBtnPreview = finder.castView(view, R.id.report_btn_preview, "field 'reportBtnPreview'");
    view = finder.findRequiredView(source, R.id.report_btn_buy, "field 'reportBtnBuy'");
    target.reportBtnBuy = finder.castView(view, R.id.report_btn_buy, "field 'reportBtnBuy'");
    view = finder.findRequiredView(source, R.id.reporter_overplus_tv, "field 'reporterOverplusTv'");
    target.reporterOverplusTv = finder.castView(view, R.id.reporter_overplus_tv, "field 'reporterOverplusTv'");
    // The three sale views are bound like the rest. `getView` shows or hides the container and
    // sets the text, but does not otherwise use the icon.
    view = finder.findRequiredView(source, R.id.ll_sale, "field 'llSale'");
    target.llSale = finder.castView(view, R.id.ll_sale, "field 'llSale'");
    view = finder.findRequiredView(source, R.id.iv_sale_icon, "field 'ivSaleIcon'");
    target.ivSaleIcon = finder.castView(view, R.id.iv_sale_icon, "field 'ivSaleIcon'");
    view = finder.findRequiredView(source, R.id.tv_sale_text, "field 'tvSaleText'");
    target.tvSaleText = finder.castView(view, R.id.tv_sale_text, "field 'tvSaleText'");
  }

  /**
   * Nulls exactly the fields that `bind` set, in the same order, so the holder no longer points at
   * the row's views. Any field added to `bind` needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.reportTitleNameTv = null;
    target.reportActamontTv = null;
    target.reportOverplusTv = null;
    target.reportOverplusLl = null;
    target.reportSubheadingTv = null;
    target.reportContent1Tv = null;
    target.reportContent2Tv = null;
    target.reportContent3Tv = null;
    target.reportContent4Tv = null;
    target.reportContent5Tv = null;
    target.reportAmont = null;
    target.reportBtnPreview = null;
    target.reportBtnBuy = null;
    target.reporterOverplusTv = null;
    target.llSale = null;
    target.ivSaleIcon = null;
    target.tvSaleText = null;
  }
}
