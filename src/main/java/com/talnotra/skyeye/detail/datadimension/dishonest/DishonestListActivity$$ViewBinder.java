/*
 * Looks up the activity's views by id when bound and stores four of them in the activity's fields.
 * It also sends clicks on the no-network image, the back button and the logo to the activity's one
 * onClick, which switches on the view id. Unbind sets the four fields back to null.
 */
package com.talnotra.skyeye.detail.datadimension.dishonest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class DishonestListActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.dishonest.DishonestListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks the id, findRequiredView fails with the quoted
    // description in its message instead of returning null.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.dishonest_ptr, "field 'dishonestPtr'");
    target.dishonestPtr = finder.castView(view, R.id.dishonest_ptr, "field 'dishonestPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // Each debouncing listener forwards to doClick, which passes the clicked view to onClick; the
    // back and logo views get only a click listener and no field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.appTitleName = null;
    target.dishonestPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
