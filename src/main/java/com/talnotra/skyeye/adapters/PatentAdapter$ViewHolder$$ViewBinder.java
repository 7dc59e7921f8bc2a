/*
 * Binds the eight views of a patent search row to the holder's fields: a title, three label and
 * content pairs, and a divider. unbind clears them again. Each lookup goes through
 * findRequiredView with the field name for its error text, and each text view is cast to its
 * field's type.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PatentAdapter$ViewHolder$$ViewBinder<T extends PatentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_item_title, "field 'searchItemTitle'");
    target.searchItemTitle = finder.castView(view, R.id.search_item_title, "field 'searchItemTitle'");
    view = finder.findRequiredView(source, R.id.line1_title, "field 'line1Title'");
    target.line1Title = finder.castView(view, R.id.line1_title, "field 'line1Title'");
    view = finder.findRequiredView(source, R.id.line1_content, "field 'line1Content'");
    target.line1Content = finder.castView(view, R.id.line1_content, "field 'line1Content'");
    view = finder.findRequiredView(source, R.id.line2_title, "field 'line2Title'");
    target.line2Title = finder.castView(view, R.id.line2_title, "field 'line2Title'");
    view = finder.findRequiredView(source, R.id.line2_content, "field 'line2Content'");
    target.line2Content = finder.castView(view, R.id.line2_content, "field 'line2Content'");
    view = finder.findRequiredView(source, R.id.line3_title, "field 'line3Title'");
    target.line3Title = finder.castView(view, R.id.line3_title, "field 'line3Title'");
    view = finder.findRequiredView(source, R.id.line3_content, "field 'line3Content'");
    target.line3Content = finder.castView(view, R.id.line3_content, "field 'line3Content'");
    // The divider is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.search_item_divider, "field 'searchItemDivider'");
    target.searchItemDivider = view;
  }

  /**
   * Nulls every field that bind set, so the holder keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.searchItemTitle = null;
    target.line1Title = null;
    target.line1Content = null;
    target.line2Title = null;
    target.line2Content = null;
    target.line3Title = null;
    target.line3Content = null;
    target.searchItemDivider = null;
  }
}
