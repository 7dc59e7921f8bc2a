/*
 * Wires MyOrderActivity's views to their fields and click handling: bind looks up each view id in
 * source, casts it into the matching field on target, and routes taps on the back, paid-tab,
 * unpaid-tab and invoice-title views to target.onClick. unbind clears the same six fields, so it
 * belongs after bind once the views are no longer used.
 */
package com.talnotra.skyeye.activity.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class MyOrderActivity$$ViewBinder<T extends com.talnotra.skyeye.activity.order.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the description
    // string names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.my_order_iv_back, "field 'myOrderIvBack' and method 'onClick'");
    target.myOrderIvBack = (ImageView) finder.castView(view, R.id.my_order_iv_back, "field 'myOrderIvBack'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not call
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_order_btn_prepaid, "field 'myOrderBtnPrepaid' and method 'onClick'");
    target.myOrderBtnPrepaid = (TextView) finder.castView(view, R.id.my_order_btn_prepaid, "field 'myOrderBtnPrepaid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_order_btn_unpaid, "field 'myOrderBtnUnpaid' and method 'onClick'");
    target.myOrderBtnUnpaid = (TextView) finder.castView(view, R.id.my_order_btn_unpaid, "field 'myOrderBtnUnpaid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The frame layout and pager need only fields and no click listener, so each is looked up and
    // cast in a single expression.
    target.myOrderFlContent = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.my_order_fl_content, "field 'myOrderFlContent'"), R.id.my_order_fl_content, "field 'myOrderFlContent'");
    target.myOrderVp = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.my_order_vp, "field 'myOrderVp'"), R.id.my_order_vp, "field 'myOrderVp'");
    view = finder.findRequiredView(source, R.id.app_title_go_bill, "field 'appTitleGoBill' and method 'onClick'");
    target.appTitleGoBill = (TextView) finder.castView(view, R.id.app_title_go_bill, "field 'appTitleGoBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.myOrderIvBack = null;
    target.myOrderBtnPrepaid = null;
    target.myOrderBtnUnpaid = null;
    target.myOrderFlContent = null;
    target.myOrderVp = null;
    target.appTitleGoBill = null;
  }
}
