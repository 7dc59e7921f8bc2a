/*
 * Connects a CouncilActivity to its views: bind looks up four required views by id, casts them
 * into the activity's fields, and sends clicks on the no-network image, the title back button and
 * the title logo to the activity's one onClick method, which tells them apart by view id; unbind
 * clears the four fields.
 */
package com.talnotra.skyeye.detail.datadimension.council;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class CouncilActivity$$ViewBinder<T extends CouncilActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.councial_ptr, "field 'councialPtr'");
    target.councialPtr = finder.castView(view, R.id.councial_ptr, "field 'councialPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // Clicks go through DebouncingOnClickListener, which drops further clicks until the current
    // one has been dispatched, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and logo are looked up only to attach listeners and have no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.councialPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
