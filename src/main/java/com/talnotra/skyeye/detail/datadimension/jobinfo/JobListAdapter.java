/*
 * Renders each job posting as one list row and reuses row views through a ViewHolder kept as the
 * view's tag. getView fills in the title, publish date, city, salary and experience, puts
 * placeholders where values are missing, and hides the separator under the last row. The list
 * view, page size and graph id are passed on to the base adapter.
 */
package com.talnotra.skyeye.detail.datadimension.jobinfo;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.JobListBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class JobListAdapter extends BaseDataListAdapter<JobListBean.DataBean.CompanyEmploymentListBean> {


    public JobListAdapter(Context context, List<JobListBean.DataBean.CompanyEmploymentListBean> items, PullToRefreshListView
            pullToRefreshListView, int pageSize, long graphId) {
        super(context, items, pullToRefreshListView, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        // Indexes items directly, so a position outside the list throws as List.get does.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated and bound only when no recycled view is given; a recycled view
            // already carries its holder in its tag.
            convertView = View.inflate(context, R.layout.item_firm_jobs, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JobListBean.DataBean.CompanyEmploymentListBean item = items.get(position);
        //最后一条分割线隐藏
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        } else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        //职位名称
        holder.tvJobTitle.setText(StringUtils.orPlaceholderNoData(item.getTitle()));
        //发布日期
        holder.tvJobTime.setText("发布日期：" + StringUtils.orPlaceholderNoData(formatDate(item.getStartdate())));
        //地址
        holder.tvJobAddress.setText("地址：" + StringUtils.orPlaceholderNoData(item.getCity()));
        //薪资
        holder.tvJobMoney.setText(StringUtils.orDefault(item.getOriSalary(), "暂无"));
        //经验,长度>10的显示为"不限"
        holder.tvJobsExper.setText("经验：" + (StringUtils.isEmptyOrNull(item.getExperience()) ?
                item.getExperience() : item.getExperience().length() > 10 ? "不限" : item.getExperience()));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_job_title)
        TextView tvJobTitle;
        @Bind(R.id.tv_job_time)
        TextView tvJobTime;
        @Bind(R.id.tv_job_address)
        TextView tvJobAddress;
        @Bind(R.id.tv_jobs_exper)
        TextView tvJobsExper;
        @Bind(R.id.tv_job_money)
        TextView tvJobMoney;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 高亮显示前缀 perf 的字体
     */
    private SpannableString buildHighlightedText(String perf, String orgName) {
        String allText = valueOrDefault(perf, orgName);
        SpannableString spannableString = new SpannableString(allText);
        //高亮显示的内容
        ForegroundColorSpan oneForegroundColorSpan = new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.A2));
        // The span covers only the prefix: with a perf of length 3, characters 0 to 2 get color
        // A2, and the name or fallback after them stays plain.
        spannableString.setSpan(oneForegroundColorSpan, 0, perf.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private String valueOrDefault(String perf, String orgName) {
        String nameNow = orgName;
        if (!StringUtils.isEmptyOrNull(orgName)) {
            // The prefix is kept in both branches, and an empty or null name is replaced by the 暂无
            // fallback.
            nameNow = perf + nameNow;
        } else {
            nameNow = perf + "暂无";
        }
        return nameNow;
    }

    /**
     * 格式化日期 2007-06-12 表示
     * timestamp：时间戳
     */
    private String formatDate(long timestamp) {

        if (timestamp == 0) {
            return "";
        }
        // format takes the long as epoch milliseconds in the device's default time zone, and a new
        // formatter is made on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(timestamp);
    }

}
