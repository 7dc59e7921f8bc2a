/*
 * Attaches eight views from a layout to a CompanyInfoAdapter.StaffViewHolder and detaches them
 * again. bind finds each view by resource id in source and assigns it to target, and unbind nulls
 * the same eight fields.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class CompanyInfoAdapter$StaffViewHolder$$ViewBinder<T extends CompanyInfoAdapter.StaffViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * TopLine and baseLine are stored as plain View with no cast. The other six are cast to
     * SimpleDraweeView, TextView or RelativeLayout, and a type mismatch or a missing id stops bind
     * at that field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The field is spelled TopLine with a capital T while its id is top_line, so code on the
        // holder must use that spelling.
        target.TopLine = (View) finder.findRequiredView(source, R.id.top_line, "field 'TopLine'");
        target.staffHeadSdv = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.staff_head_sdv, "field 'staffHeadSdv'"), R.id.staff_head_sdv, "field 'staffHeadSdv'");
        target.staffHeadTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.staff_head_tv, "field 'staffHeadTv'"), R.id.staff_head_tv, "field 'staffHeadTv'");
        target.staffNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.staff_name_tv, "field 'staffNameTv'"), R.id.staff_name_tv, "field 'staffNameTv'");
        target.staffPostTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.staff_post_tv, "field 'staffPostTv'"), R.id.staff_post_tv, "field 'staffPostTv'");
        // holderinfo_report_tv and look_at_all are also bound by the holder-info binder, so the
        // layout given here must contain views with those ids as well.
        target.holderinfoReportTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.holderinfo_report_tv, "field 'holderinfoReportTv'"), R.id.holderinfo_report_tv, "field 'holderinfoReportTv'");
        target.lookAtAll = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.look_at_all, "field 'lookAtAll'"), R.id.look_at_all, "field 'lookAtAll'");
        target.baseLine = (View) finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    }

    /**
     * After unbind all eight fields read null until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.TopLine = null;
        target.staffHeadSdv = null;
        target.staffHeadTv = null;
        target.staffNameTv = null;
        target.staffPostTv = null;
        target.holderinfoReportTv = null;
        target.lookAtAll = null;
        target.baseLine = null;
    }
}
