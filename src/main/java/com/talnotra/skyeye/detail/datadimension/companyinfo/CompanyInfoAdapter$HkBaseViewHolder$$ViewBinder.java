/*
 * Binds eight views of a Hong Kong company-info row into HkBaseViewHolder and releases them. bind
 * finds each id under source and casts the view to the type of the matching field. Because
 * findRequiredView and castView throw on a missing id or a wrong type, a bad layout fails here
 * before the holder fills anything in. unbind nulls the same eight fields.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * T can be HkBaseViewHolder or any subclass. The binder assigns the holder's fields directly.
 */
public class CompanyInfoAdapter$HkBaseViewHolder$$ViewBinder<T extends CompanyInfoAdapter.HkBaseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hkcompany_english_name, "field 'hkcompanyEnglishName'");
        target.hkcompanyEnglishName = finder.castView(view, R.id.hkcompany_english_name, "field 'hkcompanyEnglishName'");
        view = finder.findRequiredView(source, R.id.hkcompany_establishment_data, "field 'hkcompanyEstablishmentData'");
        target.hkcompanyEstablishmentData = finder.castView(view, R.id.hkcompany_establishment_data, "field 'hkcompanyEstablishmentData'");
        view = finder.findRequiredView(source, R.id.hkcompany_current_status, "field 'hkcompanyCurrentStatus'");
        target.hkcompanyCurrentStatus = finder.castView(view, R.id.hkcompany_current_status, "field 'hkcompanyCurrentStatus'");
        view = finder.findRequiredView(source, R.id.hkcompany_type, "field 'hkcompanyType'");
        target.hkcompanyType = finder.castView(view, R.id.hkcompany_type, "field 'hkcompanyType'");
        view = finder.findRequiredView(source, R.id.hkcompany_liquidation, "field 'hkcompanyLiquidation'");
        target.hkcompanyLiquidation = finder.castView(view, R.id.hkcompany_liquidation, "field 'hkcompanyLiquidation'");
        view = finder.findRequiredView(source, R.id.hkcompany_dissolve_data, "field 'hkcompanyDissolveData'");
        target.hkcompanyDissolveData = finder.castView(view, R.id.hkcompany_dissolve_data, "field 'hkcompanyDissolveData'");
        view = finder.findRequiredView(source, R.id.hkcompany_pledge_liber, "field 'hkcompanyPledgeLiber'");
        target.hkcompanyPledgeLiber = finder.castView(view, R.id.hkcompany_pledge_liber, "field 'hkcompanyPledgeLiber'");
        // This id uses the companyinfo_ prefix while its neighbours use hkcompany_, so the Hong
        // Kong row layout must contain it too or bind fails here.
        view = finder.findRequiredView(source, R.id.companyinfo_remark, "field 'companyinfoRemark'");
        target.companyinfoRemark = finder.castView(view, R.id.companyinfo_remark, "field 'companyinfoRemark'");
    }

    @Override
    public void unbind(T target) {
        target.hkcompanyEnglishName = null;
        target.hkcompanyEstablishmentData = null;
        target.hkcompanyCurrentStatus = null;
        target.hkcompanyType = null;
        target.hkcompanyLiquidation = null;
        target.hkcompanyDissolveData = null;
        target.hkcompanyPledgeLiber = null;
        target.companyinfoRemark = null;
    }
}
