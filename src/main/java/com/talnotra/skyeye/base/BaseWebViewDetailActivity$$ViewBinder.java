/*
 * Binds the detail activity's views by resource id and wires the back and logo clicks, then clears
 * the fields again on unbind. bind looks up each required view, which fails if the view is absent,
 * casts it to the field's type and assigns it. Both clickable views route through debouncing
 * listeners to the target's onViewClicked, which tells them apart by id. unbind nulls the seven
 * view fields but leaves the listeners attached to the views.
 */
package com.talnotra.skyeye.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class BaseWebViewDetailActivity$$ViewBinder<T extends BaseWebViewDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        // The logo is both stored in a field and clickable, so the same view gets the cast and the
        // listener.
        view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onViewClicked'");
        target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
        // A debounced listener, so near-simultaneous taps do not call onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.target_data_wv, "field 'targetDataWv'");
        target.targetDataWv = finder.castView(view, R.id.target_data_wv, "field 'targetDataWv'");
        view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView'");
        target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
        view = finder.findRequiredView(source, R.id.webview_container_rl, "field 'webviewContainerRl'");
        target.webviewContainerRl = finder.castView(view, R.id.webview_container_rl, "field 'webviewContainerRl'");
        // The back button has no field; it is looked up only to attach the click listener.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.appTitleName = null;
        target.appTitleLogo = null;
        target.targetDataWv = null;
        target.loadingView = null;
        target.loadingLayout = null;
        target.nonetView = null;
        target.webviewContainerRl = null;
    }
}
