/*
 * Lists the qualification categories offered as a filter and tracks at most one chosen row.
 * selectedPosition is -1 when nothing is chosen, and toggleSelection changes it. getView styles
 * the chosen row with H6 text and the search_select_item_p background, and getSelectedName turns
 * the position back into a category name. Changing the selection does not redraw anything by
 * itself, so the caller has to refresh the list, for example with notifyDataSetChanged, before the
 * new styling shows.
 */
package com.talnotra.skyeye.detail.datadimension.qualification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CertificateBean;

import java.util.List;

/**
 * 资质许可类别筛选
 */

public class QualificationTypeAdapter extends BaseAdapter {

    private Context context;
    private List<CertificateBean.DataBean.ResultTypeBean> resultTypes;
    /**
     * -1 marks no selection; any other value is a row index into resultTypes.
     */
    private int selectedPosition = -1;

    public QualificationTypeAdapter(Context context,List<CertificateBean.DataBean.ResultTypeBean> resultTypes) {
        this.context = context;
        this.resultTypes = resultTypes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return resultTypes ==null ? 0: resultTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return resultTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.qualificationactivit_resulttype_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        CertificateBean.DataBean.ResultTypeBean bean = resultTypes.get(position);
        // Rows whose bean or name is null get no styling or text, so a recycled view keeps what it
        // last showed.
        if (bean !=null && bean.getName() != null){
            if(selectedPosition == position){
                holder.tvResultTypeItem.setTextColor(context.getResources().getColor(R.color.H6));
                holder.tvResultTypeItem.setBackground(context.getResources().getDrawable(R.drawable.search_select_item_p));
                holder.tvResultTypeItem.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.base14dp),0,0,0);
                
            }else {
                holder.tvResultTypeItem.setTextColor(context.getResources().getColor(R.color.A2));
                holder.tvResultTypeItem.setBackground(context.getResources().getDrawable(R.drawable.search_select_item_n));
                holder.tvResultTypeItem.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.base14dp),0,0,0);
            }
            // The first row's spacer is base14dp tall and every later one base8dp. The height is
            // set on every bind because rows are recycled across positions.
            if (position == 0){
                ViewGroup.LayoutParams layoutParams = holder.viewItem.getLayoutParams();
                layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.base14dp);
                holder.viewItem.setLayoutParams(layoutParams);
            }else {
                ViewGroup.LayoutParams layoutParams = holder.viewItem.getLayoutParams();
                layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.base8dp);
                holder.viewItem.setLayoutParams(layoutParams);
            }
            holder.tvResultTypeItem.setText(bean.getName());
        }
        return convertView;
    }


    /**
     * Choosing the selected row again clears it: with 2 selected, toggleSelection(2) gives -1,
     * while toggleSelection(3) gives 3.
     */
    public void toggleSelection(int position){
        if(selectedPosition == position) {
            selectedPosition = -1;
        }else {
            selectedPosition = position;
        }
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    /**
     * Returns null when nothing is chosen, when the list is null, or when the chosen entry is
     * null.
     */
    public String getSelectedName() {
        if (selectedPosition != -1 && resultTypes !=null && resultTypes.get(selectedPosition) != null){
            return resultTypes.get(selectedPosition).getName();
        }
        return null;
    }

    static class ViewHolder {
        @Bind(R.id.tv_resultType_item)
        TextView tvResultTypeItem;
        @Bind(R.id.view_item)
        View viewItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
