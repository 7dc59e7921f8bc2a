/*
 * Shows job search results as list rows and opens the company detail screen when a row's company
 * area is tapped. PullToRefreshHighlightAdapter supplies the context and items used here, and
 * goDetail implements DetailJumpListener. getView reuses rows through a ViewHolder in the view tag
 * and fills title, publish date, city, salary, experience and company name, with placeholders for
 * missing data. The item id decides whether the company link is active and which color it uses. At
 * the last position baseLine is hidden, and so is searchItemDivider when the item is non-null.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.PullToRefreshHighlightAdapter;
import com.talnotra.skyeye.bean.SearchJobsBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

public class JobsAdapter extends PullToRefreshHighlightAdapter<SearchJobsBean.DataBean.ItemsBean> implements DetailJumpListener {

    public JobsAdapter(Context context, List<SearchJobsBean.DataBean.ItemsBean> items, PullToRefreshListView listView) {
        super(context, items, listView);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_job, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry in items is allowed. It takes the else branch, which writes placeholder
        // text and disables the company link.
        final SearchJobsBean.DataBean.ItemsBean item = items.get(position);
        if (item != null) {
            viewHolder.tvJobTitle.setText(StringUtils.orPlaceholderNoData(item.getTitle()));
            viewHolder.tvJobTime.setText("发布日期：" + StringUtils.orPlaceholderNoData(StringUtils.formatTimestamp(item.getStartdate())));
            viewHolder.tvJobAddress.setText("地址：" + StringUtils.orPlaceholderNoData(item.getCity()));
            // Salary falls back to 暂无 through orDefault, not through the no-data placeholder used
            // for the other fields.
            viewHolder.tvJobMoney.setText(StringUtils.orDefault(item.getOriSalary(), "暂无"));
            String experience = item.getExperience();
            // Null or empty experience is shown as 暂无, and text of up to 10 characters is
            // shown as is. Anything longer becomes 不限; e.g. "3-5年" stays, but an 11-character
            // value becomes 不限.
            String experienceStr = StringUtils.isEmptyOrNull(experience) ? "暂无" : !(experience.length() > 10) ? experience : "不限";
            viewHolder.tvJobsExper.setText("经验：" + experienceStr);

            //企业信息
            String companyName = item.getCompanyName();
            if (StringUtils.isEmptyOrNull(companyName)) {
                viewHolder.searchHubJobCompany.setText("暂无信息");
            } else {
                viewHolder.searchHubJobCompany.setText(companyName);
            }

            //是否跳转到公司详情
            viewHolder.goFirmLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = item.getId();
                    if (!StringUtils.isEmptyOrNull(id)) {
                        // Type 2 selects the company branch of goDetail. The name, cid and flag
                        // arguments aren't read by that branch.
                        goDetail((byte) 2, Long.valueOf(item.getId()), null, 0, false);
                    }
                }
            });

            // This must follow setOnClickListener, which makes the view clickable again; if the
            // flag were set first, it would be undone. An id that is empty or "0" leaves the link
            // untappable and colored A4, and any other id enables it with C2.
            if (StringUtils.isEmptyOrNull(item.getId()) || "0".equals(item.getId())) {
                viewHolder.goFirmLl.setClickable(false);
                viewHolder.searchHubJobCompany.setTextColor(UiUtils.getColor(R.color.A4));
            } else {
                viewHolder.goFirmLl.setClickable(true);
                viewHolder.searchHubJobCompany.setTextColor(UiUtils.getColor(R.color.C2));
            }
            // searchItemDivider is set only for a non-null item. baseLine below is set for every
            // position.
            if (position == items.size() - 1) {
                viewHolder.searchItemDivider.setVisibility(View.GONE);
            } else {
                viewHolder.searchItemDivider.setVisibility(View.VISIBLE);
            }
        } else {
            // These lines reset the texts, the link state and the company color, so a recycled row
            // shows none of the previous job.
            viewHolder.tvJobTitle.setText(StringUtils.orPlaceholderNoData(""));
            viewHolder.tvJobTime.setText(StringUtils.orPlaceholderNoData(""));
            viewHolder.tvJobAddress.setText("地址：" + StringUtils.orPlaceholderNoData(""));
            viewHolder.tvJobMoney.setText(StringUtils.orPlaceholderNoData("暂无"));
            viewHolder.tvJobsExper.setText("经验：暂无");
            viewHolder.goFirmLl.setClickable(false);
            viewHolder.searchHubJobCompany.setTextColor(UiUtils.getColor(R.color.A4));
            viewHolder.searchHubJobCompany.setText("暂无信息");
        }
        if (position == items.size() - 1) {
            viewHolder.baseLine.setVisibility(View.GONE);
        } else {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        Intent intent;
        // Only type 2 is handled, and any other type starts nothing.
        switch (type) {
            case 2:
                // 企业
                intent = new Intent(context, FirmDetailActivity.class);
                // The company id goes in as a long extra under the key read from the mGraphid
                // string resource. The detail screen has to read it with that key and as a long.
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                context.startActivity(intent);
                break;
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_job_money)
        TextView tvJobMoney;
        @Bind(R.id.tv_job_title)
        TextView tvJobTitle;
        @Bind(R.id.tv_job_time)
        TextView tvJobTime;
        @Bind(R.id.tv_job_address)
        TextView tvJobAddress;
        @Bind(R.id.tv_jobs_exper)
        TextView tvJobsExper;
        @Bind(R.id.base_line)
        View baseLine;
        @Bind(R.id.search_hub_job_company)
        TextView searchHubJobCompany;

        @Bind(R.id.search_hub_job_gofirm)
        LinearLayout goFirmLl;
        @Bind(R.id.search_item_divider)
        View searchItemDivider;

        /**
         * Binding at construction means the holder is complete before getView stores it in the
         * tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
