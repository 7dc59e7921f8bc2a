/*
 * Looks up the header row's title TextView by id and stores it on a DetailViewHolder, and clears
 * that field on unbind. findRequiredView reports an error naming the field when the id is missing
 * from the source view.
 */
package com.talnotra.skyeye.detail.datadimension.risk.company;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * ComRiskEvaluatAdapter.DetailViewHolder$$ViewBinder
 */
public class ComRiskEvaluatAdapter$DetailViewHolder$$ViewBinder<T extends ComRiskEvaluatAdapter.DetailViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T holder, Object source) {
        View titleView = (View) finder.findRequiredView(source, R.id.item_risk_bar_title, "field 'itemRiskBarTitle'");
        holder.itemRiskBarTitle = (TextView) finder.castView(titleView, R.id.item_risk_bar_title, "field 'itemRiskBarTitle'");
    }

    @Override
    public void unbind(T holder) {
        holder.itemRiskBarTitle = null;
    }
}
