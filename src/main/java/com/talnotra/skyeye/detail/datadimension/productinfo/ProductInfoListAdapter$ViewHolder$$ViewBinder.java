/*
 * Fills one product-info row's ViewHolder. bind finds the five views by id in the inflated row and
 * stores them in the holder's fields; unbind sets them back to null. The ViewHolder constructor
 * triggers this through ButterKnife.bind.
 */
package com.talnotra.skyeye.detail.datadimension.productinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ProductInfoListAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.productinfo.ProductInfoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView is followed by castView to the field's declared type, here the image
    // view for the icon.
    view = finder.findRequiredView(source, R.id.productinfo_icon_iv, "field 'productinfoIconIv'");
    target.productinfoIconIv = finder.castView(view, R.id.productinfo_icon_iv, "field 'productinfoIconIv'");
    view = finder.findRequiredView(source, R.id.productinfo_filter_name_tv, "field 'productinfoFilterNameTv'");
    target.productinfoFilterNameTv = finder.castView(view, R.id.productinfo_filter_name_tv, "field 'productinfoFilterNameTv'");
    view = finder.findRequiredView(source, R.id.productinfo_classes_tv, "field 'productinfoClassesTv'");
    target.productinfoClassesTv = finder.castView(view, R.id.productinfo_classes_tv, "field 'productinfoClassesTv'");
    view = finder.findRequiredView(source, R.id.productinfo_brief_tv, "field 'productinfoBriefTv'");
    target.productinfoBriefTv = finder.castView(view, R.id.productinfo_brief_tv, "field 'productinfoBriefTv'");
    // The divider field is a plain View, so the view is stored without a cast.
    view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.topDivider = view;
  }

  @Override public void unbind(T target) {
    target.productinfoIconIv = null;
    target.productinfoFilterNameTv = null;
    target.productinfoClassesTv = null;
    target.productinfoBriefTv = null;
    target.topDivider = null;
  }
}
