/*
 * Binds the placeholder TextView item_empty_tv onto a ViewHolder and clears it on unbind. Both
 * empty sections use this holder.
 */
package com.talnotra.skyeye.detail.datadimension.risk.company;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * ComRiskEvaluatAdapter.ViewHolder$$ViewBinder
 */
public class ComRiskEvaluatAdapter$ViewHolder$$ViewBinder<T extends ComRiskEvaluatAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T holder, Object source) {
        View emptyView = (View) finder.findRequiredView(source, R.id.item_empty_tv, "field 'itemEmptyTv'");
        holder.itemEmptyTv = (TextView) finder.castView(emptyView, R.id.item_empty_tv, "field 'itemEmptyTv'");
    }

    @Override
    public void unbind(T holder) {
        holder.itemEmptyTv = null;
    }
}
