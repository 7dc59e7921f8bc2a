/*
 * Shows patent search results in a pull-to-refresh list, using the context and items from
 * PullToRefreshHighlightAdapter. getView reuses a recycled row's ViewHolder from its tag, or
 * inflates item_search_patent and binds a new holder. It then fills the title, the three fixed
 * labels, and their values for applicant, publication number and publication date. The last row
 * hides its divider.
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
import com.talnotra.skyeye.bean.SearchPatentBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class PatentAdapter extends PullToRefreshHighlightAdapter<SearchPatentBean.DataBean.ItemsBean> {


    public PatentAdapter(Context context, List<SearchPatentBean.DataBean.ItemsBean> items, PullToRefreshListView refreshListView) {
        super(context, items, refreshListView);
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_patent, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.searchItemTitle.setText(textOrDefault(items.get(i).getPatentName()));
        // Keeps a long patent name on a single line.
        holder.searchItemTitle.setSingleLine();
        holder.line1Title.setText("申请人:");
        holder.line2Title.setText("专利号:");
        holder.line3Title.setText("申请公布日期:");
        // Shows only the company of the first applicant, and an empty applicant list passes null
        // to textOrDefault.
        holder.line1Content.setText(textOrDefault(items.get(i).getApplicantName().isEmpty() ? null : items.get(i).getApplicantName().get(0).getCompany()));
        holder.line2Content.setText(textOrDefault(items.get(i).getApplicationPublishNum()));
        // An empty or null publish time shows the fixed text 未公开 and does not go through
        // textOrDefault.
        holder.line3Content.setText(StringUtils.isEmptyOrNull(items.get(i).getApplicationPublishTime()) ? "未公开" : items.get(i).getApplicationPublishTime());
        // GONE removes the divider's space, whereas the notice list keeps it with INVISIBLE.
        // Example: with 5 items only row 4 hides it, and the else branch restores it on recycled
        // rows.
        if (i == items.size() - 1) {
            holder.searchItemDivider.setVisibility(View.GONE);
        } else {
            holder.searchItemDivider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.search_item_title)
        TextView searchItemTitle;
        @Bind(R.id.line1_title)
        TextView line1Title;
        @Bind(R.id.line1_content)
        TextView line1Content;
        @Bind(R.id.line2_title)
        TextView line2Title;
        @Bind(R.id.line2_content)
        TextView line2Content;
        @Bind(R.id.line3_title)
        TextView line3Title;
        @Bind(R.id.line3_content)
        TextView line3Content;

        @Bind(R.id.search_item_divider)
        View searchItemDivider;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }


}
