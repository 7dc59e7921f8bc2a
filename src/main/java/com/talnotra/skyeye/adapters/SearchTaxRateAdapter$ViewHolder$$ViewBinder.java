/*
 * Connects SearchTaxRateAdapter.ViewHolder to a tax-rate row. bind finds the name, ID number,
 * grade and year texts plus the bottom divider and stores them in the holder. unbind sets all five
 * back to null.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SearchTaxRateAdapter$ViewHolder$$ViewBinder<T extends SearchTaxRateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails in findRequiredView with a message quoting the field. castView then
        // checks that each text view really is a TextView.
        view = finder.findRequiredView(source, R.id.search_tax_rate_name, "field 'searchTaxRateName'");
        target.searchTaxRateName = (TextView) finder.castView(view, R.id.search_tax_rate_name, "field 'searchTaxRateName'");
        view = finder.findRequiredView(source, R.id.search_taxrate_id_number_tv, "field 'searchTaxrateIdNumberTv'");
        target.searchTaxrateIdNumberTv = (TextView) finder.castView(view, R.id.search_taxrate_id_number_tv, "field 'searchTaxrateIdNumberTv'");
        view = finder.findRequiredView(source, R.id.search_taxrate_grade_tv, "field 'searchTaxrateGradeTv'");
        target.searchTaxrateGradeTv = (TextView) finder.castView(view, R.id.search_taxrate_grade_tv, "field 'searchTaxrateGradeTv'");
        view = finder.findRequiredView(source, R.id.search_taxrate_year_tv, "field 'searchTaxrateYearTv'");
        target.searchTaxrateYearTv = (TextView) finder.castView(view, R.id.search_taxrate_year_tv, "field 'searchTaxrateYearTv'");
        // The divider is kept as a plain View, so no cast is applied.
        view = finder.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
        target.bottomDivider = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.searchTaxRateName = null;
        target.searchTaxrateIdNumberTv = null;
        target.searchTaxrateGradeTv = null;
        target.searchTaxrateYearTv = null;
        target.bottomDivider = null;
    }
}
