/*
 * Binds the single text view of a left-column row to the holder's tvLeft field, with the finder
 * failing if tv_left is absent, and nulls that field on unbind.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OicityLeftAdapter$ViewHolder$$ViewBinder<T extends OicityLeftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
  }

  @Override public void unbind(T target) {
    target.tvLeft = null;
  }
}
