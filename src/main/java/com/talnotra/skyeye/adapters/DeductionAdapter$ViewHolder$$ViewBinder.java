/*
 * Binds a DeductionAdapter.ViewHolder to one coupon row for ButterKnife. bind looks up the image
 * view, the count text and the selection marker by id and casts each to its holder field type.
 * unbind nulls all three fields.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class DeductionAdapter$ViewHolder$$ViewBinder<T extends DeductionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_deduction_iv, "field 'itemDeductionIv'");
    target.itemDeductionIv = finder.castView(view, R.id.item_deduction_iv, "field 'itemDeductionIv'");
    view = finder.findRequiredView(source, R.id.item_deduction_count_tv, "field 'itemDeductionCountTv'");
    target.itemDeductionCountTv = finder.castView(view, R.id.item_deduction_count_tv, "field 'itemDeductionCountTv'");
    // select_iv is cast to the field's TextView type, so the view in the layout must be a
    // TextView.
    view = finder.findRequiredView(source, R.id.select_iv, "field 'selectIv'");
    target.selectIv = finder.castView(view, R.id.select_iv, "field 'selectIv'");
  }

  @Override public void unbind(T target) {
    target.itemDeductionIv = null;
    target.itemDeductionCountTv = null;
    target.selectIv = null;
  }
}
