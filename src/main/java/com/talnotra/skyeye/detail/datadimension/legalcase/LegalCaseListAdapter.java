/*
 * Renders legal case items as rows that show a title and a case number. It builds on
 * BaseDataListAdapter, which holds the item list and the paging settings passed to its
 * constructor. The activity creates it once and then passes it later pages through updateItems;
 * getView only reads the current items.
 */
package com.talnotra.skyeye.detail.datadimension.legalcase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.LegalCaseBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 司法案例列表 adapter
 */

public class LegalCaseListAdapter extends BaseDataListAdapter<LegalCaseBean.DataBean.ItemsBean> {

    public LegalCaseListAdapter(Context context, List<LegalCaseBean.DataBean.ItemsBean> itemsBeanList,
                                PullToRefreshListView mAdapterView, int pageSize, long graphId) {
        // The activity passes a page size of 20. Both values are handed straight to the base
        // adapter.
        super(context, itemsBeanList, mAdapterView, pageSize, graphId);
    }

    @Override
    public Object getItem(int i) {
        // Reads the base class list directly; an index outside that list throws
        // IndexOutOfBoundsException.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            view = View.inflate(context, R.layout.item_legal_case_list, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        LegalCaseBean.DataBean.ItemsBean itemsBean = items.get(i);

        // The last row hides its divider. The else branch shows it again because a recycled view
        // may have been the last row before.
        if (i == items.size() - 1) {
            vh.baseLine.setVisibility(View.GONE);
        } else {
            vh.baseLine.setVisibility(View.VISIBLE);
        }

        vh.legalCaseTitleTv.setText(StringUtils.orPlaceholderNoData(itemsBean.getTitle()));
        vh.legalCaseNumTv.setText(StringUtils.orPlaceholderNoData(itemsBean.getCaseno()));

        return view;
    }

    /**
     * Built once per inflated row and kept in the view's tag for reuse.
     */
    static class ViewHolder {

        @Bind(R.id.legal_case_title_tv)
        TextView legalCaseTitleTv;
        @Bind(R.id.legal_case_num_tv)
        TextView legalCaseNumTv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
