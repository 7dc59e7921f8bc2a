package com.talnotra.skyeye.detail.datadimension.copyreg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CopyRegBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class CopyRegListAdapter extends BaseDataListAdapter<CopyRegBean.DataBean.ItemsBean> {
    public CopyRegListAdapter(Context context, List<CopyRegBean.DataBean.ItemsBean> items, PullToRefreshListView listView, int pageSize, long companyId) {
        super(context, items, listView, pageSize, companyId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Rows use the patent item layout, which carries the title, content and divider ids
            // that the holder binds.
            convertView = View.inflate(context, R.layout.item_firm_patent, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CopyRegBean.DataBean.ItemsBean itemsBean = items.get(position);

        //最后一项的横线
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        } else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }

        holder.tvItemTitle.setText(StringUtils.orPlaceholderNoData(itemsBean.getFullname()));
        // The number always gets the 登记号 prefix, even when the placeholder stands in for it.
        holder.tvItemContent.setText("登记号： " + StringUtils.orPlaceholderNoData(itemsBean.getRegnum()));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_item_title)
        TextView tvItemTitle;
        @Bind(R.id.tv_item_content)
        TextView tvItemContent;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            // Fills the three fields from the given row view by id.
            ButterKnife.bind(this, view);
        }
    }
}
