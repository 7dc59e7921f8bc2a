/*
 * Connects the five TextView fields of MortgageDetailAdapter.BaseInfoViewHolder2 to views in its
 * row through the ButterKnife Finder, and nulls them again in unbind. Each field is looked up by
 * resource ID, cast to TextView and stored on the holder. A missing ID or a view of another type
 * stops binding with an error naming the field.
 */
package com.talnotra.skyeye.detail.datadimension.mortgage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * ButterKnife resolves this binder from the holder's class name when BaseInfoViewHolder2's
 * constructor calls ButterKnife.bind.
 */
public class MortgageDetailAdapter$BaseInfoViewHolder2$$ViewBinder<T extends MortgageDetailAdapter.BaseInfoViewHolder2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // All five IDs must be present in item_mortgage_baseinfo2item, the layout getChildView
        // inflates for group position 2. Otherwise findRequiredView throws before any field is
        // set.
        View view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_type2_tv, "field \'mortgageDetailBaseinfoType2Tv\'");
        target.mortgageDetailBaseinfoType2Tv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_type2_tv, "field \'mortgageDetailBaseinfoType2Tv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_amount2_tv, "field \'mortgageDetailBaseinfoAmount2Tv\'");
        target.mortgageDetailBaseinfoAmount2Tv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_amount2_tv, "field \'mortgageDetailBaseinfoAmount2Tv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_overview_term2_tv, "field \'mortgageDetailBaseinfoOverviewTerm2Tv\'");
        target.mortgageDetailBaseinfoOverviewTerm2Tv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_overview_term2_tv, "field \'mortgageDetailBaseinfoOverviewTerm2Tv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_scope2_tv, "field \'mortgageDetailBaseinfoScope2Tv\'");
        target.mortgageDetailBaseinfoScope2Tv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_scope2_tv, "field \'mortgageDetailBaseinfoScope2Tv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_remark2_tv, "field \'mortgageDetailBaseinfoRemark2Tv\'");
        target.mortgageDetailBaseinfoRemark2Tv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_remark2_tv, "field \'mortgageDetailBaseinfoRemark2Tv\'");
    }

    @Override
    public void unbind(T target) {
        // Resets the same five fields that bind filled, so the holder drops its references to the
        // row.
        target.mortgageDetailBaseinfoType2Tv = null;
        target.mortgageDetailBaseinfoAmount2Tv = null;
        target.mortgageDetailBaseinfoOverviewTerm2Tv = null;
        target.mortgageDetailBaseinfoScope2Tv = null;
        target.mortgageDetailBaseinfoRemark2Tv = null;
    }
}
