/*
 * Binds SearchHelpActivity's back button, title bar and content frame to its fields. Only the back
 * button gets a debouncing listener, which forwards to target.onClick. unbind nulls the three
 * fields again.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class SearchHelpActivity$$ViewBinder<T extends SearchHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws at bind time if iv_search_back is missing from the layout; the quoted text names the
    // field and handler in that error.
    view = finder.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = finder.castView(view, R.id.iv_search_back, "field 'ivSearchBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title bar and content frame are looked up only for field access and get no listener.
    view = finder.findRequiredView(source, R.id.rl_search_title, "field 'rlSearchTitle'");
    target.rlSearchTitle = finder.castView(view, R.id.rl_search_title, "field 'rlSearchTitle'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
  }

  @Override public void unbind(T target) {
    target.ivSearchBack = null;
    target.rlSearchTitle = null;
    target.flContent = null;
  }
}
