/*
 * Shows a list of hot news items loaded from a server and opens a detail page for a tapped item.
 * onCreate binds the views, registers the activity in ActivityStack under tag, sets up the title
 * and list listener, then calls loadNews. loadNews sets loading state 1 and issues a GET with
 * request id 24 tagged with tag. onSuccess sets state 2 and fills the list on non-empty data, or
 * sets state 0 otherwise, as onError also does. Tapping nonet_view calls loadNews again, and
 * onDestroy cancels pending requests carrying tag.
 */
package com.talnotra.skyeye.activity;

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
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.HotCasePage;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.AllHotNewsAdapter;
import com.talnotra.skyeye.bean.HotNews;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 全部热点新闻
 */
public class MoreNewsActivity extends BaseActivity implements RequestManager.RequestCallback {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.more_news_lv)
    ListView moreNewsLv;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    /**
     * Serves both as the ActivityStack key and as the request tag, so the cancel in onDestroy
     * matches requests sent by loadNews.
     */
    private final String tag = MoreNewsActivity.class.getSimpleName();
    /**
     * Created on the first non-empty response; while it is null, item taps are ignored.
     */
    private AllHotNewsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_news);
        ButterKnife.bind(this);
        ActivityStack.getInstance().addActivity(tag, this);
        initViews();
        loadNews();
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);     //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the same tag that loadNews set on its request.
        RequestManager.cancel(tag);
    }

    private void loadNews() {
        // Retries from nonet_view also pass through here, so each attempt starts again at state 1.
        setLoadingState((byte) 1);
        // The id 24 passed here is the one onSuccess switches on; this activity receives the
        // callbacks.
        RequestManager.getRequest("https://api2.example/services/v3/hotnews/newest/2000", null, HotNews.class, 24, this, false).setTag(tag);
    }

    private void initViews() {
        appTitleName.setText("新闻阅读");
        setLoadingViews(nonetView, loadingView, loadingLayout);
        moreNewsLv.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Names the page for the Umeng start and end calls in onResume and onPause.
     */
    private final String pageName = "App_All_Hot_News";
    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @OnClick({R.id.app_title_back, R.id.nonet_view, R.id.app_title_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                // Along with finishing, the entry is removed from ActivityStack so the stack no
                // longer holds this screen.
                finish();
                ActivityStack.getInstance().finishActivity(tag);
                break;
            case R.id.nonet_view:
                loadNews();
                break;
            case R.id.app_title_logo:
                Intent fromToHome = new Intent(this, MainActivity.class);
                startActivity(fromToHome);
                // After MainActivity is started, every activity registered in ActivityStack is
                // asked to finish.
                ActivityStack.getInstance().finishAll();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the stack entry is removed here; returning super's result keeps the default
            // back-key handling.
            ActivityStack.getInstance().finishActivity(tag);
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onSuccess(int requestId, RBResponse response) {
        switch (requestId) {
            // Only request id 24 is handled; responses for any other id are ignored.
            case 24:
                HotNews news = (HotNews) response;
                // A failed flag, null data and an empty list all lead to state 0, the same as a
                // network error.
                if (news.isOk() && news.getData() != null && news.getData().size() != 0) {
                    setLoadingState((byte) 2);
                    List<HotNews.DataBean> newsList = news.getData();
                    // The first successful load builds the adapter; a later one, such as after a
                    // retry, replaces its items with setItems, and setAdapter runs in both cases.
                    if (adapter == null) {
                        adapter = new AllHotNewsAdapter(context, newsList);
                    } else {
                        adapter.setItems(newsList); //刷新
                    }
                    moreNewsLv.setAdapter(adapter);
                } else {
                    setLoadingState((byte) 0);
                }
                break;
        }
    }

    @Override
    public void onError(int requestId, VolleyError error) {
        // Any error, whatever its requestId, drops to state 0.
        setLoadingState((byte) 0);
    }


    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tap is tracked even when no adapter exists yet.
            PingTracker.track("home1.news");
            if (adapter != null) {
                MobclickAgent.onEvent(context, "Home_HotCase");
                HotNews.DataBean news = (HotNews.DataBean) adapter.getItem(position);
                if (news != null) {
                    Intent intent = new Intent(context, HotCasePage.class);
                    // Items with a null or empty arUrl open nothing, and the extras are added only
                    // when there is a URL.
                    if (!StringUtils.isEmptyOrNull(news.getArUrl())) {
                        intent.putExtra("arUrl", news.getArUrl());
                        intent.putExtra("title", news.getTitle());
                        intent.putExtra("updateTime", news.getUpdateTime());
                        intent.putExtra("picUrl", news.getPicUrl());
                        startActivity(intent);
                    }
                }
            }
        }
    };
}
