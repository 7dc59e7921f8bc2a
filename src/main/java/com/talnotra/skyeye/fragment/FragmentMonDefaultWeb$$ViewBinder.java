/*
 * Connects the WebView with id default_wv_content to FragmentMonDefaultWeb.defaultWvContent,
 * throwing if the view is absent or is not a WebView, and sets the field back to null in unbind.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class FragmentMonDefaultWeb$$ViewBinder<T extends FragmentMonDefaultWeb> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.default_wv_content, "field 'defaultWvContent'");
    target.defaultWvContent = finder.castView(view, R.id.default_wv_content, "field 'defaultWvContent'");
  }

  @Override public void unbind(T target) {
    target.defaultWvContent = null;
  }
}
