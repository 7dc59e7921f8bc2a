package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnotra.skyeye.R;

import java.util.List;

/**
 * 名片识别结果：每行一个识别出的人名或公司名。
 */
public class CardAdapter extends BaseAdapter {
    private final List<String> names;
    private final Context context;

    public CardAdapter(List<String> names, Context context) {
        this.names = names;
        this.context = context;
    }

    @Override
    public int getCount() {
        return names == null ? 0 : names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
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
        TextView nameTv = (TextView) convertView.findViewById(R.id.card_result_name_tv);
        nameTv.setText(names.get(position));
        return convertView;
    }
}
