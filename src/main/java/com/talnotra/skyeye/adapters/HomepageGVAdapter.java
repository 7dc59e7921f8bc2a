/*
 * Feeds a fixed grid of twelve search entry points from two parallel arrays read at the same
 * index, so cell i shows icons[i] beside labels[i]. getView reuses cells through a ViewHolder kept
 * in the view's tag. It adds a badge at three fixed positions and hides it everywhere else.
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

public  class HomepageGVAdapter extends BaseAdapter {
    private Context context;

    public HomepageGVAdapter(Context context) {
        this.context = context;
    }

    /**
     * Resolved while the instance is created, before the constructor body assigns context.
     * getString2 goes through App.getInstance(), so it does not need context.
     */
    public String[] labels = {
            getString2(R.string.search_address), getString2(R.string.search_jobs),getString2(R.string.search_bid), getString2(R.string.search_bond),
            getString2(R.string.search_lawsuit), getString2(R.string.search_court), getString2(R.string.search_taxrate), getString2(R.string.search_information),
            getString2(R.string.search_brand), getString2(R.string.search_patent), getString2(R.string.search_copyright), getString2(R.string.search_website)};

    /**
     * Must keep the same length and order as labels, since getCount uses labels.length and getView
     * indexes both arrays with one position.
     */
    public int[] icons = {
            R.drawable.icon_search_address, R.drawable.icon_search_jobs, R.drawable.icon_search_bid, R.drawable.icon_search_bond,
            R.drawable.icon_search_lawsuit, R.drawable.icon_search_court, R.drawable.icon_search_tax_rating, R.drawable.icon_search_information,
            R.drawable.icon_search_brand, R.drawable.icon_search_patent, R.drawable.icon_search_copyright, R.drawable.icon_search_website,
    };

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        // Items are identified only by index, so callers get the position itself rather than a
        // label.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.ivItem.setBackgroundResource(icons[position]);
        holder.tvItem.setText(labels[position]);
        // Positions 0 and 1 get the info_hot_icon badge and position 7 gets info_new_icon. Every
        // other cell sets the badge to GONE, which also clears a badge left on a recycled cell.
        if (position == 0 || position == 1) {
            holder.ivLabelIcon.setBackground(App.getInstance().getResources().getDrawable(R.drawable.info_hot_icon));
            holder.ivLabelIcon.setVisibility(View.VISIBLE);
        } else if (position == 7) {
            holder.ivLabelIcon.setBackground(App.getInstance().getResources().getDrawable(R.drawable.info_new_icon));
            holder.ivLabelIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivLabelIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    private String getString2(int stringRId) {
        return App.getInstance().getResources().getString(stringRId);
    }

    static class ViewHolder {
        @Bind(R.id.iv_item)
        ImageView ivItem;
        @Bind(R.id.tv_item)
        TextView tvItem;
        @Bind(R.id.iv_label_icon)
        ImageView ivLabelIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
