/*
 * Connects a BecomeVIPActivity instance to the views of its inflated layout. bind looks up each
 * required view id in source, casts it to the field's type and stores it on the target. For seven
 * of the ids it also attaches a click listener that forwards to the target's single onClick
 * handler. unbind reverses the field assignments by setting every bound field back to null. bind
 * must run after the layout is set on the source, because every lookup is required and a missing
 * id is reported using the quoted field description.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.ContainsEmojiEditText;

/**
 * Typed on any subclass of BecomeVIPActivity, so the same binder can fill the package-private
 * fields declared there when the target is a subclass.
 */
public class BecomeVIPActivity$$ViewBinder<T extends BecomeVIPActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order but none depends on another. A missing id makes findRequiredView
   * throw, so the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for the seven views that need both a field and a listener, so each of them is
    // looked up once and then cast and wired from the same reference.
    View view;
    target.becomeVipLlPackage = finder.castView(finder.findRequiredView(source, R.id.become_vip_ll_package, "field 'becomeVipLlPackage'"), R.id.become_vip_ll_package, "field 'becomeVipLlPackage'");
    target.becomeVipTvPhone = finder.castView(finder.findRequiredView(source, R.id.become_vip_tv_phone, "field 'becomeVipTvPhone'"), R.id.become_vip_tv_phone, "field 'becomeVipTvPhone'");
    target.tvBottomPrice = finder.castView(finder.findRequiredView(source, R.id.tv_bottom_price, "field 'tvBottomPrice'"), R.id.tv_bottom_price, "field 'tvBottomPrice'");
    // The description names both the field and the method, so a missing back-button id is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.become_vip_iv_back, "field 'becomeVipIvBack' and method 'onClick'");
    target.becomeVipIvBack = finder.castView(view, R.id.become_vip_iv_back, "field 'becomeVipIvBack'");
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // run the re-enable posted by the previous click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target method, which tells them apart by view
        // id, so a clickable id added here needs a matching case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_order_tv_bottom_gopay, "field 'checkOrderTvBottomGopay' and method 'onClick'");
    target.checkOrderTvBottomGopay = finder.castView(view, R.id.check_order_tv_bottom_gopay, "field 'checkOrderTvBottomGopay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_order_ll_chose_wechat_pay, "field 'checkOrderLlChoseWechatPay' and method 'onClick'");
    target.checkOrderLlChoseWechatPay = finder.castView(view, R.id.check_order_ll_chose_wechat_pay, "field 'checkOrderLlChoseWechatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_order_ll_chose_ali_pay, "field 'checkOrderLlChoseAliPay' and method 'onClick'");
    target.checkOrderLlChoseAliPay = finder.castView(view, R.id.check_order_ll_chose_ali_pay, "field 'checkOrderLlChoseAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWechatpay = finder.castView(finder.findRequiredView(source, R.id.iv_wechatpay, "field 'ivWechatpay'"), R.id.iv_wechatpay, "field 'ivWechatpay'");
    target.ivAlipay = finder.castView(finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'"), R.id.iv_alipay, "field 'ivAlipay'");
    target.becomeVipTvIdentity = finder.castView(finder.findRequiredView(source, R.id.become_vip_tv_identity, "field 'becomeVipTvIdentity'"), R.id.become_vip_tv_identity, "field 'becomeVipTvIdentity'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.become_vip_tv_privilege, "field 'becomeVipTvPrivilege' and method 'onClick'");
    target.becomeVipTvPrivilege = finder.castView(view, R.id.become_vip_tv_privilege, "field 'becomeVipTvPrivilege'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivUserIcon = finder.castView(finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'"), R.id.iv_user_icon, "field 'ivUserIcon'");
    target.checkOrderLlInvitationCode = finder.castView(finder.findRequiredView(source, R.id.check_order_ll_invitation_code, "field 'checkOrderLlInvitationCode'"), R.id.check_order_ll_invitation_code, "field 'checkOrderLlInvitationCode'");
    view = finder.findRequiredView(source, R.id.code_delete_iv, "field 'codeDeleteIv' and method 'onClick'");
    target.codeDeleteIv = finder.castView(view, R.id.code_delete_iv, "field 'codeDeleteIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeEdit = finder.castView(finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'"), R.id.code_edit, "field 'codeEdit'");
    target.orderDetailLl = finder.castView(finder.findRequiredView(source, R.id.order_detail_ll, "field 'orderDetailLl'"), R.id.order_detail_ll, "field 'orderDetailLl'");
    target.orderVipDetailNameTv = finder.castView(finder.findRequiredView(source, R.id.order_vip_detail_name_tv, "field 'orderVipDetailNameTv'"), R.id.order_vip_detail_name_tv, "field 'orderVipDetailNameTv'");
    target.orderVipDetailAmountTv = finder.castView(finder.findRequiredView(source, R.id.order_vip_detail_amount_tv, "field 'orderVipDetailAmountTv'"), R.id.order_vip_detail_amount_tv, "field 'orderVipDetailAmountTv'");
    target.orderVipDetailDeductionTv = finder.castView(finder.findRequiredView(source, R.id.order_vip_detail_deduction_tv, "field 'orderVipDetailDeductionTv'"), R.id.order_vip_detail_deduction_tv, "field 'orderVipDetailDeductionTv'");
    target.orderVipDetailActamountTv = finder.castView(finder.findRequiredView(source, R.id.order_vip_detail_actamount_tv, "field 'orderVipDetailActamountTv'"), R.id.order_vip_detail_actamount_tv, "field 'orderVipDetailActamountTv'");
    target.becomeVipIvPortrait = finder.castView(finder.findRequiredView(source, R.id.become_vip_iv_portrait, "field 'becomeVipIvPortrait'"), R.id.become_vip_iv_portrait, "field 'becomeVipIvPortrait'");
    // The field keeps the spelling konwCode while the layout id is know_code; both strings must
    // stay in step with the activity's declaration.
    view = finder.findRequiredView(source, R.id.know_code, "field 'konwCode' and method 'onClick'");
    target.konwCode = finder.castView(view, R.id.know_code, "field 'konwCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners attached in bind are not removed from the views.
   */
  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here in the same order, so a view field added to bind needs
    // a matching line here.
    target.becomeVipLlPackage = null;
    target.becomeVipTvPhone = null;
    target.tvBottomPrice = null;
    target.becomeVipIvBack = null;
    target.checkOrderTvBottomGopay = null;
    target.checkOrderLlChoseWechatPay = null;
    target.checkOrderLlChoseAliPay = null;
    target.ivWechatpay = null;
    target.ivAlipay = null;
    target.becomeVipTvIdentity = null;
    target.tvTitle = null;
    target.becomeVipTvPrivilege = null;
    target.ivUserIcon = null;
    target.checkOrderLlInvitationCode = null;
    target.codeDeleteIv = null;
    target.codeEdit = null;
    target.orderDetailLl = null;
    target.orderVipDetailNameTv = null;
    target.orderVipDetailAmountTv = null;
    target.orderVipDetailDeductionTv = null;
    target.orderVipDetailActamountTv = null;
    target.becomeVipIvPortrait = null;
    target.konwCode = null;
  }
}
