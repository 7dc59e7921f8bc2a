/*
 * Binds the four views of one lawsuit row onto a ViewHolder. The three text views are looked up
 * and cast to TextView, while the divider is kept as a plain View with no cast. unbind sets all
 * four fields back to null.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_lawsuit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RiskLawsuitListAdapter$ViewHolder$$ViewBinder<T extends RiskLawsuitListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lawsuitTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lawsuit_title_tv, "field 'lawsuitTitleTv'"), R.id.lawsuit_title_tv, "field 'lawsuitTitleTv'");
    target.lawsuitDoctypeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lawsuit_doctype_tv, "field 'lawsuitDoctypeTv'"), R.id.lawsuit_doctype_tv, "field 'lawsuitDoctypeTv'");
    target.lawsuitSubmittimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lawsuit_submittime_tv, "field 'lawsuitSubmittimeTv'"), R.id.lawsuit_submittime_tv, "field 'lawsuitSubmittimeTv'");
    // baseLine is the divider that the adapter hides under the last row.
    target.baseLine = (View) finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
  }

  @Override
  public void unbind(T target) {
    target.lawsuitTitleTv = null;
    target.lawsuitDoctypeTv = null;
    target.lawsuitSubmittimeTv = null;
    target.baseLine = null;
  }
}
