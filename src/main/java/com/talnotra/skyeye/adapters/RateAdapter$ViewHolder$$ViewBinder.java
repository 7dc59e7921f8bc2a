/*
 * Connects the nine fields of RateAdapter.ViewHolder to the views of a rate result row and
 * releases them in unbind. Each lookup uses findRequiredView, so a missing id fails at once with
 * the named field, and getView never meets a null view.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RateAdapter$ViewHolder$$ViewBinder<T extends RateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed over by ButterKnife.bind in the ViewHolder constructor.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rate_head_sdv, "field 'rateHeadSdv'");
    target.rateHeadSdv = finder.castView(view, R.id.rate_head_sdv, "field 'rateHeadSdv'");
    view = finder.findRequiredView(source, R.id.rate_head_tv, "field 'rateHeadTv'");
    target.rateHeadTv = finder.castView(view, R.id.rate_head_tv, "field 'rateHeadTv'");
    view = finder.findRequiredView(source, R.id.re_rate_tv, "field 'reRateTv'");
    target.reRateTv = finder.castView(view, R.id.re_rate_tv, "field 'reRateTv'");
    view = finder.findRequiredView(source, R.id.rate_com_name, "field 'rateComName'");
    target.rateComName = finder.castView(view, R.id.rate_com_name, "field 'rateComName'");
    view = finder.findRequiredView(source, R.id.rate_person_name, "field 'ratePersonName'");
    target.ratePersonName = finder.castView(view, R.id.rate_person_name, "field 'ratePersonName'");
    view = finder.findRequiredView(source, R.id.rate_person_num, "field 'ratePersonNum'");
    target.ratePersonNum = finder.castView(view, R.id.rate_person_num, "field 'ratePersonNum'");
    view = finder.findRequiredView(source, R.id.rate_arrow_right, "field 'rateArrowRight'");
    target.rateArrowRight = finder.castView(view, R.id.rate_arrow_right, "field 'rateArrowRight'");
    // bottomdivider is declared as a plain View, so the found view is assigned directly with no
    // castView conversion.
    view = finder.findRequiredView(source, R.id.bottom_divider, "field 'bottomdivider'");
    target.bottomdivider = view;
    view = finder.findRequiredView(source, R.id.rl_item_rate, "field 'rlItemRate'");
    target.rlItemRate = finder.castView(view, R.id.rl_item_rate, "field 'rlItemRate'");
  }

  /**
   * Clears the same nine fields that bind sets; the two lists have to stay in step.
   */
  @Override public void unbind(T target) {
    target.rateHeadSdv = null;
    target.rateHeadTv = null;
    target.reRateTv = null;
    target.rateComName = null;
    target.ratePersonName = null;
    target.ratePersonNum = null;
    target.rateArrowRight = null;
    target.bottomdivider = null;
    target.rlItemRate = null;
  }
}
