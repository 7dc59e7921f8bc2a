/*
 * Shows a company's dishonest-record list one page at a time. loadData sends the first-page
 * request (code 990) for companyName with 20 rows. Pulling up from the list's end reaches the
 * REFRESHING pull event, which raises pageNum and sends the next-page request (code 991) through
 * applyParams; both requests share the one params map built by buildParams. onSuccess and onError
 * branch on those codes: a first page creates the adapter or updates its items and sets the empty
 * or no-network state, while a next page hands its rows to the adapter, ends the pull and steps
 * pageNum back when nothing comes. Warn replies with "mustlogin" call onLoginRequired and close
 * the page.
 */
package com.talnotra.skyeye.detail.datadimension.dishonest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.DishonestBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 失信列表
 */
public class DishonestListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback{
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.dishonest_ptr)
    PullToRefreshListView dishonestPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    /**
     * Created from the first reply that has rows and reused after that; while it is null, item
     * clicks do nothing.
     */
    private DishonestListAdapter adapter;
    /**
     * One map serves every request: buildParams clears and refills it, so the map handed to a
     * request is the same object the next build overwrites.
     */
    private Map<String, String> params;
    /**
     * 友盟需要
     */
    private final String pageName = DishonestListActivity.class.getSimpleName();
    /**
     * Number of the last page asked for. It goes up before each next-page request, back down
     * when that page comes back empty or fails, is reset to 1 by loadData, and never drops below 1.
     */
    private int pageNum = 1;

    /**
     * Starts analytics page tracking on every resume; onPause ends it under the same pageName, so
     * the two calls must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName); //统计页面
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
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dishonest_list;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // 设置模式为只能上拉加载更多
        dishonestPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both callbacks of this refresh listener are empty; the next-page load is started from
        // the pull event listener's REFRESHING case instead.
        dishonestPtr.setOnRefreshListener(refreshListener);
        dishonestPtr.setOnPullEventListener(pullEventListener);
        dishonestPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {
        // Despite the method's name, this only sets the title text; the list listeners are
        // attached in initData.
        appTitleName.setText(StringUtils.getResString(R.string.dishonest_title));
    }

    @Override
    protected void initEvents() {
        // The first page is requested here; onCreate only calls the base implementation.
        loadData();
    }

    @Override
    protected String getRequestUrl() {
        // Both the first-page and the next-page requests go to this endpoint with the params map.
        return "https://api2.company-data.example/services/v3/t/dishonest/app";
    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        // The no-network image also works as a retry button that reloads from page one; back
        // closes this page and the logo calls goToMain.
        switch (view.getId()){
            case R.id.no_network:
                loadData();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    @Override
    protected void loadData() {
        // Resetting pageNum here means the next pull-up asks for page 2 again, whatever page was
        // reached before: after pages 1 to 3, a retry sets pageNum to 1 and the next pull-up
        // requests page 2.
        showLoading();
        pageNum = 1;
        buildParams(companyName, 1, 20);
        // Code 990 selects the first-page branch in onSuccess and onError; the tag is the same
        // object later passed to RequestManager.cancel in onDestroy.
        RequestManager.getRequest(getRequestUrl(), params, DishonestBean.class, 990, this, false).setTag(this);
    }

    /**
     * 请求下一页数据
     */
    @Override
    protected void applyParams(Map<String, String> params) {
        // Same endpoint as loadData but with code 991, so the reply takes the next-page branch;
        // params here is the shared field map.
        RequestManager.getRequest(getRequestUrl(), params, DishonestBean.class, 991, this, false).setTag(this);
    }

    /**
     * 构建请求参数
     */
    protected Map<String, String> buildParams(String companyName, int pageNum, int pageSize) {
        // The map is created once and cleared on later calls, so any key not put below does not
        // survive a rebuild.
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("keyWords", companyName);
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    /**
     * 刷新监听
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };

    /**
     * 下拉状态的更改
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // The two pull states only change labels; REFRESHING both shows the loading label and
            // sends the next-page request.
            switch (state) {
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case REFRESHING:
                    //在加载的过程中，禁止再次加载
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // pageNum is raised before buildParams reads it, so from page 1 this asks for
                    // page 2 with 20 rows; the 991 handlers step it back if that page brings
                    // nothing or fails.
                    applyParams(buildParams(companyName, ++pageNum, 20));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * listview的item点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                // List positions of 1 or more are shifted down by one before the adapter is read:
                // a click at position 3 reads item 2, while positions 0 and 1 both read item 0.
                if (position >= 1) {
                    position = position - 1;
                }
                //判断点击的pos是否存在
                DishonestBean.DataBean.ItemsBean bean = (DishonestBean.DataBean.ItemsBean) adapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(context, DishonestDetailActivity.class);
                    // Putting the bean as an extra requires its type to be Serializable or
                    // Parcelable; the key is the text of the dishonest_intent_detail string
                    // resource.
                    intent.putExtra(StringUtils.getResString(R.string.dishonest_intent_detail), bean);
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // The loading view is hidden first for every reply, whatever its code.
        hideLoading();
        switch (requestCode) {
            case 990:
                if (response != null) {
                    if (response.isOk()) {
                        // stateHidden follows a good answer, stateEmpty an answer with no rows,
                        // stateNoNetwork a network failure.
                        setEmptyState(stateHidden);
                        DishonestBean.DataBean dataBean = ((DishonestBean) response).getData();
                        if (dataBean != null) {
                            int total = dataBean.getTotal();
                            List<DishonestBean.DataBean.ItemsBean> items = dataBean.getItems();
                            // Rows are shown only when total is nonzero and items is non-empty; a
                            // total of 0 with rows present, or missing rows, both lead to the
                            // empty state.
                            if (total != 0 && items != null && items.size() != 0) {
                                if (adapter == null) {
                                    // The adapter is built once with page size 20 and graphId;
                                    // later first-page replies go through updateItems with false,
                                    // while next pages pass true.
                                    adapter = new DishonestListAdapter(context, items, dishonestPtr,
                                            20, graphId);
                                    dishonestPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(items, false);
                                }
                            } else {
                                ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                                setEmptyState(stateEmpty);
                            }
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        }
                    } else if (response.isWarn()) {
                        DishonestBean.DataBean dataBean = ((DishonestBean) response).getData();
                        // A warn with the message "无数据", or with no data and a message other
                        // than "mustlogin", shows the empty state and toasts the message.
                        // Otherwise "mustlogin" is checked.
                        if ("无数据".equalsIgnoreCase(response.getMessage()) || (dataBean == null
                                && !"mustlogin".equalsIgnoreCase(response.getMessage()))) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else {
                            // 需要登录
                            if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                                // onLoginRequired runs before finish, so the page closes right
                                // after the login call; a warn that matches none of these cases
                                // changes no state.
                                onLoginRequired();
                                finish();
                            }
                        }
                    } else {
                        // A reply that is neither ok nor warn is handled like a network failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 991:
                LogUtils.debug("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        DishonestBean.DataBean dataBean = ((DishonestBean) response).getData();
                        if (dataBean != null) {
                            int total = dataBean.getTotal();
                            List<DishonestBean.DataBean.ItemsBean> items = dataBean.getItems();
                            if (total != 0 && items != null && items.size() != 0) {
                                if (adapter == null) {
                                    adapter = new DishonestListAdapter(context, items, dishonestPtr,
                                            20, graphId);
                                    dishonestPtr.setAdapter(adapter);
                                } else {
                                    adapter.updateItems(items, true);
                                }
                                // onRefreshComplete ends the pull-up so the list can be pulled
                                // again; every 991 branch with a non-null response calls it.
                                dishonestPtr.onRefreshComplete();
                            } else {
                                ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                                // Steps back past the page that came back empty, with a floor of
                                // 1: pageNum 3 becomes 2, so the next pull-up asks for page 3
                                // again, and pageNum 1 stays 1.
                                pageNum = (pageNum - 1 >= 1) ? pageNum - 1 : 1;
                                dishonestPtr.onRefreshComplete();
                                LogUtils.e("pageNum请求后：" + pageNum);
                            }
                        } else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = (pageNum - 1 >= 1) ? pageNum - 1 : 1;
                            dishonestPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        }
                    } else if (response.isWarn()) {
                        // Unlike the first-page case, this warn branch checks only the message;
                        // null data on its own does not show the empty state.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else {
                            // 需要登录
                            if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                                onLoginRequired();
                                finish();
                            }
                        }
                        // pageNum steps back for every warn, including "mustlogin", once the
                        // branch above has run.
                        pageNum = (pageNum - 1 >= 1) ? pageNum - 1 : 1;
                        dishonestPtr.onRefreshComplete();
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        pageNum = (pageNum - 1 >= 1) ? pageNum - 1 : 1;
                        dishonestPtr.onRefreshComplete();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 990:
                // Either failed request shows stateNoNetwork. Only 991 has a pull-up in progress to
                // end.
                setEmptyState(stateNoNetwork);
                break;
            case 991:
                setEmptyState(stateNoNetwork);
                // Same floored step-back as in onSuccess: a failed page 2 puts pageNum back to 1.
                pageNum = (pageNum - 1 >= 1) ? pageNum - 1 : 1;
                // The null check covers the list field, which the binder's unbind sets to null.
                if (dishonestPtr != null) {
                    dishonestPtr.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same object that loadData and applyParams used as the request tag.
        RequestManager.cancel(this);
    }
}
