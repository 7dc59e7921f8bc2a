/*
 * Shows basic facts about a listed company, fetched with one GET request keyed by graphId.
 * loadData sets the loading state, fills the reused params map and sends the request tagged with
 * the class's simple name. onSuccess then fills the text views or switches to an empty or
 * no-network state, and onError shows the no-network state. The chairman, secretaries, legal and
 * general-manager rows become clickable and route through openEntityDetail to goDetail. goDetail
 * opens a company directly, but sends a logged-out user to login first and keeps the ids in fields
 * for onActivityResult.
 */
package com.talnotra.skyeye.detail.datadimension.stock.cominfo;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.StockComInfoBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 *  上市公司基本信息
 */

public class StockComInfoActivity extends BaseDataDetailActivity  implements DetailJumpListener,RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.qualification_detail_device_name_tv)
    TextView qualificationDetailDeviceNameTv;
    @Bind(R.id.stock_cominfo_eng_name_tv)
    TextView stockCominfoEngNameTv;
    @Bind(R.id.stock_cominfo_used_name_tv)
    TextView stockCominfoUsedNameTv;
    @Bind(R.id.stock_cominfo_industry_tv)
    TextView stockCominfoIndustryTv;
    @Bind(R.id.stock_cominfo_business_tv)
    TextView stockCominfoBusinessTv;
    @Bind(R.id.stock_cominfo_chairman_tv)
    TextView stockCominfoChairmanTv;
    @Bind(R.id.stock_cominfo_secretaries_tv)
    TextView stockCominfoSecretariesTv;
    @Bind(R.id.stock_cominfo_legal_tv)
    TextView stockCominfoLegalTv;
    @Bind(R.id.stock_cominfo_generalmanager_tv)
    TextView stockCominfoGeneralmanagerTv;
    @Bind(R.id.stock_cominfo_reg_capital_tv)
    TextView stockCominfoRegCapitalTv;
    @Bind(R.id.stock_cominfo_employees_num_tv)
    TextView stockCominfoEmployeesNumTv;
    @Bind(R.id.stock_cominfo_controlling_shareholder_tv)
    TextView stockCominfoControllingShareholderTv;
    @Bind(R.id.stock_cominfo_actual_controller_tv)
    TextView stockCominfoActualControllerTv;
    @Bind(R.id.stock_cominfo_final_controller_tv)
    TextView stockCominfoFinalControllerTv;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.empty_view)
    ImageView emptyView;

    /**
     * personId and companyId hold the person chosen before a login round trip, so onActivityResult
     * can open that person once login returns.
     */
    private long personId;
    private long companyId;

    /**
     * The simple name is both the ActivityStack key and the request tag, so finishing, back
     * handling and onDestroy's cancel all refer to the same entry.
     */
    private final String simpleName = StockComInfoActivity.class.getSimpleName();
    /**
     * Reused across loads; buildParams creates it on first use and clears it afterwards, so a
     * retry sends only the current graphId.
     */
    private Map<String, String> params;
    /**
     * Page name reported to the analytics agent in onResume and onPause.
     */
    private static final String pageName = "Stock_Com_Info";

    @Override
    protected int getLayoutId() {
        // Registers the screen in ActivityStack under simpleName so that onClick and onKeyDown can
        // later finish it by that name.
        ActivityStack.getInstance().addActivity(simpleName, this);
        return R.layout.activity_stock_cominfo;
    }

    @Override
    protected void initEvents() {
        // The first load starts here; taps on nonet_view run the same loadData again.
        loadData();

    }

    @Override
    protected void initData() {
        // Hands the no-network, empty, loading and loading-layout views to the base class, whose
        // setAllState is used below.
        setAllViews(nonetView,emptyView,loadingView,loadingLayout);

    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.stock_cominfo_title));

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getRequestUrl() {
        return "https://api2.example/services/v3/stock/companyInfo";
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {
        // 加载中
        setAllState(stateLoading);
        // This must run before the request line, because getRequest reads the params field that
        // buildParams fills. A graphId of 42 becomes the entry graphId="42".
        buildParams(Long.valueOf(graphId));
        // Request id 86 is the only value onSuccess handles; the tag lets onDestroy cancel this
        // request.
        RequestManager.getRequest(getRequestUrl(),params,StockComInfoBean.class,86,this,false).setTag(simpleName);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    private Map<String, String> buildParams(Object graphId) {
        if (params == null){
            params = new HashMap<>();
        }else {
            params.clear();
        }
        params.put("graphId", graphId+"");
        return params;
    }

    @OnClick({R.id.app_title_back, R.id.nonet_view,R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                // Removes the screen from ActivityStack under simpleName and also finishes it
                // directly.
                ActivityStack.getInstance().finishActivity(simpleName);
                finish();
                break;
            case R.id.nonet_view:
                loadData();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: ActivityStack finishes the screen by name, and returning
        // true keeps the default back handling from also running.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().finishActivity(simpleName);
            return true;
        } else
            return super.onKeyDown(keyCode, event) ;
    }



    @Override
    public void onSuccess(int what, RBResponse response) {
        // Any other request id falls through without a state change.
        switch (what) {
            case 86:

                // 加载成功
                setAllState(stateHidden);
                final StockComInfoBean cominfoBean = (StockComInfoBean) response;
                // Data is shown only when the response is ok and carries data; an ok response with
                // null data shows the empty state.
                if (cominfoBean.isOk() && null != cominfoBean.getData()){
                    StockComInfoBean.DataBean dataBean = cominfoBean.getData();
                    qualificationDetailDeviceNameTv.setText(StringUtils.orDash(dataBean.getCompanyName()));
                    stockCominfoEngNameTv.setText(StringUtils.orDash(dataBean.getEngName()));
                    stockCominfoUsedNameTv.setText(StringUtils.orDash(dataBean.getUsedName()));
                    stockCominfoIndustryTv.setText(StringUtils.orDash(dataBean.getIndustry()));
                    stockCominfoBusinessTv.setText(StringUtils.orDash(dataBean.getMainBusiness()));
                    stockCominfoRegCapitalTv.setText(StringUtils.orDash(dataBean.getRegisteredCapital()));
                    stockCominfoEmployeesNumTv.setText(StringUtils.orDash(dataBean.getEmployeesNum()));
                    stockCominfoControllingShareholderTv.setText(StringUtils.orDash(dataBean.getControllingShareholder()));
                    stockCominfoActualControllerTv.setText(StringUtils.orDash(dataBean.getActualController()));
                    stockCominfoFinalControllerTv.setText(StringUtils.orDash(dataBean.getFinalController()));

                    final StockComInfoBean.DataBean.ChairmanBean chairman = dataBean.getChairman();
                    final StockComInfoBean.DataBean.SecretariesBean secretaries = dataBean.getSecretaries();
                    final StockComInfoBean.DataBean.LegalBean legal = dataBean.getLegal();
                    StockComInfoBean.DataBean.GeneralManagerBean manager = dataBean.getGeneralManager();

                    // All four people are handled the same way: null shows no_data_info, otherwise
                    // the name is shown and the row gets a click listener.
                    if(chairman == null){
                        stockCominfoChairmanTv.setText(StringUtils.getResString(R.string.no_data_info));
                    }else {
                        // Values are copied into final locals so the anonymous click listener can
                        // capture them.
                        final int cType = chairman.getCType();
                        final String id = chairman.getId();
                        final String name = chairman.getName();

                        stockCominfoChairmanTv.setText(StringUtils.orDash(name));
                        // The row is disabled, and so ignores taps, when
                        // StringUtils.isEmptyOrZero(id) holds or cType is 0. For example, cType 0
                        // disables the row whatever the id.
                        if ((StringUtils.isEmptyOrZero(id)) || cType==0){
                            stockCominfoChairmanTv.setEnabled(false);
                        }else stockCominfoChairmanTv.setEnabled(true);

                        stockCominfoChairmanTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openEntityDetail(cType, id, name);
                            }
                        });
                    }

                    if(secretaries == null){
                        stockCominfoSecretariesTv.setText(StringUtils.getResString(R.string.no_data_info));
                    }else {

                        final int cType = secretaries.getCType();
                        final String id = secretaries.getId();
                        final String name = secretaries.getName();

                        stockCominfoSecretariesTv.setText(StringUtils.orDash(name));
                        if ((StringUtils.isEmptyOrZero(id)) || cType==0){
                            stockCominfoSecretariesTv.setEnabled(false);
                        }else stockCominfoSecretariesTv.setEnabled(true);

                        stockCominfoSecretariesTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openEntityDetail(cType, id, name);
                            }
                        });
                    }
                    if(legal == null){
                        stockCominfoLegalTv.setText(StringUtils.getResString(R.string.no_data_info));
                    }else {
                        final int cType = legal.getCType();
                        final String id = legal.getId();
                        final String name = legal.getName();
                        stockCominfoLegalTv.setText(StringUtils.orDash(name));

                        if ((StringUtils.isEmptyOrZero(id)) || cType==0){
                            stockCominfoLegalTv.setEnabled(false);
                        }else stockCominfoLegalTv.setEnabled(true);
                        stockCominfoLegalTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openEntityDetail(cType, id, name);
                            }
                        });
                    }
                    if(manager == null){
                        stockCominfoGeneralmanagerTv.setText(StringUtils.getResString(R.string.no_data_info));
                    }else {
                        final int cType = manager.getCType();
                        final String id = manager.getId();
                        final String name = manager.getName();
                        if ((StringUtils.isEmptyOrZero(id)) || cType==0){
                            stockCominfoGeneralmanagerTv.setEnabled(false);
                        }else stockCominfoGeneralmanagerTv.setEnabled(true);
                        stockCominfoGeneralmanagerTv.setText(StringUtils.orDash(name));
                        stockCominfoGeneralmanagerTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openEntityDetail(cType, id, name);
                            }
                        });
                    }

                }else if (cominfoBean.isOk()){
                    // 无数据
                    setAllState(stateEmpty);
                }else if(cominfoBean.isWarn() && "mustlogin".equals(cominfoBean.getMessage())) {
                    // A warn response whose message is exactly "mustlogin" calls onLoginRequired
                    // and then sets the no-network state.
                    onLoginRequired();
                    // 加载失败
                    setAllState(stateNoNetwork);
                } else if(cominfoBean.isWarn()) {
                    // Other warn responses show the server message as a toast only when it is
                    // non-empty.
                    if(!StringUtils.isEmptyOrNull(cominfoBean.getMessage())){
                        ToastUtils.showToast(cominfoBean.getMessage());
                    }
                    setAllState(stateNoNetwork);
                }else {
                    // Any other non-ok response shows the generic network error.
                    setAllState(stateNoNetwork);
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }

                break;

        }
    }

    /**
     * 打开人员、公司详情
     */
    private void openEntityDetail(int cType, String id, String name) {
        // The cType codes map to goDetail types in reverse: cType 1 opens a company with type 2,
        // and cType 2 opens a person with type 1. Any other cType does nothing.
        switch (cType){
            case 1://公司
                // A null or empty id becomes 0; any other id must be a decimal number, since
                // Long.valueOf throws on other text.
                goDetail((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(id)?"0":id), null, 0L, false);
                break;
            case 2://人员
                // For a person, this screen's graphId is passed as the sourceId argument.
                goDetail((byte) 1, Long.valueOf(StringUtils.isEmptyOrNull(id)?"0":id), name, graphId, false);
                break;
        }
    }
    @Override
    public void onError(int requestCode, VolleyError volleyError) {
        // Any transport failure shows the no-network state plus a toast; tapping the no-network
        // image retries through onClick.
        setAllState(stateNoNetwork);
        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
    }

    @Override
    public void goDetail(byte type, long targetId, String name, long sourceId, boolean flag) {
        switch (type){
            case 2:
                // The target id goes under the key read from the mGraphid string resource; name,
                // sourceId and flag are not used on this path.
                Intent intent = new Intent(activityContext, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), targetId);
                activityContext.startActivity(intent);
                break;

            case 1:
                // Stored before the login check so that, if login is required, onActivityResult
                // still knows which person to open.
                this.personId=targetId;
                this.companyId=sourceId;
                if(!AppPreferences.getInstance().isLoggedIn()) {
                    Intent intent2login = new Intent(this, LoginActivity.class);
                    // Request code 1001 is the code onActivityResult checks.
                    startActivityForResult(intent2login, 1001);
                } else {
                    openPersonDetail(targetId, sourceId);
                }
                break;
        }
    }

    private void openPersonDetail(long personId, long companyId) {
        Intent intent = new Intent(this, PersonDetailActivity.class);
        // The person and company ids travel under the extras "hid" and "cid".
        intent.putExtra("hid", personId);
        intent.putExtra("cid", companyId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 5 for request 1001 opens the stored person; any other result leaves the
        // screen as it is.
        if (requestCode == 1001 && resultCode == 5) {//登陆成功
            openPersonDetail(personId, companyId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause, so page time is counted only
        // while the screen is in the foreground.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with simpleName in loadData.
        RequestManager.cancel(simpleName);
    }
}
