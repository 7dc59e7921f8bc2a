/*
 * Binds a stock-bonus row's three text views and its divider to a ViewHolder, and clears them
 * again on unbind. bind looks up each view by id in the source view, casts it to the field's type
 * and assigns it; unbind sets the same four fields back to null.
 */
package com.talnotra.skyeye.detail.datadimension.stock.bonus;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class StockBonusListAdapter$ViewHolder$$ViewBinder<T extends StockBonusListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.stock_bonus_board_date_tv, "field 'stockBonusBoardDateTv'");
        target.stockBonusBoardDateTv = finder.castView(view, R.id.stock_bonus_board_date_tv, "field 'stockBonusBoardDateTv'");
        view = finder.findRequiredView(source, R.id.stock_bonus_introduction_tv, "field 'stockBonusIntroductionTv'");
        target.stockBonusIntroductionTv = finder.castView(view, R.id.stock_bonus_introduction_tv, "field 'stockBonusIntroductionTv'");
        view = finder.findRequiredView(source, R.id.stock_bonus_progress_tv, "field 'stockBonusProgressTv'");
        target.stockBonusProgressTv = finder.castView(view, R.id.stock_bonus_progress_tv, "field 'stockBonusProgressTv'");
        // The divider is stored as a plain View, so no cast step is needed; the adapter only
        // toggles its visibility.
        view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
        target.baseLine = view;
    }

    @Override
    public void unbind(T target) {

        target.stockBonusBoardDateTv = null;
        target.stockBonusIntroductionTv = null;
        target.stockBonusProgressTv = null;
        target.baseLine = null;
    }
}
