/*
 * Attaches the twelve views of the abnormal-info layout to their fields on a FragmentComAbno and
 * clears them again. bind looks up each view by id in source, casts it and stores it on the
 * target. The views come in six pairs of a value text and the row that holds it. unbind nulls the
 * same twelve fields when the fragment's view is destroyed.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class FragmentComAbno$$ViewBinder<T extends FragmentComAbno> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the id to be present in source and casts the view to the field's
    // declared type. The quoted text names the field for the failure message.
    view = finder.findRequiredView(source, R.id.tv_abno_info_item1, "field 'tvAbnoInfoItem1'");
    target.tvAbnoInfoItem1 = finder.castView(view, R.id.tv_abno_info_item1, "field 'tvAbnoInfoItem1'");
    // The row container is bound separately from its text, because setInfoItem hides or shows the
    // whole row.
    view = finder.findRequiredView(source, R.id.ll_abno_info1, "field 'llAbnoInfo1'");
    target.llAbnoInfo1 = finder.castView(view, R.id.ll_abno_info1, "field 'llAbnoInfo1'");
    view = finder.findRequiredView(source, R.id.tv_abno_info_item2, "field 'tvAbnoInfoItem2'");
    target.tvAbnoInfoItem2 = finder.castView(view, R.id.tv_abno_info_item2, "field 'tvAbnoInfoItem2'");
    view = finder.findRequiredView(source, R.id.ll_abno_info2, "field 'llAbnoInfo2'");
    target.llAbnoInfo2 = finder.castView(view, R.id.ll_abno_info2, "field 'llAbnoInfo2'");
    view = finder.findRequiredView(source, R.id.tv_abno_info_item3, "field 'tvAbnoInfoItem3'");
    target.tvAbnoInfoItem3 = finder.castView(view, R.id.tv_abno_info_item3, "field 'tvAbnoInfoItem3'");
    view = finder.findRequiredView(source, R.id.ll_abno_info3, "field 'llAbnoInfo3'");
    target.llAbnoInfo3 = finder.castView(view, R.id.ll_abno_info3, "field 'llAbnoInfo3'");
    view = finder.findRequiredView(source, R.id.tv_abno_info_item4, "field 'tvAbnoInfoItem4'");
    target.tvAbnoInfoItem4 = finder.castView(view, R.id.tv_abno_info_item4, "field 'tvAbnoInfoItem4'");
    view = finder.findRequiredView(source, R.id.ll_abno_info4, "field 'llAbnoInfo4'");
    target.llAbnoInfo4 = finder.castView(view, R.id.ll_abno_info4, "field 'llAbnoInfo4'");
    view = finder.findRequiredView(source, R.id.tv_abno_info_item5, "field 'tvAbnoInfoItem5'");
    target.tvAbnoInfoItem5 = finder.castView(view, R.id.tv_abno_info_item5, "field 'tvAbnoInfoItem5'");
    view = finder.findRequiredView(source, R.id.ll_abno_info5, "field 'llAbnoInfo5'");
    target.llAbnoInfo5 = finder.castView(view, R.id.ll_abno_info5, "field 'llAbnoInfo5'");
    view = finder.findRequiredView(source, R.id.tv_abno_info_item6, "field 'tvAbnoInfoItem6'");
    target.tvAbnoInfoItem6 = finder.castView(view, R.id.tv_abno_info_item6, "field 'tvAbnoInfoItem6'");
    view = finder.findRequiredView(source, R.id.ll_abno_info6, "field 'llAbnoInfo6'");
    target.llAbnoInfo6 = finder.castView(view, R.id.ll_abno_info6, "field 'llAbnoInfo6'");
  }

  /**
   * Clears every field bind set. FragmentComAbno.setInfoItem then does nothing, since it tests the
   * text field for null.
   */
  @Override public void unbind(T target) {
    target.tvAbnoInfoItem1 = null;
    target.llAbnoInfo1 = null;
    target.tvAbnoInfoItem2 = null;
    target.llAbnoInfo2 = null;
    target.tvAbnoInfoItem3 = null;
    target.llAbnoInfo3 = null;
    target.tvAbnoInfoItem4 = null;
    target.llAbnoInfo4 = null;
    target.tvAbnoInfoItem5 = null;
    target.llAbnoInfo5 = null;
    target.tvAbnoInfoItem6 = null;
    target.llAbnoInfo6 = null;
  }
}
