/*
 * Fills a pull-to-refresh list of paid orders, one row per entry in the inherited items list.
 * getItemViewType turns each order's server type code into one of four row layouts. getView
 * inflates or recycles a row, keeps its ButterKnife holder as a view tag under a key chosen by
 * that layout, then copies the item's fields into the holder's views. Rows with reports also get
 * click handlers. Resend opens a ResendDialog whose callback posts a mail request through
 * RequestManager and shows the result as a toast. The view buttons open either a PDF viewer or a
 * screen listing every report target.
 */
package com.talnotra.skyeye.adapters;

import android.app.Activity;
import android.app.Dialog;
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

import com.android.volley.VolleyError;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.order.OrderMoreTargetActivity;
import com.talnotra.skyeye.activity.order.ResendDialog;
import com.talnotra.skyeye.activity.report.PDFWebViewActivity;
import com.talnotra.skyeye.bean.MyOrderPaidBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.data.TargetChoseBean;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;
import com.talnotra.skyeye.widget.textview.CopyTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已付款
 */
public class OrderPaidPtrLvAdapter extends PagedListAdapter<MyOrderPaidBean.DataBean.ItemsBean> {

    //条目布局类型
    private final int typeTwo = 2;
    /**
     * Layout type ids handed to ListView must lie between 0 and getViewTypeCount() - 1, which is 0
     * to 3 here. typeTwo and typeVip are both 2, so codes routed to typeTwo get the Vip layout.
     * typeReportAlt has the same value as typeReport.
     */
    private final int typeReport = 1;
    private final int typeDjg = 0;
    private final int typeReportAlt = 1;
    private final int typeVip = 2;
    private final int typeData = 3;
    private Dialog loadingDialog;
    private Button resendBtn;
    private Button checkBtn;
    private TextView hintTv;
    private Activity activity;


    public OrderPaidPtrLvAdapter(Context context, List list, PullToRefreshSwipeMenuListView lv,final int requestCode) {
        super(context, list,lv,requestCode);
        // activity stays null when the context is not an Activity. The rows below use context, not
        // activity, for dialogs and navigation.
        if(context != null && context instanceof Activity){
            activity = (Activity)context;
        }
    }

    /**
     * Returns null at every position, and getItemId below returns 0. getView reads items by
     * position directly instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * ListView keeps one recycle pool per type, so this count must cover every value
     * getItemViewType can return, which here is 0 to 3.
     */
    @Override
    public int getViewTypeCount() {
        //四种条目多布局
        return 4;
    }


    /**
     * Maps the order's server type code to a row layout. For example, 16 gives typeDjg (0), 50
     * gives typeTwo (2, the Vip layout), 12 gives typeReport (1) and 20 gives typeData (3). Codes
     * not listed give typeVip (2).
     */
    @Override
    public int getItemViewType(int position) {
        // The code is read from the item at this position, so position must lie inside items or
        // List.get throws.
        int type = items.get(position).getType();
        int itemViewType = -1;
        switch (type) {
            case 15:
            case 16:
            case 17:
                itemViewType = typeDjg;
                break;
            case 30:
            case 40:
            case 50:
            case 60:
            case 70:
                itemViewType = typeTwo;
                break;
            case 11:
            case 12:
            case 14:
                itemViewType = typeReport;
                break;
            case 20:
                itemViewType = typeData;
                break;
            default:
                itemViewType = typeVip;
                break;
        }
        return itemViewType;
    }

