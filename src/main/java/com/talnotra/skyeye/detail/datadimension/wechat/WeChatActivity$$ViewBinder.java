/*
 * Connects WeChatActivity's eight annotated view fields to the views in source and routes taps on
 * every one of them to onViewClicked. bind looks up each id once, stores the cast view in its
 * field and attaches a click listener to that same View object. unbind nulls the fields but leaves
 * those listeners on the views.
 */
package com.talnotra.skyeye.detail.datadimension.wechat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class WeChatActivity$$ViewBinder<T extends WeChatActivity> implements ButterKnife.ViewBinder<T> {
  public WeChatActivity$$ViewBinder() {
  }

  /**
   * target is final so the anonymous listeners can call it. Each findRequiredView fails, naming
   * the field and method, if source lacks the id, and castView fails if the view has another type.
   * The local view is reassigned for each id, so every listener goes on the view just found.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view = (View)finder.findRequiredView(source, R.id.app_title_back, "field \'appTitleBack\' and method \'onViewClicked\'");
    target.appTitleBack = (ImageView)finder.castView(view, R.id.app_title_back, "field \'appTitleBack\'");
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the main
    // thread and forwards the rest to doClick. A quick double tap on back therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.app_title_name, "field \'appTitleName\' and method \'onViewClicked\'");
    target.appTitleName = (TextView)finder.castView(view, R.id.app_title_name, "field \'appTitleName\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.app_title_logo, "field \'appTitleLogo\' and method \'onViewClicked\'");
    target.appTitleLogo = (ImageView)finder.castView(view, R.id.app_title_logo, "field \'appTitleLogo\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.app_title, "field \'appTitle\' and method \'onViewClicked\'");
    target.appTitle = (RelativeLayout)finder.castView(view, R.id.app_title, "field \'appTitle\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pull-to-refresh list and its container also get a click listener, but onViewClicked has
    // no case for their ids, so their taps do nothing there.
    view = (View)finder.findRequiredView(source, R.id.ann_notice_ptr, "field \'annNoticePtr\' and method \'onViewClicked\'");
    target.annNoticePtr = (PullToRefreshListView)finder.castView(view, R.id.ann_notice_ptr, "field \'annNoticePtr\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.empty_content_iv, "field \'emptyContentIv\' and method \'onViewClicked\'");
    target.emptyContentIv = (ImageView)finder.castView(view, R.id.empty_content_iv, "field \'emptyContentIv\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.no_network, "field \'noNetwork\' and method \'onViewClicked\'");
    target.noNetwork = (ImageView)finder.castView(view, R.id.no_network, "field \'noNetwork\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.ann_notice_content_rl, "field \'annNoticeContentRl\' and method \'onViewClicked\'");
    target.annNoticeContentRl = (RelativeLayout)finder.castView(view, R.id.ann_notice_content_rl, "field \'annNoticeContentRl\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * After this the fields read as null, so the activity's view code must not run later.
   */
  public void unbind(T target) {
    target.appTitleBack = null;
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.appTitle = null;
    target.annNoticePtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
    target.annNoticeContentRl = null;
  }
}
