/*
 * Wires the views of the court-notice detail layout into a CourtNoticeDetailActivity. bind looks
 * up each required view by id in the source, casts it into the matching field of the target, and
 * gives the title-bar back and logo views click handlers that forward to target.onClick. unbind
 * clears those fields again. bind has to run after the layout exists, because a missing id makes
 * findRequiredView fail.
 */
package com.talnotra.skyeye.detail.datadimension.court;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class CourtNoticeDetailActivity$$ViewBinder<T extends CourtNoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so that the anonymous listeners below can call back into it; finder decides
   * how the ids are searched in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the member in the error raised when the id is absent from the
    // source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.tv_court_item_tm, "field 'tvCourtItemTm'");
    target.tvCourtItemTm = finder.castView(view, R.id.tv_court_item_tm, "field 'tvCourtItemTm'");
    view = finder.findRequiredView(source, R.id.tv_court_item_ap, "field 'tvCourtItemAp'");
    target.tvCourtItemAp = finder.castView(view, R.id.tv_court_item_ap, "field 'tvCourtItemAp'");
    view = finder.findRequiredView(source, R.id.tv_court_item_deap, "field 'tvCourtItemDeap'");
    target.tvCourtItemDeap = finder.castView(view, R.id.tv_court_item_deap, "field 'tvCourtItemDeap'");
    view = finder.findRequiredView(source, R.id.tv_court_item_st, "field 'tvCourtItemSt'");
    target.tvCourtItemSt = finder.castView(view, R.id.tv_court_item_st, "field 'tvCourtItemSt'");
    view = finder.findRequiredView(source, R.id.tv_court_item_court, "field 'tvCourtItemCourt'");
    target.tvCourtItemCourt = finder.castView(view, R.id.tv_court_item_court, "field 'tvCourtItemCourt'");
    view = finder.findRequiredView(source, R.id.tv_court_item_content, "field 'tvCourtItemContent'");
    target.tvCourtItemContent = finder.castView(view, R.id.tv_court_item_content, "field 'tvCourtItemContent'");
    // The two LinearLayout fields are looked up like the text views; llRelevanceCompany is the
    // container that the activity later fills with company entries.
    view = finder.findRequiredView(source, R.id.ll_relevance_company, "field 'llRelevanceCompany'");
    target.llRelevanceCompany = finder.castView(view, R.id.ll_relevance_company, "field 'llRelevanceCompany'");
    view = finder.findRequiredView(source, R.id.ll_relevance, "field 'llRelevance'");
    target.llRelevance = finder.castView(view, R.id.ll_relevance, "field 'llRelevance'");
    // Both title-bar ids share one handler on the target, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are reset to null; the listeners set in bind stay on the views and still
   * reference the target.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.tvCourtItemTm = null;
    target.tvCourtItemAp = null;
    target.tvCourtItemDeap = null;
    target.tvCourtItemSt = null;
    target.tvCourtItemCourt = null;
    target.tvCourtItemContent = null;
    target.llRelevanceCompany = null;
    target.llRelevance = null;
  }
}
