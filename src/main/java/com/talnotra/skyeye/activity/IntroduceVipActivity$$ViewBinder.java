/*
 * Binds the views of IntroduceVipActivity to its fields and sends clicks to its single onClick
 * handler. bind looks up each required view by id in the source and casts it into the matching
 * field on the target. For six ids it also attaches a debouncing listener that forwards to
 * target.onClick. unbind later sets the twelve fields back to null. bind must run before the
 * activity reads any of these fields, because they stay null until then.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.SuspendScrollView;

public class IntroduceVipActivity$$ViewBinder<T extends com.talnotra.skyeye.activity.IntroduceVipActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing from the layout, so
   * every view listed here must exist in the content view. The local view variable is reused for
   * each view that gets both a field and a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener passes a click to doClick only when it does not suppress it as a
    // repeat, so rapid double taps normally reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need only a field are looked up and cast in one expression. castView checks that
    // the view fits the field's declared type.
    target.tvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.myOrderRlHeader = finder.castView(finder.<View>findRequiredView(source, R.id.my_order_rl_header, "field 'myOrderRlHeader'"), R.id.my_order_rl_header, "field 'myOrderRlHeader'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvPhone = finder.castView(finder.<View>findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.btn_become_vip, "field 'btnBecomeVip' and method 'onClick'");
    target.btnBecomeVip = finder.castView(view, R.id.btn_become_vip, "field 'btnBecomeVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svRoot = finder.castView(finder.<View>findRequiredView(source, R.id.sv_root, "field 'svRoot'"), R.id.sv_root, "field 'svRoot'");
    target.wvList = finder.castView(finder.<View>findRequiredView(source, R.id.wv_list, "field 'wvList'"), R.id.wv_list, "field 'wvList'");
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_vip_btn, "field 'bottomVipBtn' and method 'onClick'");
    target.bottomVipBtn = finder.castView(view, R.id.bottom_vip_btn, "field 'bottomVipBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVipIcon = finder.castView(finder.<View>findRequiredView(source, R.id.iv_vip_icon, "field 'ivVipIcon'"), R.id.iv_vip_icon, "field 'ivVipIcon'");
    // ll_user_info gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.myOrderRlHeader = null;
    target.ivIcon = null;
    target.tvType = null;
    target.tvPhone = null;
    target.btnBecomeVip = null;
    target.svRoot = null;
    target.wvList = null;
    target.nonetView = null;
    target.bottomVipBtn = null;
    target.ivVipIcon = null;
  }
}
