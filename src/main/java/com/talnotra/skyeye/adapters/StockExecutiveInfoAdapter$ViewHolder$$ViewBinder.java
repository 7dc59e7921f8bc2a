/*
 * Attaches the name, position and share-count TextViews of an executive row to a
 * StockExecutiveInfoAdapter.ViewHolder. bind looks up and casts each view by id through the
 * finder. unbind sets all three fields back to null, releasing the row's views.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class StockExecutiveInfoAdapter$ViewHolder$$ViewBinder<T extends StockExecutiveInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
        target.tvPosition = (TextView) finder.castView(view, R.id.tv_position, "field 'tvPosition'");
        view = (View) finder.findRequiredView(source, R.id.tv_number_of_shares, "field 'tvNumberOfShares'");
        target.tvNumberOfShares = (TextView) finder.castView(view, R.id.tv_number_of_shares, "field 'tvNumberOfShares'");
    }

    @Override
    public void unbind(T target) {
        // Each field bound above is cleared here, so keep the two lists matched.
        target.tvName = null;
        target.tvPosition = null;
        target.tvNumberOfShares = null;
    }
}
