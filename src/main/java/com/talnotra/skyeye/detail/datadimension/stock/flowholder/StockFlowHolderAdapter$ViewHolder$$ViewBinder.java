/*
 * Binds four TextViews from an inflated row into a StockFlowHolderAdapter.ViewHolder and clears
 * them again. bind finds each id in source, casts the view to the field's type and stores it on
 * target. unbind sets the same four fields to null, so a holder has to be bound before use.
 */
package com.talnotra.skyeye.detail.datadimension.stock.flowholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class StockFlowHolderAdapter$ViewHolder$$ViewBinder<T extends StockFlowHolderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the row layout, so the layout the
        // adapter inflates must contain all four ids. The quoted text names the field in that
        // failure message.
        view = finder.findRequiredView(source, R.id.item_holder_com_name_tv, "field 'itemHolderComNameTv'");
        target.itemHolderComNameTv = finder.castView(view, R.id.item_holder_com_name_tv, "field 'itemHolderComNameTv'");
        view = finder.findRequiredView(source, R.id.stock_holder_holding_num_tv, "field 'stockHolderHoldingNumTv'");
        target.stockHolderHoldingNumTv = finder.castView(view, R.id.stock_holder_holding_num_tv, "field 'stockHolderHoldingNumTv'");
        view = finder.findRequiredView(source, R.id.stock_flow_holder_proportion_tv, "field 'stockFlowHolderProportionTv'");
        target.stockFlowHolderProportionTv = finder.castView(view, R.id.stock_flow_holder_proportion_tv, "field 'stockFlowHolderProportionTv'");
        view = finder.findRequiredView(source, R.id.stock_holder_share_type_tv, "field 'stockHolderShareTypeTv'");
        target.stockHolderShareTypeTv = finder.castView(view, R.id.stock_holder_share_type_tv, "field 'stockHolderShareTypeTv'");
    }

    @Override
    public void unbind(T target) {
        target.itemHolderComNameTv = null;
        target.stockHolderHoldingNumTv = null;
        target.stockFlowHolderProportionTv = null;
        target.stockHolderShareTypeTv = null;
    }
}
