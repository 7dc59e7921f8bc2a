/*
 * Copies the views of one equity-pledge list row into an EquityPledgeListAdapter.ViewHolder. bind
 * looks up each of the four views by resource id in the given source and fails if any is absent,
 * and it casts the three text views to their field types. unbind sets the same four fields back to
 * null.
 */
package com.talnotra.skyeye.detail.datadimension.equitypledge;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class EquityPledgeListAdapter$ViewHolder$$ViewBinder<T extends EquityPledgeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.equitypledge_reg_number_tv, "field 'equitypledgeRegNumberTv'");
    target.equitypledgeRegNumberTv = finder.castView(view, R.id.equitypledge_reg_number_tv, "field 'equitypledgeRegNumberTv'");
    view = finder.findRequiredView(source, R.id.equitypledge_pledgor_tv, "field 'equitypledgePledgorTv'");
    target.equitypledgePledgorTv = finder.castView(view, R.id.equitypledge_pledgor_tv, "field 'equitypledgePledgorTv'");
    view = finder.findRequiredView(source, R.id.equitypledge_pledgee_tv, "field 'equitypledgePledgeeTv'");
    target.equitypledgePledgeeTv = finder.castView(view, R.id.equitypledge_pledgee_tv, "field 'equitypledgePledgeeTv'");
    // The divider line is stored as a plain View, so no cast is applied.
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.equitypledgeRegNumberTv = null;
    target.equitypledgePledgorTv = null;
    target.equitypledgePledgeeTv = null;
    target.baseLine = null;
  }
}
