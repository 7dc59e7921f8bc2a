/*
 * Binds the list row holder's five view fields to the views with matching ids inside a row, and
 * clears them again on unbind. ProjectAdapter's ViewHolder triggers the binding through
 * ButterKnife.bind. bind must run before the adapter touches the fields.
 */
package com.talnotra.skyeye.detail.datadimension.projectinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ProjectAdapter$ViewHolder$$ViewBinder<T extends ProjectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the description string in its message if the row layout
        // lacks the id, and castView converts the found View to the field's declared type.
        target.projectNameTv = finder
            .castView((View) finder.findRequiredView(source, R.id.project_name_tv, "field 'projectNameTv'"),
                R.id.project_name_tv, "field 'projectNameTv'");
        target.projectIncomeTv = finder
            .castView((View) finder.findRequiredView(source, R.id.project_income_tv, "field 'projectIncomeTv'"),
                R.id.project_income_tv, "field 'projectIncomeTv'");
        target.projectExpenditureTv = finder.castView(
            (View) finder.findRequiredView(source, R.id.project_expenditure_tv, "field 'projectExpenditureTv'"),
            R.id.project_expenditure_tv, "field 'projectExpenditureTv'");
        target.projectFieldTv = finder
            .castView((View) finder.findRequiredView(source, R.id.project_field_tv, "field 'projectFieldTv'"),
                R.id.project_field_tv, "field 'projectFieldTv'");
        // baseLine is declared as a plain View, so it is assigned without a cast.
        target.baseLine = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the five fields bind filled, dropping the holder's references to
        // the row's views.
        target.projectNameTv = null;
        target.projectIncomeTv = null;
        target.projectExpenditureTv = null;
        target.projectFieldTv = null;
        target.baseLine = null;
    }
}
