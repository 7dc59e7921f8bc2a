/*
 * Runs a real-time search for a keyword and a chosen province, and shows the search's progress
 * while it runs. A click sends the user off to pick a province. The answer that comes back starts
 * a progress loop on a background thread and sends an add request. When that request succeeds, a
 * timer runs a search request up to three times, ten seconds apart. If a search returns a name
 * equal to the typed text, the host activity is finished with code 101. If the add request fails
 * or the tries run out, the fragment goes back to its no-result view. The fields searchFinished,
 * pollTimer and pollCount are shared by the UI thread, the timer thread and the progress loop.
 */
package com.talnotra.skyeye.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.nineoldandroids.view.ViewHelper;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.HelpSelectActivity;
import com.talnotra.skyeye.activity.SearchHelpActivity;
import com.talnotra.skyeye.bean.AddRealTimeBean;
import com.talnotra.skyeye.bean.NewSearchBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.network.RequestManager.RequestCallback;
import com.talnotra.skyeye.search.SearchBaseFragment;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.SearchFilterOptions;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ThreadUtils;
import com.talnotra.skyeye.widget.RoundProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EmptyDataFragment extends SearchBaseFragment implements RequestCallback {

    @Bind(R.id.xrhelp_et)
    EditText xrhelp_et;	//输入框

    @Bind(R.id.tv_progress)
    TextView tv_progress;    //进度条文字

    @Bind(R.id.iv_xr_icon)
    ImageView iv_xr_icon;    //头部的图标

    @Bind(R.id.rl_xr_icon)
    RelativeLayout rl_xr_icon;   //头部整体

    @Bind(R.id.tv_help_text)
    TextView tv_help_text;

    @Bind(R.id.ll_help_text_after)
    TextView ll_help_text_after;

    @Bind(R.id.roundProgressBar)
    RoundProgressBar rpb;

    @Bind(R.id.ll_xrhelp_search)
    LinearLayout ll_xrhelp_search;	//搜索框之前的布局

    @Bind(R.id.sv_xrhelp)
    ScrollView sv_xrhelp;

    /**
     * Becomes true once the keyboard is seen as open, so that a layout pass after it closes runs
     * the return animation only once.
     */
    private boolean keyboardShown;

    /**
     * Time of the last click that was accepted, in milliseconds. It is compared with the next
     * click to drop double taps.
     */
    private long lastClickTime;

    private SearchHelpActivity helpActivity;

    /**
     * Province string from the selection screen. It is turned into a province code for both
     * request URLs.
     */
    private String searchResult;

    private String keyWord;

    private String firmWhere;

    /**
     * Number of timer ticks so far. Ticks 0 to 2 each send a search, and tick 3 stops the polling.
     */
    private int pollCount;

    private Timer pollTimer;

    /**
     * Set when a poll finds a match, when the real-time add request fails, or on destroy once a
     * poll timer exists. The background progress loop and its UI posts read it so they stop
     * updating.
     */
    private  boolean searchFinished = false;;



    /*******
     * 初始化
     ********/

    @Override
    protected void initData() {
        // The arguments may be missing, and then keyWord stays null. initViews relies on the
        // isEmptyOrNull check before it calls length on it.
        Bundle extras = this.getArguments();
        if (extras !=  null){
            keyWord = extras.getString("keyWord");
            firmWhere =  extras.getString("firm_where");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty_data;
    }

    @Override
    protected void initViews(View view) {
        // Returning true consumes every touch, so the user cannot scroll this view. Only the
        // smoothScrollTo in the keyboard listener moves it.
        sv_xrhelp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        xrhelp_et.setText(keyWord);
        // Puts the cursor after the prefilled keyword. For "abc" the selection is 3.
        if (!StringUtils.isEmptyOrNull(keyWord))
            xrhelp_et.setSelection(keyWord.length());
        // The progress loop counts from 1 to 100, so a maximum of 100 lets the bar and the percent
        // label show the same number.
        rpb.setMax(100);
    }

    @Override
    public void initListeners() {

    }


    /***********
     * 点击事件
     *************/
    @OnClick(R.id.btn_help_find)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_help_find:
                //防止重复点击
                long currentClickTime = Calendar.getInstance().getTimeInMillis();
                // Clicks less than 500 ms after the last accepted one are ignored. For example, a
                // tap at 1000 ms followed by one at 1300 ms gives a 300 ms gap, so the second tap
                // is dropped and lastClickTime stays at 1000.
                if (currentClickTime - lastClickTime >= 500) {
                    lastClickTime = currentClickTime;
                    // An empty input, or a fragment that is no longer attached, opens nothing.
                    if (!StringUtils.isEmptyOrNull(String.valueOf(xrhelp_et.getText())) && getActivity() != null) {
                        MobclickAgent.onEvent(getActivity().getApplication(), "search_help_find");
                        Intent intent = new Intent(getActivity(), HelpSelectActivity.class);
                        intent.putExtra("Province", String.valueOf(xrhelp_et.getText()));
                        // Request code 102 is the code onActivityResult checks for, together with
                        // result code 202.
                        startActivityForResult(intent, 102);
                    }
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pair 102/202 starts the search. With any other result the screen stays as it
        // is.
        if (requestCode == 102 && resultCode == 202) {
            searchResult = data.getStringExtra("Result");
            tv_help_text.setVisibility(View.INVISIBLE);
            ll_help_text_after.setVisibility(View.VISIBLE);
            String word = String.valueOf(xrhelp_et.getText());
            // Long input is cut to 10 characters plus "..". For example, "abcdefghijkl" becomes
            // "abcdefghij..", which is 12 characters long.
            if (word.length() > 10)
                word = word.substring(0, 10) + "..";
            String message = "正在帮你查找与" + word + "相关的信息";
            SpannableString span = new SpannableString(message);
            // The fixed prefix is 7 characters, so the color runs from 7 to 7 plus the word's
            // length. For a 12-character word that is 7 to 19, which covers exactly the inserted
            // word.
            span.setSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.C1)), 7, word.length()+7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ll_help_text_after.setText(span);
            ll_xrhelp_search.setVisibility(View.INVISIBLE);
            tv_progress.setVisibility(View.VISIBLE);
            rpb.setProgress(0);
            // Must be reset before the loop starts, or a flag left set by a previous search would
            // stop the new loop on its first check.
            searchFinished = false;
            this.startProgressAnimation();
            //启动轮询
            requestAddRealTime(buildAddRealTimeUrl());
        }
    }

    /**
     * Adds one percent every 300 ms on a background thread, so the bar takes about 30 s to reach
     * 100. Each value is posted to the UI thread. The loop stops early once searchFinished is set.
     */
    private void startProgressAnimation() {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                int progress = 0;
                while (progress < 100) {
                    if (searchFinished)
                        break;
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    progress++;
                    final int finalProgress = progress;
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A post that was queued before the flag was set would otherwise
                            // overwrite the 100% shown on a match.
                            if(!searchFinished) {
                                rpb.setProgress(finalProgress);
                                tv_progress.setText(finalProgress + "%");
                            }
                        }
                    });
                }
            }
        });

    }

