package com.talnotra.skyeye.adapters;

import android.content.Context;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.adapters.common.RecyclerViewHolder;
import com.talnotra.skyeye.bean.CopyRightItem;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * @description:  企业详情 -> 著作权 adapter
 */
public class CopyRightAdapter extends CommonListAdapter<CopyRightItem> {

    public CopyRightAdapter(Context context, int layoutId, List<CopyRightItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, CopyRightItem data) {
        holder.setText(R.id.tv_item_title, concatWithPlaceholder("", data.fullname));
        holder.setText(R.id.tv_item_content, concatWithPlaceholder("登记号： ", data.regnum));
    }

    /**
     * The prefix is kept in both branches, so a missing regnum still shows its label followed by
     * the placeholder.
     */
    private String concatWithPlaceholder(String prefix, String data) {
        if (!StringUtils.isEmptyOrNull(data)) {
            return prefix + data;

        } else {
            return prefix + "暂无";
        }
    }
}
