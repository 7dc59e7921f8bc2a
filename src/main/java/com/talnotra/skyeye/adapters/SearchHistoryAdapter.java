/*
 * Shows an array of search-history strings, one row each with a delete button. The adapter holds
 * the array and one HistoryDeleteListener. A delete tap only reports the current array and the row
 * index to the listener; the adapter removes nothing itself. New contents arrive through setItems
 * or clear, and both refresh the view.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnotra.skyeye.R;

/**
 * 搜索历史：每行一条记录和一个删除按钮，点删除时把当前记录和位置交给监听者。
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private String[] items;
    private final Context context;
    private HistoryDeleteListener deleteListener;

    public interface HistoryDeleteListener {
        /**
         * Receives the adapter's own array as it is at tap time, together with the tapped index.
         */
        void onItemDelete(String[] items, int position);
    }

    public SearchHistoryAdapter(String[] items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItems(String[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void clear() {
        // An empty array rather than null, so getCount returns 0 through the length path.
        this.items = new String[0];
        notifyDataSetChanged();
    }

    public void setOnItemDeleteListener(HistoryDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getCount() {
        // A null array counts as no rows.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_history, null);
        }
        TextView historyTv = (TextView) convertView.findViewById(R.id.search_history_tv);
        historyTv.setText(items[position]);
        // A new listener replaces the previous one on every bind, so a recycled row reports the
        // position it shows now.
        convertView.findViewById(R.id.search_history_delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (deleteListener != null) {
                    deleteListener.onItemDelete(items, position);
                }
            }
        });
        return convertView;
    }
}
