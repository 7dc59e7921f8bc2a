/*
 * Shows a stock's quotation and keeps it refreshed while the server asks for polling. loadData
 * issues the first request with code 84. onSuccess fills the price views and, when the response
 * flag is set, starts a Timer whose QuotationPollTask re-requests every 6 seconds with code 85.
 * Both codes render the same fields, but only code 84 drives the loading, hidden and no-network
 * overlay states. pollTimer is shared by onSuccess and onPause, which cancels it, and onDestroy
 * cancels every request tagged with TAG.
 */
package com.talnotra.skyeye.detail.datadimension.stock.quotation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.StockVolatilityBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 上市信息
 */

public class StockQuotationActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    /**
     * Page name reported to MobclickAgent in onResume and onPause.
     */
    private static final String PAGE_NAME = "Stock_Quotation";
    /**
     * TAG labels both first-load and poll requests, so onDestroy and the login-required branches
     * can cancel them together.
     */
    private static final String TAG = StockQuotationActivity.class.getSimpleName();
    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.tv_stockname)
    TextView tvStockname;
    @Bind(R.id.tv_stockcode)
    TextView tvStockcode;
    @Bind(R.id.tv_hexm_curPrice)
    TextView tvHexmCurPrice;
    @Bind(R.id.tv_hexm_float_price)
    TextView tvHexmFloatPrice;
    @Bind(R.id.tv_hexm_float_rate)
    TextView tvHexmFloatRate;
    @Bind(R.id.tv_timeshow)
    TextView tvTimeshow;
    @Bind(R.id.tv_tmaxprice)
    TextView tvTmaxprice;
    @Bind(R.id.tv_tminprice)
    TextView tvTminprice;
    @Bind(R.id.tv_topenprice)
    TextView tvTopenprice;
    @Bind(R.id.tv_pprice)
    TextView tvPprice;
    @Bind(R.id.tv_thighprice)
    TextView tvThighprice;
    @Bind(R.id.tv_tlowprice)
    TextView tvTlowprice;
    @Bind(R.id.tv_tvalue)
    TextView tvTvalue;
    @Bind(R.id.tv_flowvalue)
    TextView tvFlowvalue;
    @Bind(R.id.tv_tamount)
    TextView tvTamount;
    @Bind(R.id.textView7)
    TextView textView7;
    @Bind(R.id.tv_tamounttotal)
    TextView tvTamounttotal;
    @Bind(R.id.tv_tvaluep)
    TextView tvTvaluep;
    @Bind(R.id.tv_fvaluep)
    TextView tvFvaluep;
    @Bind(R.id.tv_trange)
    TextView tvTrange;
    @Bind(R.id.tv_tchange)
    TextView tvTchange;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.stop_tv)
    TextView stopTv;
    private Map<String, String> queryParams;
    /**
     * Non-null while polling is scheduled. It is checked before a new Timer is created, so at most
     * one schedule runs. It is nulled after cancel because a cancelled Timer cannot schedule
     * again.
     */
    private Timer pollTimer;
    /**
     * Last value of the server's polling flag; the poll branch reads it to keep or stop the timer.
     */
    private boolean isPolling;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_quotation;
    }

    @Override
    protected void initEvents() {
        // The first request starts here; the only other caller in this class is the retry tap on
        // nonet_view.
        loadData();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // Hands the three overlay views to the base class so later setLoadingState calls have
        // views to switch between.
        setLoadingViews(nonetView, loadingView, loadingLayout);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText("股票行情");
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/stock/stockVolatility?graphId=";
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {
        LogUtils.log("正在掉起上市信息:" + graphId);
        // stateLoading is set before each request. Success paths set stateHidden, and error paths
        // set stateNoNetwork next to the network-error toast.
        setLoadingState(stateLoading);
        // Parameters travel in the query string, so the params map is null. Code 84 marks this as
        // the first load for the callbacks.
        RequestManager.getRequest("https://api.example/services/v3/stock/stockVolatility?graphId=" + graphId, (Map<String, String>) null,
                StockVolatilityBean.class, 84, this, false).setTag(TAG);
    }

    private Map<String, String> buildParams(Object newGraphId) {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        } else {
            queryParams.clear();
        }
        queryParams.put("graphId", newGraphId + "");
        return queryParams;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse rb) {
        // 84 is the first load and owns the overlay states. 85 is a poll and updates views without
        // touching the overlay.
        switch (requestCode) {
            case 84:
                // 第一次掉起行情接口
                setLoadingState(stateHidden);
                StockVolatilityBean bean = (StockVolatilityBean) rb;
                // A response is rendered only when it is ok and carries data. Otherwise one of the
                // message branches below decides the screen state.
                if (bean.isOk() && bean.getData() != null) {
                    StockVolatilityBean.DataBean data = bean.getData();
                    // 是否轮询
                    if (data.isFlag()) {
                        // Only the first flagged response creates the Timer; later flagged
                        // responses leave the running schedule alone.
                        if (pollTimer == null) {
                            pollTimer = new Timer();
                            // The first poll fires after 6000 ms and then every 6000 ms, on the
                            // Timer's own background thread.
                            pollTimer.schedule(new QuotationPollTask(), 6000, 6000);
                        }
                    } else {
                        // A false flag stops polling. Nulling the field lets a later flagged
                        // response start a fresh Timer.
                        if (pollTimer != null) {
                            pollTimer.cancel();
                            pollTimer = null;
                        }
                    }
                    isPolling = data.isFlag();
                    tvTimeshow.setText("更新时间:" + data.getTimeshow());
                    // Example: name ABC with code 600000 shows ABC（600000） with full-width
                    // brackets, while an empty or null code shows just ABC.
                    tvStockname.setText(data.getStockname() + (StringUtils.isEmptyOrNull(data.getStockcode()) ? "" : ("（" + data.getStockcode() + "）")));
                    // A stop value of "1" hides the price, change and rate and shows stopTv in
                    // their place. Any other value, null included, restores them.
                    if ("1".equals(data.getStop())) {
                        tvHexmCurPrice.setVisibility(View.GONE);
                        tvHexmFloatPrice.setVisibility(View.GONE);
                        tvHexmFloatRate.setVisibility(View.GONE);
                        stopTv.setVisibility(View.VISIBLE);
                    } else {
                        tvHexmCurPrice.setVisibility(View.VISIBLE);
                        tvHexmFloatPrice.setVisibility(View.VISIBLE);
                        tvHexmFloatRate.setVisibility(View.VISIBLE);
                        stopTv.setVisibility(View.GONE);
                    }
                    // Colour and arrow follow the sign of the change string: "-0.12" contains a
                    // minus and gets colour F1 with the down arrow, while "0.12" gets D7 with the
                    // up arrow. An empty change leaves the colours and arrow from the previous
                    // render.
                    if (!StringUtils.isEmptyOrNull(data.getHexm_float_price())) {
                        if (!StringUtils.isEmptyOrNull(data.getHexm_float_price()) && data.getHexm_float_price().contains("-")) {
                            tvHexmCurPrice.setTextColor(UiUtils.getColor(R.color.F1));
                            tvHexmFloatPrice.setTextColor(UiUtils.getColor(R.color.F1));
                            tvHexmFloatRate.setTextColor(UiUtils.getColor(R.color.F1));
                            tvHexmCurPrice.setText(data.getHexm_curPrice());
                            Drawable drawableD = getResources().getDrawable(R.drawable.stock_down_default);
                            // setCompoundDrawables draws with the bounds as set, so bounds are
                            // required. A top of 3 offsets the arrow's top edge by 3 pixels.
                            drawableD.setBounds(0, 3, drawableD.getMinimumWidth(), drawableD.getMinimumHeight());
                            tvHexmCurPrice.setCompoundDrawables(drawableD, null, null, null);
                            tvHexmFloatPrice.setText(data.getHexm_float_price());
                        } else {
                            tvHexmCurPrice.setTextColor(UiUtils.getColor(R.color.D7));
                            tvHexmFloatPrice.setTextColor(UiUtils.getColor(R.color.D7));
                            tvHexmFloatRate.setTextColor(UiUtils.getColor(R.color.D7));
                            tvHexmCurPrice.setText(data.getHexm_curPrice());
                            Drawable drawableU = getResources().getDrawable(R.drawable.stock_up_default);
                            drawableU.setBounds(0, 3, drawableU.getMinimumWidth(), drawableU.getMinimumHeight());
                            tvHexmCurPrice.setCompoundDrawables(drawableU, null, null, null);
                            tvHexmFloatPrice.setText("  " + data.getHexm_float_price());
                        }
                    }
                    tvHexmFloatPrice.setText(data.getHexm_float_price());
                    // The rate is wrapped in brackets, so 1.5% is shown as (1.5%).
                    tvHexmFloatRate.setText("(" + data.getHexm_float_rate() + ")");
                    // The poll branch renders these fourteen figures the same way, so a field
                    // added here must be added there too.
                    tvTmaxprice.setText(StringUtils.orDash(data.getTmaxprice()));
                    tvTopenprice.setText(StringUtils.orDash(data.getTopenprice()));
                    tvThighprice.setText(StringUtils.orDash(data.getThighprice()));
                    tvTvalue.setText(StringUtils.orDash(data.getTvalue()));
                    tvTamount.setText(StringUtils.orDash(data.getTamount()));
                    tvTminprice.setText(StringUtils.orDash(data.getTminprice()));
                    tvPprice.setText(StringUtils.orDash(data.getPprice()));
                    tvTlowprice.setText(StringUtils.orDash(data.getTlowprice()));
                    tvFlowvalue.setText(StringUtils.orDash(data.getFlowvalue()));
                    tvTamounttotal.setText(StringUtils.orDash(data.getTamounttotal()));
                    tvTvaluep.setText(StringUtils.orDash(data.getTvaluep()));
                    tvFvaluep.setText(StringUtils.orDash(data.getFvaluep()));
                    tvTrange.setText(StringUtils.orDash(data.getTrange()));
                    tvTchange.setText(StringUtils.orDash(data.getTchange()));
                } else {
                    // A no-data warning only removes the overlay, leaving the views as laid out,
                    // with no toast.
                    if (bean.isWarn() && "无数据".equals(bean.getMessage())) {
                        setLoadingState(stateHidden);
                    } else if (bean.isWarn() && "mustlogin".equals(bean.getMessage())) {
                        setLoadingState(stateHidden);
                        // Tagged requests still in flight are cancelled before the screen closes
                        // for login. The Timer itself is cancelled by onPause as the activity
                        // finishes.
                        RequestManager.cancel(TAG);
                        onLoginRequired();
                        finish();
                    } else if (bean.isError()) {
                        // stateNoNetwork goes with the network-error message. Tapping nonet_view
                        // calls loadData to retry.
                        setLoadingState(stateNoNetwork);
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    } else {
                        // Any other non-ok response clears the overlay and toasts the server
                        // message when there is one.
                        setLoadingState(stateHidden);
                        if (!StringUtils.isEmptyOrNull(bean.getMessage())){
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                }
                break;

            case 85:
                // 第N次掉起行情接口
                StockVolatilityBean pollBean = (StockVolatilityBean) rb;
                // Poll results render like case 84 but never change the overlay state, so a failed
                // poll leaves the last good data on screen.
                if (pollBean.isOk() && pollBean.getData() != null) {
                    StockVolatilityBean.DataBean data = pollBean.getData();
                    // Here the flag is stored first and then read, so a false flag ends polling
                    // from within a poll's own response.
                    isPolling = data.isFlag();
                    if (isPolling) {
                        if (pollTimer == null) {
                            pollTimer = new Timer();
                            pollTimer.schedule(new QuotationPollTask(), 6000, 6000);
                        }
                    } else {
                        if (pollTimer != null) {
                            pollTimer.cancel();
                            pollTimer = null;
                        }
                    }
                    tvTimeshow.setText("更新时间:" + data.getTimeshow());
                    tvStockname.setText(data.getStockname() + (StringUtils.isEmptyOrNull(data.getStockcode()) ? "" : ("（" + data.getStockcode() + "）")));
                    if ("1".equals(data.getStop())) {
                        tvHexmCurPrice.setVisibility(View.GONE);
                        tvHexmFloatPrice.setVisibility(View.GONE);
                        tvHexmFloatRate.setVisibility(View.GONE);
                        stopTv.setVisibility(View.VISIBLE);
                    } else {
                        tvHexmCurPrice.setVisibility(View.VISIBLE);
                        tvHexmFloatPrice.setVisibility(View.VISIBLE);
                        tvHexmFloatRate.setVisibility(View.VISIBLE);
                        stopTv.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmptyOrNull(data.getHexm_float_price())) {
                        if (data.getHexm_float_price().contains("-")) {
                            tvHexmCurPrice.setTextColor(UiUtils.getColor(R.color.F1));
                            tvHexmFloatPrice.setTextColor(UiUtils.getColor(R.color.F1));
                            tvHexmFloatRate.setTextColor(UiUtils.getColor(R.color.F1));
                            tvHexmCurPrice.setText(data.getHexm_curPrice());
                            Drawable drawableD = getResources().getDrawable(R.drawable.stock_down_default);
                            drawableD.setBounds(0, 3, drawableD.getMinimumWidth(), drawableD.getMinimumHeight());
                            tvHexmCurPrice.setCompoundDrawables(drawableD, null, null, null);
                        } else {
                            tvHexmCurPrice.setTextColor(UiUtils.getColor(R.color.D7));
                            tvHexmFloatPrice.setTextColor(UiUtils.getColor(R.color.D7));
                            tvHexmFloatRate.setTextColor(UiUtils.getColor(R.color.D7));
                            tvHexmCurPrice.setText(data.getHexm_curPrice());
                            Drawable drawableU = getResources().getDrawable(R.drawable.stock_up_default);
                            drawableU.setBounds(0, 3, drawableU.getMinimumWidth(), drawableU.getMinimumHeight());
                            tvHexmCurPrice.setCompoundDrawables(drawableU, null, null, null);
                        }
                    }
                    tvHexmFloatPrice.setText(data.getHexm_float_price());
                    tvHexmFloatRate.setText("(" + data.getHexm_float_rate() + ")");
                    tvTmaxprice.setText(StringUtils.orDash(data.getTmaxprice()));
                    tvTopenprice.setText(StringUtils.orDash(data.getTopenprice()));
                    tvThighprice.setText(StringUtils.orDash(data.getThighprice()));
                    tvTvalue.setText(StringUtils.orDash(data.getTvalue()));
                    tvTamount.setText(StringUtils.orDash(data.getTamount()));
                    tvTminprice.setText(StringUtils.orDash(data.getTminprice()));
                    tvPprice.setText(StringUtils.orDash(data.getPprice()));
                    tvTlowprice.setText(StringUtils.orDash(data.getTlowprice()));
                    tvFlowvalue.setText(StringUtils.orDash(data.getFlowvalue()));
                    tvTamounttotal.setText(StringUtils.orDash(data.getTamounttotal()));
                    tvTvaluep.setText(StringUtils.orDash(data.getTvaluep()));
                    tvFvaluep.setText(StringUtils.orDash(data.getFvaluep()));
                    tvTrange.setText(StringUtils.orDash(data.getTrange()));
                    tvTchange.setText(StringUtils.orDash(data.getTchange()));
                } else {
                    // A no-data warning during polling is ignored, keeping the current data and
                    // the running Timer.
                    if (pollBean.isWarn() && "无数据".equals(pollBean.getMessage())) {
                    } else if (pollBean.isWarn() && "mustlogin".equals(pollBean.getMessage())) {
                        // Login expiry during polling closes the screen just as on the first load,
                        // after cancelling tagged requests.
                        RequestManager.cancel(TAG);
                        onLoginRequired();
                        finish();
                    } else {
                        // Other poll failures only toast the server message; unlike case 84 there
                        // is no no-network state here.
                        if (!StringUtils.isEmptyOrNull(pollBean.getMessage())){
                            ToastUtils.showToast(pollBean.getMessage());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Only the first load reacts to transport errors. A failed poll with code 85 is dropped
        // and the Timer keeps firing.
        switch (requestCode) {
            case 84:
                //第一次掉起行情接口
                setLoadingState(stateNoNetwork);
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                break;
        }
    }

    @OnClick({R.id.app_title_back, R.id.nonet_view, R.id.app_title_logo})
    public void onClick(android.view.View view) {
        // These ids match the three views given listeners in the view binder; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.nonet_view:
                // Retry reissues the first-load request. That resets the overlay to stateLoading
                // and lets a flagged response restart polling.
                loadData();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    /**
     * An inner class, so run can read graphId and pass the activity as the callback. A new
     * instance is created each time a Timer is scheduled.
     */
    private class QuotationPollTask extends TimerTask {

        @Override
        public void run() {
            LogUtils.log("正在轮询上市信息1:" + graphId);
            RequestManager.cancel(StockQuotationActivity.this);
            // Code 85 routes the response to the poll branch, and the shared TAG lets onDestroy
            // cancel polls too.
            RequestManager.getRequest("https://api.example/services/v3/stock/stockVolatility?graphId=" + graphId, (Map<String, String>) null,
                    StockVolatilityBean.class, 85, StockQuotationActivity.this, false).setTag(TAG);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause under the same PAGE_NAME.
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
        // Polling stops whenever the screen leaves the foreground. Nothing in this class restarts
        // it on resume; a new Timer is created only when a later response carries the polling
        // flag.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with TAG, so in-flight first-load and poll requests are
        // dropped with the activity.
        RequestManager.cancel(TAG);
    }
}
