/*
 * Fills a GroupViewHolder with the section header's title text, expand icon and empty-state label,
 * and clears them again in unbind. ButterKnife.bind in the holder constructor leads here, so all
 * three views are set before getGroupView reads them.
 */
package com.talnotra.skyeye.detail.datadimension.importandexport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ImportAdapter$GroupViewHolder$$ViewBinder<T extends ImportAdapter.GroupViewHolder> implements
        ButterKnife.ViewBinder<T> {

    /**
     * The icon is cast to ImageView and the other two to TextView. If an id is missing from
     * item_companyinfo_group, or its view has another type, binding stops with an error naming the
     * field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {
        t.itemCompanyinfoGroupTitle = (TextView) finder.castView((View) finder
                        .findRequiredView(source, R.id.item_companyinfo_group_title, "field 'itemCompanyinfoGroupTitle'"),
                R.id.item_companyinfo_group_title, "field 'itemCompanyinfoGroupTitle'");
        t.itemCompanyinfoGroupIcon = (ImageView) finder.castView((View) finder
                .findRequiredView(source, R.id.item_companyinfo_group_icon, "field 'itemCompanyinfoGroupIcon'"),
                R.id.item_companyinfo_group_icon, "field 'itemCompanyinfoGroupIcon'");
        t.itemCompanyinfoGroupEmptyTv = (TextView) finder.castView((View) finder
                .findRequiredView(source, R.id.item_companyinfo_group_empty_tv, "field 'itemCompanyinfoGroupEmptyTv'"),
                R.id.item_companyinfo_group_empty_tv, "field 'itemCompanyinfoGroupEmptyTv'");
    }

    /**
     * Sets the three fields back to null in the same order bind filled them.
     */
    @Override
    public void unbind(T t) {
        t.itemCompanyinfoGroupTitle = null;
        t.itemCompanyinfoGroupIcon = null;
        t.itemCompanyinfoGroupEmptyTv = null;
    }

}
