/*
 * Connects the announcement-list activity's fields to the views of its layout and routes clicks on
 * three of them to one handler. bind looks up each view by id in the given source, casts it to the
 * field's type and stores it on the target. The back arrow, the title logo and the no-network
 * image also get a debouncing click listener that forwards to onViewClicked. unbind clears the
 * same eight fields, so it follows bind, and the target must not touch those views after it.
 */
package com.talnotra.skyeye.detail.datadimension.announcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class AnnNoticeActivity$$ViewBinder<T extends AnnNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming this field and method when the layout has no
    // such id, so a renamed or removed view breaks binding at once rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onViewClicked'");
    target.appTitleBack = finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appTitleName = finder.castView(finder.<View>findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onViewClicked'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appTitle = finder.castView(finder.<View>findRequiredView(source, R.id.app_title, "field 'appTitle'"), R.id.app_title, "field 'appTitle'");
    target.annNoticePtr = finder.castView(finder.<View>findRequiredView(source, R.id.ann_notice_ptr, "field 'annNoticePtr'"), R.id.ann_notice_ptr, "field 'annNoticePtr'");
    target.emptyContentIv = finder.castView(finder.<View>findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onViewClicked'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.annNoticeContentRl = finder.castView(finder.<View>findRequiredView(source, R.id.ann_notice_content_rl, "field 'annNoticeContentRl'"), R.id.ann_notice_content_rl, "field 'annNoticeContentRl'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override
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
