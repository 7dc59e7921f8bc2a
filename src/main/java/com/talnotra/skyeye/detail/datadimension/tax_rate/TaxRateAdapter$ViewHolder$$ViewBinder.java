/*
 * Binds a tax-rate list row's holder to its layout. bind looks up the five views by id in the
 * source and stores them in the holder's fields. unbind clears the same fields, so the holder no
 * longer references the row's views.
 */
package com.talnotra.skyeye.detail.datadimension.tax_rate;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class TaxRateAdapter$ViewHolder$$ViewBinder<T extends TaxRateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call fails with the quoted field description if the id is absent from
    // the row layout. A renamed or removed view id therefore surfaces here rather than as a later
    // null.
    target.taxrateCompanyNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.taxrate_company_name_tv, "field 'taxrateCompanyNameTv'"), R.id.taxrate_company_name_tv, "field 'taxrateCompanyNameTv'");
    target.taxrateIdNumberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.taxrate_id_number_tv, "field 'taxrateIdNumberTv'"), R.id.taxrate_id_number_tv, "field 'taxrateIdNumberTv'");
    target.taxrateYearTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.taxrate_year_tv, "field 'taxrateYearTv'"), R.id.taxrate_year_tv, "field 'taxrateYearTv'");
    target.taxrateGradeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.taxrate_grade_tv, "field 'taxrateGradeTv'"), R.id.taxrate_grade_tv, "field 'taxrateGradeTv'");
    target.topDivider = (View) finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
  }

  @Override
  public void unbind(T target) {
    target.taxrateCompanyNameTv = null;
    target.taxrateIdNumberTv = null;
    target.taxrateYearTv = null;
    target.taxrateGradeTv = null;
    target.topDivider = null;
  }
}
