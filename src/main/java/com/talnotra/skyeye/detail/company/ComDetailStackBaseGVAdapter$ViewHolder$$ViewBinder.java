/*
 * Binds the five views of a ComDetailStackBaseGVAdapter.ViewHolder through ButterKnife. bind finds
 * each id in the source, casts it to the field type and assigns it. unbind clears the five fields.
 * The lookups are required ones, so the item layout must contain every id, and the quoted field
 * name is reported when one is missing.
 */
package com.talnotra.skyeye.detail.company;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ComDetailStackBaseGVAdapter$ViewHolder$$ViewBinder<T extends ComDetailStackBaseGVAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the found View to the field's declared type. The repeated id and
        // description let a failed cast report the field.
        target.itemCompanyModuleLabelIv = finder.castView((View) finder.findRequiredView(source,
                R.id.item_company_module_label_iv, "field 'itemCompanyModuleLabelIv'"),
                R.id.item_company_module_label_iv, "field 'itemCompanyModuleLabelIv'");
        target.itemCompanyModuleCountTv = finder.castView((View) finder.findRequiredView(source,
                R.id.item_company_module_count_tv, "field 'itemCompanyModuleCountTv'"),
                R.id.item_company_module_count_tv, "field 'itemCompanyModuleCountTv'");
        target.itemCompanyModuleIconIv = finder.castView((View) finder.findRequiredView(source,
                R.id.item_company_module_icon_iv, "field 'itemCompanyModuleIconIv'"),
                R.id.item_company_module_icon_iv, "field 'itemCompanyModuleIconIv'");
        target.itemCompanyModuleNameTv = finder.castView((View) finder.findRequiredView(source,
                R.id.item_company_module_name_tv, "field 'itemCompanyModuleNameTv'"),
                R.id.item_company_module_name_tv, "field 'itemCompanyModuleNameTv'");
        target.itemCompanyModuleRl = finder.castView((View) finder.findRequiredView(source,
                R.id.item_company_module_rl, "field 'itemCompanyModuleRl'"),
                R.id.item_company_module_rl, "field 'itemCompanyModuleRl'");
    }

    /**
     * Releases the cell's view references. The holder must be bound again before its fields are
     * read.
     */
    @Override
    public void unbind(T target) {
        target.itemCompanyModuleLabelIv = null;
        target.itemCompanyModuleCountTv = null;
        target.itemCompanyModuleIconIv = null;
        target.itemCompanyModuleNameTv = null;
        target.itemCompanyModuleRl = null;
    }
}
