/*
 * Attaches the three text views and the line view of a search row to HkcomAdapter.ViewHolder,
 * failing with the quoted field name if any is missing. Unbind sets those four fields back to
 * null, so the holder drops its view references.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class HkcomAdapter$ViewHolder$$ViewBinder<T extends HkcomAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    // line is stored as a plain View with no cast, matching its View-typed field.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.line = null;
  }
}
