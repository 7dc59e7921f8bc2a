/*
 * Renders a listed company's dividend rows for a pull-to-refresh list, on top of
 * BaseDataListAdapter, which holds the items and the inflater. getView reuses a row's ViewHolder
 * through the view tag, hides the divider under the last row and fills three text fields, with
 * placeholders for missing data.
 */
package com.talnotra.skyeye.detail.datadimension.stock.bonus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.StockBonusBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 上市公司分红列表Adapter
 */

class StockBonusListAdapter extends BaseDataListAdapter<StockBonusBean.DataBean.DataListBean> {

    /**
     * The page size and graphId are handed to BaseDataListAdapter; this adapter only renders
     * rows.
     */
    public StockBonusListAdapter(Context context, List<StockBonusBean.DataBean.DataListBean> items, PullToRefreshListView listView, int pageSize, long graphId) {
        super(context, items, listView, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; no row identity is derived from the bean.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its ViewHolder is stored as the tag; recycled rows fetch
        // that holder back instead of looking up their views again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_stock_bonus, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches are needed because recycled rows keep their last visibility. With 5 items
        // only position 4 hides the line, and a view reused from position 4 must show it again.
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        } else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        StockBonusBean.DataBean.DataListBean dataListBean = items.get(position);
        // A null entry shows the unpublished-data string in all three fields; otherwise each field
        // falls back separately through orPlaceholder.
        if (dataListBean == null) {
            holder.stockBonusBoardDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            holder.stockBonusIntroductionTv.setText(StringUtils.getResString(R.string.data_unpublished));
            holder.stockBonusProgressTv.setText(StringUtils.getResString(R.string.data_unpublished));
        } else {
            holder.stockBonusBoardDateTv.setText(StringUtils.orPlaceholder(dataListBean.getBoardDate()));
            holder.stockBonusIntroductionTv.setText(StringUtils.orPlaceholder(dataListBean.getIntroduction()));
            holder.stockBonusProgressTv.setText(StringUtils.orPlaceholder(dataListBean.getProgress()));
        }
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.stock_bonus_board_date_tv)
        TextView stockBonusBoardDateTv;
        @Bind(R.id.stock_bonus_introduction_tv)
        TextView stockBonusIntroductionTv;
        @Bind(R.id.stock_bonus_progress_tv)
        TextView stockBonusProgressTv;
        @Bind(R.id.base_line)
        View baseLine;

        /**
         * Fills the four annotated fields from the row view through ButterKnife.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
