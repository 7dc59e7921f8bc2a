/*
 * Wires CropActivity's three views for ButterKnife: bind looks up each required view by id in the
 * source, casts it into the matching activity field and routes its clicks through a debouncing
 * listener to the one onViewClicked handler, while unbind clears those fields again.
 */
package com.talnotra.skyeye.activity.customperson;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kevin.crop.view.UCropView;
import com.talnotra.skyeye.R;

public class CropActivity$$ViewBinder<T extends CropActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a lookup failure for a
    // missing id reports which binding broke.
    view = finder.findRequiredView(source, R.id.weixin_act_ucrop, "field 'mUCropView' and method 'onViewClicked'");
    target.mUCropView = finder.castView(view, R.id.weixin_act_ucrop, "field 'mUCropView'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on a bound view does
    // not reach onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_person_item, "field 'btPersonItem' and method 'onViewClicked'");
    target.btPersonItem = finder.castView(view, R.id.bt_person_item, "field 'btPersonItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.personage_call_back, "field 'callBack' and method 'onViewClicked'");
    target.callBack = finder.castView(view, R.id.personage_call_back, "field 'callBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to views of the layout it no longer uses.
   */
  @Override public void unbind(T target) {
    target.mUCropView = null;
    target.btPersonItem = null;
    target.callBack = null;
  }
}
