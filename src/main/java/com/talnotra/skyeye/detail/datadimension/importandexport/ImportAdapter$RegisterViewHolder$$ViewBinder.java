/*
 * Attaches the twelve CopyTextView fields of a RegisterViewHolder to views in the registration
 * row, and detaches them in unbind. Each statement finds a required view by id in source, casts it
 * to CopyTextView and assigns it to the matching holder field. The adapter builds this holder from
 * the item_inportinfo_base layout, so every id listed here must exist in that layout.
 */
package com.talnotra.skyeye.detail.datadimension.importandexport;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.textview.CopyTextView;

public class ImportAdapter$RegisterViewHolder$$ViewBinder<T extends ImportAdapter.RegisterViewHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Statements run top to bottom. If one lookup throws, the fields before it stay set and the
     * ones after it stay untouched, so a missing id appears as an error for that field rather than
     * as a later null dereference.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {
        // The field names do not describe what is shown. The adapter puts getCrCode into
        // companyinfoFromTimeTv and getRecordDate into companyinfoRegCapitalTv, so trace a view
        // through its id rather than its name.
        t.companyinfoFromTimeTv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.companyinfo_from_time_tv, "field 'companyinfoFromTimeTv'"),
                R.id.companyinfo_from_time_tv, "field 'companyinfoFromTimeTv'");
        t.companyinfoRegCapitalTv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.companyinfo_reg_capital_tv, "field 'companyinfoRegCapitalTv'"),
                R.id.companyinfo_reg_capital_tv, "field 'companyinfoRegCapitalTv'");
        t.companyinfoRegNumberTv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.companyinfo_reg_number_tv, "field 'companyinfoRegNumberTv'"),
                R.id.companyinfo_reg_number_tv, "field 'companyinfoRegNumberTv'");
        t.companyinfoOrgNumberTv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.companyinfo_org_number_tv, "field 'companyinfoOrgNumberTv'"),
                R.id.companyinfo_org_number_tv, "field 'companyinfoOrgNumberTv'");
        // From here the ids come in code/tax pairs with numeric suffixes: credit_code with
        // tax_num, then credit_code1 with tax_num1, and so on. Each id maps to the field with the
        // same suffix.
        t.companyinfoCreditCodeTv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.companyinfo_credit_code_tv, "field 'companyinfoCreditCodeTv'"),
                R.id.companyinfo_credit_code_tv, "field 'companyinfoCreditCodeTv'");
        t.companyinfoTaxNumTv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.companyinfo_tax_num_tv, "field 'companyinfoTaxNumTv'"),
                R.id.companyinfo_tax_num_tv, "field 'companyinfoTaxNumTv'");
        // The same id and field string are passed to both findRequiredView and castView, so an
        // error from either call names the same field.
        t.companyinfoCreditCode1Tv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.companyinfo_credit_code1_tv, "field 'companyinfoCreditCode1Tv'"),
                R.id.companyinfo_credit_code1_tv, "field 'companyinfoCreditCode1Tv'");
        t.companyinfoTaxNum1Tv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.companyinfo_tax_num1_tv, "field 'companyinfoTaxNum1Tv'"),
                R.id.companyinfo_tax_num1_tv, "field 'companyinfoTaxNum1Tv'");
        t.companyinfoCreditCode2Tv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.companyinfo_credit_code2_tv, "field 'companyinfoCreditCode2Tv'"),
                R.id.companyinfo_credit_code2_tv, "field 'companyinfoCreditCode2Tv'");
        t.companyinfoTaxNum2Tv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.companyinfo_tax_num2_tv, "field 'companyinfoTaxNum2Tv'"),
                R.id.companyinfo_tax_num2_tv, "field 'companyinfoTaxNum2Tv'");
        t.companyinfoCreditCode3Tv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.companyinfo_credit_code3_tv, "field 'companyinfoCreditCode3Tv'"),
                R.id.companyinfo_credit_code3_tv, "field 'companyinfoCreditCode3Tv'");
        // companyinfo_credit_code4_tv is the last required view. A layout that lacks it fails
        // here, after the eleven earlier fields are already assigned.
        t.companyinfoCreditCode4Tv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.companyinfo_credit_code4_tv, "field 'companyinfoCreditCode4Tv'"),
                R.id.companyinfo_credit_code4_tv, "field 'companyinfoCreditCode4Tv'");
    }

    /**
     * Nulls all twelve fields that bind assigned. A field added to bind needs a matching line
     * here, or the holder keeps its view reference.
     */
    @Override
    public void unbind(T t) {
        t.companyinfoFromTimeTv = null;
        t.companyinfoRegCapitalTv = null;
        t.companyinfoRegNumberTv = null;
        t.companyinfoOrgNumberTv = null;
        t.companyinfoCreditCodeTv = null;
        t.companyinfoTaxNumTv = null;
        t.companyinfoCreditCode1Tv = null;
        t.companyinfoTaxNum1Tv = null;
        t.companyinfoCreditCode2Tv = null;
        t.companyinfoTaxNum2Tv = null;
        t.companyinfoCreditCode3Tv = null;
        t.companyinfoCreditCode4Tv = null;
    }
}
