/*
 * Feeds a list of case-type entries into an AdapterView as single-select rows. getView styles the
 * row at selectedPosition as selected and all other rows as unselected, and sets the height of a
 * spacer in each row. toggleSelection, getSelectedValue and getSelectedKey all read or change that
 * one shared index, where -1 means nothing is selected. getSelectedKey also clears the selection
 * when the chosen entry has no usable value.
 */
package com.talnotra.skyeye.detail.datadimension.lawsuit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.LawsuitBean;

import java.util.List;

/**
 * 结果类型的 adapter
 */
public class LawsuitTypeAdapter extends BaseAdapter {

    private Context context;
    private List<LawsuitBean.DataBean.CasetypeBean> caseTypes;
    /**
     * -1 means no row is selected; any other value is used directly as an index into caseTypes.
     */
    private int selectedPosition = -1;// 选中的位置
    private String lastKey;

    public LawsuitTypeAdapter(Context context, List<LawsuitBean.DataBean.CasetypeBean> caseTypes) {
        this.context = context;
        this.caseTypes = caseTypes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        return caseTypes == null ? 0 : caseTypes.size();
    }

    @Override
    public Object getItem(int i) {
        return caseTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.qualificationactivit_resulttype_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            // A recycled row carries its holder in its tag, which was set when the row was first
            // inflated.
            vh = (ViewHolder) convertView.getTag();
        }
        LawsuitBean.DataBean.CasetypeBean casetypeBean = caseTypes.get(position);
        if (casetypeBean != null && casetypeBean.getKey() != null) {
            // Selected and unselected rows differ only in text colour and background; both
            // branches then apply the same 14dp left padding.
            if (selectedPosition == position) {
                vh.tvResultTypeItem.setTextColor(context.getResources().getColor(R.color.H6));
                vh.tvResultTypeItem.setBackground(context.getResources().getDrawable(R.drawable.search_select_item_p));
                vh.tvResultTypeItem.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.base14dp),0,0,0);
            } else {
                vh.tvResultTypeItem.setTextColor(context.getResources().getColor(R.color.A2));
                vh.tvResultTypeItem.setBackground(context.getResources().getDrawable(R.drawable.search_select_item_n));
                vh.tvResultTypeItem.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.base14dp),0,0,0);
            }
            // The spacer is 14dp tall for the first row and 8dp for every later row. Both branches
            // are needed because a recycled view may have been used at another position.
            if (position == 0) {
                ViewGroup.LayoutParams lp = vh.viewItem.getLayoutParams();
                lp.height = context.getResources().getDimensionPixelOffset(R.dimen.base14dp);
                vh.viewItem.setLayoutParams(lp);
            } else {
                ViewGroup.LayoutParams lp = vh.viewItem.getLayoutParams();
                lp.height = context.getResources().getDimensionPixelOffset(R.dimen.base8dp);
                vh.viewItem.setLayoutParams(lp);
            }
            vh.tvResultTypeItem.setText(casetypeBean.getKey());
        }

        return convertView;
    }

    /**
     * 切换选中的位置
     */
    public void toggleSelection(int position) {
        // Choosing the already selected row again clears the selection. Nothing is redrawn here,
        // so the caller must notify the adapter before getView restyles the rows.
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
    }

    /**
     * 获取选中的条目位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 获取选中条目的 value
     */
    public String getSelectedValue() {
        // Returns null when nothing is selected, the list is null, the entry is null, or its value
        // is null.
        if (selectedPosition != -1 && caseTypes != null && caseTypes.get(selectedPosition) != null) {
            String value = caseTypes.get(selectedPosition).getValue();
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * 获取 key
     */
    public String getSelectedKey() {
        // A null value or the value "-100" counts as no real choice. In that case this getter
        // resets the selection to -1 as a side effect and returns the fixed default label instead
        // of a key.
        if (getSelectedValue() != null && !getSelectedValue().equals("-100")) {
            return caseTypes.get(selectedPosition).getKey();
        } else {
            selectedPosition = -1;
            return "案由";
        }
    }


    static class ViewHolder {
        @Bind(R.id.tv_resultType_item)
        TextView tvResultTypeItem;
        @Bind(R.id.view_item)
        View viewItem;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
