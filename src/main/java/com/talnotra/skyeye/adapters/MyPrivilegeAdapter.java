package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnotra.skyeye.R;

import java.util.List;

/**
 * 会员特权列表：每行一个特权名称。
 */
public class MyPrivilegeAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> privileges;

    public MyPrivilegeAdapter(Context context, List<String> privileges) {
        this.context = context;
        this.privileges = privileges;
    }

    @Override
    public int getCount() {
        return privileges == null ? 0 : privileges.size();
    }

    @Override
    public Object getItem(int position) {
        return privileges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_card_result, null);
        }
        ((TextView) convertView.findViewById(R.id.card_result_name_tv)).setText(privileges.get(position));
        return convertView;
    }
}
