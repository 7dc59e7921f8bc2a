/*
 * Turns each spot-check item into a row for the pull-to-refresh list. getView reuses a row and its
 * ViewHolder when the list hands one back. It fills the organisation, date, result and type text,
 * using a placeholder for missing values, shows the top divider only on the first row, and hides
 * the type line when the item has no type. The items list and context come from the base adapter,
 * which also receives the list view, page size and graph id.
 */
package com.talnotra.skyeye.detail.datadimension.spotcheck;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.SpotCheckBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class SpotCheckListAdapter extends BaseDataListAdapter<SpotCheckBean.DataBean.ItemsBean> {

    public SpotCheckListAdapter(Context context, List<SpotCheckBean.DataBean.ItemsBean> items, PullToRefreshListView listView, int pageSize, long graphId) {
        super(context, items, listView, pageSize, graphId);
    }

    /**
     * Returns null here and 0 below for every position; getView reads items by index instead.
     */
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
        ViewHolder vh;
        // A new row is inflated and tagged only when there is none to reuse. A reused row carries
        // its ViewHolder as its tag, so ids are not looked up again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_spot_check_list, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        SpotCheckBean.DataBean.ItemsBean item = items.get(position);
        // Visibility is set in both branches because a recycled row may come from position 0 and
        // still show the divider.
        if (position == 0) {
            vh.topDivider.setVisibility(View.VISIBLE);
        } else {
            vh.topDivider.setVisibility(View.GONE);
        }
        vh.spotcheckOrgTv.setText(StringUtils.orDefault(item.getCheckOrg(), "未公开"));
        vh.spotcheckCheckDateTv.setText(StringUtils.orDefault(item.getCheckDate(), "未公开"));
        vh.spotcheckResultTv.setText(StringUtils.orDefault(item.getCheckResult(), "未公开"));
        vh.spotcheckTypeTv.setText(StringUtils.orDefault(item.getCheckType(), "未公开"));
        // The placeholder set just above never shows for type, because an empty or null type hides
        // the whole view.
        if (StringUtils.isEmptyOrNull(item.getCheckType())) {
            vh.spotcheckTypeTv.setVisibility(View.GONE);
        } else {
            vh.spotcheckTypeTv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.spotcheck_org_tv)
        TextView spotcheckOrgTv;
        @Bind(R.id.spotcheck_check_date_tv)
        TextView spotcheckCheckDateTv;
        @Bind(R.id.spotcheck_result_tv)
        TextView spotcheckResultTv;
        @Bind(R.id.spotcheck_type_tv)
        TextView spotcheckTypeTv;
        @Bind(R.id.top_divider)
        View topDivider;

        ViewHolder(View view) {
            // Fills the four text fields and the divider from the row view.
            ButterKnife.bind(this, view);
        }
    }

}
