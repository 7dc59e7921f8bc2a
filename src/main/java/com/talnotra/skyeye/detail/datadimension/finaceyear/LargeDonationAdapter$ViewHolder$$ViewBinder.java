/*
 * Wires the views of one large-donation list row into a LargeDonationAdapter.ViewHolder. bind
 * looks up each view by id in the row, casts it to the holder field's type and stores it. unbind
 * clears the same five fields, so the holder stops referencing the row's views.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class LargeDonationAdapter$ViewHolder$$ViewBinder<T extends LargeDonationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the row
    // layout, so a removed or renamed id shows up at bind time instead of as a later null field.
    view = finder.findRequiredView(source, R.id.largedonation_donor_tv, "field 'largedonationDonorTv'");
    target.largedonationDonorTv = finder.castView(view, R.id.largedonation_donor_tv, "field 'largedonationDonorTv'");
    view = finder.findRequiredView(source, R.id.largedonation_donation_amount_tv, "field 'largedonationDonationAmountTv'");
    target.largedonationDonationAmountTv = finder.castView(view, R.id.largedonation_donation_amount_tv, "field 'largedonationDonationAmountTv'");
    view = finder.findRequiredView(source, R.id.largedonation_donation_use_tv, "field 'largedonationDonationUseTv'");
    target.largedonationDonationUseTv = finder.castView(view, R.id.largedonation_donation_use_tv, "field 'largedonationDonationUseTv'");
    view = finder.findRequiredView(source, R.id.ll_largedonation, "field 'llLargedonation'");
    target.llLargedonation = finder.castView(view, R.id.ll_largedonation, "field 'llLargedonation'");
    view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    // The divider is stored as a plain View, so no cast step is needed.
    target.topDivider = view;
  }

  @Override public void unbind(T target) {
    target.largedonationDonorTv = null;
    target.largedonationDonationAmountTv = null;
    target.largedonationDonationUseTv = null;
    target.llLargedonation = null;
    target.topDivider = null;
  }
}
