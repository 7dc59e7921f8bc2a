/*
 * Connects the owed-tax row holder's fields to the views of one inflated row. bind looks up each
 * required view by id in the source. It casts the five text views to their field types and stores
 * the two dividers as plain views, and unbind sets the same seven fields back to null. The
 * ViewHolder constructor's ButterKnife.bind call is what triggers bind for a new row.
 */
package com.talnotra.skyeye.detail.datadimension.owetax;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class OweTaxAdapter$ViewHolder$$ViewBinder<T extends OweTaxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the row layout has no view with this id, and the quoted text names
    // the field in that failure message; each field below follows the same look-up-then-cast
    // pattern.
    view = finder.findRequiredView(source, R.id.owetax_person_id_number_tv, "field 'owetaxPersonIdNumberTv'");
    target.owetaxPersonIdNumberTv = finder.castView(view, R.id.owetax_person_id_number_tv, "field 'owetaxPersonIdNumberTv'");
    view = finder.findRequiredView(source, R.id.owetax_publish_date_tv, "field 'owetaxPublishDateTv'");
    target.owetaxPublishDateTv = finder.castView(view, R.id.owetax_publish_date_tv, "field 'owetaxPublishDateTv'");
    view = finder.findRequiredView(source, R.id.owetax_tax_category_tv, "field 'owetaxTaxCategoryTv'");
    target.owetaxTaxCategoryTv = finder.castView(view, R.id.owetax_tax_category_tv, "field 'owetaxTaxCategoryTv'");
    view = finder.findRequiredView(source, R.id.owetax_own_tax_balance_tv, "field 'owetaxOwnTaxBalanceTv'");
    target.owetaxOwnTaxBalanceTv = finder.castView(view, R.id.owetax_own_tax_balance_tv, "field 'owetaxOwnTaxBalanceTv'");
    view = finder.findRequiredView(source, R.id.owetax_department_tv, "field 'owetaxDepartmentTv'");
    target.owetaxDepartmentTv = finder.castView(view, R.id.owetax_department_tv, "field 'owetaxDepartmentTv'");
    // The dividers are declared as View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.topDivider = view;
    view = finder.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.bottomDivider = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the holder stop referring to the row's views; the fields
    // must match those assigned in bind.
    target.owetaxPersonIdNumberTv = null;
    target.owetaxPublishDateTv = null;
    target.owetaxTaxCategoryTv = null;
    target.owetaxOwnTaxBalanceTv = null;
    target.owetaxDepartmentTv = null;
    target.topDivider = null;
    target.bottomDivider = null;
  }
}
