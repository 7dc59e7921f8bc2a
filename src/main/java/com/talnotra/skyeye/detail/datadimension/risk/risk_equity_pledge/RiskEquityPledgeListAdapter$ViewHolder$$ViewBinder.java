/*
 * Binds the three text views and the divider view of one equity-pledge row to the holder's fields
 * by resource id, and clears them on unbind.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_equity_pledge;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RiskEquityPledgeListAdapter$ViewHolder$$ViewBinder<T extends RiskEquityPledgeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with this field name when the row layout lacks the id, instead of
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.equitypledge_reg_number_tv, "field 'equitypledgeRegNumberTv'");
        target.equitypledgeRegNumberTv = finder.castView(view, R.id.equitypledge_reg_number_tv, "field 'equitypledgeRegNumberTv'");
        view = finder.findRequiredView(source, R.id.equitypledge_pledgor_tv, "field 'equitypledgePledgorTv'");
        target.equitypledgePledgorTv = finder.castView(view, R.id.equitypledge_pledgor_tv, "field 'equitypledgePledgorTv'");
        view = finder.findRequiredView(source, R.id.equitypledge_pledgee_tv, "field 'equitypledgePledgeeTv'");
        target.equitypledgePledgeeTv = finder.castView(view, R.id.equitypledge_pledgee_tv, "field 'equitypledgePledgeeTv'");
        // baseLine is a plain View field, so no castView step is needed.
        view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
        target.baseLine = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.equitypledgeRegNumberTv = null;
        target.equitypledgePledgorTv = null;
        target.equitypledgePledgeeTv = null;
        target.baseLine = null;
    }

}
