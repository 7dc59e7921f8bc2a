/*
 * Wires the financing-history screen's views into the activity. Each of four fields is looked up
 * by id, cast and assigned. The ids no_network, app_title_back and app_title_logo each get a
 * debouncing listener that forwards clicks to the activity's one onClick method. unbind clears the
 * four fields but does not remove the listeners from the views.
 */
package com.talnotra.skyeye.detail.datadimension.financinghistory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class FinancingHistoryActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.financinghistory.FinancingHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.financing_history_ptr, "field 'financingHistoryPtr'");
    target.financingHistoryPtr = finder.castView(view, R.id.financing_history_ptr, "field 'financingHistoryPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // no_network is both a field and a click target, so the same looked-up view gets assigned and
    // then receives a listener.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the retry
    // image does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // The back and logo views are only click targets; no field holds them, so unbind has nothing
    // of theirs to clear.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the bound views.
    target.appTitleName = null;
    target.financingHistoryPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
