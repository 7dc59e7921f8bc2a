/*
 * Wires the row views of a trademark list item into TrademarkListAdapter.ViewHolder and releases
 * them again. bind looks up each view by id in source and stores it in the matching holder field,
 * and unbind nulls the same nine fields so the holder no longer holds the row's views.
 */
package com.talnotra.skyeye.detail.datadimension.trademark;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class TrademarkListAdapter$ViewHolder$$ViewBinder<T extends TrademarkListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public TrademarkListAdapter$ViewHolder$$ViewBinder() {
  }

  /**
   * Every lookup is required. findRequiredView fails with the quoted field description when source
   * lacks the id, and castView fails with it when the view has another type. So a layout missing
   * any of these ids breaks the first bind instead of leaving a null field.
   */
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.ivGvItem = (SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.iv_gv_item, "field \'ivGvItem\'"), R.id.iv_gv_item, "field \'ivGvItem\'");
    target.tvBrandName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_name, "field \'tvBrandName\'"), R.id.tv_brand_name, "field \'tvBrandName\'");
    target.tvBrandTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_time, "field \'tvBrandTime\'"), R.id.tv_brand_time, "field \'tvBrandTime\'");
    target.tvBrandNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_num, "field \'tvBrandNum\'"), R.id.tv_brand_num, "field \'tvBrandNum\'");
    target.tvBrandCls = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_cls, "field \'tvBrandCls\'"), R.id.tv_brand_cls, "field \'tvBrandCls\'");
    target.tvBrandState = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_state, "field \'tvBrandState\'"), R.id.tv_brand_state, "field \'tvBrandState\'");
    target.firmBrandsCountTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.firm_brands_count_tv, "field \'firmBrandsCountTv\'"), R.id.firm_brands_count_tv, "field \'firmBrandsCountTv\'");
    target.firmBrandsCountLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.firm_brands_count_ll, "field \'firmBrandsCountLl\'"), R.id.firm_brands_count_ll, "field \'firmBrandsCountLl\'");
    // bottomDivider is declared as a plain View, so it needs no cast step.
    target.bottomDivider = (View)finder.findRequiredView(source, R.id.bottom_divider, "field \'bottomDivider\'");
  }

  /**
   * Clears exactly the fields bind set, so a holder read after this gives null views.
   */
  public void unbind(T target) {
    target.ivGvItem = null;
    target.tvBrandName = null;
    target.tvBrandTime = null;
    target.tvBrandNum = null;
    target.tvBrandCls = null;
    target.tvBrandState = null;
    target.firmBrandsCountTv = null;
    target.firmBrandsCountLl = null;
    target.bottomDivider = null;
  }
}
