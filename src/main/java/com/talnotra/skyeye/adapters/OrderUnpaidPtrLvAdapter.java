/*
 * Turns a list of unpaid-order items into rows for a pull-to-refresh list, choosing one of eight
 * row layouts per item. getItemViewType maps each item's type code and status to a view-type
 * constant. getView then either inflates that layout and stores a holder under a per-type tag key,
 * or takes the holder back from a recycled view, and fills it from the item. Go-pay buttons hand
 * the item to an OrderCallback when the context implements one and otherwise start
 * RePayOrderActivity. Preview and target links open PDF and target-list screens, and rows with
 * status 3 get no click listeners.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.order.OrderCallback;
import com.talnotra.skyeye.activity.order.OrderMoreTargetActivity;
import com.talnotra.skyeye.activity.order.RePayOrderActivity;
import com.talnotra.skyeye.activity.report.PDFWebViewActivity;
import com.talnotra.skyeye.bean.MyOrderUnpaidBean;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;
import com.talnotra.skyeye.widget.textview.CopyTextView;

import java.io.Serializable;
import java.util.List;

/**
 * 未支付时, 可用立即付款按钮
 */
public class OrderUnpaidPtrLvAdapter<T> extends PagedListAdapter<MyOrderUnpaidBean.DataBean.ItemsBean> {

    /**
     * Each constant is a view-type value returned by getItemViewType and must stay within 0 to
     * getViewTypeCount() minus 1. Final int fields initialised with constant expressions count as
     * constants in Java, which is what lets getView use them as switch case labels.
     */
    private final int typeDjg = 0;
    private final int typeReport = 1;
    private final int typeVip = 2;
    private final int typeData = 3;
    private final int typeDjgInvalid = 4;
    private final int typeReportInvalid = 5;
    private final int typeVipInvalid = 6;
    private final int typeDataInvalid = 7;
    /**
     * Set only in the constructor; while it is null, every go-pay click falls back to starting
     * RePayOrderActivity directly.
     */
    private OrderCallback actionCallback;

    /**
     * The instanceof test already rejects null, so any context that is not an OrderCallback simply
     * leaves actionCallback null.
     */
    public OrderUnpaidPtrLvAdapter(Context context, List<MyOrderUnpaidBean.DataBean.ItemsBean> items, PullToRefreshSwipeMenuListView listView, int layout) {
        super(context, items, listView, layout);
        if (context != null && context instanceof OrderCallback) {
            actionCallback = (OrderCallback) context;
        }
    }