/********************************* 添加实时信息 *********************************/
    private void requestAddRealTime(String url) {
        LogUtils.debug("轮询前:AddRealTime:" + url);
        // Request code 27 is what routes the answer to onSuccess and onError. The fragment itself
        // is passed as the callback.
        RequestManager.getRequest(url, null, AddRealTimeBean.class, 27, this, false);
    }

/********************************* 构造查询接口 *********************************/
    private String buildSearchUrl() {
        // URLEncoder turns spaces into "+", and the replace changes them to "%20" for the path.
        // For example, "a b" becomes "a%20b". The query asks for page 1 with 20 results, and base
        // is the province code.
        return "https://api2.example/services/v3/search/sV2/"
                + URLEncoder.encode(String.valueOf(xrhelp_et.getText())).replace("+", "%20") + ".json" + "?pageNum=1&pageSize=20&base="
                + SearchFilterOptions.getInstance().getProvinceCode(searchResult) + "&category=";
    }

/********************************* 构造添加实时信息接口 *********************************/
    private String buildAddRealTimeUrl() {
        String word = URLEncoder.encode(String.valueOf(xrhelp_et.getText())).replace("+", "%20");
        return "https://api2.example/services/v3/realtime/add/v2/"
                + SearchFilterOptions.getInstance().getProvinceCode(searchResult) + "?word="
                + word;
    }

/*********************************Destory *********************************/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any ticks that are still to come and sets the flag so the progress loop ends. Both
        // are done only once polling has started.
        if (pollTimer != null) {
            pollTimer.cancel();
            searchFinished = true;
        }
        // Requests tagged with this fragment are handed to cancel here. That includes the poll
        // searches, which setTag(this).
        RequestManager.cancel(this);
    }

/****************** 网络请求 *****************/
    @Override
    public void onSuccess(int requestCode, RBResponse result) {
        switch (requestCode) {
            //添加实时信息
            case 27:
                // Starts polling only after the add request has succeeded. The first tick runs at
                // once and the rest follow every 10,000 ms.
                pollTimer = new Timer();
                pollCount = 0;
                pollTimer.schedule(new PollTask(), 0, 10*1000);
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // If the real-time request fails, polling never starts, so progress stops and the
        // no-result text and search block are shown again.
        switch (requestCode) {
            case 27:
                // Setting the flag ends the progress loop. The message then makes uiHandler
                // restore the no-result view on its own thread.
                searchFinished = true;
                uiHandler.sendEmptyMessage(0);
                break;
            default:
                break;
        }
    }

/*********************************Helpers*********************************/
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a SearchHelpActivity, or this cast throws ClassCastException. Later
        // code uses helpActivity for the window, for setResult and for finish.
        helpActivity = (SearchHelpActivity)activity;
    }

