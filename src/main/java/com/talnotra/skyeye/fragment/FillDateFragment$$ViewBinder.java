/*
 * Connects FillDateFragment's grid field to its view in the layout, and clears it when unbind
 * runs.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.ui.MyGridView;

public class FillDateFragment$$ViewBinder<T extends FillDateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_filldatefragment_item, "field 'gvFilldatefragmentItem'");
    // Looks up the required grid by id and casts it to the type of the field.
    target.gvFilldatefragmentItem = finder.castView(view, R.id.gv_filldatefragment_item, "field 'gvFilldatefragmentItem'");
  }

  @Override public void unbind(T target) {
    target.gvFilldatefragmentItem = null;
  }
}
