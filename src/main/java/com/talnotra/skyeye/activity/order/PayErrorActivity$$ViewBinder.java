/*
 * Wires the payment-failure screen's title, message, background and button views into the
 * activity's fields, and routes button taps to its no-argument onClick. Views are looked up as
 * required, so a missing id fails at bind time.
 */
package com.talnotra.skyeye.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class PayErrorActivity$$ViewBinder<T extends PayErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_msg, "field 'txtMsg'");
    target.txtMsg = finder.castView(view, R.id.txt_msg, "field 'txtMsg'");
    view = finder.findRequiredView(source, R.id.btn_neg, "field 'btnNeg' and method 'onClick'");
    target.btnNeg = finder.castView(view, R.id.btn_neg, "field 'btnNeg'");
    // The debouncing listener drops taps that arrive while an earlier click is still being
    // handled, so onClick does not run twice for one double-tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lLayout_bg, "field 'lLayoutBg'");
    target.lLayoutBg = finder.castView(view, R.id.lLayout_bg, "field 'lLayoutBg'");
  }

  /**
   * Clears all four view references so the activity no longer holds them after unbind.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtMsg = null;
    target.btnNeg = null;
    target.lLayoutBg = null;
  }
}
