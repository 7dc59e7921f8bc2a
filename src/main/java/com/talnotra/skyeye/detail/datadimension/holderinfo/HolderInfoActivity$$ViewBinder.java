/*
 * Connects HolderInfoActivity's title text, pull-to-refresh list, empty-state image and no-network
 * image to its fields, and sends clicks on the no-network image, back button and structure button
 * to its onClick. Every lookup is required, so the activity layout must contain all six ids.
 * unbind clears the four fields but leaves the click listeners attached.
 */
package com.talnotra.skyeye.detail.datadimension.holderinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class HolderInfoActivity$$ViewBinder<T extends HolderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.holderinfo_ptr, "field 'holderinfoPtr'");
    target.holderinfoPtr = finder.castView(view, R.id.holderinfo_ptr, "field 'holderinfoPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // DebouncingOnClickListener filters out repeated clicks arriving in quick succession, so a
    // fast double tap on the retry image does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back and structure buttons are looked up only to attach listeners; the activity holds no
    // field for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_go_structure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.holderinfoPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
