/*
 * Connects nineteen views of a layout to the fields of a CompanyInfoAdapter.LawBaseInfoHolder and
 * later disconnects them. bind finds each view by resource id in source, casts it to the declared
 * field type and assigns it to target, and unbind writes null into the same nineteen fields.
 * Fourteen of the fields are CopyTextView, four are TextView and one, lookAtAll, is a
 * RelativeLayout. The holder may use the fields only between a bind and the following unbind.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.textview.CopyTextView;

/**
 * Bounding T by LawBaseInfoHolder allows a subclass holder to be bound with this class, and only
 * the fields declared on LawBaseInfoHolder are written.
 */
public class CompanyInfoAdapter$LawBaseInfoHolder$$ViewBinder<T extends CompanyInfoAdapter.LawBaseInfoHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every field is required. A missing id in source makes findRequiredView fail and stops bind
     * at that point, leaving earlier fields assigned and later ones untouched. The quoted "field
     * '...'" string only serves as the label ButterKnife puts in that failure message, so it
     * should keep matching the field it names.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.lawOfficeLegalTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_legal_tv, "field 'lawOfficeLegalTv'"), R.id.law_office_legal_tv, "field 'lawOfficeLegalTv'");
        // From here through lawOfficeAllSubstation, fourteen consecutive fields expect a
        // CopyTextView. If the layout puts a plain TextView at any of these ids, castView fails
        // instead of assigning it.
        target.lawOfficeTimeTv = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_time_tv, "field 'lawOfficeTimeTv'"), R.id.law_office_time_tv, "field 'lawOfficeTimeTv'");
        target.lawOfficeRegCapital = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_reg_capital, "field 'lawOfficeRegCapital'"), R.id.law_office_reg_capital, "field 'lawOfficeRegCapital'");
        target.lawOfficeExecutState = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_execut_state, "field 'lawOfficeExecutState'"), R.id.law_office_execut_state, "field 'lawOfficeExecutState'");
        target.lawOfficeRegNum = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_reg_num, "field 'lawOfficeRegNum'"), R.id.law_office_reg_num, "field 'lawOfficeRegNum'");
        target.lawOfficeOrgNum = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_org_num, "field 'lawOfficeOrgNum'"), R.id.law_office_org_num, "field 'lawOfficeOrgNum'");
        target.lawOfficeCreditNum = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_credit_num, "field 'lawOfficeCreditNum'"), R.id.law_office_credit_num, "field 'lawOfficeCreditNum'");
        target.lawOfficeTaxNum = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_tax_num, "field 'lawOfficeTaxNum'"), R.id.law_office_tax_num, "field 'lawOfficeTaxNum'");
        target.lawOfficeLicNum = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_lic_num, "field 'lawOfficeLicNum'"), R.id.law_office_lic_num, "field 'lawOfficeLicNum'");
        target.lawOfficeOrgShape = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_org_shape, "field 'lawOfficeOrgShape'"), R.id.law_office_org_shape, "field 'lawOfficeOrgShape'");
        target.lawOfficeCreditGrade = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_credit_grade, "field 'lawOfficeCreditGrade'"), R.id.law_office_credit_grade, "field 'lawOfficeCreditGrade'");
        target.lawOfficeBusinessData = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_business_data, "field 'lawOfficeBusinessData'"), R.id.law_office_business_data, "field 'lawOfficeBusinessData'");
        target.lawOfficeCertificateData = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_certificate_data, "field 'lawOfficeCertificateData'"), R.id.law_office_certificate_data, "field 'lawOfficeCertificateData'");
        target.lawOfficeComOrgan = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_com_organ, "field 'lawOfficeComOrgan'"), R.id.law_office_com_organ, "field 'lawOfficeComOrgan'");
        target.lawOfficeAllSubstation = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_all_substation, "field 'lawOfficeAllSubstation'"), R.id.law_office_all_substation, "field 'lawOfficeAllSubstation'");
        // The address, business point and briefing fields accept any TextView, so these three ids
        // ask less of the layout than the CopyTextView fields above.
        target.lawOfficeAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_address, "field 'lawOfficeAddress'"), R.id.law_office_address, "field 'lawOfficeAddress'");
        target.lawOfficeBusinessPoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_business_point, "field 'lawOfficeBusinessPoint'"), R.id.law_office_business_point, "field 'lawOfficeBusinessPoint'");
        target.lawOfficeBriefing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.law_office_briefing, "field 'lawOfficeBriefing'"), R.id.law_office_briefing, "field 'lawOfficeBriefing'");
        // Lookups are made within source, so the id look_at_all, which the other holder binders
        // also use, only has to be unambiguous inside the layout being bound here.
        target.lookAtAll = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.look_at_all, "field 'lookAtAll'"), R.id.look_at_all, "field 'lookAtAll'");
    }

    /**
     * unbind mirrors bind field for field. A field added to bind without a matching null here
     * would keep its view referenced after release.
     */
    @Override
    public void unbind(T target) {
        target.lawOfficeLegalTv = null;
        target.lawOfficeTimeTv = null;
        target.lawOfficeRegCapital = null;
        target.lawOfficeExecutState = null;
        target.lawOfficeRegNum = null;
        target.lawOfficeOrgNum = null;
        target.lawOfficeCreditNum = null;
        target.lawOfficeTaxNum = null;
        target.lawOfficeLicNum = null;
        target.lawOfficeOrgShape = null;
        target.lawOfficeCreditGrade = null;
        target.lawOfficeBusinessData = null;
        target.lawOfficeCertificateData = null;
        target.lawOfficeComOrgan = null;
        target.lawOfficeAllSubstation = null;
        target.lawOfficeAddress = null;
        target.lawOfficeBusinessPoint = null;
        target.lawOfficeBriefing = null;
        target.lookAtAll = null;
    }
}
