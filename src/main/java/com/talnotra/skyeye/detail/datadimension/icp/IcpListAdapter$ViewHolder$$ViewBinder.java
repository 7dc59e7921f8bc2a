/*
 * Connects each view field of an IcpListAdapter.ViewHolder to its view in the row layout, and
 * clears those fields again. bind looks up each id under the given source and casts the view to
 * the field's type, failing with the quoted field description when an id is missing; unbind sets
 * every field back to null.
 */
package com.talnotra.skyeye.detail.datadimension.icp;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class IcpListAdapter$ViewHolder$$ViewBinder<T extends IcpListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvWebrecordsWebname = finder.castView(finder.findRequiredView(source, R.id.tv_webrecords_webname, "field 'tvWebrecordsWebname'"), R.id.tv_webrecords_webname, "field 'tvWebrecordsWebname'");
        target.tvWebrecordsInfoItem1 = finder.castView(finder.findRequiredView(source, R.id.tv_webrecords_info_item1, "field 'tvWebrecordsInfoItem1'"), R.id.tv_webrecords_info_item1, "field 'tvWebrecordsInfoItem1'");
        target.tvWebrecordsTime = finder.castView(finder.findRequiredView(source, R.id.tv_webrecords_time, "field 'tvWebrecordsTime'"), R.id.tv_webrecords_time, "field 'tvWebrecordsTime'");
        target.tvWebrecordsInfoItem2 = finder.castView(finder.findRequiredView(source, R.id.tv_webrecords_info_item2, "field 'tvWebrecordsInfoItem2'"), R.id.tv_webrecords_info_item2, "field 'tvWebrecordsInfoItem2'");
        target.tvWebrecordsInfoItem3 = finder.castView(finder.findRequiredView(source, R.id.tv_webrecords_info_item3, "field 'tvWebrecordsInfoItem3'"), R.id.tv_webrecords_info_item3, "field 'tvWebrecordsInfoItem3'");
        // vLine is declared as a plain View, so it is looked up without a cast.
        target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.tvWebrecordsWebname = null;
        target.tvWebrecordsInfoItem1 = null;
        target.tvWebrecordsTime = null;
        target.tvWebrecordsInfoItem2 = null;
        target.tvWebrecordsInfoItem3 = null;
        target.vLine = null;
    }
}