    /**
     * Each call picks the layout type and gets a holder for a new or recycled row, then binds only
     * that type's holder. The other three holder variables stay null, so each binding branch must
     * touch only its own holder.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        DjgHolder djgHolder = null;
        ReportHolder reportHolder = null;
        VipHolder vipHolder = null;
        DataHolder dataHolder = null;

        final int type = getItemViewType(position);

        // A new row is inflated from the layout matching its type, and its holder is saved under a
        // distinct tag key. DjgHolder goes under type_1, ReportHolder under type_0, VipHolder
        // under type_3 and DataHolder under type_2. A recycled convertView comes from the same
        // type's pool, so reading back the same key yields the matching holder.
        if (convertView == null) {
            switch (type) {
                case typeDjg:
                    // Inflating with a null parent means the layout parameters declared on the
                    // layout's root are not applied to the row.
                    convertView = View.inflate(context, R.layout.item_paid_type2, null);
                    djgHolder = new DjgHolder(convertView);
                    convertView.setTag(R.id.type_1, djgHolder);
                    break;
                case typeReport:
                    convertView = View.inflate(context, R.layout.item_paid_type1, null);
                    reportHolder = new ReportHolder(convertView);
                    convertView.setTag(R.id.type_0, reportHolder);
                    break;
                case typeVip:
                    convertView = View.inflate(context, R.layout.item_paid_type4, null);
                    vipHolder = new VipHolder(convertView);
                    convertView.setTag(R.id.type_3, vipHolder);
                    break;
                case typeData:
                    convertView = View.inflate(context, R.layout.item_paid_type3, null);
                    dataHolder = new DataHolder(convertView);
                    convertView.setTag(R.id.type_2, dataHolder);
                    break;
            }
        } else {
            switch (type) {
                case typeDjg:
                    djgHolder = (DjgHolder) convertView.getTag(R.id.type_1);
                    break;
                case typeReport:
                    reportHolder = (ReportHolder) convertView.getTag(R.id.type_0);
                    break;
                case typeVip:
                    vipHolder = (VipHolder) convertView.getTag(R.id.type_3);
                    break;
                case typeData:
                    dataHolder = (DataHolder) convertView.getTag(R.id.type_2);
                    break;
            }
        }

        // The row's data, read at the same position that chose its type, so the holder and the
        // bean always match.
        final MyOrderPaidBean.DataBean.ItemsBean bean = items.get(position);

        switch (type) {
            case typeDjg:
                //标题
                djgHolder.paidTitleTv.setText(StringUtils.orPlaceholder(bean.getTypeName()));
                //公司名称
                final String reportName = bean.getReportName();
                djgHolder.paidComnameTv.setText(StringUtils.orPlaceholder(reportName));
                //时间
                djgHolder.paidTimeTv.setText(DateUtils.formatDate(bean.getCreateDate()));
                //邮箱
                djgHolder.paidEmailTv.setText(bean.getEmail());
                //实付钱
                djgHolder.paidRealPriceTv.setText("￥" + MiscUtils.formatMoneyFixed(bean.getActualAmount()));
                //订单号
                djgHolder.paidOrderNumTv.setText(StringUtils.orPlaceholder(bean.getOrderId()));

                // docType "1" shows PDF, "2" shows PDF+Word, and anything else shows "--". That
                // includes null, because the literal is the receiver of equals.
                final String docType2 = bean.getDocType();
                if ("1".equals(docType2)) {
                    djgHolder.paidReportRatTv.setText("PDF");
                } else if ("2".equals(docType2)) {
                    djgHolder.paidReportRatTv.setText("PDF+Word");
                } else {
                    //如果没有数据,显示--
                    djgHolder.paidReportRatTv.setText("--");
                }

                // A null list and an empty list both end with the state and check texts cleared
                // and the resend view disabled. Only a non-empty list wires the buttons.
                final List<MyOrderPaidBean.DataBean.ItemsBean.ReportListBean> reportList = bean.getReportList();
                if (reportList != null) {
                    // Each report is wrapped unselected in a TargetChoseBean. This one list is
                    // captured by the resend listener and handed to the dialog on every click.
                    final List<TargetChoseBean> targets = new ArrayList<>();
                    for (MyOrderPaidBean.DataBean.ItemsBean.ReportListBean itemsBean : reportList) {
                        TargetChoseBean targetChoseBean = new TargetChoseBean(itemsBean, false);
                        targets.add(targetChoseBean);
                    }

                    //报告生成状态
                    final int state = getReportsState(reportList);

                    // An empty list falls to the reset branch below. state is 2 only when every
                    // non-null report has status 2, and 1 otherwise.
                    if(reportList.size() > 0){
                        djgHolder.paidBtnResend.setEnabled(true);
                        djgHolder.paidBtnResend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The same targets objects are reused by every dialog, so the
                                // flags are cleared before each show to keep an earlier dialog's
                                // choices out of the new one.
                                for (TargetChoseBean targetChoseBean : targets) {
                                    targetChoseBean.setSelect(false);
                                }
                                //发送报告
                                new ResendDialog(context).createDialog(1, new ResendDialog.ResendCallback() {
                                    @Override
                                    public void onSendWithList(List<TargetChoseBean> list, String email) {
                                        // Sending needs at least one chosen target and a non-empty
                                        // email. When either is missing, the email check runs
                                        // first, so an empty email shows the empty-address toast
                                        // even if nothing was chosen.
                                        if(list != null && list.size() >0 && !StringUtils.isEmptyOrNull(email)){
                                            Map<String, Object> mailParams = new HashMap<>();
                                            JSONArray chooseList = new JSONArray();
                                            for(TargetChoseBean item : list){
                                                // Each chosen target becomes an object holding name
                                                // and job from its report. If put throws, the stack
                                                // trace is printed and the partly filled object is
                                                // still added.
                                                JSONObject jo = new JSONObject();
                                                try {
                                                    jo.put("name", item.getBean().getHumanName());
                                                    jo.put("job", item.getBean().getJob());
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                chooseList.put(jo);
                                            }
                                            // The body carries the chosen names, the address and
                                            // the order id. The report row's resend below sends
                                            // only mail and orderId to the same endpoint.
                                            mailParams.put("humanNameList", chooseList);
                                            mailParams.put("mail", email);
                                            mailParams.put("orderId", bean.getOrderId());
                                            RequestManager.postJsonRequest("https://api.example/services/v3/reportV2/sendmail",mailParams,RBResponse.class, 67, new RequestManager.RequestCallback() {
                                                @Override
                                                public void onSuccess(int requestCode, RBResponse response) {
                                                    // A reply counts as sent only when isOk is true. A
                                                    // transport failure goes to onError and shows the
                                                    // net_error string instead.
                                                    if(response.isOk()){
                                                        ToastUtils.showToast("发送成功");
                                                    }else{
                                                        ToastUtils.showToast("发送失败");
                                                    }
                                                }

                                                @Override
                                                public void onError(int requestCode, VolleyError error) {
                                                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                                                }
                                            }, false);
                                        }else{
                                            if(StringUtils.isEmptyOrNull(email)){
                                                ToastUtils.showToast("邮箱地址不能为空");
                                            }else {
                                                ToastUtils.showToast("你还没有选择任何报告目标");
                                            }

                                        }
                                    }

                                    @Override
                                    public void onSend(String email) {}

                                    @Override
                                    public void onCancel() {
                                        UiUtils.hideKeyboard(context);
                                    }
                                }).setListData(targets).show();
                            }
                        });
                        //报告查看按钮
                        if (reportList.size() > 1) {//用于更多根据state 来判断是否展示
                            // With several reports, the state text is visible only when all of
                            // them are generated (state 2). Otherwise it is hidden, though its
                            // text is still set. The check text reads 查看全部 and is always enabled,
                            // and the arrow is shown.
                            switch (state) {
                                case 2:
                                    djgHolder.paidOrderStateTv.setText("已生成");
                                    djgHolder.paidOrderStateTv.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    djgHolder.paidOrderStateTv.setText("生成中");
                                    djgHolder.paidOrderStateTv.setVisibility(View.INVISIBLE);
                                    break;
                            }
                            djgHolder.itemPaidType2PersonTv.setText(reportList.get(0).getHumanName());
                            djgHolder.itemPaidType2CheckTv.setText("查看全部");
                            djgHolder.itemPaidType2CheckTv.setTextColor(UiUtils.getColor(R.color.A4));
                            djgHolder.itemPaidType2CheckTv.setEnabled(true);
                            djgHolder.moreArowIv.setVisibility(View.VISIBLE);
                            // Opens OrderMoreTargetActivity with type 0 and the whole reportList
                            // as a Serializable extra. Both extra keys are read from string
                            // resources.
                            djgHolder.itemPaidType2CheckTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, OrderMoreTargetActivity.class);
                                    intent.putExtra(StringUtils.getResString(R.string.myorder_more_target_type),0);
                                    intent.putExtra(StringUtils.getResString(R.string.myorder_more_target_intent), (Serializable) reportList);
                                    context.startActivity(intent);
                                }
                            });
                        } else {
                            // With exactly one report, the check text is enabled and reads 查看报告
                            // only when that report has status 2. For any other status it reads
                            // 生成中.. and is disabled, so its click listener cannot fire.
                            switch (state) {
                                case 2:
                                    djgHolder.paidOrderStateTv.setText("已生成");
                                    djgHolder.paidOrderStateTv.setVisibility(View.VISIBLE);
                                    djgHolder.itemPaidType2CheckTv.setText("查看报告");
                                    djgHolder.itemPaidType2CheckTv.setEnabled(true);
                                    break;
                                default:
                                    djgHolder.paidOrderStateTv.setText("生成中..");
                                    djgHolder.paidOrderStateTv.setVisibility(View.INVISIBLE);
                                    djgHolder.itemPaidType2CheckTv.setText("生成中..");
                                    djgHolder.itemPaidType2CheckTv.setEnabled(false);
                                    break;
                            }
                            // The selector colour follows the enabled flag set just above. The
                            // multi-report branch uses the fixed A4 colour instead.
                            djgHolder.itemPaidType2CheckTv.setTextColor(UiUtils.getColor(R.color.text_color_enable_c2_d4_selector));
                            djgHolder.moreArowIv.setVisibility(View.GONE);
                            // Built from the first report's file name, URL-encoded, and captured
                            // as final so the listener below opens exactly this file.
                            final String downloadUrl = "https://api.example/services/v3/reportV2/download?type=1&fileName="
                                    + StringUtils.encodeUrl(reportList.get(0).getDownloadUrl());
                            djgHolder.itemPaidType2PersonTv.setText(reportList.get(0).getHumanName());

                            djgHolder.itemPaidType2CheckTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, PDFWebViewActivity.class);
                                    intent.putExtra("pdf_url", downloadUrl);
                                    context.startActivity(intent);
                                }
                            });
                        }
                    }else{
                        // Every view the other branches change is reset here. A recycled row may
                        // still show text, an arrow or an enabled resend view left by an earlier
                        // item.
                        djgHolder.paidOrderStateTv.setText("");
                        djgHolder.paidOrderStateTv.setVisibility(View.INVISIBLE);
                        djgHolder.itemPaidType2CheckTv.setText("");
                        djgHolder.itemPaidType2CheckTv.setEnabled(false);
                        djgHolder.moreArowIv.setVisibility(View.INVISIBLE);
                        djgHolder.paidBtnResend.setEnabled(false);
                    }
                } else {
                    //没有报告列表时
                    djgHolder.paidOrderStateTv.setText("");
                    djgHolder.paidOrderStateTv.setVisibility(View.INVISIBLE);
                    djgHolder.itemPaidType2CheckTv.setText("");
                    djgHolder.itemPaidType2CheckTv.setEnabled(false);
                    djgHolder.moreArowIv.setVisibility(View.INVISIBLE);
                    djgHolder.paidBtnResend.setEnabled(false);
                }
                break;
            // A report row's viewer URL comes from the item's own downloadUrl, not from a report
            // list, and is encoded the same way.
            case typeReport:
                //跳到查看报告页面的url
                final String downloadUrl = "https://api.example/services/v3/reportV2/download?type=1&fileName="
                        + StringUtils.encodeUrl(bean.getDownloadUrl());
                final String docType = bean.getDocType();
                if ("1".equals(docType)) {
                    reportHolder.paidReportRatTv.setText("PDF");
                } else if ("2".equals(docType)) {
                    reportHolder.paidReportRatTv.setText("PDF+Word");
                } else {
                    //没有的话 用--
                    reportHolder.paidReportRatTv.setText("--");
                }

                //报告状态
                switch (bean.getReportStatus()) {
                    // Status 2 enables the view button and labels it 查看报告. Any other status
                    // disables it, so the listener set below only fires for generated reports.
                    case 2:
                        reportHolder.paidOrderStateTv.setText("已生成");
                        reportHolder.paidOrderStateTv.setVisibility(View.VISIBLE);
                        reportHolder.paidBtnCheck.setEnabled(true);
                        reportHolder.paidBtnCheck.setText("查看报告");
                        break;
                    default:
                        reportHolder.paidOrderStateTv.setText("生成中");
                        reportHolder.paidOrderStateTv.setVisibility(View.INVISIBLE);
                        reportHolder.paidBtnCheck.setEnabled(false);
                        reportHolder.paidBtnCheck.setText("生成中..");
                        break;
                }
                reportHolder.paidComnameTv.setText(StringUtils.orPlaceholder(bean.getReportName()));
                reportHolder.paidTitleTv.setText(bean.getTypeName());
                reportHolder.paidTitleTv.setText(StringUtils.orPlaceholder(bean.getTypeName()));
                reportHolder.paidEmailTv.setText(bean.getEmail());

                reportHolder.paidTimeTv.setText(DateUtils.formatDate(bean.getCreateDate()));

                reportHolder.paidRealPriceTv.setText("￥" + MiscUtils.formatMoneyFixed(bean.getActualAmount()));
                reportHolder.paidOrderNumTv.setText(StringUtils.orPlaceholder(bean.getOrderId()));

                //重新发送报告按钮
                reportHolder.paidBtnResend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发送报告
                        new ResendDialog(context).createDialog(0, new ResendDialog.ResendCallback() {
                            @Override
                            public void onSend(String email) {
                                // This row calls createDialog with 0 and uses only onSend, and
                                // onSendWithList below does nothing. An empty email shows a toast
                                // and sends no request.
                                if(!StringUtils.isEmptyOrNull(email)){
                                    Map<String, Object> mailParams = new HashMap<>();
                                    mailParams.put("mail", email);
                                    mailParams.put("orderId", bean.getOrderId());
                                    RequestManager.postJsonRequest("https://api.example/services/v3/reportV2/sendmail",mailParams,RBResponse.class, 67, new RequestManager.RequestCallback() {
                                        @Override
                                        public void onSuccess(int requestCode, RBResponse response) {
                                            if(response.isOk()){
                                                ToastUtils.showToast("发送成功");
                                            }else{
                                                ToastUtils.showToast("发送失败");
                                            }
                                        }

                                        @Override
                                        public void onError(int requestCode, VolleyError error) {
                                            ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                                        }
                                    }, false);
                                }else{
                                    ToastUtils.showToast("邮箱地址不能为空");
                                }
                            }

                            @Override
                            public void onSendWithList(List<TargetChoseBean> list, String email) {

                            }

                            @Override
                            public void onCancel() {
                                UiUtils.hideKeyboard(context);
                            }
                        }).show();
                    }
                });
                //查看报告按钮
                reportHolder.paidBtnCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PDFWebViewActivity.class);
                        intent.putExtra("pdf_url", downloadUrl);
                        context.startActivity(intent);
                    }
                });
                break;
            case typeVip:
                // Vip rows show the server's status name as the state and have no email, format or
                // report controls.
                vipHolder.paidTitleTv.setText(StringUtils.orPlaceholder(bean.getTypeName()));
                vipHolder.paidOrderStateTv.setText(StringUtils.orPlaceholder(bean.getStatusName()));
                vipHolder.paidTimeTv.setText(DateUtils.formatDate(bean.getCreateDate()));
                vipHolder.paidRealPriceTv.setText("￥" + MiscUtils.formatMoneyFixed(bean.getActualAmount()));
                vipHolder.paidOrderNumTv.setText(StringUtils.orPlaceholder(bean.getOrderId()));
                break;
            case typeData:
                dataHolder.paidTitleTv.setText(StringUtils.orPlaceholder(bean.getTypeName()));
                dataHolder.paidOrderStateTv.setText(StringUtils.orPlaceholder(bean.getStatusName()));
                dataHolder.paidTimeTv.setText(DateUtils.formatDate(bean.getCreateDate()));
                dataHolder.paidRealPriceTv.setText("￥" + MiscUtils.formatMoneyFixed(bean.getActualAmount()));
                dataHolder.paidOrderNumTv.setText(StringUtils.orPlaceholder(bean.getOrderId()));
                // The data row's email view shows the order's keyWord, passed through
                // orPlaceholder like the other text fields.
                dataHolder.paidEmailTv.setText(StringUtils.orPlaceholder(bean.getKeyWord()));

                break;
        }
        return convertView;
    }

    /**
     * Folds the per-report statuses into one value, stopping at the first entry whose status is
     * not 2. For statuses [2, 1, 2], the loop stops at the second entry and returns 1. For [2, 2],
     * an empty list, or a list of only null entries, it returns 2.
     */
    private int getReportsState(List<MyOrderPaidBean.DataBean.ItemsBean.ReportListBean> reportList) {
        int state = 2;
        for (MyOrderPaidBean.DataBean.ItemsBean.ReportListBean bean : reportList) {
            if (bean != null && bean.getReportStatus() != 2) {
                state = 1;
                break;
            }
        }
        return state;
    }


