/*
 * Fills each patent list row with the patent name, the application publication number behind a
 * fixed label, and the patent number. It also makes the third text view visible on every bind.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.adapters.common.RecyclerViewHolder;
import com.talnotra.skyeye.bean.FirmPatentInfo;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class FirmPatentAdapter extends CommonListAdapter<FirmPatentInfo> {
    public FirmPatentAdapter(Context context, int layoutId, List<FirmPatentInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, final FirmPatentInfo item) {
        holder.setText(R.id.tv_item_title, formatPatentField("", item.patentName));
        holder.setText(R.id.tv_item_content, formatPatentField("申请公布号： ", item.applicationPublishNum));
        holder.getView(R.id.tv_item_content2).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_item_content2, formatPatentField("", item.patentNum));
    }

    /**
     * Empty or null values, as judged by isEmptyOrNull, yield just the prefix. The labelled field
     * then shows its label alone, and the unlabelled fields become empty strings.
     */
    private String formatPatentField(String pre, String value) {
        if (!StringUtils.isEmptyOrNull(value)) {
            return pre + "" + value;
        } else {
            return pre + "";
        }
    }
}
