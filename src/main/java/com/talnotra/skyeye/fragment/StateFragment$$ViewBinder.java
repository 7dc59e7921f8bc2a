/*
 * Binds StateFragment's grid field. bind looks up the required view by id, fails with the field
 * description if it is missing, and casts it into gvStatefragmentItem. unbind sets the field back
 * to null.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.ui.MyGridView;

public class StateFragment$$ViewBinder<T extends StateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_statefragment_item, "field 'gvStatefragmentItem'");
    target.gvStatefragmentItem = finder.castView(view, R.id.gv_statefragment_item, "field 'gvStatefragmentItem'");
  }

  @Override public void unbind(T target) {
    target.gvStatefragmentItem = null;
  }
}
