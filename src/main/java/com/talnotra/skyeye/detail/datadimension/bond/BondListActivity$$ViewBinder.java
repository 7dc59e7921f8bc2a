/*
 * Finds the bond list screen's views by id, stores four of them in BondListActivity's fields, and
 * sends clicks on three of them to the activity's onClick through debouncing listeners. bind has
 * to run before the activity touches those fields. unbind clears the four fields but leaves the
 * click listeners attached to the views.
 */
package com.talnotra.skyeye.detail.datadimension.bond;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class BondListActivity$$ViewBinder<T extends BondListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.bond_ptr, "field 'bondPtr'");
    target.bondPtr = finder.castView(view, R.id.bond_ptr, "field 'bondPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // noNetwork is both stored in a field and given a listener, so this one lookup serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back and logo views are looked up only to attach listeners, so they have no fields and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.bondPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
