/*
 * Wires thirteen views of a layout into the fields of a CompanyInfoAdapter.HolderInfoViewHolder,
 * and later clears them. bind looks up each view by resource id inside source and stores it on
 * target, and unbind sets the same thirteen fields back to null. bind must run before the holder
 * reads any of these fields. After unbind the fields stay null until bind runs again.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.MyListView;

/**
 * The type bound lets this binder fill any subclass of HolderInfoViewHolder, because only the
 * fields declared on HolderInfoViewHolder are written.
 */
public class CompanyInfoAdapter$HolderInfoViewHolder$$ViewBinder<T extends CompanyInfoAdapter.HolderInfoViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so ButterKnife fails the whole bind when an id is
     * absent from source, and the quoted field description appears in its error. Fields assigned
     * before that point stay set and later ones are left untouched.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // topLine, bottomLine and both dividers are typed as plain View, so they skip castView.
        // Every other field is found and then cast to its declared widget type, which fails if the
        // layout holds a different kind of view at that id.
        target.topLine = (View) finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
        target.lookAtAll = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.look_at_all, "field 'lookAtAll'"), R.id.look_at_all, "field 'lookAtAll'");
        target.holderHeadSdv = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.holder_head_sdv, "field 'holderHeadSdv'"), R.id.holder_head_sdv, "field 'holderHeadSdv'");
        target.holderHeadTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.holder_head_tv, "field 'holderHeadTv'"), R.id.holder_head_tv, "field 'holderHeadTv'");
        target.holderinfoNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.holderinfo_name_tv, "field 'holderinfoNameTv'"), R.id.holderinfo_name_tv, "field 'holderinfoNameTv'");
        target.holderinfoReportTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.holderinfo_report_tv, "field 'holderinfoReportTv'"), R.id.holderinfo_report_tv, "field 'holderinfoReportTv'");
        target.holderCapitalactlAmomonTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.holder_capitalactl_amomon_tv, "field 'holderCapitalactlAmomonTv'"), R.id.holder_capitalactl_amomon_tv, "field 'holderCapitalactlAmomonTv'");
        target.holderCapitalactlTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.holder_capitalactl_time_tv, "field 'holderCapitalactlTimeTv'"), R.id.holder_capitalactl_time_tv, "field 'holderCapitalactlTimeTv'");
        // The layout element at this id has to be a MyListView, not just any list view, or the
        // cast step fails.
        target.holderinfoCapitalactlLv = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.holderinfo_capitalactl_lv, "field 'holderinfoCapitalactlLv'"), R.id.holderinfo_capitalactl_lv, "field 'holderinfoCapitalactlLv'");
        target.holdingPercentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.holding_percent_tv, "field 'holdingPercentTv'"), R.id.holding_percent_tv, "field 'holdingPercentTv'");
        target.bottomLine = (View) finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        target.topDivider = (View) finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
        target.bottomDivider = (View) finder.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    }

    /**
     * Clearing the fields drops the holder's references to the thirteen views. Code that reads
     * them afterwards sees null, so the holder needs another bind before reuse.
     */
    @Override
    public void unbind(T target) {
        target.topLine = null;
        target.lookAtAll = null;
        target.holderHeadSdv = null;
        target.holderHeadTv = null;
        target.holderinfoNameTv = null;
        target.holderinfoReportTv = null;
        target.holderCapitalactlAmomonTv = null;
        target.holderCapitalactlTimeTv = null;
        target.holderinfoCapitalactlLv = null;
        target.holdingPercentTv = null;
        target.bottomLine = null;
        target.topDivider = null;
        target.bottomDivider = null;
    }
}
