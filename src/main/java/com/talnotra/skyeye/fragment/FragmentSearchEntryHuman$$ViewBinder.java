/*
 * Connects FragmentSearchEntryHuman to its layout. bind finds four views by id, stores them in the
 * fragment's fields, and sends clicks on three of them to onViewClicked. unbind clears the same
 * four fields, so the fragment keeps no views once its view is gone.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.ui.MyGridView;

public class FragmentSearchEntryHuman$$ViewBinder<T extends com.talnotra.skyeye.fragment.FragmentSearchEntryHuman> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id. The text names both
    // the field and the method that need the view.
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
    // The debouncing listener drops rapid repeat taps, so one tap gives one onViewClicked call
    // with the tapped view, whose id that method switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_iv_scan_card, "field 'searchIvScanCard' and method 'onViewClicked'");
    target.searchIvScanCard = finder.castView(view, R.id.search_iv_scan_card, "field 'searchIvScanCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_ib_vioce, "field 'searchIbVioce' and method 'onViewClicked'");
    target.searchIbVioce = finder.castView(view, R.id.search_ib_vioce, "field 'searchIbVioce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The grid gets no listener here; its item clicks are wired in the fragment's initViews.
    view = finder.findRequiredView(source, R.id.search_entry_human_gv, "field 'searchEntryHumanGv'");
    target.searchEntryHumanGv = finder.castView(view, R.id.search_entry_human_gv, "field 'searchEntryHumanGv'");
  }

  @Override public void unbind(T target) {
    target.txtSearch = null;
    target.searchIvScanCard = null;
    target.searchIbVioce = null;
    target.searchEntryHumanGv = null;
  }
}
