/*
 * Fills each view field of AddressAdapter.ViewHolder from an inflated address-search row, and
 * clears those fields again. ButterKnife.bind(this, view) in the holder's constructor finds this
 * binder by its class name and calls bind with the row as source. So the class name and its
 * generic bound must keep matching the holder class. Every field assigned here needs a matching
 * @Bind id in the holder and a view with that id in the layout.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by its resource id. findRequiredView fails with the quoted field name
   * when the row has no view with that id. castView converts the result to the field's declared
   * type and fails if the view is of another type. Fields declared as plain View (line1, line2,
   * searchItemDivider) are assigned without a cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.searchItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.search_item_title, "field 'searchItemTitle'"), R.id.search_item_title, "field 'searchItemTitle'");
    target.line1Title = finder.castView((View) finder.findRequiredView(source, R.id.line1_title, "field 'line1Title'"), R.id.line1_title, "field 'line1Title'");
    target.line1Content = finder.castView((View) finder.findRequiredView(source, R.id.line1_content, "field 'line1Content'"), R.id.line1_content, "field 'line1Content'");
    target.searchHubItemLine1 = finder.castView((View) finder.findRequiredView(source, R.id.search_hub_item_line1, "field 'searchHubItemLine1'"), R.id.search_hub_item_line1, "field 'searchHubItemLine1'");
    target.contentTitle = finder.castView((View) finder.findRequiredView(source, R.id.content_title, "field 'contentTitle'"), R.id.content_title, "field 'contentTitle'");
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2Title = finder.castView((View) finder.findRequiredView(source, R.id.line2_title, "field 'line2Title'"), R.id.line2_title, "field 'line2Title'");
    target.line2Content = finder.castView((View) finder.findRequiredView(source, R.id.line2_content, "field 'line2Content'"), R.id.line2_content, "field 'line2Content'");
    target.searchHubItemLine2 = finder.castView((View) finder.findRequiredView(source, R.id.search_hub_item_line2, "field 'searchHubItemLine2'"), R.id.search_hub_item_line2, "field 'searchHubItemLine2'");
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3Title = finder.castView((View) finder.findRequiredView(source, R.id.line3_title, "field 'line3Title'"), R.id.line3_title, "field 'line3Title'");
    target.line3Content = finder.castView((View) finder.findRequiredView(source, R.id.line3_content, "field 'line3Content'"), R.id.line3_content, "field 'line3Content'");
    target.searchHubItemLine3 = finder.castView((View) finder.findRequiredView(source, R.id.search_hub_item_line3, "field 'searchHubItemLine3'"), R.id.search_hub_item_line3, "field 'searchHubItemLine3'");
    target.searchItemDivider = finder.findRequiredView(source, R.id.search_item_divider, "field 'searchItemDivider'");
  }

  /**
   * Sets to null every field that bind assigned, so the holder no longer refers to the row's
   * views. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.searchItemTitle = null;
    target.line1Title = null;
    target.line1Content = null;
    target.searchHubItemLine1 = null;
    target.contentTitle = null;
    target.line1 = null;
    target.line2Title = null;
    target.line2Content = null;
    target.searchHubItemLine2 = null;
    target.line2 = null;
    target.line3Title = null;
    target.line3Content = null;
    target.searchHubItemLine3 = null;
    target.searchItemDivider = null;
  }
}
