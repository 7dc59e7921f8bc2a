/*
 * Feeds a ListView with one row per capital entry showing amount, time and payment, and shows a
 * single placeholder row when the list is null or empty. getCount and getView apply the same empty
 * test, so the placeholder is then the only row. Rows are recycled through a ViewHolder stored in
 * each row's tag.
 */
package com.talnotra.skyeye.detail.datadimension.holderinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.HolderInfoBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 认缴投资列表
 */
public class CapitalListAdapter extends BaseAdapter{
    protected Context context;
    protected List<HolderInfoBean.DataBean.ResultBean.CapitalActlBean> capitalList;

    public CapitalListAdapter(Context context, List<HolderInfoBean.DataBean.ResultBean.CapitalActlBean> capitalList) {
        this.context = context;
        this.capitalList = capitalList;
    }

    @Override
    public int getCount() {
        // One row is reported for no data so the list is never blank; getView fills that row with
        // the unpublished-data text.
        if(capitalList==null||capitalList.size()==0){
            return 1;
        }
        return capitalList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder binds the three text views of the item_capital layout once and is kept in
            // the tag for reuse.
            convertView = View.inflate(context, R.layout.item_capital, null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are set on every call, so a recycled row never shows stale values.
        if(capitalList==null||capitalList.size()==0){
            holder.holderCapitalAmomonTv.setText(StringUtils.getResString(R.string.data_unpublished));
            holder.holderCapitalTimeTv.setText(StringUtils.getResString(R.string.data_unpublished));
            holder.holderCapitalPaymetTv.setText(StringUtils.getResString(R.string.data_unpublished));
        }else{
            // position is within range because getCount returned the list's own size.
            HolderInfoBean.DataBean.ResultBean.CapitalActlBean data=capitalList.get(position);
            holder.holderCapitalAmomonTv.setText(StringUtils.orPlaceholder(data.getAmomon()));
            holder.holderCapitalTimeTv.setText(StringUtils.orPlaceholder(data.getTime()));
            holder.holderCapitalPaymetTv.setText(StringUtils.orPlaceholder(data.getPaymet()));
        }
        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.holder_capital_amomon_tv)
        TextView holderCapitalAmomonTv;
        @Bind(R.id.holder_capital_time_tv)
        TextView holderCapitalTimeTv;
        @Bind(R.id.holder_capital_paymet_tv)
        TextView holderCapitalPaymetTv;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
