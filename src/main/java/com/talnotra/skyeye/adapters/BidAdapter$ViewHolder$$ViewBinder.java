/*
 * Binds and releases the eight views of BidAdapter.ViewHolder from a bid-search row. The holder's
 * constructor calls ButterKnife.bind, which finds this binder from the holder's class name, so
 * both names must stay in step.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class BidAdapter$ViewHolder$$ViewBinder<T extends BidAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.searchItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.search_item_title, "field 'searchItemTitle'"), R.id.search_item_title, "field 'searchItemTitle'");
    target.line1Title = finder.castView((View) finder.findRequiredView(source, R.id.line1_title, "field 'line1Title'"), R.id.line1_title, "field 'line1Title'");
    target.line1Content = finder.castView((View) finder.findRequiredView(source, R.id.line1_content, "field 'line1Content'"), R.id.line1_content, "field 'line1Content'");
    target.searchHubItemLine1 = finder.castView((View) finder.findRequiredView(source, R.id.search_hub_item_line1, "field 'searchHubItemLine1'"), R.id.search_hub_item_line1, "field 'searchHubItemLine1'");
    target.line2Title = finder.castView((View) finder.findRequiredView(source, R.id.line2_title, "field 'line2Title'"), R.id.line2_title, "field 'line2Title'");
    target.line2Content = finder.castView((View) finder.findRequiredView(source, R.id.line2_content, "field 'line2Content'"), R.id.line2_content, "field 'line2Content'");
    target.searchHubItemLine2 = finder.castView((View) finder.findRequiredView(source, R.id.search_hub_item_line2, "field 'searchHubItemLine2'"), R.id.search_hub_item_line2, "field 'searchHubItemLine2'");
    target.searchItemDivider = finder.findRequiredView(source, R.id.search_item_divider, "field 'searchItemDivider'");
  }

  /**
   * Sets to null every field that bind assigns, so a field added there needs a line here too.
   */
  @Override public void unbind(T target) {
    target.searchItemTitle = null;
    target.line1Title = null;
    target.line1Content = null;
    target.searchHubItemLine1 = null;
    target.line2Title = null;
    target.line2Content = null;
    target.searchHubItemLine2 = null;
    target.searchItemDivider = null;
  }
}
