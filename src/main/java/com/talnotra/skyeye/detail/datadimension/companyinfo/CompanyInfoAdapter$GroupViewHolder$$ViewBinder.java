/*
 * Binds three views of a group header into GroupViewHolder, casting each one to its field's type.
 * unbind sets all three fields back to null.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CompanyInfoAdapter$GroupViewHolder$$ViewBinder<T extends CompanyInfoAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_companyinfo_group_title, "field 'itemCompanyinfoGroupTitle'");
        target.itemCompanyinfoGroupTitle = finder.castView(view, R.id.item_companyinfo_group_title, "field 'itemCompanyinfoGroupTitle'");
        // A layout that puts a view of another class under this id fails inside castView at bind
        // time, not later when the holder uses the field.
        view = finder.findRequiredView(source, R.id.item_companyinfo_group_icon, "field 'itemCompanyinfoGroupIcon'");
        target.itemCompanyinfoGroupIcon = finder.castView(view, R.id.item_companyinfo_group_icon, "field 'itemCompanyinfoGroupIcon'");
        view = finder.findRequiredView(source, R.id.item_companyinfo_group_empty_tv, "field 'itemCompanyinfoGroupEmptyTv'");
        target.itemCompanyinfoGroupEmptyTv = finder.castView(view, R.id.item_companyinfo_group_empty_tv, "field 'itemCompanyinfoGroupEmptyTv'");
    }

    /**
     * Clears only the three fields bound above and uses nothing but the target.
     */
    @Override
    public void unbind(T target) {
        target.itemCompanyinfoGroupTitle = null;
        target.itemCompanyinfoGroupIcon = null;
        target.itemCompanyinfoGroupEmptyTv = null;
    }
}
