/*
 * Fills a two-line bond row from each FirmBondInfo. The title is bondName and the second line is
 * publisherName after a fixed label. A fixed placeholder stands in when StringUtils.isEmptyOrNull
 * reports a field empty.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.adapters.common.RecyclerViewHolder;
import com.talnotra.skyeye.bean.FirmBondInfo;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * @description:   企业详情 -> 债券 adapter
 */
public class FirmBondAdapter extends CommonListAdapter<FirmBondInfo> {

    public FirmBondAdapter(Context context, int layoutId, List<FirmBondInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, FirmBondInfo data) {
        holder.setText(R.id.tv_item_title, concatWithPlaceholder("", data.bondName));
        holder.setText(R.id.tv_item_content, concatWithPlaceholder("发行人： ", data.publisherName));
    }

    /**
     * The label is always kept, so a missing publisher still shows the label followed by the
     * placeholder.
     */
    private String concatWithPlaceholder(String prefix, String data) {
        if (!StringUtils.isEmptyOrNull(data)) {
            return prefix + data;

        } else {
            return prefix + "暂无";
        }
    }
}
