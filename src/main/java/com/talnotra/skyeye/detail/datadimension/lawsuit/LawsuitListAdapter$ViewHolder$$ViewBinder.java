/*
 * Connects the four views of one lawsuit row to a ViewHolder's fields. The three text views are
 * cast, and the divider is stored as a plain View. unbind clears all four. Each lookup uses
 * findRequiredView, so a row layout missing any of these ids fails when the holder is built.
 */
package com.talnotra.skyeye.detail.datadimension.lawsuit;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class LawsuitListAdapter$ViewHolder$$ViewBinder<T extends LawsuitListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lawsuit_title_tv, "field 'lawsuitTitleTv'");
        target.lawsuitTitleTv = finder.castView(view, R.id.lawsuit_title_tv, "field 'lawsuitTitleTv'");
        view = finder.findRequiredView(source, R.id.lawsuit_doctype_tv, "field 'lawsuitDoctypeTv'");
        target.lawsuitDoctypeTv = finder.castView(view, R.id.lawsuit_doctype_tv, "field 'lawsuitDoctypeTv'");
        view = finder.findRequiredView(source, R.id.lawsuit_submittime_tv, "field 'lawsuitSubmittimeTv'");
        target.lawsuitSubmittimeTv = finder.castView(view, R.id.lawsuit_submittime_tv, "field 'lawsuitSubmittimeTv'");
        view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
        // No cast is needed because this field is declared as View.
        target.baseLine = view;
    }

    @Override
    public void unbind(T target) {
        target.lawsuitTitleTv = null;
        target.lawsuitDoctypeTv = null;
        target.lawsuitSubmittimeTv = null;
        target.baseLine = null;
    }
}
