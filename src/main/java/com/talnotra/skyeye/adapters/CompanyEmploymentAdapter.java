/*
 * Binds one job-posting record to each list row, writing title, start date, city, salary and
 * experience into the row's text views. StringUtils supplies a placeholder for the empty fields.
 * The start date arrives as an epoch-millisecond count and is formatted here before display.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.adapters.common.RecyclerViewHolder;
import com.talnotra.skyeye.bean.CompanyEmploymentListBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class CompanyEmploymentAdapter extends CommonListAdapter<CompanyEmploymentListBean> {
    public CompanyEmploymentAdapter(Context context, int layoutId, List<CompanyEmploymentListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, CompanyEmploymentListBean item) {
        holder.setText(R.id.tv_job_title, StringUtils.orPlaceholderNoData(item.title));
        holder.setText(R.id.tv_job_time, "" + StringUtils.orPlaceholderNoData(formatDate(item.startdate)));
        TextView tv_address = holder.getView(R.id.tv_job_address);
        tv_address.setText("" + StringUtils.orPlaceholderNoData(item.city));
        TextView tv_money = holder.getView(R.id.tv_job_money);
        tv_money.setText(StringUtils.orDefault(item.oriSalary, ""));
        TextView tv_jobs_exper = holder.getView(R.id.tv_jobs_exper);
        // Experience strings longer than 10 characters are replaced by an empty string before the
        // placeholder check. A null experience passes straight through to orPlaceholderNoData.
        tv_jobs_exper.setText("" + StringUtils.orPlaceholderNoData(
                item.experience != null && item.experience.length() > 10 ? "" : item.experience));
    }

    /**
     * A start of 0 means no date and yields an empty string, which the caller then turns into the
     * placeholder. Any other value is boxed and read by DateFormat.format as milliseconds, giving
     * year-month-day in the default time zone.
     */
    private String formatDate(long start) {
        if (start == 0) {
            return "";
        } else {
            return new SimpleDateFormat("yyyy-MM-dd").format(start);
        }
    }
}
