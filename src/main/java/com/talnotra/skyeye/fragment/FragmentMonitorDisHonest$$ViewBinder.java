/*
 * Connects eleven TextViews of FragmentMonitorDisHonest to views in source by id, and clears them
 * on unbind. bind runs one findRequiredView and one castView per field in declaration order, and
 * unbind nulls the same eleven fields. The two lists must stay in step when a field is added or
 * removed. Field names must match the fragment's package-visible fields exactly, because this
 * class assigns them directly.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class FragmentMonitorDisHonest$$ViewBinder<T extends FragmentMonitorDisHonest> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind in the fragment's onCreateView. A single
   * failed lookup throws and leaves the remaining fields null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string labels the field in the exception raised when the id is missing or the
    // view is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_firm_name, "field 'mTvDishonestItemFirmName'");
    target.mTvDishonestItemFirmName = finder.castView(view, R.id.tv_dishonest_item_firm_name, "field 'mTvDishonestItemFirmName'");
    // Each pair repeats the id in castView, so a type mismatch error names the same view as the
    // lookup.
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_card_num, "field 'mTvDishonestItemCardNum'");
    target.mTvDishonestItemCardNum = finder.castView(view, R.id.tv_dishonest_item_card_num, "field 'mTvDishonestItemCardNum'");
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_areaname, "field 'mTvDishonestItemAreaname'");
    target.mTvDishonestItemAreaname = finder.castView(view, R.id.tv_dishonest_item_areaname, "field 'mTvDishonestItemAreaname'");
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_regdate, "field 'mTvDishonestItemRegdate'");
    target.mTvDishonestItemRegdate = finder.castView(view, R.id.tv_dishonest_item_regdate, "field 'mTvDishonestItemRegdate'");
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_publish_time, "field 'mTvDishonestItemPublishTime'");
    target.mTvDishonestItemPublishTime = finder.castView(view, R.id.tv_dishonest_item_publish_time, "field 'mTvDishonestItemPublishTime'");
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_aistunit, "field 'mTvDishonestItemAistunit'");
    target.mTvDishonestItemAistunit = finder.castView(view, R.id.tv_dishonest_item_aistunit, "field 'mTvDishonestItemAistunit'");
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_count_name, "field 'mTvDishonestItemCountName'");
    target.mTvDishonestItemCountName = finder.castView(view, R.id.tv_dishonest_item_count_name, "field 'mTvDishonestItemCountName'");
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_case_code, "field 'mTvDishonestItemCaseCode'");
    target.mTvDishonestItemCaseCode = finder.castView(view, R.id.tv_dishonest_item_case_code, "field 'mTvDishonestItemCaseCode'");
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_gistid, "field 'mTvDishonestItemGistid'");
    target.mTvDishonestItemGistid = finder.castView(view, R.id.tv_dishonest_item_gistid, "field 'mTvDishonestItemGistid'");
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_duty, "field 'mTvDishonestItemDuty'");
    target.mTvDishonestItemDuty = finder.castView(view, R.id.tv_dishonest_item_duty, "field 'mTvDishonestItemDuty'");
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_performance, "field 'mTvDishonestItemPerformance'");
    target.mTvDishonestItemPerformance = finder.castView(view, R.id.tv_dishonest_item_performance, "field 'mTvDishonestItemPerformance'");
  }

  /**
   * Nulls exactly the fields that bind sets, so the fragment holds no references to the destroyed
   * view tree after onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mTvDishonestItemFirmName = null;
    target.mTvDishonestItemCardNum = null;
    target.mTvDishonestItemAreaname = null;
    target.mTvDishonestItemRegdate = null;
    target.mTvDishonestItemPublishTime = null;
    target.mTvDishonestItemAistunit = null;
    target.mTvDishonestItemCountName = null;
    target.mTvDishonestItemCaseCode = null;
    target.mTvDishonestItemGistid = null;
    target.mTvDishonestItemDuty = null;
    target.mTvDishonestItemPerformance = null;
  }
}
