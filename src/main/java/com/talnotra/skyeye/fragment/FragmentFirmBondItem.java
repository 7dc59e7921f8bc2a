/*
 * Shows the details of one bond, held in a FirmBondInfo, as 25 text rows in the
 * fragment_firm_bond_detail layout. A caller hands the data over through setBondInfo, and
 * onCreateView binds the TextView fields through ButterKnife. initViews then writes each row
 * through one of three helpers, chosen by the value's type: String, Long time or Double number.
 * Empty strings and times show a fixed placeholder, while missing numbers show zero. onDestroyView
 * unbinds the fields again.
 */
package com.talnotra.skyeye.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.FirmBondInfo;
import com.talnotra.skyeye.utils.StringUtils;

public class FragmentFirmBondItem extends BaseFragment {

    /**
     * Each annotated field is package-private so that FragmentFirmBondItem$$ViewBinder, in the
     * same package, can assign it. The fields are null before binding and after onDestroyView.
     */
    @Bind(R.id.tv_bond_name)
    TextView mTvBondName;
    @Bind(R.id.tv_bond_num)
    TextView mTvBondNum;
    @Bind(R.id.tv_bond_publisher_name)
    TextView mTvBondPublisherName;
    @Bind(R.id.tv_bond_type)
    TextView mTvBondType;
    @Bind(R.id.tv_bond_publish_time)
    TextView mTvBondPublishTime;
    @Bind(R.id.tv_bond_publish_expire_time)
    TextView mTvBondPublishExpireTime;
    @Bind(R.id.tv_bond_trade_time)
    TextView mTvBondTradeTime;
    @Bind(R.id.tv_bond_stop_time)
    TextView mTvBondStopTime;
    @Bind(R.id.tv_bond_start_cal_interest_time)
    TextView mTvBondStartCalInterestTime;
    @Bind(R.id.tv_bond_time_limit)
    TextView mTvBondTimeLimit;
    @Bind(R.id.tv_bond_cal_interest_type)
    TextView mTvBondCalInterestType;
    @Bind(R.id.tv_bond_debt_rating)
    TextView mTvBondDebtRating;
    @Bind(R.id.tv_bond_credit_rating_cov)
    TextView mTvBondCreditRatingCov;
    @Bind(R.id.tv_bond_face_value)
    TextView mTvBondFaceValue;
    @Bind(R.id.tv_bond_reference_rate)
    TextView mTvBondReferenceRate;
    @Bind(R.id.tv_bond_face_interest_rate)
    TextView mTvBondFaceInterestRate;
    @Bind(R.id.tv_bond_real_issued_quantity)
    TextView mTvBondRealIssuedQuantity;
    @Bind(R.id.tv_bond_plan_issued_quantity)
    TextView mTvBondPlanIssuedQuantity;
    @Bind(R.id.tv_bond_issued_price)
    TextView mTvBondIssuedPrice;
    @Bind(R.id.tv_bond_interest_diff)
    TextView mTvBondInterestDiff;
    @Bind(R.id.tv_bond_pay_interest_hz)
    TextView mTvBondPayInterestHz;
    @Bind(R.id.tv_bond_exe_right_type)
    TextView mTvBondExeRightType;
    @Bind(R.id.tv_bond_exe_right_time)
    TextView mTvBondExeRightTime;
    @Bind(R.id.tv_bond_flow_range)
    TextView mTvBondFlowRange;
    @Bind(R.id.tv_bond_escrow_agent)
    TextView mTvBondEscrowAgent;
    /**
     * Set only through setBondInfo. Until then it is null, and initViews leaves every row as laid
     * out.
     */
    private FirmBondInfo bondInfo;

    @Override
    public View createView(LayoutInflater inflater) {
        // With a null root, the inflated layout is attached to no parent, and its top-level
        // layout_ attributes have no parent to apply to.
        return inflater.inflate(R.layout.fragment_firm_bond_detail,null);
    }

