/*
 * Attaches the five TextViews of an equity-change row to a StockEquityChangeAdapter.ViewHolder and
 * later detaches them. bind looks up each id in the source view through the finder and casts the
 * result to TextView. unbind clears every field so the holder stops referencing the row's views.
 * bind must run before the holder's fields are read.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class StockEquityChangeAdapter$ViewHolder$$ViewBinder<T extends StockEquityChangeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted string only names the field in the finder's error when the id is absent from
        // the row or is not a TextView.
        view = (View) finder.findRequiredView(source, R.id.tv_change_date, "field 'tvChangeDate'");
        target.tvChangeDate = (TextView) finder.castView(view, R.id.tv_change_date, "field 'tvChangeDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_after_all, "field 'tvAfterAll'");
        target.tvAfterAll = (TextView) finder.castView(view, R.id.tv_after_all, "field 'tvAfterAll'");
        view = (View) finder.findRequiredView(source, R.id.tv_after_no_limit, "field 'tvAfterNoLimit'");
        target.tvAfterNoLimit = (TextView) finder.castView(view, R.id.tv_after_no_limit, "field 'tvAfterNoLimit'");
        view = (View) finder.findRequiredView(source, R.id.tv_after_limit, "field 'tvAfterLimit'");
        target.tvAfterLimit = (TextView) finder.castView(view, R.id.tv_after_limit, "field 'tvAfterLimit'");
        view = (View) finder.findRequiredView(source, R.id.tv_change_reason, "field 'tvChangeReason'");
        target.tvChangeReason = (TextView) finder.castView(view, R.id.tv_change_reason, "field 'tvChangeReason'");
    }

    @Override
    public void unbind(T target) {
        target.tvChangeDate = null;
        target.tvAfterAll = null;
        target.tvAfterNoLimit = null;
        target.tvAfterLimit = null;
        target.tvChangeReason = null;
    }
}
