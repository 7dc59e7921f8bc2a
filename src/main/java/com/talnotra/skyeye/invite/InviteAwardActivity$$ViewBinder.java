/*
 * Binds the views of InviteAwardActivity's layout to its fields and wires its clicks through
 * ButterKnife's ViewBinder contract. bind looks up each required view by id through the Finder,
 * casts it into the matching field and attaches debounced listeners that forward to onViewClicked.
 * unbind sets those fields back to null. The activity's bound fields stay null until bind has run.
 */
package com.talnotra.skyeye.invite;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class InviteAwardActivity$$ViewBinder<T extends InviteAwardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the source, so every
    // id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    // The description names both a field and a method because this view is stored and also gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onViewClicked'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_award_wv, "field 'inviteAwardWv'");
    target.inviteAwardWv = finder.castView(view, R.id.invite_award_wv, "field 'inviteAwardWv'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view = finder.findRequiredView(source, R.id.webview_container_rl, "field 'webviewContainerRl'");
    target.webviewContainerRl = finder.castView(view, R.id.webview_container_rl, "field 'webviewContainerRl'");
    // The back view has no field; it is looked up only to attach the listener, so unbind has
    // nothing to reset for it.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the click listeners stay attached to their views.
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.inviteAwardWv = null;
    target.loadingView = null;
    target.loadingLayout = null;
    target.nonetView = null;
    target.webviewContainerRl = null;
  }
}
