/*
 * Fills a shareholder row's ViewHolder with its four text views, looked up by id in the row view.
 * Each lookup is required, so the row layout must contain all four ids. No click listeners are set
 * here; the adapter attaches them itself. unbind clears the same four fields.
 */
package com.talnotra.skyeye.detail.datadimension.stock.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class StockHolderAdapter$ViewHolder$$ViewBinder<T extends StockHolderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.itemHolderComNameTv = finder.castView((View) finder.findRequiredView(source, R.id.item_holder_com_name_tv, "field 'itemHolderComNameTv'"), R.id.item_holder_com_name_tv, "field 'itemHolderComNameTv'");
    target.stockHolderHoldingNumTv = finder.castView((View) finder.findRequiredView(source, R.id.stock_holder_holding_num_tv, "field 'stockHolderHoldingNumTv'"), R.id.stock_holder_holding_num_tv, "field 'stockHolderHoldingNumTv'");
    target.stockHolderProportionTv = finder.castView((View) finder.findRequiredView(source, R.id.stock_holder_proportion_tv, "field 'stockHolderProportionTv'"), R.id.stock_holder_proportion_tv, "field 'stockHolderProportionTv'");
    target.stockHolderShareTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.stock_holder_share_type_tv, "field 'stockHolderShareTypeTv'"), R.id.stock_holder_share_type_tv, "field 'stockHolderShareTypeTv'");
  }

  /**
   * Clears the four row text view fields that bind set.
   */
  @Override public void unbind(T target) {
    target.itemHolderComNameTv = null;
    target.stockHolderHoldingNumTv = null;
    target.stockHolderProportionTv = null;
    target.stockHolderShareTypeTv = null;
  }
}
