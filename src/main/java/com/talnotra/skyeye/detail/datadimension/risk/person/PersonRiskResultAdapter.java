/*
 * Feeds a ListView with one header row followed by one row per risk entry. getCount adds one slot
 * for the header. getItemViewType gives position 0 type 0 and every other position type 1. getView
 * maps list position p to items[p - 1]. Each row type has its own holder, stored on the row view
 * under a tag key for that type, so a recycled view is only refilled and not inflated again. The
 * header shows the total passed to the constructor, and item rows show a title, a count and an
 * icon chosen by type.
 */
package com.talnotra.skyeye.detail.datadimension.risk.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PersonRiskResultBean;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

class PersonRiskResultAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PersonRiskResultBean.DataBean.ExternalListBean> items;
    /**
     * The total shown in the header is supplied by the caller and is not derived from items, so it
     * can differ from items.size().
     */
    private int totalCount;

    public PersonRiskResultAdapter(Context context,
                                   List<PersonRiskResultBean.DataBean.ExternalListBean> items,
                                   int totalCount) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.totalCount = totalCount;
    }

    @Override
    public int getCount() {
        // One extra slot for the header row. Three items give a count of 4, and null items still
        // give 1, so the header is always shown.
        return items == null ? 1 : items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed here; callers that need the data use getItems.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // There are two row types, and they must stay 0 and 1 because getView switches on exactly
        // these values. The ListView also recycles views only within the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public List<PersonRiskResultBean.DataBean.ExternalListBean> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemHolder = null;
        BarHolder barHolder = null;
        // the header row (position 0) has no bean of its own
        PersonRiskResultBean.DataBean.ExternalListBean bean = null;
        // Position 3 reads items.get(2). The bounds check leaves bean null for the header and for
        // any position past the list, and the item branch renders a null bean with placeholder
        // texts.
        if (items != null && position - 1 >= 0 && position - 1 < items.size()) {
            bean = items.get(position - 1);
        }
        int itemViewType = getItemViewType(position);
        // A fresh view is inflated for its type, and its holder is tagged under that type's key. A
        // recycled view already carries the holder for its own type, because the ListView only
        // hands back views of the type this position reports.
        if (convertView == null) {
            switch (itemViewType){
                case 0:
                    convertView = inflater.inflate(R.layout.item_person_risk_result_title, null);
                    barHolder = new BarHolder(convertView);
                    convertView.setTag(R.id.type_0, barHolder);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.item_person_risk_result, null);
                    itemHolder = new ItemViewHolder(convertView);
                    convertView.setTag(R.id.type_1, itemHolder);
                    break;
            }
        } else {
            switch (itemViewType){
                case 0:
                    barHolder = (BarHolder) convertView.getTag(R.id.type_0);
                    break;
                case 1:
                    itemHolder = (ItemViewHolder) convertView.getTag(R.id.type_1);
                    break;
            }
        }
        switch (itemViewType){
            case 0:
                // With totalCount 12, the header reads the risk_list_title_own string followed by
                // "(12):".
                barHolder.itemBarTitle.setText(StringUtils.getResString(R.string.risk_list_title_own) + "(" + totalCount + "):");
                break;
            case 1:
                // Without a bean, the row gets fixed placeholder title and count texts, and its
                // icon is left as it is.
                if (bean == null) {
                    itemHolder.itemTitleTv.setText("未公开");
                    itemHolder.itemCountTv.setText("共*条");
                } else {
                    itemHolder.itemTitleTv.setText(StringUtils.emphasizeEm(bean.getTitle(), R.color.H1));
                    // The count text wraps getRiskCount between fixed leading and trailing
                    // characters.
                    itemHolder.itemCountTv.setText("共" + bean.getRiskCount() +"条");
                    // Types 1 to 10 each pick an icon, but 2 and 3 share one, and so do 4 and 5.
                    // Any other type leaves the icon's existing background, which on a recycled
                    // row is whatever an earlier row set.
                    switch (bean.getType()) {
                        case 1:
                            itemHolder.itemIcon.setBackground(
                                    UiUtils.getDrawable(R.drawable.icon_item_illlegal));
                            break;
                        case 2:
                            itemHolder.itemIcon.setBackground(UiUtils.getDrawable(R.drawable
                                    .item_icon_dishonest));
                            break;
                        case 3:
                            itemHolder.itemIcon.setBackground(UiUtils.getDrawable(R.drawable
                                    .item_icon_dishonest));
                            break;
                        case 4:
                            itemHolder.itemIcon.setBackground(UiUtils.getDrawable(R.drawable
                                    .item_icon_executed));
                            break;
                        case 5:
                            itemHolder.itemIcon.setBackground(UiUtils.getDrawable(R.drawable
                                    .item_icon_executed));
                            break;
                        case 6:
                            itemHolder.itemIcon.setBackground(UiUtils.getDrawable(R.drawable
                                    .item_icon_punishment));
                            break;
                        case 7:
                            itemHolder.itemIcon.setBackground(UiUtils.getDrawable(R.drawable
                                    .item_icon_abnormal));
                            break;
                        case 8:
                            itemHolder.itemIcon.setBackground(UiUtils.getDrawable(R.drawable
                                    .item_icon_lawsuitinfo));
                            break;
                        case 9:
                            itemHolder.itemIcon.setBackground(
                                    UiUtils.getDrawable(R.drawable.item_icon_equitypledge));
                            break;
                        case 10:
                            itemHolder.itemIcon.setBackground(UiUtils.getDrawable(R.drawable
                                    .item_icon_mortgage));
                            break;
                    }
                }
                break;
        }
        return convertView;
    }

    static class ItemViewHolder {
        @Bind(R.id.item_icon)
        ImageView
                itemIcon;
        @Bind(R.id.item_icon_arrow)
        ImageView
                itemIconArrow;
        @Bind(R.id.item_count_tv)
        TextView
                itemCountTv;
        @Bind(R.id.item_title_tv)
        TextView itemTitleTv;

        ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the header row's title view, bound in the constructor the same way.
     */
    static class BarHolder {
        @Bind(R.id.item_bar_title)
        TextView itemBarTitle;

        BarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
