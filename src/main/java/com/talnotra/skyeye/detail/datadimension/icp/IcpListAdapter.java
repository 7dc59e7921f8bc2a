/*
 * Renders one row per WebRecordsInfo in a pull-to-refresh list, filling the time, website,
 * license, company-type and site-name text views from each record. Rows are recycled: when no view
 * is passed in, the layout is inflated and a ViewHolder is stored as its tag, and later calls
 * reuse that holder. When the first website entry exists it is shown in one color and opens
 * BaseWebViewActivity on tap. Without one, or when the record itself is null, the fixed '未公开' text
 * is shown in another color. The divider is hidden under the last row.
 */
package com.talnotra.skyeye.detail.datadimension.icp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.BaseWebViewActivity;
import com.talnotra.skyeye.bean.WebRecordsInfo;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

public class IcpListAdapter extends BaseDataListAdapter<WebRecordsInfo> {

    /**
     * Hands the items, refresh view, page size and graph id to BaseDataListAdapter, whose items
     * and context fields getView reads.
     */
    public IcpListAdapter(Context context, List<WebRecordsInfo> items, PullToRefreshListView ptrView, int pageSize, long graphId) {
        super(context, items, ptrView, pageSize,graphId);
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its holder
        // cached in the tag; a recycled view already carries its holder.
        if (convertView == null) {
            convertView = UiUtils.inflateLayout(R.layout.item_webrecord_list);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final WebRecordsInfo info = items.get(i);
        if (info != null) {
            holder.tvWebrecordsTime.setText(StringUtils.orPlaceholder(info.examineDate));
            if (info.webSite != null && info.webSite.size() != 0) {
                holder.tvWebrecordsInfoItem1.setTextColor(UiUtils.getColor(R.color.C2));
                holder.tvWebrecordsInfoItem1.setText(StringUtils.orPlaceholder(info.webSite.get(0)));
                holder.tvWebrecordsInfoItem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PingTracker.track("company.category.website.link");

                        // The first entry is read again at click time, and navigation is skipped
                        // when it is empty or null.
                        if (!StringUtils.isEmptyOrNull(info.webSite.get(0))) {
                            Intent mIntent = new Intent(context, BaseWebViewActivity.class);
                            mIntent.putExtra("URL", info.webSite.get(0));
                            context.startActivity(mIntent);
                        }
                    }
                });
            } else {
                // Text and color are both reset here because a recycled row may still carry the
                // link color from an earlier record.
                holder.tvWebrecordsInfoItem1.setText("未公开");
                holder.tvWebrecordsInfoItem1.setTextColor(UiUtils.getColor(R.color.A4));
                // A no-op listener replaces any link listener left on a recycled row, so tapping a
                // row without a site does nothing.
                holder.tvWebrecordsInfoItem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            holder.tvWebrecordsInfoItem2.setText(StringUtils.orPlaceholder(info.liscense));
            holder.tvWebrecordsInfoItem3.setText(StringUtils.orPlaceholder(info.companyType));
            holder.tvWebrecordsWebname.setText(StringUtils.orPlaceholder(info.webName)) ;
        } else {
            // A null record fills every field with the same placeholder, so no text from a
            // recycled row survives.
            holder.tvWebrecordsTime.setText("未公开");
            holder.tvWebrecordsInfoItem1.setText("未公开");
            holder.tvWebrecordsInfoItem1.setTextColor(UiUtils.getColor(R.color.A4));
            holder.tvWebrecordsInfoItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holder.tvWebrecordsInfoItem2.setText("未公开");
            holder.tvWebrecordsInfoItem3.setText("未公开");
            holder.tvWebrecordsWebname.setText("未公开");
        }

        // Only the last row hides the divider. With 5 items, i = 4 gives i+1 == 5 and the line is
        // GONE, while rows 0 to 3 set it VISIBLE again to undo any hiding left by recycling.
        if (i+1 == items.size()) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_webrecords_time)
        TextView tvWebrecordsTime;
        @Bind(R.id.tv_webrecords_info_item1)
        TextView tvWebrecordsInfoItem1;
        @Bind(R.id.tv_webrecords_info_item2)
        TextView tvWebrecordsInfoItem2;
        @Bind(R.id.tv_webrecords_info_item3)
        TextView tvWebrecordsInfoItem3;
        @Bind(R.id.tv_webrecords_webname)
        TextView tvWebrecordsWebname;
        @Bind(R.id.v_line)
        View vLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
