/*
 * Shows the user's follow groups as rows that read the group tag followed by its count in
 * brackets. updateData either replaces the list or appends to it, removeItem drops a row, and
 * getView reuses row views through a ButterKnife-bound ViewHolder.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.FollowGroupBean;

import java.util.List;

public class MyGroupListAdapter extends BaseAdapter {

    public static final int ITEM_TYPE_DEFAULT = 0;
    public static final int ITEM_TYPE_NORMAL = 1;

    private Context context;
    private List<FollowGroupBean.DataBean> list;

    public MyGroupListAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replacing clears the old list before adopting result, which also empties the list given at
     * construction because it is held by reference; appending needs a non-null list. The return
     * value is false in both branches.
     */
    public boolean updateData(List<FollowGroupBean.DataBean> result, boolean footer) {
        if (!footer) {
            if (list != null) {
                list.clear();
            }
            list = result;
        } else {
            list.addAll(result);
            footer = false;
        }
        notifyDataSetChanged();
        return footer;
    }

    public void removeItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public int getItemViewType(int position) {
        // A group whose tag equals the default-group label, ignoring case, maps to
        // ITEM_TYPE_DEFAULT, and every other group maps to ITEM_TYPE_NORMAL.
        return "默认分组".equalsIgnoreCase(list.get(position).getTag()) ? ITEM_TYPE_DEFAULT : ITEM_TYPE_NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.my_group_lv_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For tag "Clients" and count 3 the row reads "Clients(3)".
        if (list!=null)
        holder.tvGroupName.setText(list.get(position).getTag()+"("+list.get(position).getCount()+")");
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_group_name)
        TextView tvGroupName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
