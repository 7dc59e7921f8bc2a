/*
 * Wires the layout's views into a FragmentPageMe target's fields and sends their clicks to its one
 * onClick handler, then clears those fields again on unbind. bind looks up each id under source
 * through the Finder, casts it to the field's declared type and stores it. For ids that also take
 * clicks, it attaches a listener that passes the clicked view to target.onClick, which tells the
 * rows apart by view.getId(). bind must run before any of these fields is read, and unbind belongs
 * after the view hierarchy is torn down.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.ui.PullScrollView;

/**
 * Generic over T so the same binder serves FragmentPageMe and any subclass of it.
 */
public class FragmentPageMe$$ViewBinder<T extends FragmentPageMe> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the target's 30 view fields and attaches click listeners to 17 ids in one pass. Lookups
   * run in this fixed order, so the first id missing from the layout stops the pass and leaves the
   * fields after it unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners never read it: each one uses its
    // clickedView argument and the final target, so reassigning it later is harmless.
    View view;
    // findRequiredView fails with an exception when the layout has no view with this id. The
    // description string only names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.rl_share_friends, "field 'rlShareFriends' and method 'onClick'");
    // castView casts to the field's declared type. A layout view of another class makes this fail
    // with an error that names the field.
    target.rlShareFriends = (RelativeLayout) finder.castView(view, R.id.rl_share_friends, "field 'rlShareFriends'");
    // Butter Knife's debouncing listener drops any click that arrives before its reset has been
    // posted to the main thread, even one on another debounced view. A quick double tap therefore
    // opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_opinion, "field 'rlOpinion' and method 'onClick'");
    target.rlOpinion = (RelativeLayout) finder.castView(view, R.id.rl_opinion, "field 'rlOpinion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onClick'");
    target.rlUpdate = (RelativeLayout) finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contact, "field 'rlContact' and method 'onClick'");
    target.rlContact = (RelativeLayout) finder.castView(view, R.id.rl_contact, "field 'rlContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handler are only stored. tvVersion, backgroundImg and scrollView have no
    // listener set here.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = (TextView) finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.background_img, "field 'backgroundImg'");
    target.backgroundImg = (ImageView) finder.castView(view, R.id.background_img, "field 'backgroundImg'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (PullScrollView) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.btn_become_vip, "field 'btnBecomeVip' and method 'onClick'");
    target.btnBecomeVip = (Button) finder.castView(view, R.id.btn_become_vip, "field 'btnBecomeVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onClick'");
    target.llMyOrder = (LinearLayout) finder.castView(view, R.id.ll_my_order, "field 'llMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_reg, "field 'tvUserReg'");
    target.tvUserReg = (TextView) finder.castView(view, R.id.tv_user_reg, "field 'tvUserReg'");
    view = finder.findRequiredView(source, R.id.tv_jump_login, "field 'tvJumpLogin' and method 'onClick'");
    target.tvJumpLogin = (TextView) finder.castView(view, R.id.tv_jump_login, "field 'tvJumpLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType'");
    target.tvUserType = (TextView) finder.castView(view, R.id.tv_user_type, "field 'tvUserType'");
    view = finder.findRequiredView(source, R.id.tv_know_vip, "field 'tvKnowVip' and method 'onClick'");
    target.tvKnowVip = (TextView) finder.castView(view, R.id.tv_know_vip, "field 'tvKnowVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The avatar is a Fresco SimpleDraweeView, so the fragment can load it from a resource or a
    // URI.
    view = finder.findRequiredView(source, R.id.iv_haslogin, "field 'ivHaslogin' and method 'onClick'");
    target.ivHaslogin = (SimpleDraweeView) finder.castView(view, R.id.iv_haslogin, "field 'ivHaslogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_privilege, "field 'llMyPrivilege' and method 'onClick'");
    target.llMyPrivilege = (LinearLayout) finder.castView(view, R.id.ll_my_privilege, "field 'llMyPrivilege'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = (ImageView) finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_my_order, "field 'tvMyOrder'");
    target.tvMyOrder = (TextView) finder.castView(view, R.id.tv_my_order, "field 'tvMyOrder'");
    view = finder.findRequiredView(source, R.id.tv_my_deduction, "field 'tvMyDeduction'");
    target.tvMyDeduction = (TextView) finder.castView(view, R.id.tv_my_deduction, "field 'tvMyDeduction'");
    view = finder.findRequiredView(source, R.id.rl_set, "field 'rlSet' and method 'onClick'");
    target.rlSet = (RelativeLayout) finder.castView(view, R.id.rl_set, "field 'rlSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invite_award, "field 'llInviteAward' and method 'onClick'");
    // The cast follows the field's declared RelativeLayout type, not the ll prefix, so the layout
    // must hold a RelativeLayout under this id.
    target.llInviteAward = (RelativeLayout) finder.castView(view, R.id.ll_invite_award, "field 'llInviteAward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field is named relHeadMine1, but the id it is bound from is rel_head_mine. Its clicks go
    // to onClick like the other rows.
    view = finder.findRequiredView(source, R.id.rel_head_mine, "field 'relHeadMine1' and method 'onClick'");
    target.relHeadMine1 = (RelativeLayout) finder.castView(view, R.id.rel_head_mine, "field 'relHeadMine1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pageme_integrity, "field 'tvPagemeIntegrity'");
    target.tvPagemeIntegrity = (TextView) finder.castView(view, R.id.tv_pageme_integrity, "field 'tvPagemeIntegrity'");
    view = finder.findRequiredView(source, R.id.rl_near_company, "field 'rlNearCompany' and method 'onClick'");
    target.rlNearCompany = (RelativeLayout) finder.castView(view, R.id.rl_near_company, "field 'rlNearCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_follow, "field 'rlMeFollow' and method 'onClick'");
    target.rlMeFollow = (RelativeLayout) finder.castView(view, R.id.rl_me_follow, "field 'rlMeFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_be_vip, "field 'tvBeVip' and method 'onClick'");
    target.tvBeVip = (TextView) finder.castView(view, R.id.tv_be_vip, "field 'tvBeVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo'");
    target.llUserInfo = (LinearLayout) finder.castView(view, R.id.ll_user_info, "field 'llUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_indent_count, "field 'tvIndentCount'");
    target.tvIndentCount = (TextView) finder.castView(view, R.id.tv_indent_count, "field 'tvIndentCount'");
    view = finder.findRequiredView(source, R.id.sdv_money_gif, "field 'sdvMoneyGif'");
    target.sdvMoneyGif = (SimpleDraweeView) finder.castView(view, R.id.sdv_money_gif, "field 'sdvMoneyGif'");
    view = finder.findRequiredView(source, R.id.iv_head_mine, "field 'ivheadmine'");
    target.ivheadmine = (ImageView) finder.castView(view, R.id.iv_head_mine, "field 'ivheadmine'");
    view = finder.findRequiredView(source, R.id.iv_redpoint, "field 'ivRedpoint'");
    target.ivRedpoint = (ImageView) finder.castView(view, R.id.iv_redpoint, "field 'ivRedpoint'");
    // This id only gets a click listener and no field is stored for it. That is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_my_deduction, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls the same 30 fields bind set, so the target no longer holds the old view tree. Listeners
   * stay attached to those views and go away with them.
   */
  @Override
  public void unbind(T target) {
    target.rlShareFriends = null;
    target.rlOpinion = null;
    target.rlUpdate = null;
    target.rlContact = null;
    target.tvVersion = null;
    target.backgroundImg = null;
    target.scrollView = null;
    target.btnBecomeVip = null;
    target.llMyOrder = null;
    target.tvUserReg = null;
    target.tvJumpLogin = null;
    target.tvUserType = null;
    target.tvKnowVip = null;
    target.ivHaslogin = null;
    target.llMyPrivilege = null;
    target.ivUserIcon = null;
    target.tvMyOrder = null;
    target.tvMyDeduction = null;
    target.rlSet = null;
    target.llInviteAward = null;
    target.relHeadMine1 = null;
    target.tvPagemeIntegrity = null;
    target.rlNearCompany = null;
    target.rlMeFollow = null;
    target.tvBeVip = null;
    target.llUserInfo = null;
    target.tvIndentCount = null;
    target.sdvMoneyGif = null;
    target.ivheadmine = null;
    target.ivRedpoint = null;
  }
}
