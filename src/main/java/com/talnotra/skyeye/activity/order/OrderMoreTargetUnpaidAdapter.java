/*
 * Lists the report entries of one unpaid order as rows. Each row shows the person's name with the
 * job in parentheses, plus a preview button that opens that entry's preview URL in
 * PDFWebViewActivity. Rows are recycled, and the holder is kept in each view's tag so the views
 * are found only once per row.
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
import com.talnotra.skyeye.bean.MyOrderUnpaidBean;

import java.util.List;

/**
 * Description  未支付订单多个对象（预览报告） item
 */

class OrderMoreTargetUnpaidAdapter extends GenericAdapter<MyOrderUnpaidBean.DataBean.ItemsBean.ReportListBean> {

    public OrderMoreTargetUnpaidAdapter(Context context, List<MyOrderUnpaidBean.DataBean.ItemsBean.ReportListBean> list) {
        super(context, list);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and bound only when no recycled view is passed in. Otherwise the
        // holder stored in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_more_target, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyOrderUnpaidBean.DataBean.ItemsBean.ReportListBean listBean = items.get(position);
        // The URL is captured per call, so the listener below always uses the entry now shown at
        // this position.
        final String preUrl = listBean.getPreUrl();
        // Plain concatenation, so a human name "Li" with job "HR" shows "Li(HR)", and a null job
        // shows as "Li(null)".
        viewHolder.targetNameTv.setText(listBean.getHumanName() + "(" + listBean.getJob() + ")");
        viewHolder.reportStateBtn.setText("预览报告");

        // The listener is set on every call. This replaces the one left on a recycled view, so a
        // reused row never opens the previous entry's URL.
        viewHolder.reportStateBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PDFWebViewActivity.class);
                        intent.putExtra("pdf_url", preUrl);
                        context.startActivity(intent);
                    }
                }
        );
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
