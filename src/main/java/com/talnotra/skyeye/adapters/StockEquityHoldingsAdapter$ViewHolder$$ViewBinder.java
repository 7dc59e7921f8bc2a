/*
 * Attaches the seven TextViews of a holdings row to a StockEquityHoldingsAdapter.ViewHolder and
 * releases them. bind looks up each id in the source view through the finder and casts it to
 * TextView, in the same order the fields are declared. unbind sets every field back to null so the
 * holder no longer keeps the row's views alive. The holder's fields are only usable between these
 * two calls.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class StockEquityHoldingsAdapter$ViewHolder$$ViewBinder<T extends StockEquityHoldingsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name only appears in the finder's error when the id is absent from the
        // row or is not a TextView.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_relationship, "field 'tvRelationship'");
        target.tvRelationship = (TextView) finder.castView(view, R.id.tv_relationship, "field 'tvRelationship'");
        view = (View) finder.findRequiredView(source, R.id.tv_participation_ratio, "field 'tvParticipationRatio'");
        target.tvParticipationRatio = (TextView) finder.castView(view, R.id.tv_participation_ratio, "field 'tvParticipationRatio'");
        view = (View) finder.findRequiredView(source, R.id.tv_investment_amount, "field 'tvInvestmentAmount'");
        target.tvInvestmentAmount = (TextView) finder.castView(view, R.id.tv_investment_amount, "field 'tvInvestmentAmount'");
        view = (View) finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
        target.tvProfit = (TextView) finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
        view = (View) finder.findRequiredView(source, R.id.tv_report_merge, "field 'tvReportMerge'");
        target.tvReportMerge = (TextView) finder.castView(view, R.id.tv_report_merge, "field 'tvReportMerge'");
        view = (View) finder.findRequiredView(source, R.id.tv_main_business, "field 'tvMainBusiness'");
        target.tvMainBusiness = (TextView) finder.castView(view, R.id.tv_main_business, "field 'tvMainBusiness'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared here. A field added to bind must also be cleared
        // here.
        target.tvTitle = null;
        target.tvRelationship = null;
        target.tvParticipationRatio = null;
        target.tvInvestmentAmount = null;
        target.tvProfit = null;
        target.tvReportMerge = null;
        target.tvMainBusiness = null;
    }
}
