/*
 * Feeds an adapter view from a list of MyPrivilegeBean. getCount gives the row count, and getView
 * either reuses a recycled row or inflates item_my_privilege. It then copies the bean's icon
 * resource, title and description into that row.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.MyPrivilegeBean;

import java.util.List;

/**
 * 会员特权列表：每格一个特权的图标、名称和说明。
 */
public class MyPrivilegeAdapter extends BaseAdapter {
    private final Context context;
    private final List<MyPrivilegeBean> privileges;

    public MyPrivilegeAdapter(Context context, List<MyPrivilegeBean> privileges) {
        this.context = context;
        this.privileges = privileges;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view never asks getItem or getView for a
        // position.
        return privileges == null ? 0 : privileges.size();
    }

    @Override
    public Object getItem(int position) {
        return privileges.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is used as it is; all three fields are overwritten below, so no content
        // from its earlier position remains.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_privilege, null);
        }
        MyPrivilegeBean privilege = privileges.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_privilege_icon)).setImageResource(privilege.imageResources);
        ((TextView) convertView.findViewById(R.id.tv_privilege_title)).setText(privilege.title);
        ((TextView) convertView.findViewById(R.id.tv_privilege_describe)).setText(privilege.describe);
        return convertView;
    }
}
