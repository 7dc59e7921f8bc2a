/*
 * Shows a paged list of people for one company, lets the user toggle which of them are selected,
 * keeps a running total of the report price times the number selected, and passes the selection to
 * the pay-order screen. onCreate reads the company id, the report item and an optional preselected
 * name from the intent, sets up the list, then requests page one. Replies come back through
 * onSuccess and onError keyed by request id: 1160 for the first page and 1161 for each further
 * page, which starts when the user pulls up at the end of the list. The selection lives in
 * selectedPersons, which the row click listener, the reply handlers and the pay button all share.
 */
package com.talnotra.skyeye.activity.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.order.PayOrderActivity;
import com.talnotra.skyeye.bean.GetDjgBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.ReportTypeListBean;
import com.talnotra.skyeye.data.MyChosePersonBean;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChosePersonActivity extends BaseActivity implements ReportTargetView, RequestManager.RequestCallback {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.ptr_list)
    PullToRefreshListView ptrList;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.check_order_tv_bottom_price)
    TextView checkOrderTvBottomPrice;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;


    /**
     * Serves as both the analytics page name and the tag on every request, so
     * RequestManager.cancel(tag) stops this screen's pending calls.
     */
    private final String tag = ChosePersonActivity.class.getSimpleName();
    /**
     * Created when the first non-empty page arrives; while it is null, the pull listener treats
     * the list as having nothing more to load.
     */
    private ChonseDjgAdapter adapter;
    /**
     * 默认加载页码
     */
    private int pageNum = 1;
    /**
     * 每页条目数
     */
    private int pageSize = 20;

    /**
     * 当前上下文
     */
    private Context context = this;

    /**
     * 总条数
     */
    private int totalCount;

    /**
     * 公司id（v3）
     */
    private long graphId;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 报告类型（实际价格）
     */
    private long actualAmount;

    /**
     * 报告类型
     */
    private ReportTypeListBean.DataBean.ItemBean reportItem;

    /**
     * 请求所带参数
     */
    private Map<String, String> params;

    /**
     * Current selection: created in initData before the first request, cleared when page one
     * arrives, and sent to the pay screen. The price line is actualAmount times its size.
     */
    private List<MyChosePersonBean> selectedPersons;
    /**
     * Name carried in by the intent; any loaded row whose name equals it is preselected. It is
     * kept non-null because onSuccess calls equals on it.
     */
    private String fromPersonName = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under tag, so analytics time this screen on its own.
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_person);
        // Registered under the same key that the title back button and the back key use to remove
        // it from ActivityStack.
        ActivityStack.getInstance().addActivity("选择董监高",this);
        // Binding must follow setContentView, since every bound view is required to exist in the
        // inflated layout.
        ButterKnife.bind(this);
        // Extras are read before initData because the first request needs graphId.
        readIntentExtras();
        initViews();
        initData();
    }

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {

        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                                PullToRefreshBase.Mode direction) {
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    // Loads more only while the adapter holds fewer rows than the server's count;
                    // with totalCount 45, a pull with 20 or 40 rows asks for more, and with 45 it
                    // reports no more data. A null adapter means page one never arrived.
                    if (adapter != null && adapter.getCount() < totalCount) {
                        requestNextPage();
                    } else {
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                        // The refresh must be completed here, otherwise the list stays in its
                        // loading state.
                        refreshView.onRefreshComplete();
                    }
                    break;
                default:
                    break;

            }
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Toggles the tapped row's flag and mirrors it into selectedPersons, then redraws the
            // rows and the total.
            MyChosePersonBean tempBean = (MyChosePersonBean) adapter.getItem(position);
            if (tempBean.isSelect()) {
                tempBean.setSelect(false);
                removeTarget(tempBean);
            } else {
                tempBean.setSelect(true);
                addTarget(tempBean);
            }
            //刷新数据
            adapter.notifyDataSetChanged();
            // The total is the unit amount times the selection size; for example, actualAmount 990
            // with 3 selected gives formatMoney(2970).
            checkOrderTvBottomPrice.setText("￥"+ MiscUtils.formatMoney(actualAmount*getTargets().size()));
        }
    };

    /**
     * 根据公司id（v3）获取api所需参数
     *
     * @param graphid
     * @param pageNum
     * @param pageSize
     * @return
     */
    private Map<String, String> buildParams(Object graphid, Object pageNum, Object pageSize) {
        // The single params map is cleared and reused for every request instead of being allocated
        // each time.
        if (params != null) {
            params.clear();
        } else {
            params = new HashMap<>();
        }

        // Values become strings by concatenation, so a null argument turns into the text null.
        params.put("id", "" + graphid);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        return params;
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The list must exist before the first reply, since onSuccess clears and fills it.
        selectedPersons=new ArrayList<>();
        requestFirstPage();
    }


    private void requestFirstPage() {
        // Resetting to 1 lets the retry tap on the no-network view restart from the first page.
        pageNum = 1;
        // Request id 1160 routes the reply to the first-page branches of onSuccess and onError.
        RequestManager.getRequest("https://api2.example/services/v3/reportV2/getCompanyDJG",
                buildParams(graphId, pageNum, pageSize),
                GetDjgBean.class, 1160,
                this, false).setTag(tag);
    }
    private void requestNextPage(){
        // The page is advanced before the reply arrives. Empty and error replies in onSuccess and
        // network errors in onError step it back.
        pageNum++;
        // Request id 1161 routes the reply to the load-more branches.
        RequestManager.getRequest("https://api2.example/services/v3/reportV2/getCompanyDJG",
                buildParams(graphId, pageNum, pageSize),
                GetDjgBean.class, 1161,
                this, false).setTag(tag);
    }

    /**
     * 初始化視圖
     */
    private void initViews() {
        appTitleName.setText("选择董监高");
        appTitleLogo.setVisibility(View.GONE);
        addListHeader();

        // Hands the state views to BaseActivity so that setAllState can switch among them; this
        // screen uses 0 on failure, 2 when data shows and 3 for an empty reply.
        setAllViews(nonetView, emptyView, loadingView, loadingLayout);
        // Only pulling up from the list end is enabled, which is the load-more gesture.
        ptrList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ptrList.setOnItemClickListener(itemClickListener);
        ptrList.setOnPullEventListener(pullEventListener);
        // Both refresh callbacks do nothing; loading is started from the REFRESHING pull event
        // instead.
        ptrList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                return;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                return;
            }
        });
    }
    /**
     * 添加ListView的头部，显示提示语
     */
    private void addListHeader() {
        ListView listView = ptrList.getRefreshableView();
        View headerView = getLayoutInflater().inflate(R.layout.report_list_head, null);
        TextView tv = (TextView) headerView.findViewById(R.id.report_header_tv);
        tv.setText(StringUtils.getResString(R.string.report_chose_djg_tip));
        // The header takes the first row of the ListView, ahead of the adapter's rows.
        listView.addHeaderView(headerView);
    }

    /**
     * 读取跳转过来时携带的额外信息
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // graphId falls back to 0 when the extra is missing.
            graphId = intent.getLongExtra(StringUtils.getResString(R.string.mGraphid), 0);
            companyName = intent.getStringExtra(StringUtils.getResString(R.string.mCompanyName));
            // A missing or empty name becomes empty text, so the later equals calls have a
            // non-null receiver.
            fromPersonName = StringUtils.isEmptyOrNull(intent.getStringExtra(StringUtils.getResString(R.string.report_from_person_name))) ? "" : intent.getStringExtra(StringUtils.getResString(R.string.report_from_person_name));
            reportItem = (ReportTypeListBean.DataBean.ItemBean) intent.getSerializableExtra(StringUtils.getResString(R.string.report_item_obj));
            // The report item extra must be present: its actual amount is read here, and it is
            // forwarded to the pay screen.
            actualAmount=reportItem.getActualAmount();
        }
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }


    @OnClick({R.id.app_title_back, R.id.check_order_tv_bottom_gopay,R.id.nonet_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_title_back:
                this.finish();
                ActivityStack.getInstance().finishActivity("选择董监高");
                break;
            case R.id.check_order_tv_bottom_gopay:
                // Paying needs at least one selected person; otherwise a toast is shown and no
                // screen opens.
                if(getTargets()==null||getTargets().size()==0){
                    ToastUtils.showToast(StringUtils.getResString(R.string.chose_none));
                }else{
                    Intent intent=new Intent(this,PayOrderActivity.class);
                    intent.putExtra(StringUtils.getResString(R.string.mCompanyName),companyName);
                    intent.putExtra(StringUtils.getResString(R.string.mGraphid),graphId);
                    intent.putExtra(StringUtils.getResString(R.string.report_item_obj),reportItem);
                    // The selection list itself is passed as a Serializable extra, along with the
                    // company name, id and report item.
                    intent.putExtra(StringUtils.getResString(R.string.report_check_person),(Serializable)selectedPersons);
                    startActivity(intent);
                }
                break;
            case R.id.nonet_view:
                // Retrying from the no-network view reloads page one.
                requestFirstPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestId, RBResponse response) {
        switch (requestId) {
            case 1160://董监高数据
                GetDjgBean djgBean = (GetDjgBean) response;
                // Only an OK reply with at least one item counts as data. A warn with the message
                // mustlogin sends the user to log in, an error shows the failure state, and
                // anything else shows the empty state.
                if (djgBean.isOk() && djgBean.getData() != null && djgBean.getData().getItems()!=null && djgBean.getData().getItems().size()!=0) {
                    totalCount=djgBean.getData().getCount();
                    // A fresh first page drops the old selection; rows matching fromPersonName are
                    // re-added below, so the preselected person stays chosen.
                    selectedPersons.clear();
                    List<MyChosePersonBean> beanList=new ArrayList<>();
                    for(GetDjgBean.DataBean.ItemsBean tempItem:djgBean.getData().getItems()){
                        MyChosePersonBean tempBean=null;
                        if(fromPersonName.equals(tempItem.getName())){
                            tempBean=new MyChosePersonBean(tempItem,true);
                            addTarget(tempBean);
                        }else{
                            tempBean=new MyChosePersonBean(tempItem,false);
                        }
                        beanList.add(tempBean);
                    }
                    // The adapter is built on the first data reply; later reloads hand it the new
                    // rows with false, while load-more passes true.
                    if(adapter==null){
                        adapter=new ChonseDjgAdapter(context,beanList,ptrList,pageSize,graphId);
                        ptrList.setAdapter(adapter);
                    }else{
                        adapter.updateData(beanList,false);
                    }
                    setAllState((byte) 2);
                } else if (djgBean.isWarn() && "mustlogin".equalsIgnoreCase(djgBean.getMessage())) {
                    redirectToLogin();
                } else if (djgBean.isError()) {
                    //当做失败处理，直接显示无网界面
                    setAllState((byte) 0);
                } else {
                    //当做空数据来处理
                    setAllState((byte) 3);
                }
                // The total is refreshed on every branch, so it matches the selection even after a
                // failed reload.
                checkOrderTvBottomPrice.setText("￥"+ MiscUtils.formatMoney(actualAmount*getTargets().size()));
                break;
            case 1161://董监高数据，加载更多
                GetDjgBean djgBean1 = (GetDjgBean) response;
                // Load-more data leaves pageNum as advanced; only the failure branches below step
                // it back.
                if (djgBean1.isOk() && djgBean1.getData() != null && djgBean1.getData().getItems()!=null && djgBean1.getData().getItems().size()!=0) {
                    ptrList.onRefreshComplete();
                    List<MyChosePersonBean> beanList=new ArrayList<>();
                    for(GetDjgBean.DataBean.ItemsBean tempItem:djgBean1.getData().getItems()){
                        MyChosePersonBean tempBean=null;
                        if(fromPersonName.equals(tempItem.getName())){
                            tempBean=new MyChosePersonBean(tempItem,true);
                            addTarget(tempBean);
                        }else{
                            tempBean=new MyChosePersonBean(tempItem,false);
                        }
                        beanList.add(tempBean);
                    }
                    if(adapter==null){
                        adapter=new ChonseDjgAdapter(context,beanList,ptrList,pageSize,graphId);
                        ptrList.setAdapter(adapter);
                    }else{
                        adapter.updateData(beanList,true);
                    }
                } else if (djgBean1.isWarn() && "mustlogin".equalsIgnoreCase(djgBean1.getMessage())) {
                    redirectToLogin();
                } else if (djgBean1.isError()) {
                    // Steps back one page with a floor of 1: pageNum 3 becomes 2, so the next pull
                    // asks for page 3 again; at 1 it stays 1.
                    pageNum = pageNum > 1 ? pageNum - 1 : 1;
                    setAllState((byte) 0);
                    ptrList.onRefreshComplete();
                } else {
                    // An empty further page is treated as the end of the list rather than a
                    // failure, so the list stays and only a toast appears.
                    pageNum = pageNum > 1 ? pageNum - 1 : 1;
                    ptrList.onRefreshComplete();
                    ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                }
                checkOrderTvBottomPrice.setText("￥"+ MiscUtils.formatMoney(actualAmount*getTargets().size()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestId, VolleyError error) {
        switch (requestId) {
            case 1160:
                // A failed first load shows the failure state, from which a tap on the no-network
                // view retries.
                setAllState((byte) 0);
                if (ptrList != null) {
                    ptrList.onRefreshComplete();
                }
                break;
            case 1161:
                // The same one-page step back as a failed load-more reply, so the next pull
                // repeats the lost page.
                pageNum = pageNum > 1 ? pageNum - 1 : 1;
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                if (ptrList != null) {
                    ptrList.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重定向到登录
     */
    private void redirectToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Pending requests are cancelled before finishing, so no reply reaches this closed screen.
        RequestManager.cancel(tag);
        this.finish();
    }
    @Override
    protected void onDestroy() {
        // Cancelling by tag keeps reply callbacks from running after the screen is gone.
        RequestManager.cancel(tag);
        super.onDestroy();
    }

    /**
     * ######################################增加目标
     * @param myChosePersonBean
     */
    @Override
    public void addTarget(MyChosePersonBean myChosePersonBean) {
        // A bean equal to one already held, by MyChosePersonBean.equals, is not added again.
        if(selectedPersons!=null){
            if(!selectedPersons.contains(myChosePersonBean))
                selectedPersons.add(myChosePersonBean);
        }else{
            // The list is created on demand if a call arrives before initData.
            selectedPersons=new ArrayList<>();
            if(!selectedPersons.contains(myChosePersonBean))
                selectedPersons.add(myChosePersonBean);
        }
    }

    /**
     * ######################################移除目标
     * @param myChosePersonBean
     */
    @Override
    public void removeTarget(MyChosePersonBean myChosePersonBean) {
        if(selectedPersons!=null){
            // Walking from the end removes every entry equal to the bean, not only the first.
            for(int i=selectedPersons.size()-1;i>=0;i--){
            if(selectedPersons.get(i).equals(myChosePersonBean))
                selectedPersons.remove(selectedPersons.get(i));
            }

        }
    }

    /**
     * ######################################获取所有目标
     * @return
     */
    @Override
    public List<MyChosePersonBean> getTargets() {
        // Returns the live list, not a copy; callers read its size to compute the price.
        return selectedPersons;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the title back button and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            ActivityStack.getInstance().finishActivity("选择董监高");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
