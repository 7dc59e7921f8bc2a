/*
 * Binds the four text views and the divider view of one dishonest-list row to the holder's fields
 * by resource id, and clears those same fields on unbind.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_dishonest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RiskDishonestListAdapter$ViewHolder$$ViewBinder<T extends RiskDishonestListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The description string names the field in ButterKnife's error when the layout lacks this
        // id, so binding fails at once instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.dishonest_casecode_tv, "field 'dishonestCasecodeTv'");
        target.dishonestCasecodeTv = finder.castView(view, R.id.dishonest_casecode_tv, "field 'dishonestCasecodeTv'");
        view = finder.findRequiredView(source, R.id.dishonest_courtname_tv, "field 'dishonestCourtnameTv'");
        target.dishonestCourtnameTv = finder.castView(view, R.id.dishonest_courtname_tv, "field 'dishonestCourtnameTv'");
        view = finder.findRequiredView(source, R.id.dishonest_performance_tv, "field 'dishonestPerformanceTv'");
        target.dishonestPerformanceTv = finder.castView(view, R.id.dishonest_performance_tv, "field 'dishonestPerformanceTv'");
        view = finder.findRequiredView(source, R.id.dishonest_regdate_tv, "field 'dishonestRegdateTv'");
        target.dishonestRegdateTv = finder.castView(view, R.id.dishonest_regdate_tv, "field 'dishonestRegdateTv'");
        // baseLine is declared as a plain View, so it needs no castView step.
        view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
        target.baseLine = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to the row's views.
        target.dishonestCasecodeTv = null;
        target.dishonestCourtnameTv = null;
        target.dishonestPerformanceTv = null;
        target.dishonestRegdateTv = null;
        target.baseLine = null;
    }

}
