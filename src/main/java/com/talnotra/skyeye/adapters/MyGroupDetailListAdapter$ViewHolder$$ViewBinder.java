/*
 * Fills each view field of a MyGroupDetailListAdapter.ViewHolder from an inflated row and clears
 * them again. bind looks up each id in source through the ButterKnife finder, casts the found view
 * to the field's type and stores it on the holder; unbind sets the same eight fields back to null.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MyGroupDetailListAdapter$ViewHolder$$ViewBinder<T extends MyGroupDetailListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error rather than returning null when the id is absent,
        // and the quoted field name is what that error names; castView then checks that the view
        // matches the field type, so a layout edit that drops or retypes any of these ids fails
        // here at bind time.
        target.com1FirName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.com1_fir_name, "field 'com1FirName'"), R.id.com1_fir_name, "field 'com1FirName'");
        target.com1FirAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.com1_fir_address, "field 'com1FirAddress'"), R.id.com1_fir_address, "field 'com1FirAddress'");
        target.com1Line1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.com1_line1, "field 'com1Line1'"), R.id.com1_line1, "field 'com1Line1'");
        target.com1Line2Legal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.com1_line2_legal, "field 'com1Line2Legal'"), R.id.com1_line2_legal, "field 'com1Line2Legal'");
        target.com1Line2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.com1_line2, "field 'com1Line2'"), R.id.com1_line2, "field 'com1Line2'");
        target.com1Line3Industry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.com1_line3_industry, "field 'com1Line3Industry'"), R.id.com1_line3_industry, "field 'com1Line3Industry'");
        target.com1Line3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.com1_line3, "field 'com1Line3'"), R.id.com1_line3, "field 'com1Line3'");
        target.ivIconMonitoring = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_monitoring, "field 'ivIconMonitoring'"), R.id.iv_icon_monitoring, "field 'ivIconMonitoring'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field, so a field added there needs a matching null here.
        target.com1FirName = null;
        target.com1FirAddress = null;
        target.com1Line1 = null;
        target.com1Line2Legal = null;
        target.com1Line2 = null;
        target.com1Line3Industry = null;
        target.com1Line3 = null;
        target.ivIconMonitoring = null;
    }
}
