/*
 * Connects a list row's views to a JudicialSaleListAdapter.ViewHolder. bind looks up seven text
 * views, the content layout and the divider line by id and stores them in the holder's fields, and
 * unbind nulls all nine fields. Every lookup uses findRequiredView, so a row layout missing one of
 * these ids fails during bind, reporting the quoted field name. baseLine is stored without
 * castView because its field is a plain View. The numbered text fields run 2, 3, 5, 6, 7, with no
 * tvItemContent4.
 */
package com.talnotra.skyeye.detail.datadimension.judicialsale;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talnotra.skyeye.R;

// Generated code from Butter Knife. Do not modify!
public class JudicialSaleListAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.judicialsale.JudicialSaleListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'");
    target.tvItemContent = finder.castView(view, R.id.tv_item_content, "field 'tvItemContent'");
    view = finder.findRequiredView(source, R.id.tv_item_content2, "field 'tvItemContent2'");
    target.tvItemContent2 = finder.castView(view, R.id.tv_item_content2, "field 'tvItemContent2'");
    view = finder.findRequiredView(source, R.id.tv_item_content3, "field 'tvItemContent3'");
    target.tvItemContent3 = finder.castView(view, R.id.tv_item_content3, "field 'tvItemContent3'");
    view = finder.findRequiredView(source, R.id.tv_item_content5, "field 'tvItemContent5'");
    target.tvItemContent5 = finder.castView(view, R.id.tv_item_content5, "field 'tvItemContent5'");
    view = finder.findRequiredView(source, R.id.tv_item_content6, "field 'tvItemContent6'");
    target.tvItemContent6 = finder.castView(view, R.id.tv_item_content6, "field 'tvItemContent6'");
    view = finder.findRequiredView(source, R.id.tv_item_content7, "field 'tvItemContent7'");
    target.tvItemContent7 = finder.castView(view, R.id.tv_item_content7, "field 'tvItemContent7'");
    view = finder.findRequiredView(source, R.id.content_ll, "field 'contentLl'");
    target.contentLl = finder.castView(view, R.id.content_ll, "field 'contentLl'");
    // This divider is the view the adapter hides on the last row.
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.tvItemTitle = null;
    target.tvItemContent = null;
    target.tvItemContent2 = null;
    target.tvItemContent3 = null;
    target.tvItemContent5 = null;
    target.tvItemContent6 = null;
    target.tvItemContent7 = null;
    target.contentLl = null;
    target.baseLine = null;
  }
}
