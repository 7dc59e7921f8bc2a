/*
 * Binds AbnormalListActivity's four widget fields to views found in the given source and sends
 * clicks on three views to the activity's onClick. bind looks up each id in turn, casts the view
 * to the field's type and, for clickable ids, attaches a debouncing listener. unbind later clears
 * only the fields and leaves the listeners on the views.
 */
package com.talnotra.skyeye.detail.datadimension.abnormal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class AbnormalListActivity$$ViewBinder<T extends AbnormalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the source, so every
    // id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.<TextView>castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.abnormal_ptr, "field 'abnormalPtr'");
    target.abnormalPtr = finder.<PullToRefreshListView>castView(view, R.id.abnormal_ptr, "field 'abnormalPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.<ImageView>castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // no_network is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.<ImageView>castView(view, R.id.no_network, "field 'noNetwork'");
    // DebouncingOnClickListener filters out rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back and logo views have no field; they are looked up only to attach a listener.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls the four fields so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.abnormalPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
