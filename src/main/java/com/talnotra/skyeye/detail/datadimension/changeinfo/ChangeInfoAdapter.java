/*
 * Renders one row per change record for a paged list, reading the records from the items list held
 * by BaseDataListAdapter, which also receives the pull-to-refresh list, page size and graph id.
 * Each row shows a two-digit sequence number, the change time, the changed item, and the before
 * and after text, and hides the divider under the last row.
 */
package com.talnotra.skyeye.detail.datadimension.changeinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ChangeInfoBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

public class ChangeInfoAdapter extends BaseDataListAdapter<ChangeInfoBean.DataBean.ResultBean> {

    public ChangeInfoAdapter(Context context, List<ChangeInfoBean.DataBean.ResultBean> models, PullToRefreshListView listview, int pageSize, long graphId) {
        super(context, models, listview, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than the record; getView reads items directly instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeInfoItemHolder changeInfoItemHolder;
        // The holder caches the six looked-up views on a freshly inflated row so recycled rows
        // skip findViewById.
        if (convertView == null) {
            changeInfoItemHolder = new ChangeInfoItemHolder();
            convertView = UiUtils.inflateLayout(R.layout.item_change_info_list);
            changeInfoItemHolder.numberView = (TextView) convertView.findViewById(R.id.tv_change_num);
            changeInfoItemHolder.timeView = (TextView) convertView.findViewById(R.id.tv_change_time);
            changeInfoItemHolder.contentView = (TextView) convertView.findViewById(R.id.tv_change_content);
            changeInfoItemHolder.beforeView = (TextView) convertView.findViewById(R.id.tv_change_before);
            changeInfoItemHolder.afterView = (TextView) convertView.findViewById(R.id.tv_change_after);
            changeInfoItemHolder.dividerView = convertView.findViewById(R.id.v_line);
            convertView.setTag(changeInfoItemHolder);
        } else {
            changeInfoItemHolder = (ChangeInfoItemHolder) convertView.getTag();
        }
        // Position 0 shows "01" and position 11 shows "12"; from position 99 the number grows to
        // three digits, "100".
        changeInfoItemHolder.numberView.setText(String.format("%02d", (position + 1)));
        changeInfoItemHolder.timeView.setText(StringUtils.orPlaceholder(items.get(position).getChangeTime()));
        changeInfoItemHolder.contentView.setText("项目：" + StringUtils.orPlaceholder(items.get(position).getChangeItem()));
        String contentBefore = items.get(position).getContentBefore();
        // Empty or null text shows the data_unpublished string instead; other text goes through
        // StringUtils.emphasizeEm with change_em_color.
        if(StringUtils.isEmptyOrNull(contentBefore)) {
            changeInfoItemHolder.beforeView.setText(StringUtils.getResString(R.string.data_unpublished));
        } else {
            changeInfoItemHolder.beforeView.setText(StringUtils.emphasizeEm(contentBefore, R.color.change_em_color));
        }
        String contentAfter = items.get(position).getContentAfter();
        if(StringUtils.isEmptyOrNull(contentAfter)) {
            changeInfoItemHolder.afterView.setText(StringUtils.getResString(R.string.data_unpublished));
        } else {
            changeInfoItemHolder.afterView.setText(StringUtils.emphasizeEm(contentAfter, R.color.change_em_color));
        }

        // With 5 items only position 4 hides its divider; the else branch restores it on a
        // recycled row that was last before.
        if((position + 1) == items.size()) {
            changeInfoItemHolder.dividerView.setVisibility(View.GONE);
        }else {
            changeInfoItemHolder.dividerView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private class ChangeInfoItemHolder {
        TextView numberView;
        TextView timeView;
        TextView contentView;
        TextView beforeView;
        TextView afterView;
        View dividerView;
    }
}
