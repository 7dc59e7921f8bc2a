/*
 * Loads the first page from initEvents and each later page when the user pulls up at the end of
 * the list. loadData and applyParams both fill the single params map through buildPageParams and
 * tag their request with the activity. onSuccess and onError then update the adapter, the hidden,
 * empty or no-network state, and pageNum. pageNum is raised before a later page is requested and
 * moved back by one, never below 1, whenever that page brings nothing or fails. Page visibility is
 * reported to Umeng analytics from onResume and onPause.
 */
package com.talnotra.skyeye.detail.datadimension.wechat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.WechatBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists public WeChat accounts for graphId, 20 per page. Request code 1500 fetches the first page
 * and 1501 each later page. Both are answered in onSuccess and onError.
 */
public class WeChatActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback
{

    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.app_title)
    RelativeLayout appTitle;
    @Bind(R.id.ann_notice_ptr)
    PullToRefreshListView annNoticePtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.ann_notice_content_rl)
    RelativeLayout annNoticeContentRl;
    /**
     * The simple class name serves as the Umeng page name, so onPageStart and onPageEnd get the
     * same string.
     */
    private final String pageName = WeChatActivity.class.getSimpleName();
    /**
     * One map is reused by every request; buildPageParams clears and refills it.
     */
    private Map<String, String> params;
    private WechatAdapter adapter;
    /**
     * Holds the last page requested or shown. It starts at 1 and goes back to 1 on each first-page
     * success.
     */
    private int pageNum = 1;

    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2()
    {
        // Left empty because initData sets the list to PULL_FROM_END, so only the pull-up callback
        // is used.
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView)
        {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView)
        {
            // ++pageNum raises the page before the request, for example from 1 to 2. onSuccess or
            // onError moves it back if page 2 brings nothing or fails.
            applyParams(buildPageParams(graphId, ++pageNum, 20));
        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>()
    {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction)
        {
            // Only swaps the footer labels for each pull state; REFRESHING also clears the
            // inherited shouldLoad flag.
            switch (state)
            {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * ★★★★★★★★★★★★★★★★★★★★★★大数据维度页面友盟统计
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // onPageStart here is matched by onPageEnd with the same pageName in onPause.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Every request sent from this activity is tagged with this, the same object passed to
        // cancel.
        RequestManager.cancel(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_wechat;
    }

    @Override
    protected void initEvents()
    {
        loadData();
    }

    @Override
    protected void initData()
    {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // PULL_FROM_END limits pulls to the bottom of the list, which is the load-more gesture.
        annNoticePtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        annNoticePtr.setOnRefreshListener(refreshListener);
        annNoticePtr.setOnPullEventListener(pullEventListener);

    }

    @Override
    protected void initListeners()
    {
        // Only sets the title text.
        appTitleName.setText(StringUtils.getResString(R.string.search_wechat));
    }

    @Override
    protected void initViews()
    {
    }

    @Override
    protected String getRequestUrl()
    {
        return "https://api2.company-data.example/services/v3/expanse/publicWeChat";
    }

    @Override
    protected void applyParams(Map<String, String> params)
    {
        // Always sends request code 1501, so this path serves later pages only; the first page
        // goes through loadData.
        RequestManager.getRequest(getRequestUrl(), params, WechatBean.class, 1501, this, false).setTag(this);
    }

    @Override
    protected void loadData()
    {
        showLoading();
        // The return value is dropped because buildPageParams fills the params field in place, and
        // that field is what the next line sends.
        buildPageParams(graphId, 1, 20);
        RequestManager.getRequest(getRequestUrl(), params, WechatBean.class, 1500, this, false).setTag(this);
    }

    protected Map<String, String> buildPageParams(long graphId, int thisPageNum, int thisPageSize)
    {
        // Numbers become decimal strings; for example, graphId 42, page 3 and size 20 give id=42,
        // pageNum=3, pageSize=20. Because the map is shared, each call replaces the values of the
        // one before.
        if (params == null)
        {
            params = new HashMap<>();
        } else
        {
            params.clear();
        }
        params.put("id", "" + graphId);
        params.put("pageNum", "" + thisPageNum);
        params.put("pageSize", "" + thisPageSize);
        return params;

    }

    @Override
    protected boolean isImmersiveMode()
    {
        return false;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse result)
    {
        hideLoading();
        switch (requestCode)
        {
            case 1500://请求第一页
                // A null result changes nothing beyond the hideLoading above.
                if (result != null)
                {
                    if (result.isOk())
                    {
                        // stateHidden is set before the data is checked and replaced by stateEmpty
                        // when nothing usable came back.
                        setEmptyState(stateHidden);
                        WechatBean wechatBean = (WechatBean) result;
                        WechatBean.DataBean data = wechatBean.getData();
                        if (data == null)
                        {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        List<WechatBean.DataBean.ResultListBean> resultList = data.getResultList();
                        if (resultList == null || resultList.size() == 0)
                        {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        // A first-page reply (also a retry from the no-network image) replaces
                        // the rows shown, and the next pull asks for page 2.
                        pageNum = 1;
                        adapter = new WechatAdapter(this, resultList);
                        annNoticePtr.setAdapter(adapter);
                    } else if (result.isWarn())
                    {
                        // A login-required warning calls onLoginRequired and then closes this
                        // activity. Any other warn message on the first page changes no state.
                        if ("mustlogin".equalsIgnoreCase(result.getMessage()))
                        {
                            onLoginRequired();
                            finish();
                        }
                    } else
                    {
                        // A reply that is neither ok nor warn is handled like a network failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1501://加载下一页数据
                if (result != null)
                {
                    if (result.isOk())
                    {
                        setEmptyState(stateHidden);
                        WechatBean wechatBean = (WechatBean) result;
                        WechatBean.DataBean data = wechatBean.getData();
                        if (data == null)
                        {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            // Rolls back the page that came back empty: 3 becomes 2, and 1 stays
                            // 1. onRefreshComplete ends the footer's loading state so the user can
                            // pull again.
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            annNoticePtr.onRefreshComplete();
                            return;
                        }
                        List<WechatBean.DataBean.ResultListBean> resultList = data.getResultList();
                        if (resultList == null || resultList.size() == 0)
                        {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            annNoticePtr.onRefreshComplete();
                            return;
                        }
                        // Rows are appended to the adapter built by the first page, so earlier
                        // pages stay on screen.
                        adapter.appendResults(resultList);
                        annNoticePtr.onRefreshComplete();
                    } else if (result.isWarn())
                    {
                        // On a warning the page is rolled back and the footer reset before the
                        // message is checked, so both branches below start from the restored page.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        annNoticePtr.onRefreshComplete();
                        // When the message equals this literal, the list is marked empty and the
                        // server's message is toasted.
                        if ("无数据".equalsIgnoreCase(result.getMessage()))
                        {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(result.getMessage());
                            return;
                        }

                        if ("mustlogin".equalsIgnoreCase(result.getMessage()))
                        {
                            onLoginRequired();
                            finish();
                        }
                    } else
                    {
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        annNoticePtr.onRefreshComplete();
                        // Unlike the empty-data cases, a failed later page switches to the
                        // no-network state. The noNetwork image, when tapped, reloads the first
                        // page.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error)
    {
        hideLoading();
        switch (requestCode)
        {
            case 1500:
                setEmptyState(stateNoNetwork);
                ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                // A first-page failure leaves pageNum untouched; tapping the noNetwork image calls
                // loadData to try again.
                RequestManager.cancel(this);
                break;
            case 1501:
                setEmptyState(stateNoNetwork);
                ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                // the failed page was not loaded, so the next pull asks for it again
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                RequestManager.cancel(this);
                // The footer is ended after the rollback, so the next pull asks for the restored
                // page plus one.
                if (annNoticePtr != null)
                {
                    annNoticePtr.onRefreshComplete();
                }
                break;
        }
    }

    @OnClick({R.id.app_title_back, R.id.app_title_logo, R.id.no_network, R.id.app_title_name, R.id.empty_content_iv, R.id.app_title, R.id.ann_notice_ptr, R.id.ann_notice_content_rl})
    public void onViewClicked(View view)
    {
        // Only the retry image, back arrow and logo act here; taps on the other bound ids reach
        // this method and fall through.
        switch (view.getId())
        {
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

}
