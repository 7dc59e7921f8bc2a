/*
 * Backs the list of companies on a group's detail screen, turning each ListBean into a row with
 * name, address, legal person, industry and a monitoring icon. Callers replace or append data
 * through updateData, and every count query also switches the attached pull-to-refresh list's
 * load-more on or off. Rows reuse recycled views through ViewHolder, whose fields ButterKnife
 * binds from group_company_lv_item.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.GroupDetailBean;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;

import java.util.List;

public class MyGroupDetailListAdapter extends BaseAdapter {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_NORMAL = 1;

    private Context context;
    /**
     * Held by reference, so a list passed in is shared with the caller, and clearing it in
     * updateData empties the caller's list too.
     */
    private List<GroupDetailBean.DataBean.ListBean> list;
    private PullToRefreshSwipeMenuListView listView;

    public MyGroupDetailListAdapter(Context context,
                                    List<GroupDetailBean.DataBean.ListBean> list,
                                    PullToRefreshSwipeMenuListView listView) {
        this.context = context;
        this.list = list;
        this.listView = listView;
    }

    /**
     * With footer true the page is appended to the current list, which must then be non-null;
     * otherwise the old list is cleared and bean becomes the backing list. The method returns
     * false in both branches.
     */
    public boolean updateData(List<GroupDetailBean.DataBean.ListBean> bean, boolean footer) {
        if (footer) {
            list.addAll(bean);
            footer = false;
        } else {
            if (list != null) {
                list.clear();
            }
            list = bean;
        }
        notifyDataSetChanged();
        return footer;
    }

    public List<GroupDetailBean.DataBean.ListBean> getData() {
        return list;
    }

    /**
     * Positions at or past the end are ignored, but the list is still refreshed.
     */
    public void removeItem(int position) {
        if (position < list.size()) {
            list.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = list == null ? 0 : list.size();


        // Load-more follows the row count: 19 rows disable pulling for more, 20 or more enable it,
        // and this runs on every getCount call, not only after the data changes.
        if (count < 20) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.group_company_lv_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            GroupDetailBean.DataBean.ListBean data = list.get(position);
            // Empty or null fields show the placeholder text instead of a blank cell.
            holder.com1FirName.setText(StringUtils.isEmptyOrNull(data.getName()) ? "未公开" : data.getName());
            holder.com1FirAddress.setText(StringUtils.isEmptyOrNull(data.getBase()) ? "未公开" : data.getBase());
            holder.com1Line2Legal.setText(StringUtils.isEmptyOrNull(data.getLegalPerson()) ? "未公开" : data.getLegalPerson());
            holder.com1Line3Industry.setText(StringUtils.isEmptyOrNull(data.getCategory())
                    ? "未公开" : data.getCategory());
            // The monitoring icon appears only for an ismonitor value of 2; any other value hides
            // it and frees its space.
            holder.ivIconMonitoring.setVisibility(data.getIsmonitor() == 2 ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.com1_fir_name)
        TextView com1FirName;
        @Bind(R.id.com1_fir_address)
        TextView com1FirAddress;
        @Bind(R.id.com1_line1)
        LinearLayout com1Line1;
        @Bind(R.id.com1_line2_legal)
        TextView com1Line2Legal;
        @Bind(R.id.com1_line2)
        LinearLayout com1Line2;
        @Bind(R.id.com1_line3_industry)
        TextView com1Line3Industry;
        @Bind(R.id.com1_line3)
        LinearLayout com1Line3;
        @Bind(R.id.iv_icon_monitoring)
        ImageView ivIconMonitoring;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
