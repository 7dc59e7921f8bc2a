/*
 * Attaches the five views of a dishonesty record row to a DishonestAdapter.ViewHolder for
 * ButterKnife. bind fetches them by id in the row. unbind drops the references again by setting
 * each field to null.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class DishonestAdapter$ViewHolder$$ViewBinder<T extends DishonestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is not found, so the
    // row layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.dishonest_casecode_tv, "field 'dishonestCasecodeTv'");
    target.dishonestCasecodeTv = finder.castView(view, R.id.dishonest_casecode_tv, "field 'dishonestCasecodeTv'");
    view = finder.findRequiredView(source, R.id.dishonest_courtname_tv, "field 'dishonestCourtnameTv'");
    target.dishonestCourtnameTv = finder.castView(view, R.id.dishonest_courtname_tv, "field 'dishonestCourtnameTv'");
    view = finder.findRequiredView(source, R.id.dishonest_performance_tv, "field 'dishonestPerformanceTv'");
    target.dishonestPerformanceTv = finder.castView(view, R.id.dishonest_performance_tv, "field 'dishonestPerformanceTv'");
    view = finder.findRequiredView(source, R.id.dishonest_regdate_tv, "field 'dishonestRegdateTv'");
    target.dishonestRegdateTv = finder.castView(view, R.id.dishonest_regdate_tv, "field 'dishonestRegdateTv'");
    // base_line goes straight into a View field, so it skips castView.
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.dishonestCasecodeTv = null;
    target.dishonestCourtnameTv = null;
    target.dishonestPerformanceTv = null;
    target.dishonestRegdateTv = null;
    target.baseLine = null;
  }
}