/**
     * 监听软键盘
     */
    private void registerKeyboardListener() {
        final View contentView = helpActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                WindowManager wm = (WindowManager) helpActivity.getSystemService(Context.WINDOW_SERVICE);
                int height = wm.getDefaultDisplay().getHeight();
                // The keyboard is treated as open when the root view is taller than the content
                // view by more than a quarter of the display height. On a display 1920 pixels high
                // the gap must be more than 480.
                if (contentView.getRootView().getHeight() - contentView.getHeight() > height / 4) {
                    try {
                        // Moves the search block toward -40 dp over 500 ms, passing each animated
                        // value to ViewHelper.setTranslationY.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_xrhelp_search, "hth", -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getContext().getResources().getDisplayMetrics())).setDuration(500);
                        animator.start();
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                Float cVal = (Float) animation.getAnimatedValue();
                                LogUtils.debug("cVal:" + cVal);
                                ViewHelper.setTranslationY(ll_xrhelp_search, cVal);
                            }
                        });
                    } catch (NullPointerException e) {

                    }
                    keyboardShown = true;
                } else {
                    // Without the keyboardShown check, every ordinary layout pass would replay the
                    // return animation and the scroll to the top.
                    if (keyboardShown) {
                        rl_xr_icon.setVisibility(View.VISIBLE);
                        try {
                            ObjectAnimator animator = ObjectAnimator.ofFloat(ll_xrhelp_search, "hth", 0f).setDuration(1000);
                            animator.start();
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    Float cVal = (Float) animation.getAnimatedValue();
                                    LogUtils.debug("cVal:" + cVal);
                                    ViewHelper.setTranslationY(ll_xrhelp_search, cVal);
                                }
                            });
                            // Scrolls back to the top 300 ms later, while the 1000 ms return
                            // animation is still running.
                            uiHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sv_xrhelp.smoothScrollTo(0, 0);
                                }
                            }, 300);
                            keyboardShown = false;
                        } catch (NullPointerException e) {

                        }
                    }
                }
            }
        });
    }

    //轮询定时器
	private class PollTask extends TimerTask {

        @Override
        public void run() {
			// With a period of 10 s, searches go out at about 0, 10 and 20 s. The tick at about 30
			// s finds pollCount equal to 3, cancels the timer and shows the no-result view.
			if (pollCount<3) {
				searchKeyWord(buildSearchUrl());
			}else {
				pollTimer.cancel();
				// This runs on the Timer thread, so the view change is handed to uiHandler instead
				// of being made directly.
				uiHandler.sendEmptyMessage(0);
			}
			pollCount++;
        }
    }
	
	//轮询
	public void searchKeyWord(String buildUrl) {
        LogUtils.debug("轮询:"+buildUrl);
        // The callback is tagged with the fragment, which is the same object onDestroy passes to
        // RequestManager.cancel. Errors are ignored, so the next tick simply tries again.
        RequestManager.getRequest(buildUrl, null, NewSearchBean.class, 1150, new RequestCallback() {
            @Override
            public void onSuccess(int requestCode, RBResponse result) {
                if (result != null) {
                    NewSearchBean bean = (NewSearchBean) result;
                    if (bean.getData() != null) {
                        List<NewSearchBean.DataBean> data = bean.getData();
						for (NewSearchBean.DataBean item : data) {
							// Removes highlight tags before the compare. For example,
							// "<em>abc</em>" becomes "abc".
							String name = item.getName().replaceAll("<em>", "").replaceAll("</em>", "");
							if(!StringUtils.isEmptyOrNull(String.valueOf(xrhelp_et.getText()))){
								//判断搜索的词是否和轮询到的匹配,如果匹配,结束轮询
								if(String.valueOf(xrhelp_et.getText()).equals(name)){
									// The finishing steps run only if polling has started. A match
									// ends the progress loop, shows 100%, and returns result code
									// 101 with the keyword.
									if(pollTimer!=null){
										pollTimer.cancel();
										searchFinished = true;
										rpb.setProgress(100);
										tv_progress.setText("100" + "%");
										Intent intent = new Intent();
										intent.putExtra("keyWord",xrhelp_et.getText().toString());
										helpActivity.setResult(101,intent);	//判断并且结束help页面
										helpActivity.finish();
									}
								}
							}
						}
                    }
                } else {
                    LogUtils.debug("轮询无结果");
                }
            }

            @Override
            public void onError(int requestCode, VolleyError error) {

            }
        }, false).setTag(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, and each call adds one more global layout listener to the content
        // view.
        registerKeyboardListener();
    }

/*********************************Timer*********************************/
public Handler uiHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
        // Only the what value 0 is ever sent, and any message restores the no-result text together
        // with the search block.
        tv_help_text.setText("没有搜索到相关结果，换个省份试试");
		tv_help_text.setVisibility(View.VISIBLE);
		ll_help_text_after.setVisibility(View.INVISIBLE);
		ll_xrhelp_search.setVisibility(View.VISIBLE);
    }
};
}
