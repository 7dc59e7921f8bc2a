package com.talnotra.skyeye.detail.datadimension.copyreg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.WorksCopyRegBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class WorksCopyRightListAdapter extends BaseDataListAdapter<WorksCopyRegBean.DataBean.ResultListBean> {


    public WorksCopyRightListAdapter(Context context, List<WorksCopyRegBean.DataBean.ResultListBean> items, PullToRefreshListView listView, int pageSize, long companyId) {
        super(context, items, listView, pageSize, companyId);
    }

    @Override
    public Object getItem(int position) {
        // Reads from the items list kept by the base adapter; a position outside its range fails.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and its holder stored in the tag only when there is no recycled
        // view; a recycled view brings back its holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_firm_patent, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WorksCopyRegBean.DataBean.ResultListBean item = items
                .get(position);

        // Only the last row hides its divider. With 5 items, position 4 hides it and positions 0
        // to 3 show it. Both branches set visibility because rows are reused.
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        } else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }

        holder.tvItemTitle.setText(StringUtils.orPlaceholderNoData(item.getFullname()));
        holder.tvItemContent.setText("登记号： " + StringUtils.orPlaceholderNoData(item.getRegnum()));

        return convertView;
    }

    /**
     * Holds one row's views so a reused row needs no new lookups; ButterKnife fills the fields
     * when the holder is built.
     */
    static class ViewHolder {

        @Bind(R.id.tv_item_title)
        TextView tvItemTitle;
        @Bind(R.id.tv_item_content)
        TextView tvItemContent;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
