/*
 * Connects AbnormalDetailActivity's view fields to the views of its layout by resource id, and
 * wires its two click handlers; ButterKnife.bind in the activity calls it. bind looks up each id
 * with findRequiredView, which fails with the given description when the view is absent, then
 * casts the view to the field's type. unbind clears every field that bind set, so the activity no
 * longer keeps references to those views.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * T is bounded by the activity so the binder can assign its package-private fields directly.
 */
public class AbnormalDetailActivity$$ViewBinder<T extends AbnormalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup. Each numbered pair is a value TextView and the LinearLayout
    // row that showInfoItem shows or hides.
    View view;
    view = finder.findRequiredView(source, R.id.tv_abno_info_item1, "field 'tvAbnoInfoItem1'");
    target.tvAbnoInfoItem1 = finder.castView(view, R.id.tv_abno_info_item1, "field 'tvAbnoInfoItem1'");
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
    // The description names both the field and onClick, so a missing view reports everything that
    // depends on it.
    view = finder.findRequiredView(source, R.id.copyright_detail_iv_back, "field 'copyrightDetailIvBack' and method 'onClick'");
    target.copyrightDetailIvBack = finder.castView(view, R.id.copyright_detail_iv_back, "field 'copyrightDetailIvBack'");
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // The back view and the logo view reach the same onClick, which tells them apart by view
        // id.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.copyright_detail_tv_title, "field 'copyrightDetailTvTitle'");
    target.copyrightDetailTvTitle = finder.castView(view, R.id.copyright_detail_tv_title, "field 'copyrightDetailTvTitle'");
    view = finder.findRequiredView(source, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo' and method 'onClick'");
    target.detailTitleIvLogo = finder.castView(view, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears all fifteen fields that bind assigned. The click listeners set on the views are not
   * removed here.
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
    target.copyrightDetailIvBack = null;
    target.copyrightDetailTvTitle = null;
    target.detailTitleIvLogo = null;
  }
}
