/*
 * Shows a titled list of report entries handed over by the calling screen. onCreate binds the
 * views, reads the "title" and "executives" extras, and then wraps the list in an
 * OrderMoreTargetAdapter on the pull-to-refresh list. The back arrow only finishes the screen.
 */
package com.talnotra.skyeye.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.order.OrderMoreTargetAdapter;
import com.talnotra.skyeye.bean.MyOrderPaidBean;

import java.util.ArrayList;
import java.util.List;

public class ReportContentActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.list_report_content)
    PullToRefreshListView listReportContent;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private String reportTitle;
    /**
     * Starts as an empty list but is replaced by the intent's list in loadIntentExtras.
     */
    private List<MyOrderPaidBean.DataBean.ItemsBean.ReportListBean> reportList = new ArrayList
            <MyOrderPaidBean.DataBean.ItemsBean.ReportListBean>();
    private OrderMoreTargetAdapter reportAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_content);
        ButterKnife.bind(this);

        // This must run before the adapter is created, because it replaces reportList and the
        // adapter should get the list from the intent, not the initial empty one.
        loadIntentExtras();

        // On a fresh activity the adapter is always null here, so it is created and attached once
        // per onCreate.
        if (reportAdapter == null) {
            reportAdapter = new OrderMoreTargetAdapter(this, reportList);
            listReportContent.setAdapter(reportAdapter);
        }

    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    private void loadIntentExtras() {
        reportTitle = getIntent().getStringExtra("title");
        // Without a "title" extra, the layout's default title text stays.
        if (reportTitle != null) {
            tvTitle.setText(reportTitle);
        }
        reportList = (List<MyOrderPaidBean.DataBean.ItemsBean.ReportListBean>) getIntent()
                .getSerializableExtra("executives");
    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
