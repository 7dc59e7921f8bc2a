/*
 * Looks up the punishment list, empty-state image and no-network image of a BusinessFragment by id
 * and stores each in its field. It also makes the no-network image forward debounced clicks to the
 * fragment's onClick. unbind nulls the same three fields.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class BusinessFragment$$ViewBinder<T extends BusinessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.punishment_ptr, "field 'punishmentPtr'");
    target.punishmentPtr = finder.castView(view, R.id.punishment_ptr, "field 'punishmentPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the field references; the click listener set in bind stays on the no-network view.
   */
  @Override
  public void unbind(T target) {
    target.punishmentPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
