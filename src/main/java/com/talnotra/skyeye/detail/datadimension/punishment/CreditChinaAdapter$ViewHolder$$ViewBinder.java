/*
 * Wires the four views of one punishment-list row into a CreditChinaAdapter.ViewHolder and clears
 * them again: bind finds each view by id in the source and casts it to the holder field's type,
 * and unbind sets the same four fields to null.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CreditChinaAdapter$ViewHolder$$ViewBinder<T extends CreditChinaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_punishment_name, "field 'tvPunishmentName'");
    target.tvPunishmentName = finder.castView(view, R.id.tv_punishment_name, "field 'tvPunishmentName'");
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName'");
    target.tvAreaName = finder.castView(view, R.id.tv_area_name, "field 'tvAreaName'");
    view = finder.findRequiredView(source, R.id.content_ll, "field 'contentLl'");
    target.contentLl = finder.castView(view, R.id.content_ll, "field 'contentLl'");
    // The divider is assigned without a cast because its holder field is a plain View.
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override
  public void unbind(T target) {
    target.tvPunishmentName = null;
    target.tvAreaName = null;
    target.contentLl = null;
    target.baseLine = null;
  }
}
