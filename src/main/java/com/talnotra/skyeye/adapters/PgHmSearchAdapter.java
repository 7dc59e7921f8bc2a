/*
 * Supplies a fixed grid of home-page search shortcuts. Each cell pairs the drawable at a position
 * in icons with the string at the same position in labels. getCount follows labels while getView
 * indexes icons by the same position, so the two arrays must keep equal length and matching order.
 * Cells are reused through a ViewHolder stored as the view's tag.
 */
package com.talnotra.skyeye.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;

public class PgHmSearchAdapter extends BaseAdapter {

    private Context context;// 上下文
    public int[] icons = {R.drawable.icon_near_company, R.drawable.home_icon_phone, R.drawable.home_icon_recruit,
            R.drawable.home_icon_org, R.drawable.rate, R.drawable.shang_icon, R.drawable.shi_icon, R.drawable.selectall_home};
    /**
     * These strings are resolved from the App singleton during field initialisation, before the
     * constructor body runs, so that instance must already exist when the adapter is created.
     */
    public String[] labels = {getResourceString(R.string.search_near_company),
            getResourceString(R.string.search_address),
            getResourceString(R.string.search_jobs),
            getResourceString(R.string.search_regime),
            getResourceString(R.string.search_rate),
            getResourceString(R.string.search_brand),
            getResourceString(R.string.search_information),
            getResourceString(R.string.search_collect)};
    private String getResourceString(int id){
        return App.getInstance().getResources().getString(id);
    }
    public PgHmSearchAdapter(Context context) {
        this.context = context;
    }
    @Override
    public int getCount() {
        return labels.length;
    }
    /**
     * Returns null for every position, and getItemId returns 0 for all of them, so only the
     * position tells cells apart.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup group) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_search_home_page, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.ivItem.setBackgroundResource(icons[position]);
        holder.tvItem.setText(labels[position]);
        return view;
    }
    static class ViewHolder {
        @Bind(R.id.tv_item) TextView tvItem;
        @Bind(R.id.iv_item) ImageView ivItem;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
