/*
 * Fills eleven view fields of a CompanyInfoAdapter.InstitutionViewHolder from a layout and nulls
 * them again on release. bind resolves each field by resource id within source, casts the view to
 * the field's declared type and assigns it. unbind resets the same eleven fields in the same
 * order. The holder can rely on these fields only after bind has completed.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.textview.CopyTextView;

public class CompanyInfoAdapter$InstitutionViewHolder$$ViewBinder<T extends CompanyInfoAdapter.InstitutionViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails rather than returning null when source lacks an id. A layout missing
     * any of these eleven views therefore stops binding at that field, and the fields set earlier
     * keep their values.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Seven fields are cast to CopyTextView and four to plain TextView. The view at each id
        // has to match that type, because castView checks it and fails on a mismatch.
        target.companyinfoLegalTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.companyinfo_legal_tv, "field 'companyinfoLegalTv'"), R.id.companyinfo_legal_tv, "field 'companyinfoLegalTv'");
        target.institutionRegCapitalTv = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.institution_reg_capital_tv, "field 'institutionRegCapitalTv'"), R.id.institution_reg_capital_tv, "field 'institutionRegCapitalTv'");
        target.institutionRegStatusTv = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.institution_reg_status_tv, "field 'institutionRegStatusTv'"), R.id.institution_reg_status_tv, "field 'institutionRegStatusTv'");
        target.institutionOldCertTv = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.institution_old_cert_tv, "field 'institutionOldCertTv'"), R.id.institution_old_cert_tv, "field 'institutionOldCertTv'");
        target.institutionUsCreditCodeTv = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.institution_us_credit_code_tv, "field 'institutionUsCreditCodeTv'"), R.id.institution_us_credit_code_tv, "field 'institutionUsCreditCodeTv'");
        target.institutionValidTimeTv = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.institution_valid_time_tv, "field 'institutionValidTimeTv'"), R.id.institution_valid_time_tv, "field 'institutionValidTimeTv'");
        target.institutionExpendSourceTv = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.institution_expend_source_tv, "field 'institutionExpendSourceTv'"), R.id.institution_expend_source_tv, "field 'institutionExpendSourceTv'");
        // No lookup depends on another, since each reads source on its own. Reordering these lines
        // changes nothing except which field gets reported first when several ids are missing.
        target.institutionHoldUnitTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.institution_hold_unit_tv, "field 'institutionHoldUnitTv'"), R.id.institution_hold_unit_tv, "field 'institutionHoldUnitTv'");
        target.institutionRegUnitTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.institution_reg_unit_tv, "field 'institutionRegUnitTv'"), R.id.institution_reg_unit_tv, "field 'institutionRegUnitTv'");
        target.institutionAddressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.institution_address_tv, "field 'institutionAddressTv'"), R.id.institution_address_tv, "field 'institutionAddressTv'");
        target.institutionScopeTv = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.institution_scope_tv, "field 'institutionScopeTv'"), R.id.institution_scope_tv, "field 'institutionScopeTv'");
    }

    /**
     * After unbind every one of the eleven fields is null. Reading them from the holder before the
     * next bind gives null, not a stale view.
     */
    @Override
    public void unbind(T target) {
        target.companyinfoLegalTv = null;
        target.institutionRegCapitalTv = null;
        target.institutionRegStatusTv = null;
        target.institutionOldCertTv = null;
        target.institutionUsCreditCodeTv = null;
        target.institutionValidTimeTv = null;
        target.institutionExpendSourceTv = null;
        target.institutionHoldUnitTv = null;
        target.institutionRegUnitTv = null;
        target.institutionAddressTv = null;
        target.institutionScopeTv = null;
    }
}
