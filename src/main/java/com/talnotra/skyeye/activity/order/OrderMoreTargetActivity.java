/*
 * Shows a list of reports for one order, passed in through the intent as either a paid or an
 * unpaid report list. onCreate reads the extras, sets the title, then adds a header row and
 * chooses the adapter by list type. Type 0 uses the paid adapter and type 1 the unpaid adapter;
 * any other type shows the empty image with a toast. The back button finishes the screen.
 */
package com.talnotra.skyeye.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.MyOrderPaidBean;
import com.talnotra.skyeye.bean.MyOrderUnpaidBean;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 董监高列表
 *
 */
public class OrderMoreTargetActivity extends BaseActivity {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.more_target_lv)
    ListView moreTargetLv;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.empty_view)
    ImageView emptyView;

    // 已支付的报告列表
    private List<MyOrderPaidBean.DataBean.ItemsBean.ReportListBean> paidReports;
    /**
     * Both lists are read from the intent, but only the one matching listType is given to an
     * adapter.
     */
    private List<MyOrderUnpaidBean.DataBean.ItemsBean.ReportListBean> unpaidReports;
    /**
     * 0 for paid reports and 1 for unpaid; -1 when the extra is missing.
     */
    private int listType;
    private final String pageName = OrderMoreTargetActivity.class.getSimpleName(); // 页面统计

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        // Alongside the page timing, this screen also makes the session-level onResume and onPause
        // calls, unlike MyOrderActivity, which records only page start and end.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_more_target);
        ButterKnife.bind(this);
        // The extras must be read first, since initListView branches on listType and hands the
        // lists to the adapters.
        initIntentData();
        initTitle();
        initListView();
    }

    private void initListView() {
        View view = LayoutInflater.from(this).inflate(R.layout.report_list_head, null);
        TextView headTv = (TextView) view.findViewById(R.id.report_header_tv);
        headTv.setText("全部内容");
        // The header is added before setAdapter, which older ListView versions require; it also
        // takes list position 0, shifting the report rows down by one.
        moreTargetLv.addHeaderView(view);
        switch (listType) {
            case 0:
                OrderMoreTargetAdapter moreTargetAdapter = new OrderMoreTargetAdapter(OrderMoreTargetActivity.this,
                        paidReports);
                moreTargetLv.setAdapter(moreTargetAdapter);
                break;
            case 1:
                OrderMoreTargetUnpaidAdapter moreTargetUnpaidAdapter = new OrderMoreTargetUnpaidAdapter(OrderMoreTargetActivity.this,
                        unpaidReports);
                moreTargetLv.setAdapter(moreTargetUnpaidAdapter);
                break;
            default:
                emptyView.setVisibility(View.VISIBLE);
                ToastUtils.showToast("无数据");
                break;
        }
    }

    private void initTitle() {
        appTitleLogo.setVisibility(View.GONE);
        appTitleName.setText("董监高列表");
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // With no intent the fields keep their defaults, listType 0 and null lists, so the paid
        // adapter would receive null.
        if (intent != null) {
            listType = intent.getIntExtra(StringUtils.getResString(R.string.myorder_more_target_type), -1);
            // These are unchecked casts: the extras are taken to hold lists of the matching report
            // type.
            paidReports = (List<MyOrderPaidBean.DataBean.ItemsBean.ReportListBean>) intent.getSerializableExtra(
                    StringUtils.getResString(R.string.myorder_more_target_intent));
            unpaidReports = (List<MyOrderUnpaidBean.DataBean.ItemsBean.ReportListBean>) intent.getSerializableExtra(
                    StringUtils.getResString(R.string.myorder_more_target_unpaid_intent));
        }
    }

    @OnClick(R.id.app_title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                // 返回
                finish();
                break;
        }
    }
}
