/*
 * Binds the punishment fragment's list, empty image and no-network image into its fields by id.
 * Taps on the no-network image go through a debouncing listener to the fragment's onClick, and
 * unbind sets the three fields to null.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class CreditableChinaFragment$$ViewBinder<T extends CreditableChinaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list field is bound to R.id.punishment_ptr, so the layout must contain that id;
    // findRequiredView throws when a view is missing.
    view = finder.findRequiredView(source, R.id.punishment_ptr, "field 'chinaPtr'");
    target.chinaPtr = finder.castView(view, R.id.punishment_ptr, "field 'chinaPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.chinaPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
