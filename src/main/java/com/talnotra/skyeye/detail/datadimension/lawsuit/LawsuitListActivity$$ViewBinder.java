/*
 * Connects LawsuitListActivity's annotated view fields and its click handler to the inflated
 * layout. bind looks up each id in the source and casts it into the matching field. It also hooks
 * five of the views to the one onClick method, which switches on the view id. unbind clears the
 * eight fields afterward.
 */
package com.talnotra.skyeye.detail.datadimension.lawsuit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class LawsuitListActivity$$ViewBinder<T extends LawsuitListActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so if an id is missing from the layout, the bind fails
     * with the quoted field or method description instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_law_cause, "field 'tvLawCause'");
        target.tvLawCause = finder.castView(view, R.id.tv_law_cause, "field 'tvLawCause'");
        view = finder.findRequiredView(source, R.id.rl_cause_type, "field 'rlCauseType' and method 'onClick'");
        target.rlCauseType = finder.castView(view, R.id.rl_cause_type, "field 'rlCauseType'");
        // All five click listeners forward to the same target.onClick, so any new clickable id
        // also needs a case in that method's switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cause list is bound only as a field; the activity sets its item clicks later, not
        // here.
        view = finder.findRequiredView(source, R.id.lv_law_item, "field 'lvLawItem'");
        target.lvLawItem = finder.castView(view, R.id.lv_law_item, "field 'lvLawItem'");
        view = finder.findRequiredView(source, R.id.ll_law_case_type, "field 'lLawCaseType' and method 'onClick'");
        target.lLawCaseType = finder.castView(view, R.id.ll_law_case_type, "field 'lLawCaseType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.lawsuit_ptr, "field 'lawsuitPtr'");
        target.lawsuitPtr = finder.castView(view, R.id.lawsuit_ptr, "field 'lawsuitPtr'");
        view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
        target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back and logo views get a click listener but no field, because the activity declares
        // no field for them.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.tvLawCause = null;
        target.rlCauseType = null;
        target.lvLawItem = null;
        target.lLawCaseType = null;
        target.appTitleName = null;
        target.lawsuitPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}
