/*
 * Draws each bond row in BondListActivity's list. The items, page size and updateItems come from
 * BaseDataListAdapter. getView inflates the row layout only when it has no view to reuse, keeps a
 * ViewHolder in the view's tag, and fills the title with the bond name and the content with the
 * publisher name. Both texts go through formatText, so a missing value shows a placeholder.
 * getItem reads items by index with no offset, which is why the activity's click listener shifts
 * list positions before calling it. getItemId returns 0 for every row.
 */
package com.talnotra.skyeye.detail.datadimension.bond;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComBondListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * @Description: 债券信息 Adapter
 */
public class BondListAdapter extends BaseDataListAdapter<ComBondListBean.DataBean.BondListBean> {

    public BondListAdapter(Context context, List<ComBondListBean.DataBean.BondListBean> bondList, PullToRefreshListView bondPtr, int pageSize, long graphId) {
        super(context, bondList, bondPtr, pageSize, graphId);
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // A new row is inflated without a parent, and its holder binds the two text views once
            // and is kept in the tag.
            view = View.inflate(context, R.layout.item_firm_patent1, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A reused view already carries its holder, so no lookups are repeated.
            holder = (ViewHolder) view.getTag();
        }

        ComBondListBean.DataBean.BondListBean entity = items.get(i);
        //债券名称
        holder.tvItemTitle.setText(formatText("", entity.getBondName()));
        //发行人
        holder.tvItemContent.setText(formatText("发行人： ", entity.getPublisherName()));
        return view;
    }

    /**
     * Holds the row's two text views, bound once per inflated row.
     */
    static class ViewHolder {
        @Bind(R.id.tv_item_title)
        TextView tvItemTitle;
        @Bind(R.id.tv_item_content)
        TextView tvItemContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * @Description: 文字处理，内容为空时显示“暂无”
     */
    private String formatText(String prefix, String suffix) {
        // For example, ("发行人： ", null) returns the prefix followed by the placeholder, and ("",
        // "X") returns "X".
        if (!StringUtils.isEmptyOrNull(suffix)) {
            return prefix + suffix;
        } else {
            return prefix + "暂无";
        }
    }
}
