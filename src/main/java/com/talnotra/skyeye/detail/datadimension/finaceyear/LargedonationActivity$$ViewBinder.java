/*
 * Connects LargedonationActivity to its layout. bind stores the title text, the pull-to-refresh
 * list, the empty-content image and the no-network image in the activity's fields. It also sends
 * clicks on the no-network image, the title back button and the title logo to the activity's
 * onClick, which dispatches by view id. unbind clears the four fields but leaves the click
 * listeners attached to their views.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class LargedonationActivity$$ViewBinder<T extends LargedonationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.large_donation_ptr, "field 'largeDonationPtr'");
    target.largeDonationPtr = finder.castView(view, R.id.large_donation_ptr, "field 'largeDonationPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // The no-network image is both a field and a click target, so it is looked up once and the
    // same view is reused for its listener.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.largeDonationPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