    /**
     * Views of the item_paid_type1 layout used for report-type rows, filled by ButterKnife.bind
     * through the generated binder. Construction fails if any annotated id is missing from the
     * layout.
     */
    static class ReportHolder {
        @Bind(R.id.paid_title_tv)
        TextView paidTitleTv;
        @Bind(R.id.paid_order_state_tv)
        TextView paidOrderStateTv;
        @Bind(R.id.paid_comname_tv)
        TextView paidComnameTv;
        @Bind(R.id.paid_real_price_tv)
        TextView paidRealPriceTv;
        @Bind(R.id.paid_order_num_tv)
        CopyTextView paidOrderNumTv;
        @Bind(R.id.paid_time_tv)
        TextView paidTimeTv;
        @Bind(R.id.paid_email_tv)
        TextView paidEmailTv;
        @Bind(R.id.paid_report_rat_tv)
        TextView paidReportRatTv;
        @Bind(R.id.paid_line6)
        LinearLayout paidLine6;
        @Bind(R.id.paid_btn_resend)
        TextView paidBtnResend;
        @Bind(R.id.paid_btn_check)
        Button paidBtnCheck;

        ReportHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the item_paid_type4 layout, shared by the Vip type and by the codes that
     * getItemViewType routes to typeTwo.
     */
    static class VipHolder {
        @Bind(R.id.paid_title_tv)
        TextView paidTitleTv;
        @Bind(R.id.paid_order_state_tv)
        TextView paidOrderStateTv;
        @Bind(R.id.paid_order_num_tv)
        CopyTextView paidOrderNumTv;
        @Bind(R.id.paid_real_price_tv)
        TextView paidRealPriceTv;
        @Bind(R.id.paid_time_tv)
        TextView paidTimeTv;

        VipHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the item_paid_type3 layout used for type code 20. getView puts the order's keyWord
     * into paidEmailTv.
     */
    static class DataHolder {
        @Bind(R.id.paid_title_tv)
        TextView paidTitleTv;
        @Bind(R.id.paid_order_state_tv)
        TextView paidOrderStateTv;
        @Bind(R.id.paid_order_num_tv)
        CopyTextView paidOrderNumTv;
        @Bind(R.id.paid_real_price_tv)
        TextView paidRealPriceTv;
        @Bind(R.id.paid_time_tv)
        TextView paidTimeTv;
        @Bind(R.id.paid_email_tv)
        TextView paidEmailTv;

        DataHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the item_paid_type2 layout used for codes 15, 16 and 17. This holder adds the
     * person and check texts, the arrow image and the resend view, which getView drives from the
     * report list.
     */
    static class DjgHolder {
        @Bind(R.id.paid_title_tv)
        TextView paidTitleTv;
        @Bind(R.id.paid_order_state_tv)
        TextView paidOrderStateTv;
        @Bind(R.id.paid_comname_tv)
        TextView paidComnameTv;
        @Bind(R.id.paid_real_price_tv)
        TextView paidRealPriceTv;
        @Bind(R.id.paid_order_num_tv)
        CopyTextView paidOrderNumTv;
        @Bind(R.id.paid_time_tv)
        TextView paidTimeTv;
        @Bind(R.id.paid_email_tv)
        TextView paidEmailTv;
        @Bind(R.id.paid_report_rat_tv)
        TextView paidReportRatTv;
        @Bind(R.id.paid_line6)
        LinearLayout paidLine6;
        @Bind(R.id.item_paid_type2_person_tv)
        TextView itemPaidType2PersonTv;
        @Bind(R.id.item_paid_type2_check_tv)
        TextView itemPaidType2CheckTv;
        @Bind(R.id.paid_btn_resend)
        TextView paidBtnResend;
        @Bind(R.id.more_arrow_iv)
        ImageView moreArowIv;

        DjgHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
