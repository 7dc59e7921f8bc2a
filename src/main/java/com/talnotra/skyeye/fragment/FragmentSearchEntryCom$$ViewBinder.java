/*
 * Binds FragmentSearchEntryCom's five views by id. The search text, scan button and voice button
 * each get a debounced click listener that forwards the clicked view to onViewClicked, where the
 * fragment tells them apart by id. The grid and the layout are bound without listeners. unbind
 * nulls the five fields but does not remove the listeners from the views.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.ui.MyGridView;

public class FragmentSearchEntryCom$$ViewBinder<T extends FragmentSearchEntryCom> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused, so each found view gets both its field assignment and its
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });

    view = finder.findRequiredView(source, R.id.search_iv_scan_card, "field 'searchIvScanCard' and method 'onViewClicked'");
    target.searchIvScanCard = finder.castView(view, R.id.search_iv_scan_card, "field 'searchIvScanCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });

    view = finder.findRequiredView(source, R.id.search_ib_vioce, "field 'searchIbVioce' and method 'onViewClicked'");
    target.searchIbVioce = finder.castView(view, R.id.search_ib_vioce, "field 'searchIbVioce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });

    // Bound for field access only; grid item clicks are wired by the fragment itself.
    target.searchEntryComGv = finder.castView((View) finder.findRequiredView(
        source, R.id.search_entry_com_gv, "field 'searchEntryComGv'"), R.id.search_entry_com_gv, "field 'searchEntryComGv'");
    target.searchRl = finder.castView((View) finder.findRequiredView(
        source, R.id.search_rl, "field 'searchRl'"), R.id.search_rl, "field 'searchRl'");
  }

  /**
   * Nulls the fields only; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.txtSearch = null;
    target.searchIvScanCard = null;
    target.searchIbVioce = null;
    target.searchEntryComGv = null;
    target.searchRl = null;
  }
}
