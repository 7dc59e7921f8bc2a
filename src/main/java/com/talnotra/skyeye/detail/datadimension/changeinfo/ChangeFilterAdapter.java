/*
 * Backs a list of change-item filter labels and tracks at most one chosen label by its position,
 * with -1 meaning none. getView draws each label and uses selectedPosition to pick the selected or
 * normal colour and background. setSelection toggles that position, and getSelectedValue and
 * getSelectedKey read the chosen item's value and key back. A missing value or "-100" counts as no
 * choice, in which case getSelectedKey returns a fixed default label and clears the selection.
 */
package com.talnotra.skyeye.detail.datadimension.changeinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ChangeInfoBean;

import java.util.List;

public class ChangeFilterAdapter extends BaseAdapter {

    private Context context;
    private List<ChangeInfoBean.DataBean.ChangeItemBean> items;
    /**
     * Index into items of the chosen label, or -1 when nothing is chosen.
     */
    private int selectedPosition = -1;

    public ChangeFilterAdapter(Context context,List<ChangeInfoBean.DataBean.ChangeItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder item_type_holder;
        // A new row is inflated only when none is passed in for reuse, and its holder is stored as
        // the tag so later calls reuse the bound views.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.trademark_category_item, null);
            item_type_holder = new ViewHolder(convertView);
            convertView.setTag(item_type_holder);
        } else {
            item_type_holder = (ViewHolder) convertView.getTag();
        }
        if(items.get(position) != null && items.get(position).getKey() != null) {
            // Both branches set colour and background because a recycled row may still carry the
            // other state.
            if(selectedPosition == position) {
                item_type_holder.tvResultTypeItem.setTextColor(context.getResources().getColor(R.color.H6));
                item_type_holder.tvResultTypeItem.setBackground(context.getResources().getDrawable(R.drawable.search_select_item_p));
            } else {
                item_type_holder.tvResultTypeItem.setTextColor(context.getResources().getColor(R.color.A2));
                item_type_holder.tvResultTypeItem.setBackground(context.getResources().getDrawable(R.drawable.search_select_item_n));
            }
            // Padding is set after the background because setting a drawable can replace the
            // padding; left and right use base14dp, top and bottom zero.
            item_type_holder.tvResultTypeItem.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.base14dp),0,context.getResources().getDimensionPixelOffset(R.dimen.base14dp),0);
            item_type_holder.tvResultTypeItem.setText(items.get(position).getKey());
        }

        return convertView;
    }

    /**
     *  @param index 选中指定标签，取消之前选择；再次选中同一标签则取消选择
     */
    public void setSelection(int index) {
        // Toggles: with 2 selected, setSelection(2) gives -1 and setSelection(3) gives 3; the list
        // shows the change only after the adapter is redrawn.
        if (selectedPosition == index) {
            selectedPosition = -1;
        } else {
            selectedPosition = index;
        }
    }

    /**
     * 获取选中标签的索引值
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * @return 获取选择的value
     */
    public String getSelectedValue() {
        if (selectedPosition != -1 && items != null && items.get(selectedPosition) != null) {
            String value = items.get(selectedPosition).getValue();
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * @return 获得选择的key值
     */
    public String getSelectedKey(){
        String key = "";
        // A null value and "-100" both take the no-choice branch.
        if (getSelectedValue() == null || getSelectedValue().equals("-100")) {
            //相当于没有选择，初始化一些东西
            key = "变更项目";
            selectedPosition = -1;
        } else {
            key = items.get(selectedPosition).getKey();
        }
        return key;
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
