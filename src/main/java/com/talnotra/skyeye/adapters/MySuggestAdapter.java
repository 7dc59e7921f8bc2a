/*
 * Lists search suggestions by name, one TextView per row. replaceSuggestions refreshes the
 * contents in place, and getView reads names through getNameAt, so an out-of-range position yields
 * an empty row instead of an exception.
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
import com.talnotra.skyeye.bean.SuggestBean;

import java.util.List;

public class MySuggestAdapter extends BaseAdapter {

    private List<SuggestBean> suggestions;
    private Context context;

    public MySuggestAdapter(Context context  ,List<SuggestBean> suggestions) {
        this.suggestions = suggestions;
        this.context = context;
    }

    @Override
    public int getCount() {
        return suggestions == null ? 0 : suggestions.size();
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
            convertView = View.inflate(context, R.layout.suggest_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.suggestItemTv.setText(getNameAt(suggestions , position));

        return convertView;
    }

    /**
     * The check passes only when position is at most size - 1: with three suggestions, position 3
     * returns an empty string and position 2 returns the last name.
     */
    private String getNameAt(List<SuggestBean> suggestions, int position) {
        if(suggestions == null || !(suggestions.size() - 1 >= position)){
            return "";
        }
        return suggestions.get(position).getName();
    }

    /**
     * Copies into the existing list rather than swapping it, so the list passed to the constructor
     * must be non-null and is changed too; a null argument leaves everything as it is and skips
     * the refresh.
     */
    public void replaceSuggestions(List<SuggestBean> list) {
        if (null != list) {
            suggestions.clear();
            suggestions.addAll(list);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        @Bind(R.id.suggest_item_tv)
        TextView suggestItemTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