    /**
     * Returns null for every position; getView and getItemViewType read items directly instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Always 0, so row ids do not tell items apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Must equal the number of view-type constants, eight here. ListView keeps a separate recycle
     * pool per type and accepts only type values below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 8;
    }

    /**
     * Combines two fields of the item: the type code picks the row family, and status 3 picks that
     * family's invalid variant. For example, type 12 with status 3 gives typeReportInvalid (5),
     * type 16 with status 1 gives typeDjg (0), and type 40 with any status other than 3 gives
     * typeVip (2).
     */
    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).getType();
        boolean isInvalid = false;
        int viewType1 = -1;
        int salesOrderStatus = items.get(position).getStatus();
        if (salesOrderStatus == 3) {// 已失效
            isInvalid = true;
        } else {
            isInvalid = false;
        }
        // Codes 11, 12 and 14 share the report layouts, 15 to 17 the djg layouts, 20 the data
        // layouts, and 30 to 70 in steps of ten the vip layouts. Any other code, such as 13,
        // leaves viewType1 at -1.
        switch (type) {
            case 11:
            case 12:
            case 14:
                if (isInvalid) {//失效
                    viewType1 = typeReportInvalid;
                } else {
                    viewType1 = typeReport;
                }
                break;
            case 15:
            case 16:
            case 17:
                if (isInvalid) {
                    viewType1 = typeDjgInvalid;
                } else {
                    viewType1 = typeDjg;
                }
                break;
            case 20:
                if (isInvalid) {
                    viewType1 = typeDataInvalid;
                } else {
                    viewType1 = typeData;
                }
                break;
            case 30:
            case 40:
            case 50:
            case 60:
            case 70:
                if (isInvalid) {
                    viewType1 = typeVipInvalid;
                } else {
                    viewType1 = typeVip;
                }
                break;
        }
        // -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so ListView does not recycle such rows, and
        // getView builds a blank View for them.
        return viewType1;
    }

    /**
     * Recomputes the view type for the position and gets a holder of that type, either by
     * inflating and tagging a new row or by reading the tag of the recycled convertView. It then
     * writes the item's values into that holder. At most one of the eight holder locals is
     * non-null on any call, and the binding switch reads only the one matching viewType.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ReportHolder reportHolder = null;
        DjgHolder djgHolder = null;
        VipHolder vipHolder = null;
        DataHolder dataHolder = null;
        ReportInvalidHolder reportInvalidHolder = null;
        DjgInvalidHolder djgInvalidHolder = null;
        VipInvalidHolder vipInvalidHolder = null;
        DataInvalidHolder dataInvalidHolder = null;
        // First use of a row: inflate the layout for its type and let the holder constructor bind
        // the views before the holder is stored as a tag.
        if (convertView == null) {
            switch (viewType) {
                case typeReport:
                    convertView = View.inflate(context, R.layout.item_unpaid_report, null);
                    reportHolder = new ReportHolder(convertView);
                    // Tag keys do not follow the constant values: typeReport (1) is stored under
                    // R.id.type_0 and typeDjg (0) under R.id.type_1. The key used here must stay
                    // identical to the one read back in the recycled branch for the same type.
                    convertView.setTag(R.id.type_0, reportHolder);
                    break;
                case typeDjg:
                    convertView = View.inflate(context, R.layout.item_unpaid_djg, null);
                    djgHolder = new DjgHolder(convertView);
                    convertView.setTag(R.id.type_1, djgHolder);
                    break;
                case typeVip:
                    convertView = View.inflate(context, R.layout.item_unpaid_vip, null);
                    vipHolder = new VipHolder(convertView);
                    convertView.setTag(R.id.type_2, vipHolder);
                    break;
                case typeData:
                    convertView = View.inflate(context, R.layout.item_unpaid_data, null);
                    dataHolder = new DataHolder(convertView);
                    convertView.setTag(R.id.type_3, dataHolder);
                    break;
                case typeReportInvalid:
                    convertView = View.inflate(context, R.layout.item_unpaid_report_invalid, null);
                    reportInvalidHolder = new ReportInvalidHolder(convertView);
                    convertView.setTag(R.id.type_4, reportInvalidHolder);
                    break;
                case typeDjgInvalid:
                    convertView = View.inflate(context, R.layout.item_unpaid_djg_invalid, null);
                    djgInvalidHolder = new DjgInvalidHolder(convertView);
                    convertView.setTag(R.id.type_5, djgInvalidHolder);
                    break;
                case typeVipInvalid:
                    convertView = View.inflate(context, R.layout.item_unpaid_vip_invalid, null);
                    vipInvalidHolder = new VipInvalidHolder(convertView);
                    convertView.setTag(R.id.type_6, vipInvalidHolder);
                    break;
                case typeDataInvalid:
                    convertView = View.inflate(context, R.layout.item_unpaid_data_invalid, null);
                    dataInvalidHolder = new DataInvalidHolder(convertView);
                    convertView.setTag(R.id.type_7, dataInvalidHolder);
                    break;
                // Reached for view type -1. A plain empty View is returned, and the binding switch
                // below has no case for -1, so nothing is filled in.
                default:
                    convertView = new View(context);
                    break;
            }
        } else {
            // ListView hands back a convertView only from the pool of the same view type, so the
            // tag for this type holds a holder created in the branch above. A view tagged under a
            // different key would yield null and fail at the first setText.
            switch (viewType) {
                case typeReport:
                    reportHolder = (ReportHolder) convertView.getTag(R.id.type_0);
                    break;
                case typeDjg:
                    djgHolder = (DjgHolder) convertView.getTag(R.id.type_1);
                    break;
                case typeVip:
                    vipHolder = (VipHolder) convertView.getTag(R.id.type_2);
                    break;
                case typeData:
                    dataHolder = (DataHolder) convertView.getTag(R.id.type_3);
                    break;
                case typeReportInvalid:
                    reportInvalidHolder = (ReportInvalidHolder) convertView.getTag(R.id.type_4);
                    break;
                case typeDjgInvalid:
                    djgInvalidHolder = (DjgInvalidHolder) convertView.getTag(R.id.type_5);
                    break;
                case typeVipInvalid:
                    vipInvalidHolder = (VipInvalidHolder) convertView.getTag(R.id.type_6);
                    break;
                case typeDataInvalid:
                    dataInvalidHolder = (DataInvalidHolder) convertView.getTag(R.id.type_7);
                    break;

            }
        }
        // Final so the click listeners below can capture it. Every bind replaces the listeners, so
        // a recycled row's buttons act on the item now shown, not the one shown before.
        final MyOrderUnpaidBean.DataBean.ItemsBean item = items.get(position);
        switch (viewType) {
            case typeReport:
                reportHolder.unpaidTitleTv.setText(StringUtils.orPlaceholder(item.getTypeName()));
                reportHolder.unpaidOrderStateTv.setText(StringUtils.orPlaceholder(item.getStatusName()));
                reportHolder.unpaidComnameTv.setText(StringUtils.orPlaceholder(item.getReportName()));
                reportHolder.unpaidRealPriceTv.setText("￥" + MiscUtils.formatMoneyFixed(item.getActualAmount()));
                reportHolder.unpaidOrderNumTv.setText(StringUtils.orPlaceholder(item.getOrderId()));
                reportHolder.unpaidTimeTv.setText(DateUtils.formatDate(item.getCreateDate()));
                // The email is set as is, without the placeholder fallback used for the other text
                // fields.
                reportHolder.unpaidEmailTv.setText(item.getEmail());
                // Maps the document type code to a label: "1" gives PDF, "2" gives PDF+Word, and
                // anything else shows --. equals is called on the literal, so a null docType also
                // lands on --.
                String docType = item.getDocType();
                if ("1".equals(docType)) {
                    reportHolder.unpaidReportRatTv.setText("PDF");
                } else if ("2".equals(docType)) {
                    reportHolder.unpaidReportRatTv.setText("PDF+Word");
                } else {
                    reportHolder.unpaidReportRatTv.setText("--");
                }
                // With an OrderCallback context, the item goes to onOrderSelected. Otherwise
                // RePayOrderActivity starts with the item as an extra under the key from
                // R.string.myorder_repay_intent, so the item type must be Serializable or
                // Parcelable for that putExtra to compile.
                reportHolder.unpaidBtnGopay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionCallback != null) {
                            actionCallback.onOrderSelected(item);
                        } else {
                            Intent rePayIntent = new Intent(context, RePayOrderActivity.class);
                            rePayIntent.putExtra(StringUtils.getResString(R.string.myorder_repay_intent), item);
                            context.startActivity(rePayIntent);
                        }
                    }
                });
                // Records a report.sample tracking event, then opens PDFWebViewActivity on the
                // item's preview URL with pdf_from set to 1.
                reportHolder.unpaidBtnPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ///click_sample
                        PingTracker.track("report.sample");
                        Intent pdfIntent = new Intent(context, PDFWebViewActivity.class);
                        pdfIntent.putExtra("pdf_url", item.getPreUrl());
                        pdfIntent.putExtra("pdf_from", 1);
                        context.startActivity(pdfIntent);
                    }
                });
                break;
            case typeDjg:
                djgHolder.unpaidTitleTv.setText(StringUtils.orPlaceholder(item.getTypeName()));
                djgHolder.unpaidOrderStateTv.setText(StringUtils.orPlaceholder(item.getStatusName()));
                djgHolder.unpaidComnameTv.setText(StringUtils.orPlaceholder(item.getReportName()));
                djgHolder.unpaidRealPriceTv.setText("￥" + MiscUtils.formatMoneyFixed(item.getActualAmount()));
                djgHolder.unpaidOrderNumTv.setText(StringUtils.orPlaceholder(item.getOrderId()));
                djgHolder.unpaidTimeTv.setText(DateUtils.formatDate(item.getCreateDate()));
                djgHolder.unpaidEmailTv.setText(item.getEmail());
                if ("1".equals(item.getDocType())) {
                    djgHolder.unpaidReportRatTv.setText("PDF");
                } else if ("2".equals(item.getDocType())) {
                    djgHolder.unpaidReportRatTv.setText("PDF+Word");
                } else {
                    djgHolder.unpaidReportRatTv.setText("--");
                }
                djgHolder.unpaidBtnGopay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionCallback != null) {
                            actionCallback.onOrderSelected(item);
                        } else {
                            Intent rePayIntent = new Intent(context, RePayOrderActivity.class);
                            rePayIntent.putExtra(StringUtils.getResString(R.string.myorder_repay_intent), item);
                            context.startActivity(rePayIntent);
                        }
                    }
                });
                // Kept final so the multi-target click listener can pass the whole list on.
                final List<MyOrderUnpaidBean.DataBean.ItemsBean.ReportListBean> reportList = item.getReportList();
                // Three cases follow: no list or an empty one, exactly one entry, and more than
                // one. The one-entry and many-entry cases each set the label, colour, checkall
                // icon and listener, since a recycled row keeps whatever the previous item left
                // there.
                if (reportList != null && reportList.size() > 0) {
                    // recycled rows may have hidden the preview
                    djgHolder.itemUnpaidPreviewTv.setVisibility(View.VISIBLE);
                    // With two or more entries, only the first person's name is shown, and the
                    // preview link gets the multi-target label, colour A4 and the checkall icon.
                    if (reportList.size() > 1) {///mul_target
                        djgHolder.itemUnpaidType2PersonTv.setText(reportList.get(0).getHumanName());
                        djgHolder.itemUnpaidPreviewTv.setText("查看全部");
                        djgHolder.itemUnpaidPreviewTv.setTextColor(UiUtils.getColor(R.color.A4));
                        djgHolder.itemUnpaidType2CheckallIv.setVisibility(View.VISIBLE);
                        djgHolder.itemUnpaidPreviewTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, OrderMoreTargetActivity.class);
                                intent.putExtra(StringUtils.getResString(R.string.myorder_more_target_type), 1);
                                // The cast compiles for any List, but it throws a
                                // ClassCastException unless the runtime list is Serializable, for
                                // example an ArrayList.
                                intent.putExtra(StringUtils.getResString(R.string.myorder_more_target_unpaid_intent), (Serializable) reportList);
                                context.startActivity(intent);
                            }
                        });
                    } else {///sing_target
                        // One entry: its name is shown, and the link previews that entry's own
                        // preUrl rather than the item-level URL that report rows use.
                        djgHolder.itemUnpaidPreviewTv.setTextColor(UiUtils.getColor(R.color.text_color_enable_c2_d4_selector));
                        djgHolder.itemUnpaidType2CheckallIv.setVisibility(View.GONE);
                        final MyOrderUnpaidBean.DataBean.ItemsBean.ReportListBean bean = reportList.get(0);
                        djgHolder.itemUnpaidType2PersonTv.setText(bean.getHumanName());
                        djgHolder.itemUnpaidPreviewTv.setText("预览报告");
                        djgHolder.itemUnpaidPreviewTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, PDFWebViewActivity.class);
                                intent.putExtra("pdf_url", bean.getPreUrl());
                                intent.putExtra("pdf_from", 1);
                                context.startActivity(intent);
                            }
                        });
                    }
                } else {
                    // No targets: the name shows -- and the preview link is hidden. A listener
                    // from an earlier bind stays attached, but a GONE view receives no clicks.
                    djgHolder.itemUnpaidType2PersonTv.setText("--");
                    djgHolder.itemUnpaidPreviewTv.setVisibility(View.GONE);
                }

                break;
            // Invalid report rows show the same text as valid ones but get no click listeners.
            case typeReportInvalid:
                reportInvalidHolder.unpaidTitleTv.setText(StringUtils.orPlaceholder(item.getTypeName()));
                reportInvalidHolder.unpaidOrderStateTv.setText(StringUtils.orPlaceholder(item.getStatusName()));
                reportInvalidHolder.unpaidComnameTv.setText(StringUtils.orPlaceholder(item.getReportName()));
                reportInvalidHolder.unpaidRealPriceTv.setText("￥" + MiscUtils.formatMoneyFixed(item.getActualAmount()));
                reportInvalidHolder.unpaidOrderNumTv.setText(StringUtils.orPlaceholder(item.getOrderId()));
                reportInvalidHolder.unpaidTimeTv.setText(DateUtils.formatDate(item.getCreateDate()));
                reportInvalidHolder.unpaidEmailTv.setText(item.getEmail());
                if ("1".equals(item.getDocType())) {
                    reportInvalidHolder.unpaidReportRatTv.setText("PDF");
                } else if ("2".equals(item.getDocType())) {
                    reportInvalidHolder.unpaidReportRatTv.setText("PDF+Word");
                } else {
                    reportInvalidHolder.unpaidReportRatTv.setText("--");
                }
                break;
            case typeDjgInvalid:
                djgInvalidHolder.unpaidTitleTv.setText(StringUtils.orPlaceholder(item.getTypeName()));
                djgInvalidHolder.unpaidOrderStateTv.setText(StringUtils.orPlaceholder(item.getStatusName()));
                djgInvalidHolder.unpaidComnameTv.setText(StringUtils.orPlaceholder(item.getReportName()));
                djgInvalidHolder.unpaidRealPriceTv.setText("￥" + MiscUtils.formatMoneyFixed(item.getActualAmount()));
                djgInvalidHolder.unpaidOrderNumTv.setText(StringUtils.orPlaceholder(item.getOrderId()));
                djgInvalidHolder.unpaidTimeTv.setText(DateUtils.formatDate(item.getCreateDate()));
                djgInvalidHolder.unpaidEmailTv.setText(item.getEmail());
                if ("1".equals(item.getDocType())) {
                    djgInvalidHolder.unpaidReportRatTv.setText("PDF");
                } else if ("2".equals(item.getDocType())) {
                    djgInvalidHolder.unpaidReportRatTv.setText("PDF+Word");
                } else {
                    djgInvalidHolder.unpaidReportRatTv.setText("--");
                }
                // The same three cases as a valid djg row, with a count label in place of the
                // preview link. With three entries, the first name is shown and the label reads
                // 等3人.
                List<MyOrderUnpaidBean.DataBean.ItemsBean.ReportListBean> reportList_invalid = item.getReportList();
                if (reportList_invalid != null && reportList_invalid.size() > 0) {
                    if (reportList_invalid.size() > 1) {///mul_target
                        djgInvalidHolder.itemUnpaidType2PersonTv.setText(reportList_invalid.get(0).getHumanName());
                        djgInvalidHolder.itemUnpaidTargetMoreTv.setVisibility(View.VISIBLE);
                        djgInvalidHolder.itemUnpaidTargetMoreTv.setText("等"+reportList_invalid.size()+"人");
                    } else {///sing_target
                        // The count label is hidden again in the single and empty cases, so a
                        // recycled row does not keep an older count.
                        djgInvalidHolder.itemUnpaidTargetMoreTv.setVisibility(View.GONE);
                        djgInvalidHolder.itemUnpaidType2PersonTv.setText(reportList_invalid.get(0).getHumanName());
                    }
                } else {
                    djgInvalidHolder.itemUnpaidType2PersonTv.setText("--");
                    djgInvalidHolder.itemUnpaidTargetMoreTv.setVisibility(View.GONE);
                }

                break;
            // Vip rows carry only the header, price and time text plus the go-pay button; there is
            // no report name, email or document type.
            case typeVip:
                vipHolder.unpaidTitleTv.setText(StringUtils.orPlaceholder(item.getTypeName()));
                vipHolder.unpaidOrderStateTv.setText(StringUtils.orPlaceholder(item.getStatusName()));
                vipHolder.unpaidOrderNumTv.setText(StringUtils.orPlaceholder(item.getOrderId()));
                vipHolder.unpaidRealPriceTv.setText("￥" + MiscUtils.formatMoneyFixed(item.getActualAmount()));
                vipHolder.unpaidTimeTv.setText(DateUtils.formatDate(item.getCreateDate()));
                vipHolder.unpaidBtnGopay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionCallback != null) {
                            actionCallback.onOrderSelected(item);
                        } else {
                            Intent rePayIntent = new Intent(context, RePayOrderActivity.class);
                            rePayIntent.putExtra(StringUtils.getResString(R.string.myorder_repay_intent), item);
                            context.startActivity(rePayIntent);
                        }
                    }
                });
                break;
            // Same text as a vip row, with no button.
            case typeVipInvalid:
                vipInvalidHolder.unpaidTitleTv.setText(StringUtils.orPlaceholder(item.getTypeName()));
                vipInvalidHolder.unpaidOrderStateTv.setText(StringUtils.orPlaceholder(item.getStatusName()));
                vipInvalidHolder.unpaidOrderNumTv.setText(StringUtils.orPlaceholder(item.getOrderId()));
                vipInvalidHolder.unpaidRealPriceTv.setText("￥" + MiscUtils.formatMoneyFixed(item.getActualAmount()));
                vipInvalidHolder.unpaidTimeTv.setText(DateUtils.formatDate(item.getCreateDate()));
                break;
            case typeData:
                dataHolder.unpaidTitleTv.setText(StringUtils.orPlaceholder(item.getTypeName()));
                dataHolder.unpaidOrderStateTv.setText(StringUtils.orPlaceholder(item.getStatusName()));
                dataHolder.unpaidOrderNumTv.setText(StringUtils.orPlaceholder(item.getOrderId()));
                dataHolder.unpaidRealPriceTv.setText("￥" + MiscUtils.formatMoneyFixed(item.getActualAmount()));
                dataHolder.unpaidTimeTv.setText(DateUtils.formatDate(item.getCreateDate()));
                // Data rows add the purchase keyword, passed through StringUtils.orDash instead of
                // orPlaceholder.
                dataHolder.unpaidBuyContentTv.setText(StringUtils.orDash(item.getKeyWord()));
                dataHolder.unpaidBtnGopay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionCallback != null) {
                            actionCallback.onOrderSelected(item);
                        } else {
                            Intent rePayIntent = new Intent(context, RePayOrderActivity.class);
                            rePayIntent.putExtra(StringUtils.getResString(R.string.myorder_repay_intent), item);
                            context.startActivity(rePayIntent);
                        }
                    }
                });
                break;
            case typeDataInvalid:
                dataInvalidHolder.unpaidTitleTv.setText(StringUtils.orPlaceholder(item.getTypeName()));
                dataInvalidHolder.unpaidOrderStateTv.setText(StringUtils.orPlaceholder(item.getStatusName()));
                dataInvalidHolder.unpaidOrderNumTv.setText(StringUtils.orPlaceholder(item.getOrderId()));
                dataInvalidHolder.unpaidRealPriceTv.setText("￥" + MiscUtils.formatMoneyFixed(item.getActualAmount()));
                dataInvalidHolder.unpaidTimeTv.setText(DateUtils.formatDate(item.getCreateDate()));
                dataInvalidHolder.unpaidBuyContentTv.setText(StringUtils.orDash(item.getKeyWord()));
                break;
        }
        // For view type -1, this is the blank View created above.
        return convertView;
    }

    static class ReportHolder {
        @Bind(R.id.unpaid_title_tv)
        TextView unpaidTitleTv;
        @Bind(R.id.unpaid_order_state_tv)
        TextView unpaidOrderStateTv;
        @Bind(R.id.unpaid_comname_tv)
        TextView unpaidComnameTv;
        @Bind(R.id.unpaid_real_price_tv)
        TextView unpaidRealPriceTv;
        @Bind(R.id.unpaid_order_num_tv)
        CopyTextView unpaidOrderNumTv;
        @Bind(R.id.unpaid_time_tv)
        TextView unpaidTimeTv;
        @Bind(R.id.unpaid_email_tv)
        TextView unpaidEmailTv;
        @Bind(R.id.unpaid_report_rat_tv)
        TextView unpaidReportRatTv;
        @Bind(R.id.unpaid_btn_gopay)
        Button unpaidBtnGopay;
        @Bind(R.id.unpaid_btn_preview)
        Button unpaidBtnPreview;
        @Bind(R.id.unpaid_line6)
        LinearLayout unpaidLine6;

        ReportHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Djg row holder; besides the report-style fields, it holds the targets section of person
     * name, checkall icon and preview link.
     */
    static class DjgHolder {
        @Bind(R.id.unpaid_title_tv)
        TextView unpaidTitleTv;
        @Bind(R.id.unpaid_order_state_tv)
        TextView unpaidOrderStateTv;
        @Bind(R.id.unpaid_comname_tv)
        TextView unpaidComnameTv;
        @Bind(R.id.unpaid_real_price_tv)
        TextView unpaidRealPriceTv;
        @Bind(R.id.unpaid_order_num_tv)
        CopyTextView unpaidOrderNumTv;
        @Bind(R.id.unpaid_time_tv)
        TextView unpaidTimeTv;
        @Bind(R.id.unpaid_email_tv)
        TextView unpaidEmailTv;
        @Bind(R.id.unpaid_report_rat_tv)
        TextView unpaidReportRatTv;
        /**
         * Typed TextView here, while ReportHolder types it as Button, so the djg layout may use
         * any TextView for this id.
         */
        @Bind(R.id.unpaid_btn_gopay)
        TextView unpaidBtnGopay;
        @Bind(R.id.unpaid_line6)
        LinearLayout unpaidLine6;
        @Bind(R.id.item_unpaid_type2_person_tv)
        TextView itemUnpaidType2PersonTv;
        @Bind(R.id.item_unpaid_type2_checkall_iv)
        ImageView itemUnpaidType2CheckallIv;
        @Bind(R.id.item_unpaid_preview_tv)
        TextView itemUnpaidPreviewTv;

        DjgHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Vip row holder with the header text views and the go-pay button only.
     */
    static class VipHolder {
        @Bind(R.id.unpaid_title_tv)
        TextView unpaidTitleTv;
        @Bind(R.id.unpaid_order_state_tv)
        TextView unpaidOrderStateTv;
        @Bind(R.id.unpaid_order_num_tv)
        CopyTextView unpaidOrderNumTv;
        @Bind(R.id.unpaid_real_price_tv)
        TextView unpaidRealPriceTv;
        @Bind(R.id.unpaid_time_tv)
        TextView unpaidTimeTv;
        @Bind(R.id.unpaid_btn_gopay)
        TextView unpaidBtnGopay;

        VipHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Data row holder; like the vip holder, plus the keyword view.
     */
    static class DataHolder {
        @Bind(R.id.unpaid_title_tv)
        TextView unpaidTitleTv;
        @Bind(R.id.unpaid_order_state_tv)
        TextView unpaidOrderStateTv;
        @Bind(R.id.unpaid_order_num_tv)
        CopyTextView unpaidOrderNumTv;
        @Bind(R.id.unpaid_real_price_tv)
        TextView unpaidRealPriceTv;
        @Bind(R.id.unpaid_time_tv)
        TextView unpaidTimeTv;
        @Bind(R.id.unpaid_buy_content_tv)
        TextView unpaidBuyContentTv;
        @Bind(R.id.unpaid_btn_gopay)
        TextView unpaidBtnGopay;


        DataHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Invalid holders bind no buttons, so their layouts need not contain the go-pay or preview
     * ids.
     */
    static class ReportInvalidHolder {
        @Bind(R.id.unpaid_title_tv)
        TextView unpaidTitleTv;
        @Bind(R.id.unpaid_order_state_tv)
        TextView unpaidOrderStateTv;
        @Bind(R.id.unpaid_comname_tv)
        TextView unpaidComnameTv;
        @Bind(R.id.unpaid_real_price_tv)
        TextView unpaidRealPriceTv;
        @Bind(R.id.unpaid_order_num_tv)
        CopyTextView unpaidOrderNumTv;
        @Bind(R.id.unpaid_time_tv)
        TextView unpaidTimeTv;
        @Bind(R.id.unpaid_email_tv)
        TextView unpaidEmailTv;
        @Bind(R.id.unpaid_report_rat_tv)
        TextView unpaidReportRatTv;
        @Bind(R.id.unpaid_line6)
        LinearLayout unpaidLine6;

        ReportInvalidHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Swaps the djg preview link and checkall icon for itemUnpaidTargetMoreTv, the count label
     * that getView sets.
     */
    static class DjgInvalidHolder {
        @Bind(R.id.unpaid_title_tv)
        TextView unpaidTitleTv;
        @Bind(R.id.unpaid_order_state_tv)
        TextView unpaidOrderStateTv;
        @Bind(R.id.unpaid_comname_tv)
        TextView unpaidComnameTv;
        @Bind(R.id.unpaid_real_price_tv)
        TextView unpaidRealPriceTv;
        @Bind(R.id.unpaid_order_num_tv)
        CopyTextView unpaidOrderNumTv;
        @Bind(R.id.unpaid_time_tv)
        TextView unpaidTimeTv;
        @Bind(R.id.unpaid_email_tv)
        TextView unpaidEmailTv;
        @Bind(R.id.unpaid_report_rat_tv)
        TextView unpaidReportRatTv;
        @Bind(R.id.unpaid_line6)
        LinearLayout unpaidLine6;
        @Bind(R.id.item_unpaid_type2_person_tv)
        TextView itemUnpaidType2PersonTv;
        @Bind(R.id.item_unpaid_target_more_tv)
        TextView itemUnpaidTargetMoreTv;
        DjgInvalidHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Text-only counterpart of VipHolder.
     */
    static class VipInvalidHolder {
        @Bind(R.id.unpaid_title_tv)
        TextView unpaidTitleTv;
        @Bind(R.id.unpaid_order_state_tv)
        TextView unpaidOrderStateTv;
        @Bind(R.id.unpaid_order_num_tv)
        CopyTextView unpaidOrderNumTv;
        @Bind(R.id.unpaid_real_price_tv)
        TextView unpaidRealPriceTv;
        @Bind(R.id.unpaid_time_tv)
        TextView unpaidTimeTv;

        VipInvalidHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Text-only counterpart of DataHolder, keyword view included.
     */
    static class DataInvalidHolder {
        @Bind(R.id.unpaid_title_tv)
        TextView unpaidTitleTv;
        @Bind(R.id.unpaid_order_state_tv)
        TextView unpaidOrderStateTv;
        @Bind(R.id.unpaid_order_num_tv)
        CopyTextView unpaidOrderNumTv;
        @Bind(R.id.unpaid_real_price_tv)
        TextView unpaidRealPriceTv;
        @Bind(R.id.unpaid_time_tv)
        TextView unpaidTimeTv;
        @Bind(R.id.unpaid_buy_content_tv)
        TextView unpaidBuyContentTv;

        DataInvalidHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
