/*
 * Supplies a fixed grid of company search entries, pairing each title string with the icon at the
 * same index. Titles are read through App's resources rather than the context given to the
 * constructor. The fourth cell also carries a red dot driven by AppPreferences.isRedSpot.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.AppPreferences;

public class SearchEntryComGVAdapter extends BaseAdapter {

    /**
     * 文字
     */
    public String[] titles = {
            getResString(R.string.search_law_office),
            getResString(R.string.search_address),
            getResString(R.string.search_jobs),
            getResString(R.string.search_collect)
    };

    /**
     * 图标
     */
    public int[] icons = {
            R.drawable.home_icon_law,
            R.drawable.home_icon_phone,
            R.drawable.home_icon_recruit,
            R.drawable.home_icon_brand
    };

    private Context context;

    public SearchEntryComGVAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // titles.length sets the cell count. icons is indexed by the same position in getView, so
        // it must be at least as long.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the position itself, boxed as an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_entry_com, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only index 3 touches the red dot: it is shown while isRedSpot() is false and hidden once
        // it is true. Other positions leave its visibility as the inflated or reused view has it.
        if (position == 3) {
            if (AppPreferences.getInstance().isRedSpot()) {
                viewHolder.tabIvRedpoint.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tabIvRedpoint.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.ivItem.setBackgroundResource(icons[position]);
        viewHolder.tvItem.setText(titles[position]);
        return convertView;
    }




    static class ViewHolder {

        @Bind(R.id.iv_item)
        ImageView ivItem;
        @Bind(R.id.tv_item)
        TextView tvItem;
        @Bind(R.id.search_rate_hot_right)
        ImageView searchratehot;
        @Bind(R.id.tab_iv_redpoint)
        ImageView tabIvRedpoint;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Runs during field initialization, before the constructor stores context. It reads resources
     * through App.getInstance(), which must already exist when the adapter is created.
     */
    private String getResString(int resId) {
        return App.getInstance().getResources().getString(resId);
    }
}
