/*
 * Binds a list row's view holder to the row layout. bind finds the five text views and the divider
 * by id in the row and stores them on the holder, throwing if any id is missing, and unbind sets
 * the same six fields back to null.
 */
package com.talnotra.skyeye.detail.datadimension.announcement;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class AnnNoticeAdapter$ViewHolder$$ViewBinder<T extends AnnNoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.text1 = finder.castView(finder.<View>findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'");
    target.text2 = finder.castView(finder.<View>findRequiredView(source, R.id.text2, "field 'text2'"), R.id.text2, "field 'text2'");
    target.text3 = finder.castView(finder.<View>findRequiredView(source, R.id.text3, "field 'text3'"), R.id.text3, "field 'text3'");
    target.text4 = finder.castView(finder.<View>findRequiredView(source, R.id.text4, "field 'text4'"), R.id.text4, "field 'text4'");
    target.text5 = finder.castView(finder.<View>findRequiredView(source, R.id.text5, "field 'text5'"), R.id.text5, "field 'text5'");
    // The divider is stored as a plain View, so no cast is needed.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind(T target) {
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.line = null;
  }
}
