/*
 * Binds the single text view of a right-column row to the holder's tvRight field, with the finder
 * failing if tv_right is absent, and nulls that field on unbind.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OicityRightAdapter$ViewHolder$$ViewBinder<T extends OicityRightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  @Override public void unbind(T target) {
    target.tvRight = null;
  }
}
