/*
 * Binds each FirmBidInfo into a three-line row: the title, the purchaser after a label, and the
 * publish date after a label. Any text that StringUtils.isEmptyOrNull reports empty is replaced by
 * the same placeholder used by the other list adapters.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.adapters.common.RecyclerViewHolder;
import com.talnotra.skyeye.bean.FirmBidInfo;
import com.talnotra.skyeye.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class FirmBidAdapter extends CommonListAdapter<FirmBidInfo> {

    public FirmBidAdapter(Context context, int layoutId, List<FirmBidInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, FirmBidInfo data) {
        holder.setText(R.id.tv_item_title, concatWithPlaceholder("", data.title));
        holder.setText(R.id.tv_item_content, concatWithPlaceholder("采购人： ", data.purchaser));
        // The third line is shown explicitly on every bind because this adapter always fills it.
        holder.getView(R.id.tv_item_content2).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_item_content2, concatWithPlaceholder("时间： ", formatPublishTime(data.publishTime)));
    }

    /**
     * publishTime is in epoch milliseconds and reaches DateFormat.format as a Number. A value of 0
     * means no time and returns "" instead of an epoch date. For example, 86400000 gives
     * 1970-01-02 when the default zone is UTC.
     */
    private String formatPublishTime(long publishTime) {
        if (publishTime == 0L) {
            return "";

        } else {
            return new SimpleDateFormat("yyyy-MM-dd").format(publishTime);
        }
    }

    /**
     * The prefix survives in both branches, so an empty field reads as its label followed by the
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
