/*
 * Connects the activity's annotated views and its click handler to the inflated layout. bind looks
 * up four required views by resource id and casts them into the activity's fields. It wraps three
 * clickable views in ButterKnife debouncing listeners, which drop rapid repeat clicks, and each
 * listener forwards to the single onClick method, which branches on the view id. unbind nulls the
 * four view fields.
 */
package com.talnotra.skyeye.detail.datadimension.myagent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class MyAgentListActivity$$ViewBinder<T extends MyAgentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.my_agent_ptr, "field 'myAgentPtr'");
    target.myAgentPtr = finder.castView(view, R.id.my_agent_ptr, "field 'myAgentPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // no_network is both a field and a click target, so this one lookup serves the cast below and
    // the listener after it.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and logo views are looked up only to attach listeners; no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.appTitleName = null;
    target.myAgentPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
