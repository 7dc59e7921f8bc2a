/*
 * Binds the tax-rate list screen's title, list, empty image and no-network image to the activity's
 * fields. Clicks on the no-network image, the back button and the logo all go to the activity's
 * single onClick handler, which tells them apart by view id. unbind clears the four fields but
 * leaves the click listeners on the views.
 */
package com.talnotra.skyeye.detail.datadimension.tax_rate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class TaxRateListActivity$$ViewBinder<T extends TaxRateListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    target.taxratePtr = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.taxrate_ptr, "field 'taxratePtr'"), R.id.taxrate_ptr, "field 'taxratePtr'");
    target.emptyContentIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
    View view;
    // The no-network view is both stored in a field and given a listener, so one lookup serves
    // both. Its description names the field and the method, so a missing id reports both uses.
    view = (View) finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = (ImageView) finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled on the main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.appTitleName = null;
    target.taxratePtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
