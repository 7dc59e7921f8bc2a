/*
 * Renders stock listing announcements as list rows, each showing the time, the stock name followed
 * by a colon, and the title. The items, context, page size and graphId are held by
 * BaseDataListAdapter. The activity passes new pages in through updateItems. Rows are recycled,
 * with a ViewHolder kept in the view's tag.
 */
package com.talnotra.skyeye.detail.datadimension.stock.listing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.StockListingBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class StockListingAdapter extends BaseDataListAdapter<StockListingBean.DataBeanList.DataBean> {

    public StockListingAdapter(Context context, List<StockListingBean.DataBeanList.DataBean> items, PullToRefreshListView listView, int pageSize, long graphId) {
        super(context, items, listView, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        // Positions index items directly; the header offset is handled by the activity's click
        // listener.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they change whenever the rows are replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; its holder goes into the
        // tag so that later reuse skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_stock_listing, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All three texts are set on every call, so a recycled row never keeps text from its
        // previous item.
        holder.tvTime.setText(StringUtils.toDisplayText(items.get(position).time));
        holder.tvStockAbbreviation.setText(StringUtils.toDisplayText(items.get(position).name) + "：");
        holder.histroyMoneyTv.setText(StringUtils.toDisplayText(items.get(position).title));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.top_view)
        View topView;
        @Bind(R.id.line_top)
        View lineTop;
        @Bind(R.id.history_clock_iv)
        ImageView historyClockIv;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.histroy_money_tv)
        TextView histroyMoneyTv;
        @Bind(R.id.tv_stock_abbreviation)
        TextView tvStockAbbreviation;
        @Bind(R.id.bottom_view)
        View bottomView;

        ViewHolder(View view) {
            // Binding runs through the generated StockListingAdapter$ViewHolder$$ViewBinder, which
            // fills these fields from the row view.
            ButterKnife.bind(this, view);
        }
    }

}
