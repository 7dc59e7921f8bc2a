/*
 * Connects AccountHistoryActivity's layout to its fields and its click handler. bind looks up each
 * view by id in the source, casts it to the field's type and stores it on the target. Three views,
 * the no-network image, the title back button and the share button, also get a listener that
 * passes clicks to target.onViewClicked. unbind clears the same nine fields so the activity stops
 * holding its views.
 */
package com.talnotra.skyeye.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class AccountHistoryActivity$$ViewBinder<T extends AccountHistoryActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs a listener, whether or not it also needs a field.
    View view;
    // findRequiredView throws if the id is not in the layout, and castView throws if the view has
    // the wrong type; the description string names the field in either error.
    target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    target.historyList = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.history_list, "field 'historyList'"), R.id.history_list, "field 'historyList'");
    target.emptyContentIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_content_rl, "field 'emptyContentRl'"), R.id.empty_content_rl, "field 'emptyContentRl'");
    target.loadingView = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    // The nonet view is both a field and a click target, so it is looked up once into view, then
    // cast and wired.
    view = (View) finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onViewClicked'");
    target.nonetView = (ImageView) finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    // DebouncingOnClickListener drops a click that follows too soon after the previous one, so a
    // quick double tap on retry, back or share calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutLoading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading_layout, "field 'layoutLoading'"), R.id.loading_layout, "field 'layoutLoading'");
    target.amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'");
    target.balance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.balance, "field 'balance'"), R.id.balance, "field 'balance'");
    // The back button is only a click target; no field keeps it.
    view = (View) finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_share_friends, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.appTitleName = null;
    target.historyList = null;
    target.emptyContentIv = null;
    target.emptyContentRl = null;
    target.loadingView = null;
    target.nonetView = null;
    target.layoutLoading = null;
    target.amount = null;
    target.balance = null;
  }
}
