/*
 * Binds the six views of one monitoring-info group row into a MonitoringInfoAdapter.ViewHolder and
 * clears them again on unbind. Each lookup uses findRequiredView, so the row layout must contain
 * every id, and castView converts each view to its holder field's type, such as LinearLayout for
 * the year line and MyListView for the inner list.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MonitoringInfoAdapter$ViewHolder$$ViewBinder<T extends MonitoringInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_time_year, "field 'tvTimeYear'");
        target.tvTimeYear = finder.castView(view, R.id.tv_time_year, "field 'tvTimeYear'");
        view = (View) finder.findRequiredView(source, R.id.monitoringinfo_item_line1, "field 'monitoringinfoItemLine1'");
        target.monitoringinfoItemLine1 = finder.castView(view, R.id.monitoringinfo_item_line1, "field 'monitoringinfoItemLine1'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_date, "field 'tvTimeDate'");
        target.tvTimeDate = finder.castView(view, R.id.tv_time_date, "field 'tvTimeDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'");
        target.tvTypeName = finder.castView(view, R.id.tv_type_name, "field 'tvTypeName'");
        view = (View) finder.findRequiredView(source, R.id.inner_listview, "field 'innerListview'");
        target.innerListview = finder.castView(view, R.id.inner_listview, "field 'innerListview'");
        // The bottom divider is stored as a plain View without a cast; its id differs from the
        // field name bottomLine.
        view = (View) finder.findRequiredView(source, R.id.monitoringinfo_item_bottomline, "field 'bottomLine'");
        target.bottomLine = view;
    }

    /**
     * Nulling the same six fields means the holder no longer references the row's views.
     */
    @Override
    public void unbind(T target) {
        target.tvTimeYear = null;
        target.monitoringinfoItemLine1 = null;
        target.tvTimeDate = null;
        target.tvTypeName = null;
        target.innerListview = null;
        target.bottomLine = null;
    }
}
