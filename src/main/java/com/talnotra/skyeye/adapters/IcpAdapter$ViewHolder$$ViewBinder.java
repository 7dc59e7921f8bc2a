/*
 * Connects the seventeen views of an ICP search row to IcpAdapter.ViewHolder on bind and sets each
 * of those fields back to null on unbind. Each lookup goes through findRequiredView, so a layout
 * missing any of these ids fails at bind time with the quoted field name in the message. castView
 * converts each found view to the declared type of its holder field.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class IcpAdapter$ViewHolder$$ViewBinder<T extends IcpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title row is its text, icon, time text and the RelativeLayout that encloses them.
    view = finder.findRequiredView(source, R.id.search_item_title, "field 'searchItemTitle'");
    target.searchItemTitle = finder.castView(view, R.id.search_item_title, "field 'searchItemTitle'");
    view = finder.findRequiredView(source, R.id.search_hub_icp_icon, "field 'searchHubIcpIcon'");
    target.searchHubIcpIcon = finder.castView(view, R.id.search_hub_icp_icon, "field 'searchHubIcpIcon'");
    view = finder.findRequiredView(source, R.id.search_hub_icp_time, "field 'searchHubIcpTime'");
    target.searchHubIcpTime = finder.castView(view, R.id.search_hub_icp_time, "field 'searchHubIcpTime'");
    view = finder.findRequiredView(source, R.id.search_hub_rl_item_title, "field 'searchHubRlItemTitle'");
    target.searchHubRlItemTitle = finder.castView(view, R.id.search_hub_rl_item_title, "field 'searchHubRlItemTitle'");
    // Three label/value rows follow, each made of a title text, a content text and its wrapping
    // LinearLayout. IcpAdapter fills the titles with fixed labels and the contents with item
    // fields.
    view = finder.findRequiredView(source, R.id.line1_title, "field 'line1Title'");
    target.line1Title = finder.castView(view, R.id.line1_title, "field 'line1Title'");
    view = finder.findRequiredView(source, R.id.line1_content, "field 'line1Content'");
    target.line1Content = finder.castView(view, R.id.line1_content, "field 'line1Content'");
    view = finder.findRequiredView(source, R.id.search_hub_item_line1, "field 'searchHubItemLine1'");
    target.searchHubItemLine1 = finder.castView(view, R.id.search_hub_item_line1, "field 'searchHubItemLine1'");
    view = finder.findRequiredView(source, R.id.line2_title, "field 'line2Title'");
    target.line2Title = finder.castView(view, R.id.line2_title, "field 'line2Title'");
    view = finder.findRequiredView(source, R.id.line2_content, "field 'line2Content'");
    target.line2Content = finder.castView(view, R.id.line2_content, "field 'line2Content'");
    view = finder.findRequiredView(source, R.id.search_hub_item_line2, "field 'searchHubItemLine2'");
    target.searchHubItemLine2 = finder.castView(view, R.id.search_hub_item_line2, "field 'searchHubItemLine2'");
    // The company bar is looked up ahead of the third row, since lookup order has no effect on the
    // result. IcpAdapter turns its click handling on or off per item.
    view = finder.findRequiredView(source, R.id.search_hub_icp_company_bar, "field 'searchHubIcpCompanyBar'");
    target.searchHubIcpCompanyBar = finder.castView(view, R.id.search_hub_icp_company_bar, "field 'searchHubIcpCompanyBar'");
    view = finder.findRequiredView(source, R.id.line3_title, "field 'line3Title'");
    target.line3Title = finder.castView(view, R.id.line3_title, "field 'line3Title'");
    view = finder.findRequiredView(source, R.id.line3_content, "field 'line3Content'");
    target.line3Content = finder.castView(view, R.id.line3_content, "field 'line3Content'");
    view = finder.findRequiredView(source, R.id.search_hub_item_line3, "field 'searchHubItemLine3'");
    target.searchHubItemLine3 = finder.castView(view, R.id.search_hub_item_line3, "field 'searchHubItemLine3'");
    // line is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.search_hub_icp_company, "field 'searchHubIcpCompany'");
    target.searchHubIcpCompany = finder.castView(view, R.id.search_hub_icp_company, "field 'searchHubIcpCompany'");
    // searchItemDivider is also a plain View; IcpAdapter hides it on the last row.
    view = finder.findRequiredView(source, R.id.search_item_divider, "field 'searchItemDivider'");
    target.searchItemDivider = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every reference lets the views be released even if the holder object outlives them.
    target.searchItemTitle = null;
    target.searchHubIcpIcon = null;
    target.searchHubIcpTime = null;
    target.searchHubRlItemTitle = null;
    target.line1Title = null;
    target.line1Content = null;
    target.searchHubItemLine1 = null;
    target.line2Title = null;
    target.line2Content = null;
    target.searchHubItemLine2 = null;
    target.searchHubIcpCompanyBar = null;
    target.line3Title = null;
    target.line3Content = null;
    target.searchHubItemLine3 = null;
    target.line = null;
    target.searchHubIcpCompany = null;
    target.searchItemDivider = null;
  }
}
