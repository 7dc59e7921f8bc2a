/*
 * Fills the rows of a report product list from `ReportTypeListBean` items, reusing one
 * `ViewHolder` for each recycled row. `getView` sets the title and prices. It then chooses a
 * free-use label or a price from the overplus count, and shows a sale row only on tab 0. A switch
 * on the item type fills a subheading and up to five description lines. Clicks on the preview, buy
 * and sale views go to the hosting `ComReportActivity`, which must be the adapter's context for
 * any of them to act. `tabType` is shared state set from outside and read on every `getView`.
 */
package com.talnotra.skyeye.activity.report;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.GenericAdapter;
import com.talnotra.skyeye.bean.ReportTypeListBean;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

public class ReportListAdapter extends GenericAdapter<ReportTypeListBean.DataBean.ItemBean> {

    /**
     * Read only by the sale-row check in `getView`, where the value 0 enables the sale row.
     * Changing it affects only rows drawn afterward, unless the list is redrawn.
     */
    private int tabType;

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public ReportListAdapter(Context context, List<ReportTypeListBean.DataBean.ItemBean> items) {
        super(context, items);
    }

    /**
     * Returns 0 for every position, so item ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // `items` and `inflater` come from `GenericAdapter`. `position` must be a valid index into
        // `items`.
        final ReportTypeListBean.DataBean.ItemBean item = items.get(position);
        ViewHolder vh = null;
        // On first use, the row is inflated and its holder is stored as the view's tag. On reuse,
        // the tag holds the holder from that first inflation. Every visibility and text below is
        // therefore set on each call, because a recycled row keeps whatever the previous item
        // left.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_report_layout, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        int itemType = item.getType();
        vh.reportTitleNameTv.setText(item.getName());
        // The actual price is shown with a currency sign, in the format produced by
        // `MiscUtils.formatMoneyFixed`.
        vh.reportActamontTv.setText("￥" + MiscUtils.formatMoneyFixed(item.getActualAmount()));

        // The list price is shown only as a struck-through "was" price. For example, with amount
        // 100 and actual amount 80, it becomes visible and shows ￥ plus the formatted 100. An
        // amount of 0, or one equal to the actual amount, hides it.
        if (item.getAmount() == 0 || item.getAmount() == item.getActualAmount()) {
            vh.reportAmont.setVisibility(View.GONE);
        } else {
            vh.reportAmont.setVisibility(View.VISIBLE);
            // `setFlags` replaces the paint's flag set with just the strike-through flag, rather
            // than adding to it.
            vh.reportAmont.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            vh.reportAmont.setText("￥" + MiscUtils.formatMoneyFixed(item.getAmount()));
        }


        // The listeners capture this position's `item`, and new ones replace the old ones on each
        // call. A recycled row therefore acts on its current item, not on the one it showed
        // before.
        View.OnClickListener previewListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PingTracker.track("report.sample");
                // The tracking call runs before this check, so the click is recorded even when the
                // context is not a `ComReportActivity` and nothing opens.
                if (context != null && context instanceof ComReportActivity) {
                    ((ComReportActivity) context).openPdfViewer(item.getPreUrl());
                }
            }
        };
        // Passes the type and actual amount to the activity separately, together with the whole
        // item.
        View.OnClickListener buyListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PingTracker.track("report.purchase");
                if (context != null && context instanceof ComReportActivity) {
                    ((ComReportActivity) context).openReportItem(item.getType(), item.getActualAmount(), item);
                }
            }
        };
        vh.reportBtnPreview.setOnClickListener(previewListener);
        vh.reportBtnBuy.setOnClickListener(buyListener);
        // Type 11 always shows the price and never the free-use label. Its remaining count appears
        // in the overplus row set in the switch below.
        if (itemType == 11) {
            vh.reporterOverplusTv.setVisibility(View.GONE);
            vh.reportActamontTv.setVisibility(View.VISIBLE);
        } else {
            // For other types, a positive overplus count swaps the price for a label containing
            // the count. For example, an overplus of 3 puts 3 into the label and hides the price.
            // A count of 0 or less shows the price.
            if (item.getOverplus() > 0) {
                vh.reporterOverplusTv.setVisibility(View.VISIBLE);
                vh.reporterOverplusTv.setText("限免" + item.getOverplus() + "次");
                vh.reportActamontTv.setVisibility(View.GONE);
            } else {
                vh.reporterOverplusTv.setVisibility(View.GONE);
                vh.reportActamontTv.setVisibility(View.VISIBLE);
            }
        }

        // All three conditions must hold: type 14, 16 or 17, the tab value 0, and a sale flag of
        // exactly 1. Any other case hides the row, which also clears a sale row left by a recycled
        // view.
        if ((itemType == 14 || itemType == 16 || itemType == 17) && tabType == 0 && item.getIsSale() == 1) {
            vh.llSale.setVisibility(View.VISIBLE);
            vh.llSale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sale click opens the VIP price dialog with the item's detail string. The
                    // listener is set again on every bind that shows the row.
                    if (context instanceof ComReportActivity) {
                        AnalyticsEvents.trackEvent("report_buy_vip");
                        ((ComReportActivity) context).showVipPriceDialog(item.getSaleStrDetail());
                    }
                }
            });
            vh.tvSaleText.setText(item.getSaleStr());
        } else {
            vh.llSale.setVisibility(View.GONE);
        }
        // Each listed type sets the overplus row and the visibility of all five content lines. The
        // description rows therefore follow the current item. Type values not listed here leave
        // those views as they were.
        switch (itemType) {
            case 12:
                vh.reportOverplusLl.setVisibility(View.GONE);
                // Highlights the name of the included base report in the subheading. The start
                // offset is `"包含".length()`, which is 2, and the end is the length of the longer
                // prefix, 11. This covers the characters after the first two up to that point.
                vh.reportSubheadingTv.setText(StringUtils.highlightSpan(
                        "包含基础版企业信用报告所有内容，以及：",
                        UiUtils.getColor(R.color.report_item_color),
                        "包含".length(),
                        "包含基础版企业信用报告".length()));

                vh.reportContent1Tv.setVisibility(View.VISIBLE);
                vh.reportContent1Tv.setText(StringUtils.getResString(R.string.report_item_com_ex_content1));
                vh.reportContent1Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent2Tv.setVisibility(View.VISIBLE);
                vh.reportContent2Tv.setText(StringUtils.getResString(R.string.report_item_com_ex_content2));
                vh.reportContent2Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent3Tv.setVisibility(View.VISIBLE);
                vh.reportContent3Tv.setText(StringUtils.getResString(R.string.report_item_com_ex_content3));
                vh.reportContent3Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent4Tv.setVisibility(View.GONE);
                vh.reportContent5Tv.setVisibility(View.GONE);
                break;
            // Type 11 is the only case that shows the overplus row and writes the count into it.
            case 11:
                vh.reportOverplusLl.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the numeric count into text. This
                // prevents `setText` from treating a number as a resource id.
                vh.reportOverplusTv.setText("" + item.getOverplus());
                // For the "包含内容：" subheading, the span runs from 0 to the string's length, 5, so
                // the whole text is highlighted.
                vh.reportSubheadingTv.setText(StringUtils.highlightSpan(
                        "包含内容：",
                        UiUtils.getColor(R.color.A2),
                        0,
                        "包含内容：".length()));

                vh.reportContent1Tv.setVisibility(View.VISIBLE);
                vh.reportContent1Tv.setText(StringUtils.getResString(R.string.report_item_base_content1));
                vh.reportContent1Tv.setTextColor(UiUtils.getColor(R.color.A3));

                vh.reportContent2Tv.setVisibility(View.VISIBLE);
                vh.reportContent2Tv.setText(StringUtils.getResString(R.string.report_item_base_content2));
                vh.reportContent2Tv.setTextColor(UiUtils.getColor(R.color.A3));

                vh.reportContent3Tv.setVisibility(View.GONE);
                vh.reportContent4Tv.setVisibility(View.GONE);
                vh.reportContent5Tv.setVisibility(View.GONE);
                break;
            // This uses the same highlighted-prefix subheading as type 12, but shows four
            // description lines instead of three.
            case 14://专业版企业
                vh.reportOverplusLl.setVisibility(View.GONE);
                vh.reportSubheadingTv.setText(StringUtils.highlightSpan(
                        "包含基础版企业信用报告所有内容,以及：",
                        UiUtils.getColor(R.color.report_item_color),
                        "包含".length(),
                        "包含基础版企业信用报告".length()));

                vh.reportContent1Tv.setVisibility(View.VISIBLE);
                vh.reportContent1Tv.setText(StringUtils.getResString(R.string.report_item_com_pro_content1));
                vh.reportContent1Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent2Tv.setVisibility(View.VISIBLE);
                vh.reportContent2Tv.setText(StringUtils.getResString(R.string.report_item_com_pro_content2));
                vh.reportContent2Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent3Tv.setVisibility(View.VISIBLE);
                vh.reportContent3Tv.setText(StringUtils.getResString(R.string.report_item_com_pro_content3));
                vh.reportContent3Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent4Tv.setVisibility(View.VISIBLE);
                vh.reportContent4Tv.setText(StringUtils.getResString(R.string.report_item_com_pro_content4));
                vh.reportContent4Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent5Tv.setVisibility(View.GONE);
                break;
            // The first line uses the `A3` colour and lines two to four use the report item
            // colour. Type 16/17 follows the same pattern.
            case 15://高级版个人
                vh.reportOverplusLl.setVisibility(View.GONE);
                vh.reportSubheadingTv.setText(StringUtils.highlightSpan(
                        "包含内容：",
                        UiUtils.getColor(R.color.A2),
                        0,
                        "包含内容：".length()));

                vh.reportContent1Tv.setVisibility(View.VISIBLE);
                vh.reportContent1Tv.setText(StringUtils.getResString(R.string.report_item_per_adv_content1));
                vh.reportContent1Tv.setTextColor(UiUtils.getColor(R.color.A3));

                vh.reportContent2Tv.setVisibility(View.VISIBLE);
                vh.reportContent2Tv.setText(StringUtils.getResString(R.string.report_item_per_adv_content2));
                vh.reportContent2Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent3Tv.setVisibility(View.VISIBLE);
                vh.reportContent3Tv.setText(StringUtils.getResString(R.string.report_item_per_adv_content3));
                vh.reportContent3Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent4Tv.setVisibility(View.VISIBLE);
                vh.reportContent4Tv.setText(StringUtils.getResString(R.string.report_item_per_adv_content4));
                vh.reportContent4Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent5Tv.setVisibility(View.GONE);
                break;
            case 16://专业版个人
            // Types 16 and 17 share one layout, and it is the only one that shows all five
            // description lines.
            case 17:
                vh.reportOverplusLl.setVisibility(View.GONE);
                vh.reportSubheadingTv.setText(StringUtils.highlightSpan(
                        "包含内容：",
                        UiUtils.getColor(R.color.A2),
                        0,
                        "包含内容：".length()));

                vh.reportContent1Tv.setVisibility(View.VISIBLE);
                vh.reportContent1Tv.setText(StringUtils.getResString(R.string.report_item_per_pro_content1));
                vh.reportContent1Tv.setTextColor(UiUtils.getColor(R.color.A3));

                vh.reportContent2Tv.setVisibility(View.VISIBLE);
                vh.reportContent2Tv.setText(StringUtils.getResString(R.string.report_item_per_pro_content2));
                vh.reportContent2Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent3Tv.setVisibility(View.VISIBLE);
                vh.reportContent3Tv.setText(StringUtils.getResString(R.string.report_item_per_pro_content3));
                vh.reportContent3Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent4Tv.setVisibility(View.VISIBLE);
                vh.reportContent4Tv.setText(StringUtils.getResString(R.string.report_item_per_pro_content4));
                vh.reportContent4Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));

                vh.reportContent5Tv.setVisibility(View.VISIBLE);
                vh.reportContent5Tv.setText(StringUtils.getResString(R.string.report_item_per_pro_content5));
                vh.reportContent5Tv.setTextColor(UiUtils.getColor(R.color.report_item_color));
                break;
        }


        // The same view is returned, whether it was inflated here or reused, with its holder still
        // in the tag.
        return convertView;
    }

    /**
     * The field names and types here must match `ReportListAdapter$ViewHolder$$ViewBinder`, which
     * assigns them from the row layout.
     */
    static class ViewHolder {
        @Bind(R.id.report_title_name_tv)
        TextView reportTitleNameTv;
        @Bind(R.id.report_actamont_tv)
        TextView reportActamontTv;
        @Bind(R.id.report_overplus_tv)
        TextView reportOverplusTv;
        @Bind(R.id.report_overplus_ll)
        LinearLayout reportOverplusLl;
        @Bind(R.id.report_subheading_tv)
        TextView reportSubheadingTv;
        @Bind(R.id.report_content1_tv)
        TextView reportContent1Tv;
        @Bind(R.id.report_content2_tv)
        TextView reportContent2Tv;
        @Bind(R.id.report_content3_tv)
        TextView reportContent3Tv;
        @Bind(R.id.report_content4_tv)
        TextView reportContent4Tv;
        @Bind(R.id.report_content5_tv)
        TextView reportContent5Tv;
        @Bind(R.id.report_amont)
        TextView reportAmont;
        @Bind(R.id.report_btn_preview)
        Button reportBtnPreview;
        @Bind(R.id.report_btn_buy)
        Button reportBtnBuy;
        @Bind(R.id.reporter_overplus_tv)
        TextView reporterOverplusTv;
        @Bind(R.id.ll_sale)
        LinearLayout llSale;
        @Bind(R.id.iv_sale_icon)
        ImageView ivSaleIcon;
        @Bind(R.id.tv_sale_text)
        TextView tvSaleText;

        /**
         * Binding runs once, when the row is inflated. Reused rows get the holder back from the
         * view tag instead.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
