/*
 * Binds each AttentionItemInfo into a row of the shared CommonListAdapter layout. The item's
 * titleName becomes the title text and its isCheck flag sets the radio button.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.widget.RadioButton;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.adapters.common.RecyclerViewHolder;
import com.talnotra.skyeye.bean.AttentionItemInfo;

import java.util.List;

public class AttentionItemAdapter extends CommonListAdapter<AttentionItemInfo> {

    public AttentionItemAdapter(Context context, int layoutId, List<AttentionItemInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, AttentionItemInfo data) {
        holder.setText(R.id.tv_attention_item_title, data.titleName);
        RadioButton radioButton = (RadioButton) holder.getView(R.id.rbt_attention_item_check);
        // Both true and false are written on every bind, so a recycled row never keeps the
        // previous item's checked state.
        radioButton.setChecked(data.isCheck);
    }
}
