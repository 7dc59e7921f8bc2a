/*
 * Binds a list row's five views into a BusinessListAdapter.ViewHolder by id. Four are cast to the
 * holder's declared types, and the top divider is stored as a plain View. Every id must be present
 * in the row layout, or findRequiredView fails with a message naming the field. unbind sets all
 * five fields back to null.
 */
package com.talnotra.skyeye.detail.datadimension.business;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class BusinessListAdapter$ViewHolder$$ViewBinder<T extends BusinessListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.business_icon_iv, "field 'businessIconIv'");
    target.businessIconIv = finder.castView(view, R.id.business_icon_iv, "field 'businessIconIv'");
    view = finder.findRequiredView(source, R.id.business_product, "field 'businessProduct'");
    target.businessProduct = finder.castView(view, R.id.business_product, "field 'businessProduct'");
    view = finder.findRequiredView(source, R.id.business_hangye_tv, "field 'businessHangyeTv'");
    target.businessHangyeTv = finder.castView(view, R.id.business_hangye_tv, "field 'businessHangyeTv'");
    view = finder.findRequiredView(source, R.id.business_yewu_tv, "field 'businessYewuTv'");
    target.businessYewuTv = finder.castView(view, R.id.business_yewu_tv, "field 'businessYewuTv'");
    view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    // No castView is needed because topDivider is declared as View.
    target.topDivider = view;
  }

  @Override public void unbind(T target) {
    target.businessIconIv = null;
    target.businessProduct = null;
    target.businessHangyeTv = null;
    target.businessYewuTv = null;
    target.topDivider = null;
  }
}
