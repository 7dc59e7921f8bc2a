/*
 * Binds the seven views of the group page into MyGroupActivity's fields and routes clicks on the
 * back icon and the create-group row to target.onClick. Each view is looked up as required by id
 * and cast to the field's type, so a layout missing any of these ids fails during bind. Both click
 * listeners are ButterKnife DebouncingOnClickListeners, which pass a click to doClick only when no
 * other click is being handled. unbind nulls the same seven fields.
 */
package com.talnotra.skyeye.activity.follow;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class MyGroupActivity$$ViewBinder<T extends MyGroupActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from ButterKnife.bind(this) in onCreate after setContentView, so source already holds
   * the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The same view that was stored in ivBack receives the listener; onClick then tells the two
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.id.ll_create_group, "field 'llCreateGroup' and method 'onClick'");
    target.llCreateGroup = finder.castView(view, R.id.ll_create_group, "field 'llCreateGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_group, "field 'tvMyGroup'");
    target.tvMyGroup = finder.castView(view, R.id.tv_my_group, "field 'tvMyGroup'");
    view = finder.findRequiredView(source, R.id.my_group_lv, "field 'myGroupLv'");
    target.myGroupLv = finder.castView(view, R.id.my_group_lv, "field 'myGroupLv'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlHeader = null;
    target.llCreateGroup = null;
    target.tvMyGroup = null;
    target.myGroupLv = null;
    target.loadingLayout = null;
    target.loadingView = null;
  }
}
