/*
 * Binds the label text and the spacer view of one category filter row into
 * QualificationTypeAdapter.ViewHolder, failing if either id is missing. unbind clears both fields.
 */
package com.talnotra.skyeye.detail.datadimension.qualification;

import android.view.View;

import com.talnotra.skyeye.R;

public class QualificationTypeAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.qualification.QualificationTypeAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_resultType_item, "field 'tvResultTypeItem'");
    target.tvResultTypeItem = finder.castView(view, R.id.tv_resultType_item, "field 'tvResultTypeItem'");
    view = finder.findRequiredView(source, R.id.view_item, "field 'viewItem'");
    // viewItem is a plain View, so it is assigned without a cast.
    target.viewItem = view;
  }

  @Override public void unbind(T target) {
    target.tvResultTypeItem = null;
    target.viewItem = null;
  }
}
