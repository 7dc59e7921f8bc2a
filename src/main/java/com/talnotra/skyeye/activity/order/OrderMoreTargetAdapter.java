/*
 * Adapts a list of paid report entries to list rows, reusing recycled rows through a ViewHolder
 * stored as each row's tag. Each row shows the person's name with their job and a button whose
 * state follows the report status. A ready report opens a PDF viewer on a download address built
 * from the entry's file name.
 */
package com.talnotra.skyeye.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.report.PDFWebViewActivity;
import com.talnotra.skyeye.base.GenericAdapter;
import com.talnotra.skyeye.bean.MyOrderPaidBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 董监高列表
 *
 */
public class OrderMoreTargetAdapter extends GenericAdapter<MyOrderPaidBean.DataBean.ItemsBean.ReportListBean> {

    public OrderMoreTargetAdapter(Context context, List<MyOrderPaidBean.DataBean.ItemsBean.ReportListBean> items) {
        super(context, items);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated, and its holder bound and saved as the tag, only when no view is
        // recycled; otherwise the saved holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_more_target, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyOrderPaidBean.DataBean.ItemsBean.ReportListBean item = items.get(position);

        if (item != null) {
            final boolean generated;
            // Only status 2 counts as ready; any other value leaves the button disabled with the
            // in-progress label.
            if (2 ==item.getReportStatus()) {
                generated = true;
            } else {
                generated = false;
            }
            // A null or empty download name is replaced by an empty string before encoding, so
            // encodeUrl never receives null.
            final String reportUrl = "https://api2.reports.example/services/v3/reportV2/download?type=1&fileName="
                    + StringUtils.encodeUrl
                    (StringUtils.isEmptyOrNull(item.getDownloadUrl()) ? "" :
                            item.getDownloadUrl());
            viewHolder.targetNameTv.setText(item.getHumanName() + "(" + item.getJob() + ")");
            viewHolder.reportStateBtn.setEnabled(generated);
            viewHolder.reportStateBtn.setText(generated ? "查看报告" : "生成中...");
            // Each bind of a non-null entry replaces the recycled row's previous listener, so the
            // captured reportUrl matches this position.
            viewHolder.reportStateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转PDF查看页面
                    Intent intent = new Intent(context, PDFWebViewActivity.class);
                    intent.putExtra("pdf_url", reportUrl);
                    context.startActivity(intent);
                }
            });
        } else {
            // A null entry blanks the row and disables the button; the recycled listener stays
            // attached, but a disabled view does not deliver clicks.
            viewHolder.targetNameTv.setText("");
            viewHolder.reportStateBtn.setEnabled(false);
            viewHolder.reportStateBtn.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.target_name_tv)
        TextView targetNameTv;
        @Bind(R.id.report_state_btn)
        TextView reportStateBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
