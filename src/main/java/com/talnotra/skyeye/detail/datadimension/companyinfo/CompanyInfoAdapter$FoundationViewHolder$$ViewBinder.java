/*
 * Binds eighteen views of a foundation-details row into FoundationViewHolder and releases them
 * again. For each id, bind has the Finder locate the view under source and cast it to the type of
 * the matching field on target, then assigns it. If any lookup or cast fails, bind stops there
 * with an error naming that field, and the later fields are not set. unbind sets the same eighteen
 * fields to null. Fields should be read only between a bind and the next unbind.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * T may be FoundationViewHolder or a subclass. The binder writes straight into the holder's
 * fields, so those fields must be visible from this package.
 */
public class CompanyInfoAdapter$FoundationViewHolder$$ViewBinder<T extends CompanyInfoAdapter.FoundationViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable carries each found view into its castView call and is overwritten by
        // the next lookup.
        View view;
        // findRequiredView never hands back null: a missing id throws with the quoted field
        // description, so every id in this method must exist in the layout the holder inflates.
        // castView then checks the view against the field's type and reports a mismatch under the
        // same description.
        view = finder.findRequiredView(source, R.id.foundation_legal_tv, "field 'foundationLegalTv'");
        target.foundationLegalTv = finder.castView(view, R.id.foundation_legal_tv, "field 'foundationLegalTv'");
        view = finder.findRequiredView(source, R.id.foundation_secretary_tv, "field 'foundationSecretaryTv'");
        target.foundationSecretaryTv = finder.castView(view, R.id.foundation_secretary_tv, "field 'foundationSecretaryTv'");
        view = finder.findRequiredView(source, R.id.foundation_original_amount_tv, "field 'foundationOriginalAmountTv'");
        target.foundationOriginalAmountTv = finder.castView(view, R.id.foundation_original_amount_tv, "field 'foundationOriginalAmountTv'");
        view = finder.findRequiredView(source, R.id.foundation_establish_time_tv, "field 'foundationEstablishTimeTv'");
        target.foundationEstablishTimeTv = finder.castView(view, R.id.foundation_establish_time_tv, "field 'foundationEstablishTimeTv'");
        view = finder.findRequiredView(source, R.id.foundation_credit_code_tv, "field 'foundationCreditCodeTv'");
        target.foundationCreditCodeTv = finder.castView(view, R.id.foundation_credit_code_tv, "field 'foundationCreditCodeTv'");
        view = finder.findRequiredView(source, R.id.foundation_org_code_tv, "field 'foundationOrgCodeTv'");
        target.foundationOrgCodeTv = finder.castView(view, R.id.foundation_org_code_tv, "field 'foundationOrgCodeTv'");
        view = finder.findRequiredView(source, R.id.foundation_scope_tv, "field 'foundationScopeTv'");
        target.foundationScopeTv = finder.castView(view, R.id.foundation_scope_tv, "field 'foundationScopeTv'");
        view = finder.findRequiredView(source, R.id.foundation_department_tv, "field 'foundationDepartmentTv'");
        target.foundationDepartmentTv = finder.castView(view, R.id.foundation_department_tv, "field 'foundationDepartmentTv'");
        view = finder.findRequiredView(source, R.id.foundation_business_unit_tv, "field 'foundationBusinessUnitTv'");
        target.foundationBusinessUnitTv = finder.castView(view, R.id.foundation_business_unit_tv, "field 'foundationBusinessUnitTv'");
        view = finder.findRequiredView(source, R.id.foundation_grade_tv, "field 'foundationGradeTv'");
        target.foundationGradeTv = finder.castView(view, R.id.foundation_grade_tv, "field 'foundationGradeTv'");
        view = finder.findRequiredView(source, R.id.foundation_employeeNumber_tv, "field 'foundationEmployeeNumberTv'");
        target.foundationEmployeeNumberTv = finder.castView(view, R.id.foundation_employeeNumber_tv, "field 'foundationEmployeeNumberTv'");
        view = finder.findRequiredView(source, R.id.foundation_volunteer_number_tv, "field 'foundationVolunteerNumberTv'");
        target.foundationVolunteerNumberTv = finder.castView(view, R.id.foundation_volunteer_number_tv, "field 'foundationVolunteerNumberTv'");
        // This id follows a different naming pattern from its neighbours but is bound the same
        // way. Renaming it means changing the id, the field and both descriptions together.
        view = finder.findRequiredView(source, R.id.textView13, "field 'textView13'");
        target.textView13 = finder.castView(view, R.id.textView13, "field 'textView13'");
        view = finder.findRequiredView(source, R.id.foundation_englishName_tv, "field 'foundationEnglishNameTv'");
        target.foundationEnglishNameTv = finder.castView(view, R.id.foundation_englishName_tv, "field 'foundationEnglishNameTv'");
        view = finder.findRequiredView(source, R.id.foundation_preferential_qualification_type_tv, "field 'foundationPreferentialQualificationTypeTv'");
        target.foundationPreferentialQualificationTypeTv = finder.castView(view, R.id.foundation_preferential_qualification_type_tv, "field 'foundationPreferentialQualificationTypeTv'");
        view = finder.findRequiredView(source, R.id.foundation_purpose_tv, "field 'foundationPurposeTv'");
        target.foundationPurposeTv = finder.castView(view, R.id.foundation_purpose_tv, "field 'foundationPurposeTv'");
        view = finder.findRequiredView(source, R.id.foundation_business_scope_tv, "field 'foundationBusinessScopeTv'");
        target.foundationBusinessScopeTv = finder.castView(view, R.id.foundation_business_scope_tv, "field 'foundationBusinessScopeTv'");
        view = finder.findRequiredView(source, R.id.foundation_field_tv, "field 'foundationFieldTv'");
        // The final pair. bind sets all eighteen fields, and unbind below clears exactly these
        // eighteen.
        target.foundationFieldTv = finder.castView(view, R.id.foundation_field_tv, "field 'foundationFieldTv'");
    }

    @Override
    public void unbind(T target) {
        target.foundationLegalTv = null;
        target.foundationSecretaryTv = null;
        target.foundationOriginalAmountTv = null;
        target.foundationEstablishTimeTv = null;
        target.foundationCreditCodeTv = null;
        target.foundationOrgCodeTv = null;
        target.foundationScopeTv = null;
        target.foundationDepartmentTv = null;
        target.foundationBusinessUnitTv = null;
        target.foundationGradeTv = null;
        target.foundationEmployeeNumberTv = null;
        target.foundationVolunteerNumberTv = null;
        target.textView13 = null;
        target.foundationEnglishNameTv = null;
        target.foundationPreferentialQualificationTypeTv = null;
        target.foundationPurposeTv = null;
        target.foundationBusinessScopeTv = null;
        target.foundationFieldTv = null;
    }
}
