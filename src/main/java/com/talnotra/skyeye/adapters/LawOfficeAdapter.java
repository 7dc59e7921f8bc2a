/*
 * Shows law-office search results as rows of name, responsible person, registered capital and
 * practice status. getView reuses a ViewHolder stored in the row tag and writes all four texts for
 * every position. Missing person, capital and status values go through the placeholder helper.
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
import com.talnotra.skyeye.bean.SearLawBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class LawOfficeAdapter extends PullToRefreshHighlightAdapter<SearLawBean.DataBean> {

    public LawOfficeAdapter(Context context, List<SearLawBean.DataBean> items, PullToRefreshListView listView) {
        super(context, items, listView);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.search_law_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearLawBean.DataBean dataBean = items.get(position);

        //所名称
        CharSequence sequence = StringUtils.emphasizeEm(dataBean.getName(), R.color.H1);

        //律所法人
        String legalPersonName = dataBean.getLegalPersonName();
        //注册资本
        String creRegCapital = dataBean.getRegCapital();
        //现状
        String status = dataBean.getRegStatus();

        viewHolder.text1.setText(sequence);
        viewHolder.text2.setText("律所负责人: " + StringUtils.orPlaceholderNoData(legalPersonName));
        viewHolder.text3.setText("注册资本: " + StringUtils.orPlaceholderNoData(creRegCapital));
        viewHolder.text4.setText("执业状态: " + StringUtils.orPlaceholderNoData(status));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.text1)
        TextView text1;
        @Bind(R.id.text2)
        TextView text2;
        @Bind(R.id.text3)
        TextView text3;
        @Bind(R.id.text4)
        TextView text4;
        @Bind(R.id.line)
        View line;

        /**
         * Binding at construction means the holder is complete before getView stores it in the
         * tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
