/*
 * Connects MainActivity's @Bind fields and its @OnClick handler to views of the inflated layout.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * stores it on target. The five clickable containers also get a listener that forwards to
 * target.onClick. unbind nulls the same fields. bind must run after the content view is set,
 * because every lookup is required.
 */
package com.talnotra.skyeye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends com.talnotra.skyeye.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener, so the listener lands on the
    // same instance that was stored in the field.
    View view;
    // A required lookup throws if the layout lacks the id; the quoted text names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClick'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
    // The debouncing listener ignores clicks that follow one another too quickly, so a double tap
    // on a tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClick'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClick'");
    target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tab5, "field 'tab5' and method 'onClick'");
    target.tab5 = finder.castView(view, R.id.tab5, "field 'tab5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Icons and labels get no listener; MainActivity only toggles their selected state to mark the
    // current tab.
    target.tabIv1 = finder.castView(finder.findRequiredView(source, R.id.tab_iv_1, "field 'tabIv1'"), R.id.tab_iv_1, "field 'tabIv1'");
    target.tabIv2 = finder.castView(finder.findRequiredView(source, R.id.tab_iv_2, "field 'tabIv2'"), R.id.tab_iv_2, "field 'tabIv2'");
    target.tabIv3 = finder.castView(finder.findRequiredView(source, R.id.tab_iv_3, "field 'tabIv3'"), R.id.tab_iv_3, "field 'tabIv3'");
    target.tabIv5 = finder.castView(finder.findRequiredView(source, R.id.tab_iv_5, "field 'tabIv5'"), R.id.tab_iv_5, "field 'tabIv5'");
    target.tabTv1 = finder.castView(finder.findRequiredView(source, R.id.tab_tv_1, "field 'tabTv1'"), R.id.tab_tv_1, "field 'tabTv1'");
    target.tabTv2 = finder.castView(finder.findRequiredView(source, R.id.tab_tv_2, "field 'tabTv2'"), R.id.tab_tv_2, "field 'tabTv2'");
    target.tabTv3 = finder.castView(finder.findRequiredView(source, R.id.tab_tv_3, "field 'tabTv3'"), R.id.tab_tv_3, "field 'tabTv3'");
    target.tabTv5 = finder.castView(finder.findRequiredView(source, R.id.tab_tv_5, "field 'tabTv5'"), R.id.tab_tv_5, "field 'tabTv5'");
    target.bottomTab = finder.castView(finder.findRequiredView(source, R.id.bottom_tab, "field 'bottomTab'"), R.id.bottom_tab, "field 'bottomTab'");
    target.llMain = finder.castView(finder.findRequiredView(source, R.id.ll_main, "field 'llMain'"), R.id.ll_main, "field 'llMain'");
    // The scan button is bound last but wired like the tabs, to the same onClick, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.tab_skyeye, "field 'tabSkyeye' and method 'onClick'");
    target.tabSkyeye = finder.castView(view, R.id.tab_skyeye, "field 'tabSkyeye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field by field, so a view added to bind needs a matching null here; listeners
    // set in bind are left on the views.
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab5 = null;
    target.tabIv1 = null;
    target.tabIv2 = null;
    target.tabIv3 = null;
    target.tabIv5 = null;
    target.tabTv1 = null;
    target.tabTv2 = null;
    target.tabTv3 = null;
    target.tabTv5 = null;
    target.bottomTab = null;
    target.llMain = null;
    target.tabSkyeye = null;
  }
}
