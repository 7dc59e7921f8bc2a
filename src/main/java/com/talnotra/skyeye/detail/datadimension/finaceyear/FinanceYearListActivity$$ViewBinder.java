/*
 * Binds FinanceYearListActivity's views for ButterKnife. bind looks up each required view in
 * source, stores four of them in the activity's fields, and sends clicks on three views to the
 * activity's single onClick, which tells them apart by view id. unbind clears only the four fields
 * and leaves the click listeners attached.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class FinanceYearListActivity$$ViewBinder<T extends FinanceYearListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the layout lacks the id, so a renamed
    // layout id makes bind fail instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.yearreport_ptr, "field 'yearreportPtr'");
    target.yearreportPtr = finder.castView(view, R.id.yearreport_ptr, "field 'yearreportPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // The no-network image is both a field and a click target. DebouncingOnClickListener drops
    // clicks that arrive before the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.appTitleName = null;
    target.yearreportPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
