/*
 * Binds one list row's holder. bind finds each of the eight TextViews by id in the row view and
 * stores it in the matching holder field, and unbind sets the same eight fields back to null. No
 * listeners are attached, so the rows only display text. Every lookup is required, so the row
 * layout must contain all eight ids, or binding fails with the quoted description.
 */
package com.talnotra.skyeye.detail.datadimension.stock.equitystructure;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * Reached through ButterKnife.bind in the ViewHolder constructor, which runs once per inflated
 * row, not once per displayed position.
 */
public class StockEquityStructureAdapter$ViewHolder$$ViewBinder<T extends StockEquityStructureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts to TextView, the declared field type, so a view of another type in the
        // row layout fails here.
        view = finder.findRequiredView(source, R.id.stock_equity_structure_share_all_tv, "field 'stockEquityStructureShareAllTv'");
        target.stockEquityStructureShareAllTv = finder.castView(view, R.id.stock_equity_structure_share_all_tv, "field 'stockEquityStructureShareAllTv'");
        view = finder.findRequiredView(source, R.id.stock_equity_structure_a_share_all_tv, "field 'stockEquityStructureAShareAllTv'");
        target.stockEquityStructureAShareAllTv = finder.castView(view, R.id.stock_equity_structure_a_share_all_tv, "field 'stockEquityStructureAShareAllTv'");
        view = finder.findRequiredView(source, R.id.stock_equity_structure_no_limit_share_tv, "field 'stockEquityStructureNoLimitShareTv'");
        target.stockEquityStructureNoLimitShareTv = finder.castView(view, R.id.stock_equity_structure_no_limit_share_tv, "field 'stockEquityStructureNoLimitShareTv'");
        view = finder.findRequiredView(source, R.id.stock_equity_structure_limit_share_tv, "field 'stockEquityStructureLimitShareTv'");
        target.stockEquityStructureLimitShareTv = finder.castView(view, R.id.stock_equity_structure_limit_share_tv, "field 'stockEquityStructureLimitShareTv'");
        view = finder.findRequiredView(source, R.id.stock_equity_structure_h_share_all_tv, "field 'stockEquityStructureHShareAllTv'");
        target.stockEquityStructureHShareAllTv = finder.castView(view, R.id.stock_equity_structure_h_share_all_tv, "field 'stockEquityStructureHShareAllTv'");
        view = finder.findRequiredView(source, R.id.stock_equity_structure_no_h_limit_share_tv, "field 'stockEquityStructureNoHLimitShareTv'");
        target.stockEquityStructureNoHLimitShareTv = finder.castView(view, R.id.stock_equity_structure_no_h_limit_share_tv, "field 'stockEquityStructureNoHLimitShareTv'");
        view = finder.findRequiredView(source, R.id.stock_equity_structure_h_limit_share_tv, "field 'stockEquityStructureHLimitShareTv'");
        target.stockEquityStructureHLimitShareTv = finder.castView(view, R.id.stock_equity_structure_h_limit_share_tv, "field 'stockEquityStructureHLimitShareTv'");
        view = finder.findRequiredView(source, R.id.stock_equity_structure_change_reason_tv, "field 'stockEquityStructureChangeReasonTv'");
        target.stockEquityStructureChangeReasonTv = finder.castView(view, R.id.stock_equity_structure_change_reason_tv, "field 'stockEquityStructureChangeReasonTv'");
    }

    @Override
    public void unbind(T target) {
        // Clears the eight fields set by bind, leaving the holder with no view references.
        target.stockEquityStructureShareAllTv = null;
        target.stockEquityStructureAShareAllTv = null;
        target.stockEquityStructureNoLimitShareTv = null;
        target.stockEquityStructureLimitShareTv = null;
        target.stockEquityStructureHShareAllTv = null;
        target.stockEquityStructureNoHLimitShareTv = null;
        target.stockEquityStructureHLimitShareTv = null;
        target.stockEquityStructureChangeReasonTv = null;
    }
}