    /**
     * When bondInfo is non-null, the views must already be bound, because every helper calls
     * setText directly and a null field throws NullPointerException.
     */
    @Override
    public void initViews() {
        if(bondInfo != null) {
            setTextOrUnpublished(mTvBondName, bondInfo.bondName);
            setTextOrUnpublished(mTvBondNum, bondInfo.bondNum);
            setTextOrUnpublished(mTvBondPublisherName, bondInfo.publisherName);
            setTextOrUnpublished(mTvBondType, bondInfo.bondType);

            setTimeText(mTvBondPublishTime, bondInfo.publishTime);
            setTimeText(mTvBondPublishExpireTime, bondInfo.publishExpireTime);
            setTimeText(mTvBondTradeTime, bondInfo.bondTradeTime);
            setTimeText(mTvBondStopTime, bondInfo.bondStopTime);
            setTimeText(mTvBondStartCalInterestTime, bondInfo.startCalInterestTime);

            setTextOrUnpublished(mTvBondTimeLimit, bondInfo.bondTimeLimit);
            setTextOrUnpublished(mTvBondCalInterestType, bondInfo.calInterestType);
            setTextOrUnpublished(mTvBondDebtRating, bondInfo.debtRating);
            setTextOrUnpublished(mTvBondCreditRatingCov, bondInfo.creditRatingGov);

            // Face value, rates, quantities and price go through setNumberText, so they never show
            // the placeholder; a missing value shows 0.0.
            setNumberText(mTvBondFaceValue, bondInfo.faceValue);
            setNumberText(mTvBondReferenceRate, bondInfo.refInterestRate);
            setNumberText(mTvBondFaceInterestRate, bondInfo.faceInterestRate);
            setNumberText(mTvBondRealIssuedQuantity, bondInfo.realIssuedQuantity);
            setNumberText(mTvBondPlanIssuedQuantity, bondInfo.planIssuedQuantity);
            setNumberText(mTvBondIssuedPrice, bondInfo.issuedPrice);
            // interestDiff and payInterestHZ are Strings in FirmBondInfo, so they take the string
            // path even though they sit among the numbers.
            setTextOrUnpublished(mTvBondInterestDiff, bondInfo.interestDiff);
            setTextOrUnpublished(mTvBondPayInterestHz, bondInfo.payInterestHZ);

            setTextOrUnpublished(mTvBondExeRightType, bondInfo.exeRightType);
            setTimeText(mTvBondExeRightTime, bondInfo.exeRightTime);

            setTextOrUnpublished(mTvBondFlowRange, bondInfo.flowRange);
            setTextOrUnpublished(mTvBondEscrowAgent, bondInfo.escrowAgent);
        }
    }

    public void setBondInfo(FirmBondInfo bondInfo) {
        this.bondInfo = bondInfo;
    }

    private void setTextOrUnpublished(TextView tv, String text) {
        tv.setText(textOrNotDisclosed(text));
    }

    /**
     * A null time becomes 0L before formatting, so formatDate always receives a value. Its result
     * still passes through textOrNotDisclosed, so an empty result shows the placeholder.
     */
    private void setTimeText(TextView tv, Long time) {
        if(time == null) {
            time = 0L;
        }
        tv.setText(textOrNotDisclosed(StringUtils.formatDate(time)));
    }

    private void setNumberText(TextView tv, Double number) {
        if(number == null) {
            number = 0.0;
        }
        // String.valueOf uses Java's Double formatting, so 100 shows as 100.0, 3.5 as 3.5 and
        // 10000000 as 1.0E7, with no rounding or grouping.
        tv.setText(String.valueOf(number));
    }

    /**
     * Returns the fixed placeholder literal when StringUtils.isEmptyOrNull accepts the text, and
     * otherwise returns the text unchanged; it is static because it reads no fragment state.
     */
    private static String textOrNotDisclosed(String text) {
        if(StringUtils.isEmptyOrNull(text)) {
            return "未公示";
        } else {
            return text;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after the superclass has produced the view, since the binder searches
        // that view for the ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone, so the fragment no longer holds the old
        // views; the next onCreateView binds fresh ones.
        ButterKnife.unbind(this);
    }
}
