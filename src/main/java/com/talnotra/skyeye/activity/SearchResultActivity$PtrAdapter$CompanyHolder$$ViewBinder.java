/*
 * Fills each CompanyHolder field with the view that has the matching id in a company row, so
 * getView can write a result's name, status, bond, legal person, capital, date, score and matched
 * field without looking views up again. Every lookup is required: if an id is missing, bind stops
 * with an error that names the field. unbind sets all fourteen fields back to null.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SearchResultActivity$PtrAdapter$CompanyHolder$$ViewBinder<T extends SearchResultActivity.PtrAdapter.CompanyHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row root that CompanyHolder's constructor passes in, and finder resolves each
     * id against it. The first id that is missing or has the wrong type stops binding, and the
     * fields after it are left as they were.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'");
        target.searchRegStatusTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_reg_status_tv, "field 'searchRegStatusTv'"), R.id.search_reg_status_tv, "field 'searchRegStatusTv'");
        // This field is an ImageView; getView sets one of five bond drawables as its background.
        target.tvBondType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bondType, "field 'tvBondType'"), R.id.tv_bondType, "field 'tvBondType'");
        target.tvBondName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bondName, "field 'tvBondName'"), R.id.tv_bondName, "field 'tvBondName'");
        target.tvBondNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bondNum, "field 'tvBondNum'"), R.id.tv_bondNum, "field 'tvBondNum'");
        // The bond row container; getView hides it when the bond label is empty or is not one of
        // the five it knows.
        target.llBond = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bond, "field 'llBond'"), R.id.ll_bond, "field 'llBond'");
        target.searchLegalManTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_legal_man_tv, "field 'searchLegalManTv'"), R.id.search_legal_man_tv, "field 'searchLegalManTv'");
        target.searchRegCapitalTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_reg_capital_tv, "field 'searchRegCapitalTv'"), R.id.search_reg_capital_tv, "field 'searchRegCapitalTv'");
        target.searchEstiblishTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_estiblish_time_tv, "field 'searchEstiblishTimeTv'"), R.id.search_estiblish_time_tv, "field 'searchEstiblishTimeTv'");
        // Score text, which getView sets from the company's getScore value.
        target.itemSearchCompanyDetailSScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_search_company_detail_s_score, "field 'itemSearchCompanyDetailSScore'"), R.id.item_search_company_detail_s_score, "field 'itemSearchCompanyDetailSScore'");
        target.searchMatchFieldTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_match_field_title_tv, "field 'searchMatchFieldTitleTv'"), R.id.search_match_field_title_tv, "field 'searchMatchFieldTitleTv'");
        target.searchMatchFieldContentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_match_field_content_tv, "field 'searchMatchFieldContentTv'"), R.id.search_match_field_content_tv, "field 'searchMatchFieldContentTv'");
        // Match-field container; getView hides it unless both the field name and its content are
        // non-empty.
        target.searchMatchFieldTitleLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.search_match_field_title_ll, "field 'searchMatchFieldTitleLl'"), R.id.search_match_field_title_ll, "field 'searchMatchFieldTitleLl'");
        // A plain View needs no cast. getView hides it on the row for the last company and shows
        // it on every other company row.
        target.searchHalvingView = (View) finder.findRequiredView(source, R.id.search_halving_view, "field 'searchHalvingView'");
    }

    /**
     * Clears every field that bind set, in the same order. bind must run again before getView uses
     * this holder.
     */
    public void unbind(T target) {
        target.tvCompanyName = null;
        target.searchRegStatusTv = null;
        target.tvBondType = null;
        target.tvBondName = null;
        target.tvBondNum = null;
        target.llBond = null;
        target.searchLegalManTv = null;
        target.searchRegCapitalTv = null;
        target.searchEstiblishTimeTv = null;
        target.itemSearchCompanyDetailSScore = null;
        target.searchMatchFieldTitleTv = null;
        target.searchMatchFieldContentTv = null;
        target.searchMatchFieldTitleLl = null;
        target.searchHalvingView = null;
    }
}
