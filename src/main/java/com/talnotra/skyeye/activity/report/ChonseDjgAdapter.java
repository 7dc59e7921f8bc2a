/*
 * Adapter for a PullToRefreshListView of MyChosePersonBean rows, each showing a selection marker,
 * a name and a job taken from the bean's wrapped GetDjgBean item. Rows are inflated once and then
 * reused through a ViewHolder stored in the view's tag, and ButterKnife binds the holder's fields.
 */
package com.talnotra.skyeye.activity.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.GetDjgBean;
import com.talnotra.skyeye.data.MyChosePersonBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;

import java.util.List;

public class ChonseDjgAdapter extends BaseDataListAdapter<MyChosePersonBean> {
    public ChonseDjgAdapter(Context context, List<MyChosePersonBean> items, PullToRefreshListView mPullRefreshListView, int mViewPositionInGroup, long mParentId) {
        super(context, items, mPullRefreshListView, mViewPositionInGroup, mParentId);
    }

    @Override
    public Object getItem(int position) {
        // Positions 0 and 1 return the boxed Integer 0 instead of a bean. From position 2 on, the
        // index is shifted by two, so position 2 gives items[0].
        if (position > 1) {
            return items.get(position - 2);
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder stored as the tag; a recycled row reuses the
        // holder from its tag.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_report_chose_persong, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider is hidden only on the last row, for example position 4 of five items. It is
        // shown again explicitly otherwise, because a recycled row may still be GONE from an
        // earlier position.
        if (position == items.size() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        MyChosePersonBean dataBean = items.get(position);
        GetDjgBean.DataBean.ItemsBean itemsBean = dataBean.getItemsBean();
        // The marker's selected state mirrors the bean's select flag, so the layout can draw
        // checked and unchecked rows.
        holder.selectIv.setSelected(dataBean.isSelect());
        holder.perNameTv.setText(itemsBean.getName());
        holder.perJobTv.setText(itemsBean.getJob());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.select_iv)
        ImageView selectIv;
        @Bind(R.id.per_name_tv)
        TextView perNameTv;
        @Bind(R.id.per_job_tv)
        TextView perJobTv;
        @Bind(R.id.bottom_line)
        View bottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
