/*
 * Connects FragmentSearchNor to its inflated layout. bind looks up four views by id, stores them
 * in the fragment's package-visible fields, and sends clicks on the clear row, the contacts entry
 * and the clear text to the fragment's single onClick. unbind nulls the four fields so the
 * fragment keeps no stale views.
 */
package com.talnotra.skyeye.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.MyListView;

public class FragmentSearchNor$$ViewBinder<T extends FragmentSearchNor> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.search_center_rl_hotwords, "field 'searchCenterRlHotwords'");
    target.searchCenterRlHotwords = finder.castView(view, R.id.search_center_rl_hotwords, "field 'searchCenterRlHotwords'");
    view = finder.findRequiredView(source, R.id.search_center_lv_history, "field 'searchCenterLvHistory'");
    target.searchCenterLvHistory = finder.castView(view, R.id.search_center_lv_history, "field 'searchCenterLvHistory'");
    view = finder.findRequiredView(source, R.id.search_center_ll_history, "field 'searchCenterLlHistory'");
    target.searchCenterLlHistory = finder.castView(view, R.id.search_center_ll_history, "field 'searchCenterLlHistory'");
    // The clear row is both stored in a field and given a click listener, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.search_center_rl_clear, "field 'searchCenterRlClear' and method 'onClick'");
    target.searchCenterRlClear = finder.castView(view, R.id.search_center_rl_clear, "field 'searchCenterRlClear'");
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables on the next
    // main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The contacts and clear-text views only get listeners, and no field keeps them.
    view = finder.findRequiredView(source, R.id.search_center_ll_contacts, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_center_tv_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The click listeners stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.searchCenterRlHotwords = null;
    target.searchCenterLvHistory = null;
    target.searchCenterLlHistory = null;
    target.searchCenterRlClear = null;
  }
}
