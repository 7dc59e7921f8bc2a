/*
 * Wires the list screen's views to its fields and routes five clickable views to its single
 * onClick handler. bind finds each view by resource id in the source, casts it to the field's type
 * and stores it on the target. The quoted text names the field or method that needs each view, so
 * a failed lookup can say what was missing. unbind nulls the eleven view fields and nothing else,
 * so the click listeners stay attached to their views.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class PersonListRelationActivity$$ViewBinder<T extends PersonListRelationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; only the target's fields keep a reference to each view.
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.lv_person_listview, "field 'lvPersonListview'");
    target.lvPersonListview = finder.castView(view, R.id.lv_person_listview, "field 'lvPersonListview'");
    // The no-network view is both a field and a click source, so a single lookup serves the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // The debouncing listener ignores further taps until the pending click has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'");
    target.emptyImage = finder.castView(view, R.id.empty_image, "field 'emptyImage'");
    view = finder.findRequiredView(source, R.id.fl_screen, "field 'flScreen'");
    target.flScreen = finder.castView(view, R.id.fl_screen, "field 'flScreen'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
    target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'");
    view = finder.findRequiredView(source, R.id.iv_province_icon, "field 'ivProvinceIcon'");
    target.ivProvinceIcon = finder.castView(view, R.id.iv_province_icon, "field 'ivProvinceIcon'");
    view = finder.findRequiredView(source, R.id.tv_know, "field 'tvKnow'");
    target.tvKnow = finder.castView(view, R.id.tv_know, "field 'tvKnow'");
    view = finder.findRequiredView(source, R.id.iv_know_icon, "field 'ivKnowIcon'");
    target.ivKnowIcon = finder.castView(view, R.id.iv_know_icon, "field 'ivKnowIcon'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_add_num, "field 'tvAddNum'");
    target.tvAddNum = finder.castView(view, R.id.tv_add_num, "field 'tvAddNum'");
    // The back button, logo and both filter tabs have no field; they are looked up only to attach
    // a listener. All of them call the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_province, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_know, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so any later access to these views from the activity
    // would fail.
    target.appTitleName = null;
    target.lvPersonListview = null;
    target.noNetwork = null;
    target.emptyImage = null;
    target.flScreen = null;
    target.tvProvince = null;
    target.ivProvinceIcon = null;
    target.tvKnow = null;
    target.ivKnowIcon = null;
    target.rlTitle = null;
    target.tvAddNum = null;
  }
}
