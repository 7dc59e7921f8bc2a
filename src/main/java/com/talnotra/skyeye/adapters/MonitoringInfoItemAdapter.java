/*
 * Shows a list of monitoring entries, each holding a numeric type string and a JSON content
 * string. It picks one of three row layouts by type and parses the content with Gson into a
 * type-specific bean. getView first inflates or recycles a view and its holder by type, then a
 * second switch on the same type fills that holder. Content that fails to parse, or parses to
 * null, falls back to the "暂未公示" placeholder. setItems, removeItem and clearItems change the
 * shared items list and then call notifyDataSetChanged so the list redraws.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.AllMonitoringInfoBean;
import com.talnotra.skyeye.bean.MonContentDefaultType;
import com.talnotra.skyeye.bean.MonContentType1;
import com.talnotra.skyeye.bean.MonContentType2;
import com.talnotra.skyeye.bean.MonContentType3;
import com.talnotra.skyeye.bean.MonContentType4;
import com.talnotra.skyeye.bean.MonContentType5;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MonitoringInfoItemAdapter extends BaseAdapter {
    private Context context;
    private MonitoringInfoItemAdapter parentAdapter;
    /**
     * Created empty in the constructor and never replaced, so getItems hands out the live list the
     * adapter draws from. Changes made through that reference show only after
     * notifyDataSetChanged.
     */
    private List<AllMonitoringInfoBean.DataBean.ItemsBean> items;// 监测信息内容
    private int typeOneCode = 1;
    private int typeTwoCode = 2;

    public MonitoringInfoItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * With isAdd true the new items are appended after the current ones; otherwise the current
     * list is emptied and refilled. A null items argument throws from addAll in either branch.
     */
    public boolean setItems(List<AllMonitoringInfoBean.DataBean.ItemsBean> items, boolean isAdd) {
        if (isAdd) {
            this.items.addAll(items);
            isAdd = false;
        } else {
            if (this.items != null) {
                this.items.clear();
                this.items.addAll(items);
            }
        }
        notifyDataSetChanged();
        return isAdd;
    }

    /**
     * 移除单个item
     *
     * @param position 需要移除item的索引
     */
    public void removeItem(int position) {
        // List.remove(int) throws IndexOutOfBoundsException when position is outside 0..size-1,
        // and every later row shifts up by one.
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 清空item
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<AllMonitoringInfoBean.DataBean.ItemsBean> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Type1ViewHolder vh1 = null;
        Type2ViewHolder vh2 = null;
        Type3ViewHolder vh3 = null;
        // The type arrives as a string; a null or non-numeric value makes parseInt throw
        // NumberFormatException for that row.
        int currType = Integer.parseInt(items.get(i).getType());
        if (view == null) {
            // default sits directly above case 2 with no statements or break, so any type other
            // than 1 and 3 falls through to the type-2 layout. For example, type 7 gets
            // mon_content_type2 and a Type2ViewHolder, which matches the default branch of the
            // fill switch below, since that branch writes to vh2.
            switch (currType) {
                case 1:
                    view = View.inflate(context, R.layout.mon_content_type1, null);
                    vh1 = new Type1ViewHolder(view);
                    view.setTag(vh1);
                    break;
                default:
                case 2:
                case 4:
                case 5:
                    view = View.inflate(context, R.layout.mon_content_type2, null);
                    vh2 = new Type2ViewHolder(view);
                    view.setTag(vh2);
                    break;
                case 3:
                    view = View.inflate(context, R.layout.mon_content_type3, null);
                    vh3 = new Type3ViewHolder(view);
                    view.setTag(vh3);
                    break;
            }
        } else {
            // A recycled view's tag is cast to the holder class for the current row's type, so the
            // recycled view must have been inflated with the layout that type uses.
            switch (currType) {
                case 1:
                    vh1 = (Type1ViewHolder) view.getTag();
                    break;
                default:
                case 2:
                case 4:
                case 5:
                    vh2 = (Type2ViewHolder) view.getTag();
                    break;
                case 3:
                    vh3 = (Type3ViewHolder) view.getTag();
                    break;
            }
        }
        // At this point only the holder for the current type is non-null, and each branch touches
        // only that holder: type 1 uses vh1, type 3 uses vh3, and every other value uses vh2.
        // Beans map to types crosswise: type 2 parses MonContentType5 and shows its put reason,
        // while type 5 parses MonContentType2 and shows its gist id.
        switch (currType) {
            case 1:
                MonContentType1 content1 = null;
                try {
                    // Gson returns null for null content, and a JsonSyntaxException is caught and
                    // printed. Both cases leave content1 null and reach the fallback branch; other
                    // Gson exceptions are not caught here.
                    content1 = new Gson().fromJson(items.get(i).getContent(), MonContentType1.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (content1 != null) {
                    String before = content1.getContentBefore();
                    // Missing before-text shows the data_unpublished string resource. Present text
                    // goes through StringUtils.emphasizeEm with change_em_color.
                    if (StringUtils.isEmptyOrNull(before)) {
                        vh1.tvBefore.setText(StringUtils.getResString(R.string.data_unpublished));
                    } else {
                        vh1.tvBefore.setText(StringUtils.emphasizeEm(before, R.color.change_em_color));
                    }
                    String after = content1.getContentAfter();
                    if (StringUtils.isEmptyOrNull(after)) {
                        vh1.tvAfter.setText(StringUtils.getResString(R.string.data_unpublished));
                    } else {
                        vh1.tvAfter.setText(StringUtils.emphasizeEm(after, R.color.change_em_color));
                    }
                    vh1.tvChangeItem.setText(content1.getChangeItem());
                    // Visibility is set again here because the fallback branch hides this view and
                    // row views are reused.
                    vh1.tvChangeItem.setVisibility(View.VISIBLE);
                } else {
                    vh1.tvBefore.setText("暂未公示");
                    vh1.tvAfter.setText("暂未公示");
                    vh1.tvChangeItem.setVisibility(View.GONE);
                }
                break;
            case 3:
                MonContentType3 content3 = null;
                try {
                    content3 = new Gson().fromJson(items.get(i).getContent(), MonContentType3.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (content3 != null) {
                    // defaultIfBlank turns a null or empty party into the placeholder, so each
                    // line carries both a label and a value.
                    vh3.tvCourtItemAp.setText(buildColoredText("上诉方：", defaultIfBlank(content3.getParty1())));
                    vh3.tvCourtItemDeap.setText(buildColoredText("当事人：", defaultIfBlank(content3.getParty2())));
                } else {
                    vh3.tvCourtItemAp.setText(buildColoredText("上诉方：", "暂未公示"));
                    vh3.tvCourtItemDeap.setText(buildColoredText("当事人：", "暂未公示"));
                }
                break;
            case 4:
                MonContentType4 content4 = null;
                try {
                    content4 = new Gson().fromJson(items.get(i).getContent(), MonContentType4.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (content4 != null) {
                    vh2.tvContent.setText(content4.getOTitle());
                } else {
                    vh2.tvContent.setText("暂未公示");
                }
                break;
            case 5:
                MonContentType2 content2 = null;
                try {
                    content2 = new Gson().fromJson(items.get(i).getContent(), MonContentType2.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (content2 != null) {
                    vh2.tvContent.setText(content2.getGistid());
                } else {
                    vh2.tvContent.setText("暂未公示");
                }
                break;
            // This default comes before case 2 but ends in break, so unlike the layout switches
            // nothing falls through. It handles 0, negatives, 6 and above with
            // MonContentDefaultType.
            default:
                MonContentDefaultType contentDefault = null;
                try {
                    contentDefault = new Gson().fromJson(items.get(i).getContent(), MonContentDefaultType.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (contentDefault != null) {
                    vh2.tvContent.setText(contentDefault.getoTitle());
                } else {
                    vh2.tvContent.setText("暂未公示");
                }
                break;
            case 2:
                MonContentType5 content5 = null;
                try {
                    content5 = new Gson().fromJson(items.get(i).getContent(), MonContentType5.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (content5 != null) {
                    vh2.tvContent.setText(content5.getPutReason());
                } else {
                    vh2.tvContent.setText("暂未公示");
                }
                break;
        }
        return view;
    }

    /**
     * Returns the "暂未公示" placeholder for null or empty text, and otherwise returns the text
     * unchanged.
     */
    private String defaultIfBlank(String value) {
        return StringUtils.isEmptyOrNull(value) ? "暂未公示" : value;
    }

    /**
     * Colours only the title prefix #19232e and leaves the content in the TextView's own colour.
     * With title "上诉方：", titleLen is 4; with content "暂未公示" the string has 8 characters and the
     * span covers indices 0 to 4.
     */
    private SpannableString buildColoredText(String title, String content) {
        int titleLen = title.length();
        SpannableString span = new SpannableString(title + content);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#19232e")), 0, titleLen,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Holds the three text views of mon_content_type1. ButterKnife.bind in the constructor fills
     * them through the matching ViewBinder, so they are set before getView reads them.
     */
    static class Type1ViewHolder {
        @Bind(R.id.tv_before)
        TextView tvBefore;
        @Bind(R.id.tv_after)
        TextView tvAfter;
        @Bind(R.id.tv_change_item)
        TextView tvChangeItem;

        Type1ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single-text layout mon_content_type2, which types 2, 4, 5 and unlisted types
     * share.
     */
    static class Type2ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;

        Type2ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class Type3ViewHolder {
        @Bind(R.id.tv_court_item_ap)
        TextView tvCourtItemAp;
        @Bind(R.id.tv_court_item_deap)
        TextView tvCourtItemDeap;
        /**
         * Declared as a LinearLayout, so the view with id tv_content in mon_content_type3 must be
         * one for binding to succeed.
         */
        @Bind(R.id.tv_content)
        LinearLayout tvContent;

        Type3ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
