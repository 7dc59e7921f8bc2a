/*
 * Connects PurchaseLandListActivity to its layout. bind stores the title text view, the
 * pull-to-refresh list and the empty and no-network image views in the activity's fields. It also
 * sends clicks on the no-network image and the back and logo title views to the activity's
 * onClick. unbind clears the four fields.
 */
package com.talnotra.skyeye.detail.datadimension.purchaseland;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class PurchaseLandListActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.purchaseland.PurchaseLandListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    // The explicit cast names the field's class, so a view of another class under this id fails
    // here.
    target.appTitleName = (TextView) finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.purchaseland_ptr, "field 'purchaselandPtr'");
    target.purchaselandPtr = (PullToRefreshListView) finder.castView(view, R.id.purchaseland_ptr, "field 'purchaselandPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = (ImageView) finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // A single lookup both stores the no-network image and makes it clickable, so the description
    // names the field and the method together.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = (ImageView) finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Listeners attached in bind are not removed here; only the four view fields are reset.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.purchaselandPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
