/*
 * Binds the views of the privilege screen's layout to the fields of a MyPrivilegeActivity and
 * releases them again. bind looks up each view by id in source through the finder, casts it to the
 * field's declared type and stores it on target. The back icon and the become-VIP button also get
 * a debounced click listener that forwards to target.onClick, which tells the two apart by view
 * id. unbind clears the same eleven fields, so it pairs with an earlier bind.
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

public class MyPrivilegeActivity$$ViewBinder<T extends MyPrivilegeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * An id missing from source makes findRequiredView fail, and a view of the wrong class makes
   * castView fail; the quoted text names the field and method in that error. Lookups run in order,
   * so the first failing view stops the rest from binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in a local because the same instance is both stored in the field and
    // given the click listener; the local is reused for the button further down.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener lets only the first of several quick repeated taps reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvMyPrivilege = finder.castView(finder.findRequiredView(source, R.id.gv_my_privilege, "field 'gvMyPrivilege'"), R.id.gv_my_privilege, "field 'gvMyPrivilege'");
    target.svRoot = finder.castView(finder.findRequiredView(source, R.id.sv_root, "field 'svRoot'"), R.id.sv_root, "field 'svRoot'");
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvShowVip = finder.castView(finder.findRequiredView(source, R.id.tv_show_vip, "field 'tvShowVip'"), R.id.tv_show_vip, "field 'tvShowVip'");
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.btn_become_vip, "field 'btnBecomeVip' and method 'onClick'");
    target.btnBecomeVip = finder.castView(view, R.id.btn_become_vip, "field 'btnBecomeVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrdinary = finder.castView(finder.findRequiredView(source, R.id.tv_ordinary, "field 'tvOrdinary'"), R.id.tv_ordinary, "field 'tvOrdinary'");
    target.ivBottomMyprivi = finder.castView(finder.findRequiredView(source, R.id.iv_bottom_myprivi, "field 'ivBottomMyprivi'"), R.id.iv_bottom_myprivi, "field 'ivBottomMyprivi'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.gvMyPrivilege = null;
    target.svRoot = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvShowVip = null;
    target.tvType = null;
    target.tvPhone = null;
    target.btnBecomeVip = null;
    target.tvOrdinary = null;
    target.ivBottomMyprivi = null;
  }
}
