/*
 * Hosts the user's orders as two pages in a ViewPager, paid (tab 0) and unpaid (tab 1), with a
 * pair of tab buttons above it and an invoice menu in the title bar. onCreate picks the starting
 * tab from the intent, creates both fragments and sets up the pager. The fragments then report
 * back through the OrderCallback methods to update button labels, selection and the shared loading
 * indicator. Choosing an unpaid order opens a re-pay screen, and a matching result reloads both
 * lists.
 */
package com.talnotra.skyeye.activity.order;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.InvoiceApplyActivity;
import com.talnotra.skyeye.activity.InvoiceRecordActivity;
import com.talnotra.skyeye.bean.MyOrderUnpaidBean;
import com.talnotra.skyeye.fragment.FragmentPrepaid;
import com.talnotra.skyeye.fragment.FragmentUnpaid;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements OrderCallback {


    @Bind(R.id.my_order_btn_prepaid)
    TextView myOrderBtnPrepaid;
    @Bind(R.id.my_order_btn_unpaid)
    TextView myOrderBtnUnpaid;
    @Bind(R.id.my_order_fl_content)
    FrameLayout myOrderFlContent;
    @Bind(R.id.my_order_vp)
    ViewPager myOrderVp;
    @Bind(R.id.my_order_iv_back)
    ImageView myOrderIvBack;
    private FragmentPrepaid prepaidFragment;
    private FragmentUnpaid unpaidFragment;
    private List<Fragment> fragments = new ArrayList<>();
    @Bind(R.id.app_title_go_bill)
    TextView appTitleGoBill;
    private final String pageName = MyOrderActivity.class.getSimpleName(); // 页面统计
    /**
     * 0 for the paid page and 1 for the unpaid page, set once from the intent before the pager is
     * built.
     */
    private int currentTab;
    private boolean prepaidLoaded;
    private boolean unpaidLoaded;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Registers under the same key that onDestroy passes to finishActivity, so the two strings
        // must stay identical.
        ActivityStack.getInstance().addActivity("我的订单", this);
        ButterKnife.bind(this);
        // Order matters: currentTab must be set before initViewPager selects it, and the fragments
        // must exist before the adapter receives the list.
        initCurrentTab();
        initFragments();
        initViewPager();

    }

    /**
     * 初始化当前页
     *
     */
    private void initCurrentTab() {
        // Only an extra of 1 selects the unpaid page; a missing extra (default 0) or any other
        // value, such as 2, falls back to the paid page.
        int tab = getIntent().getIntExtra("choseTab", 0);
        if (tab == 1) {
            //未支付
            currentTab = 1;
        } else {
            //已支付
            currentTab = 0;
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void initFragments() {
        // Hidden only by onListLoaded, once both fragments have reported.
        showLoading();
        prepaidFragment = new FragmentPrepaid();
        unpaidFragment = new FragmentUnpaid();
        fragments.add(prepaidFragment);
        fragments.add(unpaidFragment);
    }

    private void initViewPager() {
        // A limit of 2 keeps both pages' fragments alive at once, so both can load and report
        // onListLoaded without the user swiping.
        myOrderVp.setOffscreenPageLimit(2);
        myOrderVp.setAdapter(new OrderPagerAdapter(getSupportFragmentManager(), new String[]{"已支付", "未支付"},
                fragments));
        OrderPageChangeListener pageChangeListener = new OrderPageChangeListener(this, new int[]{
                0, 1});
        myOrderVp.addOnPageChangeListener(pageChangeListener);
        myOrderVp.setCurrentItem(currentTab);
        // Called directly because when currentTab is 0, selecting page 0 on a fresh pager is no
        // page change, so the listener would not fire and the buttons would stay unselected.
        onTabSelected(currentTab);
    }

    @Override
    public boolean isImmersiveMode() {
        return false;
    }

    @OnClick({R.id.my_order_iv_back, R.id.app_title_go_bill, R.id.my_order_btn_prepaid,
            R.id.my_order_btn_unpaid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_order_iv_back:
                finish();
                break;
            case R.id.app_title_go_bill:
                // 弹出发票菜单
                showInvoiceMenu(appTitleGoBill);
                break;
            case R.id.my_order_btn_prepaid:
                // The tab buttons only move the pager; their selected state is not touched here.
                myOrderVp.setCurrentItem(0);
                break;
            case R.id.my_order_btn_unpaid:
                myOrderVp.setCurrentItem(1);
                break;
        }
    }

    public void updatePrepaidCount(int prepaidCount) {
        // A count of 0 shows the bare label; any other value, for example 3, becomes 已支付(3).
        if (prepaidCount == 0) {
            myOrderBtnPrepaid.setText("已支付");
        } else {
            myOrderBtnPrepaid.setText("已支付" + "(" + prepaidCount + ")");
        }
    }

    public void updateUnpaidCount(int unpaidCount) {
        if (unpaidCount == 0) {
            myOrderBtnUnpaid.setText("未支付");
        } else {
            myOrderBtnUnpaid.setText("未支付" + "(" + unpaidCount + ")");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate registered under the same key.
        ActivityStack.getInstance().finishActivity("我的订单");
    }

    @Override
    public void onRefresh() {
        // Shows the shared loading indicator, then reloads both lists. Each fragment field is used
        // when set; otherwise the fragment manager's current fragments are searched for that type.
        showLoading();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (prepaidFragment == null) {
            // If several instances of the type are present, the last one in the list wins; if none
            // is found, the reload for that page is skipped.
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof FragmentPrepaid) {
                    prepaidFragment = (FragmentPrepaid) fragment;
                }
            }
            if (prepaidFragment != null) {
                prepaidFragment.reload();
            }
        } else {
            prepaidFragment.reload();
        }

        if (unpaidFragment == null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof FragmentUnpaid) {
                    unpaidFragment = (FragmentUnpaid) fragment;
                }
            }
            if (unpaidFragment != null) {
                unpaidFragment.reload();
            }
        } else {
            unpaidFragment.reload();
        }

    }

    @Override
    public void onOrderLabelChanged(int tab, String title) {
        switch (tab) {
            case 0:
                // Unlike updatePrepaidCount, the title string is wrapped in parentheses even when
                // it is empty.
                myOrderBtnPrepaid.setText("已支付" + "(" + title + ")");
                break;
            case 1:
                myOrderBtnUnpaid.setText("其它" + "(" + title + ")");
                break;
        }
    }

    @Override
    public void onTabSelected(int tab) {
        // The invoice menu button appears only on the paid page; tab values other than 0 and 1
        // change nothing.
        switch (tab) {
            case 0:
                myOrderBtnUnpaid.setSelected(false);
                myOrderBtnPrepaid.setSelected(true);
                appTitleGoBill.setVisibility(View.VISIBLE);
                break;
            case 1:
                myOrderBtnUnpaid.setSelected(true);
                myOrderBtnPrepaid.setSelected(false);
                appTitleGoBill.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onListLoaded(int tab) {
        // Each page reports with its tab index; an unknown index sets no flag but still runs the
        // check below.
        switch (tab) {
            case 0:
                prepaidLoaded = true;
                break;
            case 1:
                unpaidLoaded = true;
                break;
        }
        if (prepaidLoaded && unpaidLoaded) {
            hideLoading();
        }
    }

    /**
     * 设置点击未支付列表条目跳转的页面
     */
    @Override
    public void onOrderSelected(MyOrderUnpaidBean.DataBean.ItemsBean item) {
        // The selected order travels as an extra keyed by a string resource, and request code 113
        // ties the result back to onActivityResult.
        Intent rePayIntent = new Intent(MyOrderActivity.this, RePayOrderActivity.class);
        rePayIntent.putExtra(StringUtils.getResString(R.string.myorder_repay_intent), item);
        startActivityForResult(rePayIntent, 113);
    }

    /**
     * 用于接收未支付订单列表条目点击时，传递的刷新信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 113 with result code 213 triggers a refresh of both lists; any other
        // result, including a cancel, is ignored.
        if (requestCode == 113 && resultCode == 213) {
            onRefresh();
        }
    }

    /**
     * 发票菜单展示
     */
    private void showInvoiceMenu(View view) {
        // A new popup is inflated on every tap of the invoice button; it is focusable (last
        // constructor argument) and sized to its content.
        View contentView = LayoutInflater.from(MyOrderActivity.this).inflate(
                R.layout.pop_item_invoice, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvInvoiceApply = (TextView) contentView.findViewById(R.id.tv_invoice_apply);
        TextView tvInvoiceRecord = (TextView) contentView.findViewById(R.id.tv_invoice_record);
        popupWindow.setTouchable(true);

        // Returning false consumes no touch, so events reach the popup's views normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Anchored below the given view and shifted 30 pixels up, so it overlaps the anchor
        // slightly.
        popupWindow.showAsDropDown(view, 0, -30);

        tvInvoiceApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the apply entry is tracked as an analytics event; both entries dismiss the
                // popup after starting their screen.
                AnalyticsEvents.trackEvent("myorder_invoice");
                Intent intent = new Intent(MyOrderActivity.this, InvoiceApplyActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        tvInvoiceRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyOrderActivity.this, InvoiceRecordActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket the time this screen is visible, under
        // the same page name.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

}
