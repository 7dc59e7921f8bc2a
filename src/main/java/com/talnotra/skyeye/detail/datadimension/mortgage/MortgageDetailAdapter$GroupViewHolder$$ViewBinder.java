/*
 * Binds the group header holder's title TextView, arrow ImageView and empty-state TextView from a
 * row by ID, and nulls them in unbind. Each view is looked up as required, so a header layout
 * lacking one of the three IDs fails at bind time.
 */
package com.talnotra.skyeye.detail.datadimension.mortgage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MortgageDetailAdapter$GroupViewHolder$$ViewBinder<T extends MortgageDetailAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.item_mortgage_group_title, "field \'itemMortgageGroupTitle\'");
        target.itemMortgageGroupTitle = (TextView)finder.castView(view, R.id.item_mortgage_group_title, "field \'itemMortgageGroupTitle\'");
        view = (View)finder.findRequiredView(source, R.id.item_mortgage_group_icon, "field \'itemMortgageGroupIcon\'");
        // This is the only view cast to ImageView rather than TextView. A view of another type
        // under this ID fails the cast with the field name in the message.
        target.itemMortgageGroupIcon = (ImageView)finder.castView(view, R.id.item_mortgage_group_icon, "field \'itemMortgageGroupIcon\'");
        view = (View)finder.findRequiredView(source, R.id.item_mortgage_group_empty_tv, "field \'itemMortgageGroupEmptyTv\'");
        target.itemMortgageGroupEmptyTv = (TextView)finder.castView(view, R.id.item_mortgage_group_empty_tv, "field \'itemMortgageGroupEmptyTv\'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same three fields that bind set.
        target.itemMortgageGroupTitle = null;
        target.itemMortgageGroupIcon = null;
        target.itemMortgageGroupEmptyTv = null;
    }
}
