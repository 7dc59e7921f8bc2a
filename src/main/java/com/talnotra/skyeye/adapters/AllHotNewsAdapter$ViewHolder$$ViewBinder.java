/*
 * Binds and releases the four views of AllHotNewsAdapter.ViewHolder, found by id in a hot-news
 * row. ButterKnife finds this binder from the holder's class name when the holder's constructor
 * calls ButterKnife.bind.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class AllHotNewsAdapter$ViewHolder$$ViewBinder<T extends AllHotNewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the field, when an id is missing from the row. castView fails
   * when the view is not of the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivHotcasePic = finder.castView((View) finder.findRequiredView(source, R.id.iv_hotcase_pic, "field 'ivHotcasePic'"), R.id.iv_hotcase_pic, "field 'ivHotcasePic'");
    target.tvHotcaseTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotcase_title, "field 'tvHotcaseTitle'"), R.id.tv_hotcase_title, "field 'tvHotcaseTitle'");
    target.tvHotcaseSource = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotcase_source, "field 'tvHotcaseSource'"), R.id.tv_hotcase_source, "field 'tvHotcaseSource'");
    target.tvHotcaseUpdateTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotcase_update_time, "field 'tvHotcaseUpdateTime'"), R.id.tv_hotcase_update_time, "field 'tvHotcaseUpdateTime'");
  }

  @Override public void unbind(T target) {
    target.ivHotcasePic = null;
    target.tvHotcaseTitle = null;
    target.tvHotcaseSource = null;
    target.tvHotcaseUpdateTime = null;
  }
}
