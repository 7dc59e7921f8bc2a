/*
 * Fills and clears the four TextView fields of a PersonDetailAdapter row holder. bind looks up
 * each view by id under source, where a missing required view fails with the quoted field name,
 * then casts it to the field's declared type.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailAdapter$ViewHolder$$ViewBinder<T extends PersonDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // All four lookups run in the same call, so a holder is either fully populated or the bind
        // fails partway.
        target.tvFirmName = finder.castView((View) finder.findRequiredView(source, R.id.tv_firm_name, "field 'tvFirmName'"), R.id.tv_firm_name, "field 'tvFirmName'");
        target.tvFirmAd = finder.castView((View) finder.findRequiredView(source, R.id.tv_firm_ad, "field 'tvFirmAd'"), R.id.tv_firm_ad, "field 'tvFirmAd'");
        target.com1Line2Legal = finder.castView((View) finder.findRequiredView(source, R.id.com1_line2_legal, "field 'com1Line2Legal'"), R.id.com1_line2_legal, "field 'com1Line2Legal'");
        target.com1Line3Industry = finder.castView((View) finder.findRequiredView(source, R.id.com1_line3_industry, "field 'com1Line3Industry'"), R.id.com1_line3_industry, "field 'com1Line3Industry'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field drops the holder's references to the row views.
        target.tvFirmName = null;
        target.tvFirmAd = null;
        target.com1Line2Legal = null;
        target.com1Line3Industry = null;
    }
}
