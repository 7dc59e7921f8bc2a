/*
 * Connects one list row's ViewHolder fields to the views inside that row: five text views, a
 * linear layout and a divider. bind looks up each required view by id and casts it to its field's
 * type. topDivider is stored as a plain View, so it needs no cast. unbind clears all seven fields.
 * The holder's constructor starts this binding through ButterKnife.bind, once for each inflated
 * row.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class EntrustSituationListAdapter$ViewHolder$$ViewBinder<T extends EntrustSituationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails during binding when the row layout lacks one of these ids, so
        // getView never meets a null field.
        view = finder.findRequiredView(source, R.id.entrust_organization_tv, "field 'entrustOrganizationTv'");
        target.entrustOrganizationTv = finder.<TextView>castView(view, R.id.entrust_organization_tv, "field 'entrustOrganizationTv'");
        view = finder.findRequiredView(source, R.id.entrust_amount_tv, "field 'entrustAmountTv'");
        target.entrustAmountTv = finder.<TextView>castView(view, R.id.entrust_amount_tv, "field 'entrustAmountTv'");
        view = finder.findRequiredView(source, R.id.entrust_deadline_tv, "field 'entrustDeadlineTv'");
        target.entrustDeadlineTv = finder.<TextView>castView(view, R.id.entrust_deadline_tv, "field 'entrustDeadlineTv'");
        view = finder.findRequiredView(source, R.id.entrust_earnings_amount_tv, "field 'entrustEarningsAmountTv'");
        target.entrustEarningsAmountTv = finder.<TextView>castView(view, R.id.entrust_earnings_amount_tv, "field 'entrustEarningsAmountTv'");
        view = finder.findRequiredView(source, R.id.entrust_recycle_amount_tv, "field 'entrustRecycleAmountTv'");
        target.entrustRecycleAmountTv = finder.<TextView>castView(view, R.id.entrust_recycle_amount_tv, "field 'entrustRecycleAmountTv'");
        view = finder.findRequiredView(source, R.id.ll_largedonation, "field 'llLargedonation'");
        target.llLargedonation = finder.<LinearLayout>castView(view, R.id.ll_largedonation, "field 'llLargedonation'");
        view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
        // The field is declared as View, so the found view is stored directly with no cast.
        target.topDivider = view;
    }

    @Override
    public void unbind(T target) {
        target.entrustOrganizationTv = null;
        target.entrustAmountTv = null;
        target.entrustDeadlineTv = null;
        target.entrustEarningsAmountTv = null;
        target.entrustRecycleAmountTv = null;
        target.llLargedonation = null;
        target.topDivider = null;

    }
}
