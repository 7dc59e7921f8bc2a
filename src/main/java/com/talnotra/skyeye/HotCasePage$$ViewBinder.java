/*
 * Butter Knife view binder for HotCasePage: bind looks up three views by id, each of them
 * required, casts them to the field types and assigns them, and unbind clears the same three
 * fields.
 */
package com.talnotra.skyeye;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

public class HotCasePage$$ViewBinder<T extends HotCasePage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted field name is
    // used in its message.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
  }

  @Override public void unbind(T target) {
    target.loadingLayout = null;
    target.loadingView = null;
    target.appTitleName = null;
  }
}
