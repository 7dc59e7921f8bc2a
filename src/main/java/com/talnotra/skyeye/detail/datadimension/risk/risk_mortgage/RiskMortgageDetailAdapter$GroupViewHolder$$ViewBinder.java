/*
 * Binds the title TextView, the ImageView icon and the empty-state TextView of
 * RiskMortgageDetailAdapter.GroupViewHolder from a group header row, and nulls all three on
 * unbind.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RiskMortgageDetailAdapter$GroupViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage.RiskMortgageDetailAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_mortgage_group_title, "field 'itemMortgageGroupTitle'");
    target.itemMortgageGroupTitle = (TextView) finder.castView(view, R.id.item_mortgage_group_title, "field 'itemMortgageGroupTitle'");
    // The icon is cast to ImageView rather than TextView, and castView fails with the quoted field
    // name if the view at this id has another type.
    view = finder.findRequiredView(source, R.id.item_mortgage_group_icon, "field 'itemMortgageGroupIcon'");
    target.itemMortgageGroupIcon = (ImageView) finder.castView(view, R.id.item_mortgage_group_icon, "field 'itemMortgageGroupIcon'");
    view = finder.findRequiredView(source, R.id.item_mortgage_group_empty_tv, "field 'itemMortgageGroupEmptyTv'");
    target.itemMortgageGroupEmptyTv = (TextView) finder.castView(view, R.id.item_mortgage_group_empty_tv, "field 'itemMortgageGroupEmptyTv'");
  }

  @Override
  public void unbind(T target) {
    // Clears the three references that bind set.
    target.itemMortgageGroupTitle = null;
    target.itemMortgageGroupIcon = null;
    target.itemMortgageGroupEmptyTv = null;
  }
}
