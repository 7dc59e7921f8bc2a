/*
 * Binds the three views of one report-target row to the holder's fields and clears them again.
 * bind looks each view up by id in the row view and casts the two text views to their field type.
 * unbind sets all three fields back to null.
 */
package com.talnotra.skyeye.activity.report;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ReportTargetAdapter$ViewHolder$$ViewBinder<T extends ReportTargetAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.perNameTv = finder.castView((View) finder.findRequiredView(source, R.id.per_name_tv,
                "field 'perNameTv'"), R.id.per_name_tv, "field 'perNameTv'");
        target.perJobTv = finder.castView((View) finder.findRequiredView(source, R.id.per_job_tv,
                "field 'perJobTv'"), R.id.per_job_tv, "field 'perJobTv'");
        // The divider stays a plain View, so it needs no cast; like the others it is a required
        // lookup, and a missing id fails with the quoted field name.
        target.bottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    }

    @Override
    public void unbind(T target) {
        target.perNameTv = null;
        target.perJobTv = null;
        target.bottomLine = null;
    }
}
