/*
 * Renders punishment records as rows for the shared paging list base class. getView reuses a
 * recycled row when it gets one, fills in the area and punishment name from the record at that
 * position, and hides the divider under the last row. Missing text and a null record both fall
 * back to the StringUtils placeholder, so a reused row always has both text fields overwritten.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CreditChianBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * Description: 信用中国adapter
 */
public class CreditChinaAdapter extends BaseDataListAdapter<CreditChianBean.DataBean.ResultListBean> {


    /**
     * The list, pull-to-refresh widget, page size and company id go straight to
     * BaseDataListAdapter; the items and context read below are fields inherited from it.
     */
    public CreditChinaAdapter(Context context, List<CreditChianBean.DataBean.ResultListBean> items,
                              PullToRefreshListView ptr, int pageSize, long companyId) {
        super(context, items, ptr, pageSize, companyId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is stored in the tag; later reuse then skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_credit_china, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CreditChianBean.DataBean.ResultListBean bean = items.get(position);
        // Example: with 5 items only position 4 hides its divider. The else branch must restore
        // visibility because a recycled row may have been the last one before.
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        } else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }

        if (bean != null) {
            holder.tvAreaName.setText(StringUtils.orPlaceholderNoData(bean.getAreaName())); //地域名称
            holder.tvPunishmentName.setText(StringUtils.orPlaceholderNoData(bean.getPunishmentName())); //标题行

        } else {

            // 地域名称
            holder.tvAreaName.setText(StringUtils.orPlaceholderNoData(""));

            // 标题
            holder.tvPunishmentName.setText(StringUtils.orPlaceholderNoData(""));
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_punishment_name)
        TextView tvPunishmentName;
        @Bind(R.id.tv_area_name)
        TextView tvAreaName;
        @Bind(R.id.content_ll)
        LinearLayout contentLl;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
