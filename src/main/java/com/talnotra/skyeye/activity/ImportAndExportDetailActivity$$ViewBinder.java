/*
 * Binds the import/export detail screen's views into the activity's fields and routes three of
 * them to its single click handler. Each id is looked up with findRequiredView, cast to the field
 * type, and for the back button, title logo and no-network image, given a
 * DebouncingOnClickListener that calls onViewClicked. unbind nulls all eight fields.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class ImportAndExportDetailActivity$$ViewBinder<T extends ImportAndExportDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is both a field and a click target, unlike on the deduction screen where it
    // has no field.
    view = finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onViewClicked'");
    target.appTitleBack = finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    // The title logo is clickable here, and onViewClicked sends it to the main screen.
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onViewClicked'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title, "field 'appTitle'");
    target.appTitle = finder.castView(view, R.id.app_title, "field 'appTitle'");
    view = finder.findRequiredView(source, R.id.import_detail_elv, "field 'importDetailElv'");
    target.importDetailElv = finder.castView(view, R.id.import_detail_elv, "field 'importDetailElv'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // no_network is the retry target, and a click on it reruns loadData.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onViewClicked'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last required view. Since every lookup uses findRequiredView, the layout must hold all
    // of these ids.
    view = finder.findRequiredView(source, R.id.import_content_rl, "field 'importContentRl'");
    target.importContentRl = finder.castView(view, R.id.import_content_rl, "field 'importContentRl'");
  }

  /**
   * Clears the same eight fields that bind assigned; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.appTitleBack = null;
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.appTitle = null;
    target.importDetailElv = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
    target.importContentRl = null;
  }
}
