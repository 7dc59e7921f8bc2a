/*
 * Wires the bond detail screen's layout views into the fields of a BondDetailActivity, and later
 * undoes that wiring. bind looks up each view by resource id in the given source, casts it to the
 * field's type and stores it. For the back arrow and the title logo it also installs click
 * listeners that pass the click on to the activity's single onClick method. unbind clears every
 * field that bind set, so bind must run before the fields are read and unbind only once the screen
 * no longer needs them.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * Generic over T so one binder serves BondDetailActivity and any subclass; the fields it writes
 * must be at least package visible in the activity for these direct assignments to compile.
 */
public class BondDetailActivity$$ViewBinder<T extends BondDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; each result is stored in its field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent from the source, putting this description in
    // its message, so every one of these text views must exist in the layout or binding fails at
    // once.
    view  = finder.findRequiredView(source, R.id.tv_bond_name, "field 'mTvBondName'");
    // castView casts the found view to the field's declared type; a view of another widget class
    // under this id makes binding fail here instead of leaving a wrong-typed field.
    target.mTvBondName = finder.castView(view, R.id.tv_bond_name, "field 'mTvBondName'");
    view = finder.findRequiredView(source, R.id.tv_bond_num, "field 'mTvBondNum'");
    target.mTvBondNum = finder.castView(view, R.id.tv_bond_num, "field 'mTvBondNum'");
    view = finder.findRequiredView(source, R.id.tv_bond_publisher_name, "field 'mTvBondPublisherName'");
    target.mTvBondPublisherName = finder.castView(view, R.id.tv_bond_publisher_name, "field 'mTvBondPublisherName'");
    view = finder.findRequiredView(source, R.id.tv_bond_type, "field 'mTvBondType'");
    target.mTvBondType = finder.castView(view, R.id.tv_bond_type, "field 'mTvBondType'");
    view = finder.findRequiredView(source, R.id.tv_bond_publish_time, "field 'mTvBondPublishTime'");
    target.mTvBondPublishTime = finder.castView(view, R.id.tv_bond_publish_time, "field 'mTvBondPublishTime'");
    view = finder.findRequiredView(source, R.id.tv_bond_publish_expire_time, "field 'mTvBondPublishExpireTime'");
    target.mTvBondPublishExpireTime = finder.castView(view, R.id.tv_bond_publish_expire_time, "field 'mTvBondPublishExpireTime'");
    view = finder.findRequiredView(source, R.id.tv_bond_trade_time, "field 'mTvBondTradeTime'");
    target.mTvBondTradeTime = finder.castView(view, R.id.tv_bond_trade_time, "field 'mTvBondTradeTime'");
    view = finder.findRequiredView(source, R.id.tv_bond_stop_time, "field 'mTvBondStopTime'");
    target.mTvBondStopTime = finder.castView(view, R.id.tv_bond_stop_time, "field 'mTvBondStopTime'");
    view = finder.findRequiredView(source, R.id.tv_bond_start_cal_interest_time, "field 'mTvBondStartCalInterestTime'");
    target.mTvBondStartCalInterestTime = finder.castView(view, R.id.tv_bond_start_cal_interest_time, "field 'mTvBondStartCalInterestTime'");
    view = finder.findRequiredView(source, R.id.tv_bond_time_limit, "field 'mTvBondTimeLimit'");
    target.mTvBondTimeLimit = finder.castView(view, R.id.tv_bond_time_limit, "field 'mTvBondTimeLimit'");
    view = finder.findRequiredView(source, R.id.tv_bond_cal_interest_type, "field 'mTvBondCalInterestType'");
    target.mTvBondCalInterestType = finder.castView(view, R.id.tv_bond_cal_interest_type, "field 'mTvBondCalInterestType'");
    view = finder.findRequiredView(source, R.id.tv_bond_debt_rating, "field 'mTvBondDebtRating'");
    target.mTvBondDebtRating = finder.castView(view, R.id.tv_bond_debt_rating, "field 'mTvBondDebtRating'");
    view = finder.findRequiredView(source, R.id.tv_bond_credit_rating_cov, "field 'mTvBondCreditRatingCov'");
    target.mTvBondCreditRatingCov = finder.castView(view, R.id.tv_bond_credit_rating_cov, "field 'mTvBondCreditRatingCov'");
    // From here on the same lookup-then-cast pair repeats; a new field needs both lines here and a
    // matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.tv_bond_face_value, "field 'mTvBondFaceValue'");
    target.mTvBondFaceValue = finder.castView(view, R.id.tv_bond_face_value, "field 'mTvBondFaceValue'");
    view = finder.findRequiredView(source, R.id.tv_bond_reference_rate, "field 'mTvBondReferenceRate'");
    target.mTvBondReferenceRate = finder.castView(view, R.id.tv_bond_reference_rate, "field 'mTvBondReferenceRate'");
    view = finder.findRequiredView(source, R.id.tv_bond_face_interest_rate, "field 'mTvBondFaceInterestRate'");
    target.mTvBondFaceInterestRate = finder.castView(view, R.id.tv_bond_face_interest_rate, "field 'mTvBondFaceInterestRate'");
    view = finder.findRequiredView(source, R.id.tv_bond_real_issued_quantity, "field 'mTvBondRealIssuedQuantity'");
    target.mTvBondRealIssuedQuantity = finder.castView(view, R.id.tv_bond_real_issued_quantity, "field 'mTvBondRealIssuedQuantity'");
    view = finder.findRequiredView(source, R.id.tv_bond_plan_issued_quantity, "field 'mTvBondPlanIssuedQuantity'");
    target.mTvBondPlanIssuedQuantity = finder.castView(view, R.id.tv_bond_plan_issued_quantity, "field 'mTvBondPlanIssuedQuantity'");
    view = finder.findRequiredView(source, R.id.tv_bond_issued_price, "field 'mTvBondIssuedPrice'");
    target.mTvBondIssuedPrice = finder.castView(view, R.id.tv_bond_issued_price, "field 'mTvBondIssuedPrice'");
    view = finder.findRequiredView(source, R.id.tv_bond_interest_diff, "field 'mTvBondInterestDiff'");
    target.mTvBondInterestDiff = finder.castView(view, R.id.tv_bond_interest_diff, "field 'mTvBondInterestDiff'");
    view = finder.findRequiredView(source, R.id.tv_bond_pay_interest_hz, "field 'mTvBondPayInterestHz'");
    target.mTvBondPayInterestHz = finder.castView(view, R.id.tv_bond_pay_interest_hz, "field 'mTvBondPayInterestHz'");
    view = finder.findRequiredView(source, R.id.tv_bond_exe_right_type, "field 'mTvBondExeRightType'");
    target.mTvBondExeRightType = finder.castView(view, R.id.tv_bond_exe_right_type, "field 'mTvBondExeRightType'");
    view = finder.findRequiredView(source, R.id.tv_bond_exe_right_time, "field 'mTvBondExeRightTime'");
    target.mTvBondExeRightTime = finder.castView(view, R.id.tv_bond_exe_right_time, "field 'mTvBondExeRightTime'");
    view = finder.findRequiredView(source, R.id.tv_bond_flow_range, "field 'mTvBondFlowRange'");
    target.mTvBondFlowRange = finder.castView(view, R.id.tv_bond_flow_range, "field 'mTvBondFlowRange'");
    view = finder.findRequiredView(source, R.id.tv_bond_escrow_agent, "field 'mTvBondEscrowAgent'");
    target.mTvBondEscrowAgent = finder.castView(view, R.id.tv_bond_escrow_agent, "field 'mTvBondEscrowAgent'");
    // The description names both the field and the onClick method because this one view serves
    // both; the listener below goes on the same view that was just stored.
    view = finder.findRequiredView(source, R.id.court_detail_iv_back, "field 'courtDetailIvBack' and method 'onClick'");
    target.courtDetailIvBack = finder.castView(view, R.id.court_detail_iv_back, "field 'courtDetailIvBack'");
    // The debouncing listener ignores clicks that follow each other in quick succession, so a fast
    // double tap reaches onClick once; doClick passes the tapped view, and onClick tells the two
    // buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // Same pattern as the back arrow: a field assignment plus a forwarding listener, both keyed to
    // the logo id that onClick switches on.
    view  = finder.findRequiredView(source, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo' and method 'onClick'");
    target.detailTitleIvLogo = finder.castView(view, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets every field bound above back to null so the activity stops holding these views; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvBondName = null;
    target.mTvBondNum = null;
    target.mTvBondPublisherName = null;
    target.mTvBondType = null;
    target.mTvBondPublishTime = null;
    target.mTvBondPublishExpireTime = null;
    target.mTvBondTradeTime = null;
    target.mTvBondStopTime = null;
    target.mTvBondStartCalInterestTime = null;
    target.mTvBondTimeLimit = null;
    target.mTvBondCalInterestType = null;
    target.mTvBondDebtRating = null;
    target.mTvBondCreditRatingCov = null;
    target.mTvBondFaceValue = null;
    target.mTvBondReferenceRate = null;
    target.mTvBondFaceInterestRate = null;
    target.mTvBondRealIssuedQuantity = null;
    target.mTvBondPlanIssuedQuantity = null;
    target.mTvBondIssuedPrice = null;
    target.mTvBondInterestDiff = null;
    target.mTvBondPayInterestHz = null;
    target.mTvBondExeRightType = null;
    target.mTvBondExeRightTime = null;
    target.mTvBondFlowRange = null;
    target.mTvBondEscrowAgent = null;
    // The two image views are cleared last, after the text views, in the same order they were
    // bound.
    target.courtDetailIvBack = null;
    target.detailTitleIvLogo = null;
  }
}
