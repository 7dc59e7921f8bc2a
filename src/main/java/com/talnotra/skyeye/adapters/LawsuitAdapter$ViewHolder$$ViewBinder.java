/*
 * Wires the four views of one lawsuit list row into a LawsuitAdapter.ViewHolder and releases them
 * again under ButterKnife's ViewBinder contract: bind looks up each id in the source and stores
 * the view in the matching field, and unbind nulls the same fields.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class LawsuitAdapter$ViewHolder$$ViewBinder<T extends LawsuitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, so the row layout must contain all four
        // ids; castView then converts the view to the field's TextView type.
        view = (View) finder.findRequiredView(source, R.id.lawsuit_title_tv, "field 'lawsuitTitleTv'");
        target.lawsuitTitleTv = finder.castView(view, R.id.lawsuit_title_tv, "field 'lawsuitTitleTv'");
        view = (View) finder.findRequiredView(source, R.id.lawsuit_doctype_tv, "field 'lawsuitDoctypeTv'");
        target.lawsuitDoctypeTv = finder.castView(view, R.id.lawsuit_doctype_tv, "field 'lawsuitDoctypeTv'");
        view = (View) finder.findRequiredView(source, R.id.lawsuit_submittime_tv, "field 'lawsuitSubmittimeTv'");
        target.lawsuitSubmittimeTv = finder.castView(view, R.id.lawsuit_submittime_tv, "field 'lawsuitSubmittimeTv'");
        // The divider field is a plain View, so it is assigned without a cast.
        view = (View) finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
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
