/*
 * Connects FragmentFirmPatentItem's eleven TextView fields to views in an inflated layout, and
 * clears them again later. bind finds each id in source through the ButterKnife Finder, casts the
 * view to the field's type and assigns it to target. unbind sets every one of those fields back to
 * null. The fragment's ButterKnife.bind call in onCreateView and its ButterKnife.unbind call in
 * onDestroyView drive these two methods, in that order.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * ButterKnife.bind(this, v) finds this class by the target's class name followed by $$ViewBinder,
 * so renaming the fragment means renaming this class with it.
 */
public class FragmentFirmPatentItem$$ViewBinder<T extends FragmentFirmPatentItem> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind, and the single view local is reused for
   * each lookup. Lookups run in declaration order. The first missing or wrongly typed view stops
   * binding with an exception, which leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field name makes
    // that error message readable.
    view = finder.findRequiredView(source, R.id.tv_item_detail_title, "field 'mTvItemDetailTitle'");
    // castView casts to the field's declared TextView type; the generic return type is inferred
    // from the assignment.
    target.mTvItemDetailTitle = finder.castView(view, R.id.tv_item_detail_title, "field 'mTvItemDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_detail_1, "field 'mTvItemDetail1'");
    target.mTvItemDetail1 = finder.castView(view, R.id.tv_item_detail_1, "field 'mTvItemDetail1'");
    view = finder.findRequiredView(source, R.id.tv_item_detail_2, "field 'mTvItemDetail2'");
    target.mTvItemDetail2 = finder.castView(view, R.id.tv_item_detail_2, "field 'mTvItemDetail2'");
    view = finder.findRequiredView(source, R.id.tv_item_detail_3, "field 'mTvItemDetail3'");
    target.mTvItemDetail3 = finder.castView(view, R.id.tv_item_detail_3, "field 'mTvItemDetail3'");
    view = finder.findRequiredView(source, R.id.tv_item_detail_4, "field 'mTvItemDetail4'");
    target.mTvItemDetail4 = finder.castView(view, R.id.tv_item_detail_4, "field 'mTvItemDetail4'");
    view = finder.findRequiredView(source, R.id.tv_item_detail_5, "field 'mTvItemDetail5'");
    target.mTvItemDetail5 = finder.castView(view, R.id.tv_item_detail_5, "field 'mTvItemDetail5'");
    view = finder.findRequiredView(source, R.id.tv_item_detail_6, "field 'mTvItemDetail6'");
    target.mTvItemDetail6 = finder.castView(view, R.id.tv_item_detail_6, "field 'mTvItemDetail6'");
    view = finder.findRequiredView(source, R.id.tv_item_detail_7, "field 'mTvItemDetail7'");
    target.mTvItemDetail7 = finder.castView(view, R.id.tv_item_detail_7, "field 'mTvItemDetail7'");
    view = finder.findRequiredView(source, R.id.tv_item_detail_8, "field 'mTvItemDetail8'");
    target.mTvItemDetail8 = finder.castView(view, R.id.tv_item_detail_8, "field 'mTvItemDetail8'");
    view = finder.findRequiredView(source, R.id.tv_item_detail_m, "field 'mTvItemDetailm'");
    target.mTvItemDetailm = finder.castView(view, R.id.tv_item_detail_m, "field 'mTvItemDetailm'");
    view = finder.findRequiredView(source, R.id.tv_item_detail_n, "field 'mTvItemDetailn'");
    target.mTvItemDetailn = finder.castView(view, R.id.tv_item_detail_n, "field 'mTvItemDetailn'");
  }

  /**
   * Nulling the fields drops the fragment's references to the destroyed views, so code that reads
   * them after onDestroyView sees null instead of stale views.
   */
  @Override public void unbind(T target) {
    target.mTvItemDetailTitle = null;
    target.mTvItemDetail1 = null;
    target.mTvItemDetail2 = null;
    target.mTvItemDetail3 = null;
    target.mTvItemDetail4 = null;
    target.mTvItemDetail5 = null;
    target.mTvItemDetail6 = null;
    target.mTvItemDetail7 = null;
    target.mTvItemDetail8 = null;
    target.mTvItemDetailm = null;
    target.mTvItemDetailn = null;
  }
}
