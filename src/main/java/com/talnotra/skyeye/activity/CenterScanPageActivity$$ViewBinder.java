/*
 * Binds the scan screen's scan button and back arrow to their fields in a CenterScanPageActivity
 * and sends clicks on both to its onClick method through debouncing listeners; unbind sets the two
 * fields back to null.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class CenterScanPageActivity$$ViewBinder<T extends CenterScanPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, so binding fails at once
    // instead of leaving a null field.
    view  = finder.findRequiredView(source, R.id.bt_scan, "field 'btScan' and method 'onClick'");
    target.btScan = finder.castView(view, R.id.bt_scan, "field 'btScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btScan = null;
    target.ivBack = null;
  }
}
