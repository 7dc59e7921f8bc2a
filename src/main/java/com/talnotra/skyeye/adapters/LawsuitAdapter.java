/*
 * Fills the rows of a pull-to-refresh lawsuit search list, showing each item's title, document
 * type and formatted submit time, with a fixed placeholder text when a value is missing. Rows are
 * recycled through a ViewHolder kept in the row's tag, and ButterKnife fills its fields when it is
 * created.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.PullToRefreshHighlightAdapter;
import com.talnotra.skyeye.bean.SearchLawsuitBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * @desc 法律诉讼adapter
 */
public class LawsuitAdapter extends PullToRefreshHighlightAdapter<SearchLawsuitBean.DataBean.ItemsBean> {


    /**
     * The items and list view are handed to the PullToRefreshHighlightAdapter base, which supplies
     * the context and items fields that getView reads.
     */
    public LawsuitAdapter(Context context, List<SearchLawsuitBean.DataBean.ItemsBean> items, PullToRefreshListView view) {
        super(context, items, view);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View inflate;
        // A row is inflated only when no recycled one is passed in; a recycled row must already
        // carry its ViewHolder in the tag set here.
        if (convertView == null) {
            inflate = View.inflate(context, R.layout.item_lawsuit_list, null);
            viewHolder = new ViewHolder(inflate);
            inflate.setTag(viewHolder);
        } else {
            inflate = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearchLawsuitBean.DataBean.ItemsBean itemsBean = items.get(position);
        // The divider is hidden only under the last row: with 5 items, position 4 hides it and
        // positions 0 to 3 show it. Both branches are needed because a recycled row keeps its old
        // visibility.
        if (position == items.size() - 1) {
            viewHolder.baseLine.setVisibility(View.GONE);
        } else {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }
        viewHolder.lawsuitTitleTv.setText(StringUtils.orDefault(itemsBean.getTitle(), "未公开"));
        viewHolder.lawsuitDoctypeTv.setText(StringUtils.orDefault(itemsBean.getDoctype(), "未公开"));
        viewHolder.lawsuitSubmittimeTv.setText(StringUtils.orDefault(StringUtils.formatTimestamp(itemsBean.getSubmittime()), "未公开"));
        return inflate;
    }

    static class ViewHolder {
        @Bind(R.id.lawsuit_title_tv)
        TextView lawsuitTitleTv;
        @Bind(R.id.lawsuit_doctype_tv)
        TextView lawsuitDoctypeTv;
        @Bind(R.id.lawsuit_submittime_tv)
        TextView lawsuitSubmittimeTv;
        @Bind(R.id.base_line)
        View baseLine;



        ViewHolder(View inflate) {
            // Fills the four @Bind fields from the inflated row; all four ids must exist in
            // item_lawsuit_list or binding fails.
            ButterKnife.bind(this, inflate);
        }


    }
}
