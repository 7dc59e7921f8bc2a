/*
 * Wires the VIP privilege screen's ten views into fields of a VipPrivilegeActivity and sends taps
 * on the back icon and the become-VIP button to its onClick. bind finds each view by id in source
 * and casts it to the field's type, failing at once if an id is missing or the type differs;
 * unbind nulls the same ten fields.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.ui.MyGridView;

public class VipPrivilegeActivity$$ViewBinder<T extends VipPrivilegeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Only iv_back and btn_become_vip get listeners here; the tv_ordinary tap is set up by the
   * activity itself in code.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_ordinary, "field 'tvOrdinary'");
    target.tvOrdinary = finder.castView(view, R.id.tv_ordinary, "field 'tvOrdinary'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // btnBecomeVip is declared as a TextView, so any TextView subclass at this id passes castView.
    view = finder.findRequiredView(source, R.id.btn_become_vip, "field 'btnBecomeVip' and method 'onClick'");
    target.btnBecomeVip = finder.castView(view, R.id.btn_become_vip, "field 'btnBecomeVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The view at this id must be the app's MyGridView, or castView throws.
    view = finder.findRequiredView(source, R.id.gv_my_privilege, "field 'gvMyPrivilege'");
    target.gvMyPrivilege = finder.castView(view, R.id.gv_my_privilege, "field 'gvMyPrivilege'");
    view = finder.findRequiredView(source, R.id.sv_root, "field 'svRoot'");
    target.svRoot = finder.castView(view, R.id.sv_root, "field 'svRoot'");
    view = finder.findRequiredView(source, R.id.iv_vip_bottom, "field 'ivVipBottom'");
    target.ivVipBottom = finder.castView(view, R.id.iv_vip_bottom, "field 'ivVipBottom'");
  }

  /**
   * Clears the field references only; the two click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvOrdinary = null;
    target.tvType = null;
    target.tvPhone = null;
    target.btnBecomeVip = null;
    target.gvMyPrivilege = null;
    target.svRoot = null;
    target.ivVipBottom = null;
  }
}
