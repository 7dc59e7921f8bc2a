/*
 * Copies the nine views of one brand search row into a BrandAdapter.ViewHolder and releases them
 * again. bind looks up each id with findRequiredView, which fails with an error quoting the field
 * description if the layout lacks that id. It then casts each view to the field's declared type.
 * unbind nulls every field so the holder stops referencing the views.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class BrandAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.adapters.BrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when ButterKnife.bind(this, view) is called from the ViewHolder constructor, with source
   * being that inflated row view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gv_item, "field 'ivGvItem'");
    target.ivGvItem = finder.castView(view, R.id.iv_gv_item, "field 'ivGvItem'");
    view = finder.findRequiredView(source, R.id.tv_brand_name, "field 'tvBrandName'");
    target.tvBrandName = finder.castView(view, R.id.tv_brand_name, "field 'tvBrandName'");
    view = finder.findRequiredView(source, R.id.tv_brand_time, "field 'tvBrandTime'");
    target.tvBrandTime = finder.castView(view, R.id.tv_brand_time, "field 'tvBrandTime'");
    view = finder.findRequiredView(source, R.id.tv_brand_num, "field 'tvBrandNum'");
    target.tvBrandNum = finder.castView(view, R.id.tv_brand_num, "field 'tvBrandNum'");
    view = finder.findRequiredView(source, R.id.tv_brand_cls, "field 'tvBrandCls'");
    target.tvBrandCls = finder.castView(view, R.id.tv_brand_cls, "field 'tvBrandCls'");
    view = finder.findRequiredView(source, R.id.tv_brand_state, "field 'tvBrandState'");
    target.tvBrandState = finder.castView(view, R.id.tv_brand_state, "field 'tvBrandState'");
    view = finder.findRequiredView(source, R.id.search_hub_icp_company, "field 'searchHubIcpCompany'");
    target.searchHubIcpCompany = finder.castView(view, R.id.search_hub_icp_company, "field 'searchHubIcpCompany'");
    // The divider and the company link are plain View fields, so they are assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.search_item_divider, "field 'searchItemDivider'");
    target.searchItemDivider = view;
    view = finder.findRequiredView(source, R.id.search_hub_brand_gofirm, "field 'searchHubBrandGofirm'");
    target.searchHubBrandGofirm = view;
  }

  /**
   * Leaves the views themselves untouched and only clears the holder's references.
   */
  @Override public void unbind(T target) {
    target.ivGvItem = null;
    target.tvBrandName = null;
    target.tvBrandTime = null;
    target.tvBrandNum = null;
    target.tvBrandCls = null;
    target.tvBrandState = null;
    target.searchHubIcpCompany = null;
    target.searchItemDivider = null;
    target.searchHubBrandGofirm = null;
  }
}
