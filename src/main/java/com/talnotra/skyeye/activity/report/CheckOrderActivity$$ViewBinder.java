/*
 * Connects CheckOrderActivity's layout to its fields. bind looks up each view by resource id in
 * the given source, casts it to the field's declared type and stores it on the target. Seven of
 * those views are also hooked to the target's single onClick method. unbind clears the same
 * fields. bind has to run after the layout is inflated: every lookup here is required, so a
 * missing id fails the whole bind instead of leaving one field null.
 */
package com.talnotra.skyeye.activity.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * The type parameter lets any subclass of CheckOrderActivity use this binder. The binder writes
 * the activity's fields directly and calls its onClick directly, so those members must stay
 * reachable from this package.
 */
public class CheckOrderActivity$$ViewBinder<T extends CheckOrderActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * finder hides where views come from, and source is the object it searches. The quoted
   * description strings are used only to build the error message when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view that is both a field and a click target is looked up once into the local view. The
    // same instance then gets cast into the field and gets the listener.
    view = (View) finder.findRequiredView(source, R.id.check_order_iv_back, "field 'checkOrderIvBack' and method 'onClick'");
    target.checkOrderIvBack = finder.castView(view, R.id.check_order_iv_back, "field 'checkOrderIvBack'");
    // DebouncingOnClickListener ignores a repeat click until the main thread has handled the
    // previous one, so a fast double tap on this view calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single expression. A missing id or a
    // wrong view type throws here, not later when the field is used.
    target.checkOrderRlHeader = finder.castView((View) finder.findRequiredView(source, R.id.check_order_rl_header, "field 'checkOrderRlHeader'"), R.id.check_order_rl_header, "field 'checkOrderRlHeader'");
    target.checkOrderTvType = finder.castView((View) finder.findRequiredView(source, R.id.check_order_tv_type, "field 'checkOrderTvType'"), R.id.check_order_tv_type, "field 'checkOrderTvType'");
    target.checkOrderTvComname = finder.castView((View) finder.findRequiredView(source, R.id.check_order_tv_comname, "field 'checkOrderTvComname'"), R.id.check_order_tv_comname, "field 'checkOrderTvComname'");
    target.checkOrderTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.check_order_tv_price, "field 'checkOrderTvPrice'"), R.id.check_order_tv_price, "field 'checkOrderTvPrice'");
    // The email EditText is registered as a click target, but the activity's onClick has no case
    // for its id, so the tap falls through to the default branch and does nothing more.
    view = (View) finder.findRequiredView(source, R.id.check_order_et_email, "field 'checkOrderEtEmail' and method 'onClick'");
    target.checkOrderEtEmail = finder.castView(view, R.id.check_order_et_email, "field 'checkOrderEtEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field checkOrderTtEmail is bound to the id check_order_tv_email. A rename on either side
    // must be matched on the other, or this lookup fails at bind time.
    target.checkOrderTtEmail = finder.castView((View) finder.findRequiredView(source, R.id.check_order_tv_email, "field 'checkOrderTtEmail'"), R.id.check_order_tv_email, "field 'checkOrderTtEmail'");
    target.checkOrderTvBottomPrice = finder.castView((View) finder.findRequiredView(source, R.id.check_order_tv_bottom_price, "field 'checkOrderTvBottomPrice'"), R.id.check_order_tv_bottom_price, "field 'checkOrderTvBottomPrice'");
    target.actionBarTitle = finder.castView((View) finder.findRequiredView(source, R.id.action_bar_title, "field 'actionBarTitle'"), R.id.action_bar_title, "field 'actionBarTitle'");
    // The pay button is wired here and its _bak twin below. Both reach the same case in onClick,
    // and the activity's fromType decides which of them is visible.
    view = (View) finder.findRequiredView(source, R.id.check_order_tv_bottom_gopay, "field 'checkOrderTvBottomGopay' and method 'onClick'");
    target.checkOrderTvBottomGopay = finder.castView(view, R.id.check_order_tv_bottom_gopay, "field 'checkOrderTvBottomGopay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkOrderTvUserBalance = finder.castView((View) finder.findRequiredView(source, R.id.check_order_tv_user_balance, "field 'checkOrderTvUserBalance'"), R.id.check_order_tv_user_balance, "field 'checkOrderTvUserBalance'");
    target.checkOrderLlChosePayType = finder.castView((View) finder.findRequiredView(source, R.id.check_order_ll_chose_pay_type, "field 'checkOrderLlChosePayType'"), R.id.check_order_ll_chose_pay_type, "field 'checkOrderLlChosePayType'");
    view = (View) finder.findRequiredView(source, R.id.check_order_ll_chose_use_balance, "field 'checkOrderLlChoseUseBalance' and method 'onClick'");
    target.checkOrderLlChoseUseBalance = finder.castView(view, R.id.check_order_ll_chose_use_balance, "field 'checkOrderLlChoseUseBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkOrderLlOrderDetails = finder.castView((View) finder.findRequiredView(source, R.id.check_order_ll_order_details, "field 'checkOrderLlOrderDetails'"), R.id.check_order_ll_order_details, "field 'checkOrderLlOrderDetails'");
    target.checkOrderIvChoseUseBalance = finder.castView((View) finder.findRequiredView(source, R.id.check_order_iv_chose_use_balance, "field 'checkOrderIvChoseUseBalance'"), R.id.check_order_iv_chose_use_balance, "field 'checkOrderIvChoseUseBalance'");
    target.orderDetailsPrice = finder.castView((View) finder.findRequiredView(source, R.id.order_details_price, "field 'orderDetailsPrice'"), R.id.order_details_price, "field 'orderDetailsPrice'");
    target.orderDetailsDeduction = finder.castView((View) finder.findRequiredView(source, R.id.order_details_deduction, "field 'orderDetailsDeduction'"), R.id.order_details_deduction, "field 'orderDetailsDeduction'");
    target.orderDetailsRealPrice = finder.castView((View) finder.findRequiredView(source, R.id.order_details_real_price, "field 'orderDetailsRealPrice'"), R.id.order_details_real_price, "field 'orderDetailsRealPrice'");
    // The cancel button sits in the cancel bar, which the activity shows only for an existing
    // order. Its click goes to the same onClick as every other handled view.
    view = (View) finder.findRequiredView(source, R.id.check_order_tv_bottom_cancel_bak, "field 'checkOrderTvBottomCancelBak' and method 'onClick'");
    target.checkOrderTvBottomCancelBak = finder.castView(view, R.id.check_order_tv_bottom_cancel_bak, "field 'checkOrderTvBottomCancelBak'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.check_order_tv_bottom_gopay_bak, "field 'checkOrderTvBottomGopayBak' and method 'onClick'");
    target.checkOrderTvBottomGopayBak = finder.castView(view, R.id.check_order_tv_bottom_gopay_bak, "field 'checkOrderTvBottomGopayBak'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reload link is bound and given a listener even while hidden. The activity turns its
    // clickability on and off itself, depending on the result of the balance request.
    view = (View) finder.findRequiredView(source, R.id.check_order_tv_reload, "field 'checkOrderTvReload' and method 'onClick'");
    target.checkOrderTvReload = finder.castView(view, R.id.check_order_tv_reload, "field 'checkOrderTvReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkOrderLlCancelBar = finder.castView((View) finder.findRequiredView(source, R.id.check_order_ll_cancel_bar, "field 'checkOrderLlCancelBar'"), R.id.check_order_ll_cancel_bar, "field 'checkOrderLlCancelBar'");
    // halvingLine is declared as a plain View, so the result of the lookup is stored without a
    // castView call.
    target.halvingLine = (View) finder.findRequiredView(source, R.id.halving_line, "field 'halvingLine'");
  }

  /**
   * Sets each of the 23 fields bound above back to null, so the activity stops holding the old
   * view tree. Code that reads a field after this sees null instead of a stale view.
   */
  @Override public void unbind(T target) {
    target.checkOrderIvBack = null;
    target.checkOrderRlHeader = null;
    target.checkOrderTvType = null;
    target.checkOrderTvComname = null;
    target.checkOrderTvPrice = null;
    target.checkOrderEtEmail = null;
    target.checkOrderTtEmail = null;
    target.checkOrderTvBottomPrice = null;
    target.actionBarTitle = null;
    target.checkOrderTvBottomGopay = null;
    target.checkOrderTvUserBalance = null;
    target.checkOrderLlChosePayType = null;
    target.checkOrderLlChoseUseBalance = null;
    target.checkOrderLlOrderDetails = null;
    target.checkOrderIvChoseUseBalance = null;
    target.orderDetailsPrice = null;
    target.orderDetailsDeduction = null;
    target.orderDetailsRealPrice = null;
    target.checkOrderTvBottomCancelBak = null;
    target.checkOrderTvBottomGopayBak = null;
    target.checkOrderTvReload = null;
    target.checkOrderLlCancelBar = null;
    target.halvingLine = null;
  }
}
