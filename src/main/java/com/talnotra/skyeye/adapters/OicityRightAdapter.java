/*
 * Right column of the two-level selector: it lists the second-level entries of one industry and
 * tracks one selected position. setItems copies the given entries into the adapter's own list,
 * clears the selection and redraws. setSelectedPosition marks one row and redraws so that row's
 * text color changes. getSelectedName and getSelectedCode read the selected entry, and both return
 * null when nothing is selected.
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

import java.util.ArrayList;
import java.util.List;

public class OicityRightAdapter extends BaseAdapter {

    private Context context;
    /**
     * Owned by the adapter and empty at first, so no rows show before setItems is called. setItems
     * replaces its contents but not the reference, so later changes to the caller's list are not
     * seen here.
     */
    private List<SearchSelectDataBean.IndustryBean.SecListBean> secItems = new ArrayList<>();
    private int selectedPosition = -1;

    public OicityRightAdapter(Context context) {
        this.context = context;
    }


    /**
     * 设置右边列表应该显示的数据
     */
    public void setItems(List<SearchSelectDataBean.IndustryBean.SecListBean> secItems) {
        if (this.secItems != null) {
            this.secItems.clear();
            this.secItems.addAll(secItems);
            //数据更换之后，之前选中的条目被重置
            selectedPosition = -1;
            // Redraws the rows so the new entries appear and no row keeps the old highlight.
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return secItems == null ? 0 : secItems.size();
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
            convertView = View.inflate(context, R.layout.oicityright, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When there is no entry to show, the row is returned without setting its text or color.
        if (secItems == null || secItems.size() == 0 || secItems.get(position) == null) {
            return convertView;
        }

        // Only the text color marks the selection here, and unlike the left column the background
        // stays unchanged. Both branches run so that a recycled row drops a stale highlight.
        if (selectedPosition == position) {
            holder.tvRight.setTextColor(context.getResources().getColor(R.color.H6));
        } else {
            holder.tvRight.setTextColor(context.getResources().getColor(R.color.A2));
        }
        // The empty-string concatenation shows "null" for a missing name instead of passing null
        // to setText.
        holder.tvRight.setText(secItems.get(position).getSecnduName() + "");
        return convertView;
    }

    /**
     * Example: selecting 2 after 0 triggers a redraw, so row 0 goes back to A2 text and row 2
     * takes H6.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();

    }

    static class ViewHolder {
        @Bind(R.id.tv_right)
        TextView tvRight;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Returns null for no selection, a null or empty list, a null entry or a null name; otherwise
     * it returns the second-level name.
     */
    public String getSelectedName() {
        if (selectedPosition == -1 || secItems == null || secItems.size() == 0 || secItems.get(selectedPosition) == null) {
            return null;
        }

        SearchSelectDataBean.IndustryBean.SecListBean secListBean = secItems.get(selectedPosition);
        if (secListBean.getSecnduName() == null) {
            return null;
        }
        return secListBean.getSecnduName();
    }

    /**
     * Uses the same guards as getSelectedName, so a null code also comes back as null.
     */
    public String getSelectedCode() {
        if (selectedPosition == -1 || secItems == null || secItems.size() == 0 || secItems.get(selectedPosition) == null) {
            return null;
        }
        SearchSelectDataBean.IndustryBean.SecListBean secListBean = secItems.get(selectedPosition);
        if (secListBean.getSecInduCode() == null) {
            return null;
        }
        return secListBean.getSecInduCode();


    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
