/*
 * Binds the seven views of one holder row to the fields of HolderInfoAdapter.ViewHolder, and later
 * clears them. bind finds each view by id in source through the finder, which fails with the
 * quoted field description if the view is missing. It then casts the view to the field's type,
 * except topDivider, which is kept as a plain View. unbind sets the same seven fields to null, so
 * it must mirror every assignment made in bind.
 */
package com.talnotra.skyeye.detail.datadimension.holderinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.MyListView;

public class HolderInfoAdapter$ViewHolder$$ViewBinder<T extends HolderInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder decides how source is searched, so source can be any root that finder supports.
     * The description strings are used only in the messages of lookup or cast failures.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.holderinfo_name_tv, "field 'holderinfoNameTv'");
        target.holderinfoNameTv = finder.castView(view, R.id.holderinfo_name_tv, "field 'holderinfoNameTv'");
        view = finder.findRequiredView(source, R.id.holderinfo_capitalactl_lv, "field 'holderinfoCapitalactlLv'");
        target.holderinfoCapitalactlLv = finder.castView(view, R.id.holderinfo_capitalactl_lv, "field 'holderinfoCapitalactlLv'");
        view = finder.findRequiredView(source, R.id.holding_percent_tv, "field 'holdingPercentTv'");
        target.holdingPercentTv = finder.castView(view, R.id.holding_percent_tv, "field 'holdingPercentTv'");
        view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
        target.topDivider = view;
        view = finder.findRequiredView(source, R.id.holderinfo_report_tv, "field 'holderinfoReportTv'");
        target.holderinfoReportTv = finder.castView(view, R.id.holderinfo_report_tv, "field 'holderinfoReportTv'");
        view = finder.findRequiredView(source, R.id.holder_head_sdv, "field 'holderheadsdv'");
        target.holderheadsdv = finder.castView(view, R.id.holder_head_sdv, "field 'holderheadsdv'");
        view = finder.findRequiredView(source, R.id.holder_head_tv, "field 'holderheadtv'");
        target.holderheadtv = finder.castView(view, R.id.holder_head_tv, "field 'holderheadtv'");
    }

    /**
     * After this the holder no longer refers to the row's views, and its fields must not be read
     * until bind runs again.
     */
    @Override public void unbind(T target) {
        target.holderinfoNameTv = null;
        target.holderinfoCapitalactlLv = null;
        target.holdingPercentTv = null;
        target.topDivider = null;
        target.holderinfoReportTv = null;
        target.holderheadsdv = null;
        target.holderheadtv = null;
    }
}
