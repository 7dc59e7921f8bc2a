/*
 * Turns a list of certificate results into rows that show name, licence number, start date and end
 * date for a company's qualification list. Item storage, context, page size and graphId are held
 * by BaseDataListAdapter. getView builds one row per item, reusing each row's ViewHolder from its
 * tag.
 */
package com.talnotra.skyeye.detail.datadimension.qualification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CertificateBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 企业详情 资质许可
 */

public class QualificationListAdapter extends BaseDataListAdapter<CertificateBean.DataBean.ResultListBean> {

    /**
     * Page size and graphId pass through to BaseDataListAdapter unchanged.
     */
    public QualificationListAdapter(Context context, List<CertificateBean.DataBean.ResultListBean> items, PullToRefreshListView PtrListView, int pageSize, long graphId) {
        super(context,items,PtrListView,pageSize,graphId);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_qualification_list,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置数据
        CertificateBean.DataBean.ResultListBean resultListBean = items.get(position);
        // The divider under the last row is hidden. Other rows set it visible again because a
        // recycled row may come from the last position.
        if(position == items.size()-1){
            holder.baseLine.setVisibility(View.GONE);
        }else {
            holder.baseLine.setVisibility(View.VISIBLE);
        }
        // A null item leaves the row's texts as they were, so a recycled row keeps the previous
        // item's values.
        if(resultListBean != null){
            // Each field falls back to "未公开" through StringUtils.orDefault. Certificate name,
            // start date, end date and certificate number fill the name, issue date, end date and
            // licence number views in turn.
            holder.qualificationDeviceNameTv.setText(StringUtils.orDefault(resultListBean.getCertificateName(),"未公开"));

            holder.qualificationIssueDateTv.setText(StringUtils.orDefault(resultListBean.getStartDate(),"未公开"));

            holder.qualificationToDateTv.setText(StringUtils.orDefault(resultListBean.getEndDate(),"未公开"));

            holder.qualificationLicenceNumTv.setText(StringUtils.orDefault(resultListBean.getCertNo(),"未公开"));
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.qualification_licence_num_tv)
        TextView qualificationLicenceNumTv;
        @Bind(R.id.qualification_device_name_tv)
        TextView qualificationDeviceNameTv;
        @Bind(R.id.qualification_issue_date_tv)
        TextView qualificationIssueDateTv;
        @Bind(R.id.qualification_to_date_tv)
        TextView qualificationToDateTv;
        @Bind(R.id.base_line)
        View baseLine;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
