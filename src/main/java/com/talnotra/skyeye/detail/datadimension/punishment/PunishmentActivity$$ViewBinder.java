/*
 * Wires PunishmentActivity to its layout. bind looks up each required view by id and casts it into
 * the matching activity field. It puts debounced click listeners on four views, and each listener
 * forwards to the single target.onClick, which switches on the view id. unbind nulls the four view
 * fields, but the listeners stay attached to the views.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class PunishmentActivity$$ViewBinder<T extends PunishmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing instead of returning null, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.business_btn, "field 'businessBtn' and method 'onClick'");
    target.businessBtn = finder.castView(view, R.id.business_btn, "field 'businessBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.china_btn, "field 'chinaBtn' and method 'onClick'");
    target.chinaBtn = finder.castView(view, R.id.china_btn, "field 'chinaBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.business_vp, "field 'businessVp'");
    target.businessVp = finder.castView(view, R.id.business_vp, "field 'businessVp'");
    // The back and logo views only get listeners and have no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.businessBtn = null;
    target.chinaBtn = null;
    target.businessVp = null;
  }
}
