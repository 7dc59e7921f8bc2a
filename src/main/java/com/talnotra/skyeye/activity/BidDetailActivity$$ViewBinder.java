/*
 * Binds the bid detail screen's views to its fields. The back button and the logo each get a
 * debouncing click listener that passes the view to target.onClick. The header, web view and title
 * are only looked up and cast. unbind nulls the same five fields and leaves the listeners on the
 * views.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class BidDetailActivity$$ViewBinder<T extends com.talnotra.skyeye.activity.BidDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlHeader = finder.castView(finder.<View>findRequiredView(source, R.id.rl_header, "field 'rlHeader'"), R.id.rl_header, "field 'rlHeader'");
    // The web view is a required lookup, so a layout without bid_detail_wv makes bind fail rather
    // than leave the field null.
    target.bidDetailWv = finder.castView(finder.<View>findRequiredView(source, R.id.bid_detail_wv, "field 'bidDetailWv'"), R.id.bid_detail_wv, "field 'bidDetailWv'");
    target.title = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    // The logo is both stored in a field and clickable, so the shared local view is reused to
    // attach its listener.
    view = finder.findRequiredView(source, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo' and method 'onClick'");
    target.detailTitleIvLogo = finder.castView(view, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlHeader = null;
    target.bidDetailWv = null;
    target.title = null;
    target.detailTitleIvLogo = null;
  }
}
