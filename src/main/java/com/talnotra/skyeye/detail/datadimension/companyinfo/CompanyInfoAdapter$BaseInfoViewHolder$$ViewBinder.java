/*
 * Takes seventeen views from a row and stores each one in a field of BaseInfoViewHolder, then
 * clears those fields again. bind asks the Finder to look up each id under source. It casts the
 * view to the type of the matching field on target and assigns it. unbind sets the same seventeen
 * fields back to null. The holder must be bound before its fields are read, and after unbind every
 * field stays null until bind runs again.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * The bound T accepts BaseInfoViewHolder or any subclass of it. ButterKnife finds this binder by
 * the holder's class name plus the $$ViewBinder suffix, so the class name has to stay matched to
 * the holder.
 */
public class CompanyInfoAdapter$BaseInfoViewHolder$$ViewBinder<T extends CompanyInfoAdapter.BaseInfoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. Each find is followed at once by its
        // cast, so a value left over from one pair is always overwritten before the next pair uses
        // it.
        View view;
        // findRequiredView throws instead of returning null when the id is missing under source,
        // so a layout without any of these ids fails here at bind time. The quoted description
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.companyinfo_legal_tv, "field 'companyinfoLegalTv'");
        // castView takes its result type from the field being assigned. If the view found under
        // the id is some other class, the call fails with an error that names this field, rather
        // than with a bare ClassCastException later on.
        target.companyinfoLegalTv = finder.castView(view, R.id.companyinfo_legal_tv, "field 'companyinfoLegalTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_reg_capital_tv, "field 'companyinfoRegCapitalTv'");
        target.companyinfoRegCapitalTv = finder.castView(view, R.id.companyinfo_reg_capital_tv, "field 'companyinfoRegCapitalTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_reg_number_tv, "field 'companyinfoRegNumberTv'");
        target.companyinfoRegNumberTv = finder.castView(view, R.id.companyinfo_reg_number_tv, "field 'companyinfoRegNumberTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_org_number_tv, "field 'companyinfoOrgNumberTv'");
        target.companyinfoOrgNumberTv = finder.castView(view, R.id.companyinfo_org_number_tv, "field 'companyinfoOrgNumberTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_credit_code_tv, "field 'companyinfoCreditCodeTv'");
        target.companyinfoCreditCodeTv = finder.castView(view, R.id.companyinfo_credit_code_tv, "field 'companyinfoCreditCodeTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_tax_num_tv, "field 'companyinfoTaxNumTv'");
        target.companyinfoTaxNumTv = finder.castView(view, R.id.companyinfo_tax_num_tv, "field 'companyinfoTaxNumTv'");
        // The lookups do not depend on each other, so their order only matters when one fails. The
        // exception stops bind at that point, the fields already assigned keep their views, and
        // the fields after it stay as they were.
        view = finder.findRequiredView(source, R.id.companyinfo_english_name, "field 'companyinfoEnglishName'");
        target.companyinfoEnglishName = finder.castView(view, R.id.companyinfo_english_name, "field 'companyinfoEnglishName'");
        view = finder.findRequiredView(source, R.id.companyinfo_reg_status_tv, "field 'companyinfoRegStatusTv'");
        target.companyinfoRegStatusTv = finder.castView(view, R.id.companyinfo_reg_status_tv, "field 'companyinfoRegStatusTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_company_org_type_tv, "field 'companyinfoCompanyOrgTypeTv'");
        target.companyinfoCompanyOrgTypeTv = finder.castView(view, R.id.companyinfo_company_org_type_tv, "field 'companyinfoCompanyOrgTypeTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_industry_tv, "field 'companyinfoIndustryTv'");
        target.companyinfoIndustryTv = finder.castView(view, R.id.companyinfo_industry_tv, "field 'companyinfoIndustryTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_estiblish_to_tv, "field 'companyinfoEstiblishToTv'");
        target.companyinfoEstiblishToTv = finder.castView(view, R.id.companyinfo_estiblish_to_tv, "field 'companyinfoEstiblishToTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_reg_location_tv, "field 'companyinfoRegLocationTv'");
        target.companyinfoRegLocationTv = finder.castView(view, R.id.companyinfo_reg_location_tv, "field 'companyinfoRegLocationTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_approved_time_tv, "field 'companyinfoApprovedTimeTv'");
        target.companyinfoApprovedTimeTv = finder.castView(view, R.id.companyinfo_approved_time_tv, "field 'companyinfoApprovedTimeTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_reg_institute_tv, "field 'companyinfoRegInstituteTv'");
        target.companyinfoRegInstituteTv = finder.castView(view, R.id.companyinfo_reg_institute_tv, "field 'companyinfoRegInstituteTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_business_scope_tv, "field 'companyinfoBusinessScopeTv'");
        target.companyinfoBusinessScopeTv = finder.castView(view, R.id.companyinfo_business_scope_tv, "field 'companyinfoBusinessScopeTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_report_tv, "field 'companyinfoReportTv'");
        target.companyinfoReportTv = finder.castView(view, R.id.companyinfo_report_tv, "field 'companyinfoReportTv'");
        view = finder.findRequiredView(source, R.id.companyinfo_from_time_tv, "field 'companyinfoFromTimeTv'");
        // This is the last binding. Every field assigned in bind has a matching null assignment in
        // unbind, and a field added here needs one there too.
        target.companyinfoFromTimeTv = finder.castView(view, R.id.companyinfo_from_time_tv, "field 'companyinfoFromTimeTv'");
    }

    @Override
    public void unbind(T target) {
        target.companyinfoLegalTv = null;
        target.companyinfoRegCapitalTv = null;
        target.companyinfoRegNumberTv = null;
        target.companyinfoOrgNumberTv = null;
        target.companyinfoCreditCodeTv = null;
        target.companyinfoTaxNumTv = null;
        target.companyinfoEnglishName = null;
        target.companyinfoRegStatusTv = null;
        target.companyinfoCompanyOrgTypeTv = null;
        target.companyinfoIndustryTv = null;
        target.companyinfoEstiblishToTv = null;
        target.companyinfoRegLocationTv = null;
        target.companyinfoApprovedTimeTv = null;
        target.companyinfoRegInstituteTv = null;
        target.companyinfoBusinessScopeTv = null;
        target.companyinfoReportTv = null;
        target.companyinfoFromTimeTv = null;
    }
}
