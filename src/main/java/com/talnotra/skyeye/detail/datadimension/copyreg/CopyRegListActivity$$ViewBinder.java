package com.talnotra.skyeye.detail.datadimension.copyreg;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class CopyRegListActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.copyreg.CopyRegListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.software_btn, "field 'softwareBtn' and method 'onViewClicked'");
    target.softwareBtn = finder.castView(view, R.id.software_btn, "field 'softwareBtn'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not switch pages or run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.copyright_btn, "field 'copyrightBtn' and method 'onViewClicked'");
    target.copyrightBtn = finder.castView(view, R.id.copyright_btn, "field 'copyrightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.copyright_vp, "field 'copyrightVp'");
    target.copyrightVp = finder.castView(view, R.id.copyright_vp, "field 'copyrightVp'");
    // Back and logo get only a listener and no field, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind are not removed here; only the field references are dropped.
    target.appTitleName = null;
    target.softwareBtn = null;
    target.copyrightBtn = null;
    target.copyrightVp = null;
  }
}
