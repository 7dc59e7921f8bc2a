/*
 * Fills a list row's holder from the inflated row view. The four text views and the divider line
 * are each looked up by id, the text views are cast to their field types, and unbind sets all five
 * fields back to null.
 */
package com.talnotra.skyeye.detail.datadimension.dishonest;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class DishonestListAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.dishonest.DishonestListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id in the row layout makes findRequiredView fail with the quoted field description
    // rather than leave the field null.
    view = finder.findRequiredView(source, R.id.dishonest_casecode_tv, "field 'dishonestCasecodeTv'");
    target.dishonestCasecodeTv = finder.castView(view, R.id.dishonest_casecode_tv, "field 'dishonestCasecodeTv'");
    view = finder.findRequiredView(source, R.id.dishonest_courtname_tv, "field 'dishonestCourtnameTv'");
    target.dishonestCourtnameTv = finder.castView(view, R.id.dishonest_courtname_tv, "field 'dishonestCourtnameTv'");
    view = finder.findRequiredView(source, R.id.dishonest_performance_tv, "field 'dishonestPerformanceTv'");
    target.dishonestPerformanceTv = finder.castView(view, R.id.dishonest_performance_tv, "field 'dishonestPerformanceTv'");
    view = finder.findRequiredView(source, R.id.dishonest_regdate_tv, "field 'dishonestRegdateTv'");
    target.dishonestRegdateTv = finder.castView(view, R.id.dishonest_regdate_tv, "field 'dishonestRegdateTv'");
    // The divider is stored as a plain View without a cast; the adapter only changes its
    // visibility, hiding it on the last row.
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override
  public void unbind(T target) {
    target.dishonestCasecodeTv = null;
    target.dishonestCourtnameTv = null;
    target.dishonestPerformanceTv = null;
    target.dishonestRegdateTv = null;
    target.baseLine = null;
  }
}
