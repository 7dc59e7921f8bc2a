/*
 * Connects each view of a nearby-company search row to the matching field of
 * NearCompanyDetailAdapter.ViewHolder. bind finds every id in source with the ButterKnife finder,
 * casts the result to the field type and assigns it; unbind resets all ten fields to null so the
 * holder stops referencing the row's views.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class NearCompanyDetailAdapter$ViewHolder$$ViewBinder<T extends NearCompanyDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required: a missing id stops binding with an error naming the quoted
        // field, and castView rejects a view whose class does not fit the field, such as a
        // non-SimpleDraweeView under result_left_sdv.
        target.resultHeadTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.result_head_tv, "field 'resultHeadTv'"), R.id.result_head_tv, "field 'resultHeadTv'");
        target.resultLeftSdv = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.result_left_sdv, "field 'resultLeftSdv'"), R.id.result_left_sdv, "field 'resultLeftSdv'");
        target.tvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'");
        target.searchRegStatusTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_reg_status_tv, "field 'searchRegStatusTv'"), R.id.search_reg_status_tv, "field 'searchRegStatusTv'");
        target.searchRegCapitalTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_reg_capital_tv, "field 'searchRegCapitalTv'"), R.id.search_reg_capital_tv, "field 'searchRegCapitalTv'");
        target.searchEstiblishTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_estiblish_time_tv, "field 'searchEstiblishTimeTv'"), R.id.search_estiblish_time_tv, "field 'searchEstiblishTimeTv'");
        target.tvDistance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'");
        target.searchMatchFieldTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_match_field_title_tv, "field 'searchMatchFieldTitleTv'"), R.id.search_match_field_title_tv, "field 'searchMatchFieldTitleTv'");
        target.searchMatchFieldTitleLl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.search_match_field_title_ll, "field 'searchMatchFieldTitleLl'"), R.id.search_match_field_title_ll, "field 'searchMatchFieldTitleLl'");
        // No cast is needed here because the field is declared as a plain View, so any view type
        // under this id is accepted.
        target.searchHalvingView = (View) finder.findRequiredView(source, R.id.search_halving_view, "field 'searchHalvingView'");
    }

    @Override
    public void unbind(T target) {
        // Keep this list in step with bind; a field bound there but not cleared here keeps holding
        // its view after unbinding.
        target.resultHeadTv = null;
        target.resultLeftSdv = null;
        target.tvCompanyName = null;
        target.searchRegStatusTv = null;
        target.searchRegCapitalTv = null;
        target.searchEstiblishTimeTv = null;
        target.tvDistance = null;
        target.searchMatchFieldTitleTv = null;
        target.searchMatchFieldTitleLl = null;
        target.searchHalvingView = null;
    }
}
