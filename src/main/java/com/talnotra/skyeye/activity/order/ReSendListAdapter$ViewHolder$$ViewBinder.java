/*
 * Binds ReSendListAdapter.ViewHolder to a row view: bind stores the name text, select image and
 * base line views found by id, and unbind nulls all three.
 */
package com.talnotra.skyeye.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ReSendListAdapter$ViewHolder$$ViewBinder<T extends ReSendListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.target_name, "field 'targetName'");
    target.targetName = finder.castView(view, R.id.target_name, "field 'targetName'");
    view = finder.findRequiredView(source, R.id.select_iv, "field 'selectIv'");
    target.selectIv = finder.castView(view, R.id.select_iv, "field 'selectIv'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    // The field is declared as View, so the found view is assigned without a castView call.
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.targetName = null;
    target.selectIv = null;
    target.baseLine = null;
  }
}
