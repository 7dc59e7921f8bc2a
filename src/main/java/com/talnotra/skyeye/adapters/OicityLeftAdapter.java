/*
 * Left column of a two-level selector: it lists primary industries and tracks one selected
 * position. A caller sets the selection with setSelectedPosition, which redraws the list so the
 * chosen row takes the highlight colors. getSelectedName and getSelectedCode then read the name
 * and code of that industry. A selectedPosition of -1 means nothing is selected, and the
 * industries list belongs to the caller and is held by reference.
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
import com.talnotra.skyeye.bean.SearchSelectDataBean;

import java.util.List;

public class OicityLeftAdapter extends BaseAdapter {

    private Context context;
    private List<SearchSelectDataBean.IndustryBean> industries;
    /**
     * Stays -1 until a row is chosen, and while it is -1 both getSelected methods return null.
     */
    private int selectedPosition = -1;

    public OicityLeftAdapter(Context context, List<SearchSelectDataBean.IndustryBean> industries) {
        this.context = context;
        this.industries = industries;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return industries == null ? 0 : industries.size();
    }

    /**
     * Returns null for every position, so the selected industry is read through getSelectedName
     * and getSelectedCode.
     */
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
            convertView = View.inflate(context, R.layout.oicityleft, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For a null entry the row is returned as inflated, or as it was last drawn before
        // recycling, with no text or colors set.
        if (industries == null || industries.size() == 0 || industries.get(position) == null) {
            return convertView;
        }

        // Both branches set the text color and the background, because a recycled view may still
        // carry the selected style from another position.
        if (selectedPosition == position) {
            holder.tvLeft.setTextColor(context.getResources().getColor(R.color.H6));
            holder.tvLeft.setBackground(context.getResources().getDrawable(R.color.A8));
        } else {
            holder.tvLeft.setTextColor(context.getResources().getColor(R.color.A2));
            holder.tvLeft.setBackground(context.getResources().getDrawable(R.color.A10));
        }
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        holder.tvLeft.setText(industries.get(position).getPrimInduName() + "");
        return convertView;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // notifyDataSetChanged makes the list call getView again, so the old and new rows swap
        // styles.
        notifyDataSetChanged();
    }

    public String getSelectedName() {
        // Returns null when nothing is selected, when the list is null or empty, or when the entry
        // is null; otherwise it returns the primary industry name.
        if (selectedPosition == -1 || industries == null || industries.size() == 0 || industries.get(selectedPosition) == null) {
            return null;
        }

        SearchSelectDataBean.IndustryBean industryBean = industries.get(selectedPosition);
        if (industryBean.getPrimInduName() == null) {
            return null;
        }
        return industryBean.getPrimInduName();
    }

    public String getSelectedCode() {
        // Uses the same guards as getSelectedName, but returns the code as stored, which may
        // itself be null.
        if (selectedPosition == -1 || industries == null || industries.size() == 0 || industries.get(selectedPosition) == null) {
            return null;
        }
        return industries.get(selectedPosition).getPrimInduCode();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    static class ViewHolder {
        @Bind(R.id.tv_left)
        TextView tvLeft;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }


}
