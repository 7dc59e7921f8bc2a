/*
 * Fills the eleven TextView fields of a FragmentFirmDisHonest from its inflated layout and clears
 * them on unbind. Each field is looked up by its R.id, required to exist, and cast to the field's
 * type. The quoted field names are passed along for error messages. ButterKnife invokes bind when
 * the fragment calls ButterKnife.bind, and invokes unbind from ButterKnife.unbind in
 * onDestroyView.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class FragmentFirmDisHonest$$ViewBinder<T extends com.talnotra.skyeye.fragment.FragmentFirmDisHonest> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup; each pair of lines finds the view and then
    // assigns the cast result to the field.
    View view;
    // If the layout lacks this id, findRequiredView throws with the field text in its message, so
    // every id listed here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_firm_name, "field 'mTvDishonestItemFirmName'");
    target.mTvDishonestItemFirmName = finder.castView(view, R.id.tv_dishonest_item_firm_name, "field 'mTvDishonestItemFirmName'");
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
    // The assignments reach the fragment's package-private fields directly, so renaming a field in
    // the fragment means changing it here as well.
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_gistid, "field 'mTvDishonestItemGistid'");
    target.mTvDishonestItemGistid = finder.castView(view, R.id.tv_dishonest_item_gistid, "field 'mTvDishonestItemGistid'");
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_duty, "field 'mTvDishonestItemDuty'");
    target.mTvDishonestItemDuty = finder.castView(view, R.id.tv_dishonest_item_duty, "field 'mTvDishonestItemDuty'");
    view = finder.findRequiredView(source, R.id.tv_dishonest_item_performance, "field 'mTvDishonestItemPerformance'");
    target.mTvDishonestItemPerformance = finder.castView(view, R.id.tv_dishonest_item_performance, "field 'mTvDishonestItemPerformance'");
  }

  @Override public void unbind(T target) {
    // Every field bound above is reset to null, so the fragment holds no reference to the
    // destroyed views. Any field added to bind needs a matching line here.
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
