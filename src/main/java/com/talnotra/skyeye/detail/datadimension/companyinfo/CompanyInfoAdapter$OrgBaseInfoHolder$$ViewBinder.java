/*
 * Binds nine views from a layout onto a CompanyInfoAdapter.OrgBaseInfoHolder and releases them.
 * bind pulls each view out of source by resource id, casts it to the field's type and assigns it,
 * while unbind nulls the same nine fields. The holder's fields hold views only between bind and
 * unbind.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.textview.CopyTextView;

public class CompanyInfoAdapter$OrgBaseInfoHolder$$ViewBinder<T extends CompanyInfoAdapter.OrgBaseInfoHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Six fields need a CopyTextView at their id and three need a TextView. A missing id or a view
     * of the wrong kind makes the finder fail, and bind ends at that field with the later fields
     * unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.organizationcomLegalTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.organizationcom_legal_tv, "field 'organizationcomLegalTv'"), R.id.organizationcom_legal_tv, "field 'organizationcomLegalTv'");
        // The description string only feeds ButterKnife's error text. It must be kept equal to the
        // field name it labels, or a failure would point at the wrong field.
        target.textView12 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView12, "field 'textView12'"), R.id.textView12, "field 'textView12'");
        target.organizationcomEstablishData = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.organizationcom_establish_data, "field 'organizationcomEstablishData'"), R.id.organizationcom_establish_data, "field 'organizationcomEstablishData'");
        target.organizationcomRegisteredCapital = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.organizationcom_registered_capital, "field 'organizationcomRegisteredCapital'"), R.id.organizationcom_registered_capital, "field 'organizationcomRegisteredCapital'");
        target.organizationcomRegisterNumer = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.organizationcom_register_numer, "field 'organizationcomRegisterNumer'"), R.id.organizationcom_register_numer, "field 'organizationcomRegisterNumer'");
        target.organizationcomUnifyCredit = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.organizationcom_unify_credit, "field 'organizationcomUnifyCredit'"), R.id.organizationcom_unify_credit, "field 'organizationcomUnifyCredit'");
        target.organizationcomType = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.organizationcom_type, "field 'organizationcomType'"), R.id.organizationcom_type, "field 'organizationcomType'");
        target.organizationcomRegisterOffice = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.organizationcom_register_office, "field 'organizationcomRegisterOffice'"), R.id.organizationcom_register_office, "field 'organizationcomRegisterOffice'");
        target.organizationcomSatrap = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.organizationcom_satrap, "field 'organizationcomSatrap'"), R.id.organizationcom_satrap, "field 'organizationcomSatrap'");
    }

    /**
     * Nulling the fields removes the holder's references to all nine views, so those views are no
     * longer reachable through the holder once it has been unbound.
     */
    @Override
    public void unbind(T target) {
        target.organizationcomLegalTv = null;
        target.textView12 = null;
        target.organizationcomEstablishData = null;
        target.organizationcomRegisteredCapital = null;
        target.organizationcomRegisterNumer = null;
        target.organizationcomUnifyCredit = null;
        target.organizationcomType = null;
        target.organizationcomRegisterOffice = null;
        target.organizationcomSatrap = null;
    }
}
