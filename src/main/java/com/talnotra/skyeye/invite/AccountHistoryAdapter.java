/*
 * Turns account log entries into list rows and uses BaseDataListAdapter for the list and paging
 * setup. getView reuses a recycled row through the ViewHolder in its tag, reads the entry at that
 * position from the inherited items list, and fills in the type, time and signed amount. Any
 * missing part shows "--".
 */
package com.talnotra.skyeye.invite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.AccHistoryBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

/**
 * 收益明细适配器
 */

public class AccountHistoryAdapter extends BaseDataListAdapter<AccHistoryBean.DataBean.AccountLogBean> {

    /**
     * @param context       context
     * @param sourceList    数据集合
     * @param mPullRefresh  pullRefresh
     * @param pageSize      pageSize
     * @param pullUpTolerate pullUpTolerate
     */
    public AccountHistoryAdapter(Context context,
                                 List<AccHistoryBean.DataBean.AccountLogBean> sourceList,
                                 PullToRefreshListView mPullRefresh,
                                 int pageSize,
                                 long pullUpTolerate) {
        // All arguments go to BaseDataListAdapter; the activity passes page size 20 and
        // pullUpTolerate 0.
        super(context, sourceList, mPullRefresh, pageSize, pullUpTolerate);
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the view's tag; a recycled row reads its
        // holder back, so each row's views are bound only once.
        if (view == null) {
            view = inflater.inflate(R.layout.item_acc_history, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // items and inflater come from the base class.
        AccHistoryBean.DataBean.AccountLogBean accountLogBean = items.get(i);
        if (accountLogBean != null) {
            holder.historyItemType.setText(StringUtils.isEmptyOrNull(accountLogBean.getInviteStr()) ? "--" : accountLogBean.getInviteStr());
            if (!StringUtils.isEmptyOrNull(accountLogBean.getTime())) {
                // The time must be a decimal string that fits in a long, because Long.valueOf
                // throws NumberFormatException for anything else.
                long time = Long.valueOf(StringUtils.isEmptyOrNull(accountLogBean.getTime()) ? "0" : accountLogBean.getTime());
                holder.historyItemTime.setText(DateUtils.formatTime(time));
            } else {
                holder.historyItemTime.setText("--");
            }
            // Type 1 is shown as income with a plus sign in color F1, and type 2 as an expense
            // with a minus sign in color A1. Any other type shows "--" in A2. Each branch sets the
            // color because a recycled row keeps the color of its last entry.
            switch (accountLogBean.getType()) {
                case 1:
                    holder.historyItemPrice.setText("+" + MiscUtils.formatMoneyFixed(accountLogBean.getActualAmount()));
                    holder.historyItemPrice.setTextColor(UiUtils.getColor(R.color.F1));
                    break;
                case 2:
                    holder.historyItemPrice.setText("-" + MiscUtils.formatMoneyFixed(accountLogBean.getActualAmount()));
                    holder.historyItemPrice.setTextColor(UiUtils.getColor(R.color.A1));
                    break;
                default:
                    holder.historyItemPrice.setText("--");
                    holder.historyItemPrice.setTextColor(UiUtils.getColor(R.color.A2));
                    break;
            }
        } else {
            // A null entry still fills every text field, so a recycled row shows no old data.
            holder.historyItemType.setText("该数据暂时无法显示");
            holder.historyItemTime.setText("--");
            holder.historyItemPrice.setText("--");
            holder.historyItemPrice.setTextColor(UiUtils.getColor(R.color.A2));
        }
        return view;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills them in through
     * AccountHistoryAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.history_item_type)
        TextView historyItemType;// 类型
        @Bind(R.id.history_item_time)
        TextView historyItemTime;// 时间
        @Bind(R.id.history_item_price)
        TextView historyItemPrice;// 金额
        @Bind(R.id.bottom_line)
        View bottomLine;// 底线

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
