/*
 * Search entry screen: it takes a keyword that is typed, spoken, picked from a suggestion, a hot
 * word or a history record, and opens the result screen chosen by the search_type extra. onCreate
 * reads the extras, binds views, sets the hint, loads hot words and the per-type history, prepares
 * speech input, and finally prefills any keyword passed in. Each text change fetches suggestions
 * from a remote endpoint, except for person search. Every search path ends in doSearch, which
 * saves history on request, starts the next activity and, for all but person search, finishes this
 * one. History is one comma-joined string per search type in a single SharedPreferences file, and
 * historyRecords mirrors it for the history list's click handler.
 */
package com.talnotra.skyeye.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.contact.MContactListActivity;
import com.talnotra.skyeye.adapters.MySuggestAdapter;
import com.talnotra.skyeye.adapters.SearchHistoryAdapter;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.SearchHotWordsBean;
import com.talnotra.skyeye.bean.SuggestBean;
import com.talnotra.skyeye.detail.human.PersonListActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.search.SearchCompanyActivity;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DrawableUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.SpeechResultParser;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.FlowLayout;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own text watcher, focus listener, suggestion item-click listener and
 * editor-action listener; initViews registers it on the input field and on the suggestion list.
 */
public class SearchActivity extends AppCompatActivity implements
        TextWatcher, View.OnFocusChangeListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    //search_type 的取值
    public static final int TYPE_COURT_SESSION = 1;

    /**
     * Key of the int extra read in readIntentExtras and passed on to the result hub; when it is
     * absent, searchType is 0, the global search handled by the default branch of initViews and by
     * case 0 of doSearch.
     */
    public static final String EXTRA_SEARCH_TYPE = "search_type";
    public static final int TYPE_INDUSTRY_POSITION = 2;
    public static final int TYPE_JUDGMENT = 3;
    public static final int TYPE_BOND = 4;
    public static final int TYPE_LITIGATION_NUMBER = 5;
    public static final int TYPE_LAWSUIT_PARTY = 6;
    /**
     * TYPE_LAWSUIT is 13, out of order with its neighbours. These values are switch keys, and they
     * also go into the hot-word request and the history key, so renumbering a type orphans the
     * history already saved for it.
     */
    public static final int TYPE_LAWSUIT = 13;
    public static final int TYPE_CASE_NUMBER = 8;
    public static final int TYPE_TRADEMARK = 9;
    public static final int TYPE_PATENT = 10;
    public static final int TYPE_COPYRIGHT = 11;
    public static final int TYPE_WEBSITE = 12;
    public static final int TYPE_PERSON = 14;
    public static final int TYPE_CREDIT_CODE = 15;
    public static final int TYPE_MINI_PROGRAM_16 = 16;
    public static final int TYPE_SOCIAL_ORGANIZATION = 17;
    public static final int TYPE_MINI_PROGRAM_18 = 18;
    public static final int TYPE_MINI_PROGRAM_19 = 19;
    public static final int TYPE_MINI_PROGRAM_20 = 20;
    public static final int TYPE_LAW_FIRM = 21;

    /**
     * ButterKnife fills these fields during onCreate and nulls them on unbind, so they must stay
     * non-private for the binder to assign them.
     */
    @Bind(R.id.iv_search_back)
    ImageView ivSearchBack;
    @Bind(R.id.tv_search_search)
    TextView tvSearchSearch;
    @Bind(R.id.iv_search_clean)
    ImageView ivSearchClean;
    @Bind(R.id.et_search_input)
    EditText etSearchInput;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.rl_search_title)
    RelativeLayout rlSearchTitle;
    @Bind(R.id.lv_search_suggest)
    ListView lvSearchSuggest;
    @Bind(R.id.btn_search_speech)
    ImageButton btnSearchSpeech;
    @Bind(R.id.search_center_rl_hotwords)
    RelativeLayout searchCenterRlHotwords;
    @Bind(R.id.search_center_lv_history)
    ListView searchCenterLvHistory;
    @Bind(R.id.search_center_tv_clear)
    TextView searchCenterTvClear;
    @Bind(R.id.search_center_rl_clear)
    RelativeLayout searchCenterRlClear;
    @Bind(R.id.search_center_ll_history)
    LinearLayout searchCenterLlHistory;
    @Bind(R.id.search_center_fl_other)
    FrameLayout searchCenterFlOther;
    @Bind(R.id.search_center_ll_contacts)
    LinearLayout searchCenterLlContacts;
    private final String tag = "SearchActivity";
    public static String EXTRA_SEARCH_COLLECT = "search_collect";
    /**
     * Name of the SharedPreferences file and also the prefix of each history key; for example,
     * search type 2 reads and writes the key search_history2.
     */
    private final String historyPrefs = "search_history";
    private Context context;
    /**
     * Replaced by each suggestion response. onItemClick indexes this list by position, so it has
     * to match what the suggestion adapter is showing.
     */
    private List<SuggestBean> suggestList = new ArrayList<>();
    /**
     * History array read by the history list's click handler; the delete listener swaps in a
     * shortened array, so positions stay aligned with the adapter.
     */
    private String[] historyRecords;
    private String[] defaultHotWords;
    /**
     * Read from the launching intent and handed unchanged to the contacts screen and to the result
     * screens.
     */
    private String searchFrom;
    private String searchKeyword;//用于接收传递过来的关键字
    private int searchType;
    private MySuggestAdapter suggestAdapter;
    /**
     * Recognized text keyed by each result's sn field. Because the instance is a LinkedHashMap it
     * keeps arrival order, so joining the values rebuilds the sentence, and a repeated sn
     * overwrites its earlier text without moving it.
     */
    private HashMap<String, String> speechResults = new LinkedHashMap<>();
    private RecognizerDialog recognizerDialog;
    private String engineType = "cloud";
    private SpeechRecognizer speechRecognizer;
    private SearchHistoryAdapter historyAdapter;
    private static final String PAGE_NAME = "Search_Page";
    /**
     * Return code of the last startListening call; only ErrorCode.SUCCESS shows the start toast.
     */
    int listenCode = 0;
    /**
     * When this is 1, the back button reopens SearchCollectActivity before finishing.
     */
    private int fromCollect = 0;
    /**
     * Taken from the launching intent and passed unchanged to SearchResultHubActivity.
     */
    private String quanbu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity("搜索界面", this);
        setContentView(R.layout.activity_search);
        // The order matters here. Extras come first because the hint and the history key depend on
        // searchType, binding comes before any view is used, and the keyword prefill comes last so
        // that its setText reaches the TextWatcher added in initViews and starts a suggestion
        // request.
        readIntentExtras();
        ButterKnife.bind(this);
        initViews();
        initSpeech();
        readKeywordFromIntent();
        //开始语音输入
        btnSearchSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field, the speech map and the handled flag starts a fresh round, so
                // text from an earlier utterance is not joined to the new one.
                etSearchInput.setText(null);
                speechResults.clear();
                resultHandled = false;
                // The preference chooses the recognizer dialog, whose listener runs the search on
                // its first result, or the bare recognizer, whose listener only writes the text
                // into the input field.
                if (AppPreferences.getInstance().isSpeechShow()) {

                    recognizerDialog.setListener(recognizerDialogListener);
                    recognizerDialog.show();
                    ToastUtils.showToast(getString(R.string.text_begin));
                } else {
                    listenCode = speechRecognizer.startListening(recognizerListener);
                    if (listenCode == ErrorCode.SUCCESS) {
                        ToastUtils.showToast(getString(R.string.text_begin));
                    }
                }
            }
        });
    }

    private void readIntentExtras() {
        Intent i = getIntent();
        if (i != null) {
            // Missing extras fall back to 0 for both ints and null for quanbu, which selects the
            // global search and disables the collect return.
            searchType = i.getIntExtra(EXTRA_SEARCH_TYPE, 0);
            fromCollect = i.getIntExtra(EXTRA_SEARCH_COLLECT, 0);
            quanbu = i.getStringExtra("quanbu");
        }
    }

    //初始化语音客户端
    private void initSpeech() {
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        speechRecognizer = SpeechRecognizer.createRecognizer(this, null);
        // 设置参数
        // 设置听写领域
        speechRecognizer.setParameter("domain", "iat");
        // 设置语言
        speechRecognizer.setParameter("language", "zh_cn");
        // 设置语言区域
        speechRecognizer.setParameter("accent", "mandarin ");
        // 设置标点符号参数
        speechRecognizer.setParameter("asr_ptt", "0");

        // 听写对话框
        recognizerDialog = new RecognizerDialog(this, initListener);
    }

    //语音听写的监听
    private RecognizerListener recognizerListener = new RecognizerListener() {
        // Errors and events from the bare recognizer produce no message and leave the field as it
        // is.
        @Override
        public void onError(SpeechError speechError) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onBeginOfSpeech() {

            ToastUtils.showToast("开始说话");
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            ToastUtils.showToast("结束说话");
        }

        // Both partial and final results are shown, because showRecognizedText rebuilds the whole
        // text from the sn map on each call.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {

            LogUtils.debug(tag + results.getResultString());

            showRecognizedText(results);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // This callback repeats while recording, so a toast with the current level is
            // requested on every call.
            ToastUtils.showToast("当前正在说话，音量大小：" + volume);
            LogUtils.debug(tag + "返回音频数据：" + data.length);

        }
    };

    //识别结果处理

    private void showRecognizedText(RecognizerResult result) {
        // The text comes from SpeechResultParser, and sn is read separately from the same JSON. If
        // that JSON does not parse, sn stays null and the text is stored under the null key, which
        // the map accepts.
        String text = SpeechResultParser.parseIatResult(result.getResultString());
        String sn = null;
        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject(result.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, results with sn 1 and then sn 2, carrying ab and cd, show ab and then abcd
        // in the field; a later result with sn 1 replaces ab but keeps its place before cd.
        speechResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : speechResults.keySet()) {
            resultBuffer.append(speechResults.get(key));
        }
        etSearchInput.setText(resultBuffer.toString());
        etSearchInput.setSelection(etSearchInput.length());
    }


    //语音听写初始化监听器
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtils.debug("SearchActivity" + "SpeechRecognizer init() code = " + code);
            // context is assigned in initViews, which runs before initSpeech creates the dialog,
            // so this toast has a context to use.
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(context, "初始化失败，错误码：" + code, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * True once the dialog has already run a search in the current speech round.
     */
    private boolean resultHandled = false;//本轮识别结果是否已处理
    private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // The first result of a round runs the search, and later results are skipped until the
            // one flagged isLast clears the flag. If the first result is also the last one, the
            // flag stays true until the speech button resets it.
            if (resultHandled) {
                if (isLast) {
                    resultHandled = false;
                }
            } else {
                // 解析语音
                String text = SpeechResultParser.parseIatResult(results.getResultString());
                String sn = null;
                JSONObject resultJson = null;
                try {
                    resultJson = new JSONObject(results.getResultString());
                    sn = resultJson.optString("sn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                speechResults.put(sn, text);
                StringBuffer resultBuffer = new StringBuffer();
                for (String key : speechResults.keySet()) {
                    resultBuffer.append(speechResults.get(key));
                }
                // 解析完语音后搜索
                doSearch(resultBuffer.toString().trim(), false);
                resultHandled = true;
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // Only the no-speech error is reported to the user; any other dialog error shows
            // nothing.
            if (speechError.getErrorCode() == ErrorCode.MSP_ERROR_NO_DATA) {
                ToastUtils.showToast("您好像没有说话哦");
            }
        }
    };

    private void initViews() {
        // context is set first because the hint branches, the history loading and later callbacks
        // all use it.
        context = this;
        tvSearchSearch.setClickable(true);

        etSearchInput.addTextChangedListener(this);
        etSearchInput.setOnFocusChangeListener(this);
        lvSearchSuggest.setOnItemClickListener(this);
        etSearchInput.setOnEditorActionListener(this);
        // Types without a case here, including 0, keep the layout's own hint and reveal the extra
        // panel.
        switch (searchType) {
            case TYPE_COURT_SESSION:
                etSearchInput.setHint("请输入企业名称");
                break;
            case TYPE_INDUSTRY_POSITION:
                etSearchInput.setHint("请输入企业名称、行业或职位");
                break;
            case TYPE_JUDGMENT:
                etSearchInput.setHint("请输入企业名称");
                break;
            case TYPE_BOND:
                etSearchInput.setHint("请输入发行人、债券代码或债券名称");
                break;
            case TYPE_LITIGATION_NUMBER:
                etSearchInput.setHint("请输入诉讼号或企业名称");
                break;
            case TYPE_LAWSUIT_PARTY://法律诉讼
                etSearchInput.setHint("请输入企业名称、上诉方或被诉方");
                break;
            case TYPE_LAWSUIT://法律诉讼
                etSearchInput.setHint("请输入企业名称");
                break;
            case TYPE_CASE_NUMBER:
                etSearchInput.setHint("请输入案号、企业名称或人名");
                break;
            case TYPE_TRADEMARK://知识产权
                etSearchInput.setHint("请输入注册号、商标名或企业名称");
                break;
            case TYPE_PATENT:
                etSearchInput.setHint("请输入专利名、专利号或公司名称");
                break;
            case TYPE_COPYRIGHT:
                etSearchInput.setHint("请输入著作权名、登记号、公司名称");
                break;
            case TYPE_WEBSITE:
                etSearchInput.setHint("请输入公司名称或网址名称");
                break;
            case TYPE_PERSON://人员检索
                etSearchInput.setHint("输入人员信息,如'北京 马云'");
                break;
            case TYPE_CREDIT_CODE:
                etSearchInput.setHint("请输入企业名称或统一信用代码");
                break;
            case TYPE_MINI_PROGRAM_16:
                etSearchInput.setHint("请输入企业名称");
                break;
            case TYPE_SOCIAL_ORGANIZATION:
                etSearchInput.setHint("请输入社会组织名称");
                break;
            case TYPE_MINI_PROGRAM_18:
                etSearchInput.setHint("请输入企业名称");
                break;
            case TYPE_MINI_PROGRAM_19:
                etSearchInput.setHint("请输入企业名称");
                break;
            case TYPE_MINI_PROGRAM_20:
                etSearchInput.setHint("请输入企业名称");
                break;
            case TYPE_LAW_FIRM:
                etSearchInput.setHint("请输入律师事务所名称");
                break;
            default://全局
                searchCenterFlOther.setVisibility(View.VISIBLE);
                break;
        }
        // Both loads run after the hint switch, when searchType is already known, because each one
        // is keyed by it.
        loadHotWords();
        loadSearchHistory();
    }

    //热词
    private void loadHotWords(){
        //开始显示默认热词
        defaultHotWords = "百度网讯,工商".split(",");
        // The default words are drawn at once so the panel is filled before the request answers.
        if (searchCenterRlHotwords != null) {
            searchCenterRlHotwords.removeAllViews();
        }
        if (defaultHotWords.length != 0) {
            FlowLayout flowLayout = createHotWordsView(defaultHotWords);
            searchCenterRlHotwords.addView(flowLayout);
        }
        //请求热词
        RequestManager.getRequest("https://api2.company-search.example/services/v3/hotnews/hotWord?tab=" + searchType, null, SearchHotWordsBean.class, 69, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int tag, RBResponse response) {
                SearchHotWordsBean hotWordsBean = (SearchHotWordsBean) response;
                if (hotWordsBean.isOk()) {
                    if (hotWordsBean.getData().size() > 0) {
                        String[] hotWords = new String[hotWordsBean.getData().size()];
                        for (int i = 0; i < hotWordsBean.getData().size(); i++) {
                            hotWords[i] = hotWordsBean.getData().get(i);
                        }
                        if (searchCenterRlHotwords != null) {
                            searchCenterRlHotwords.removeAllViews();
                            FlowLayout flowLayout = createHotWordsView(hotWords);
                            searchCenterRlHotwords.addView(flowLayout);
                        }
                    }
                }
            }

            @Override
            public void onError(int tag, VolleyError error) {
            }
        });
    }
    //读取传递过来的search_from和关键字
    private void readKeywordFromIntent() {
        Intent recvIntent = getIntent();
        // The setText below fires afterTextChanged, which shows the clear icon and requests
        // suggestions for the passed keyword; the selection then puts the cursor after it.
        searchFrom = recvIntent.getStringExtra("search_from");
        searchKeyword = recvIntent.getStringExtra("search_keyword");
        if (!StringUtils.isEmptyOrNull(searchKeyword)) {
            etSearchInput.setText(searchKeyword);
            etSearchInput.setSelection(searchKeyword.length());
        }
    }

    @OnClick({R.id.iv_search_back, R.id.tv_search_search, R.id.iv_search_clean, R.id.et_search_input, R.id.search_center_ll_contacts, R.id.search_center_rl_clear, R.id.search_center_tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                if (fromCollect == 1) {
                    startActivity(new Intent(this, SearchCollectActivity.class));
                }
                finish();
                break;
            case R.id.tv_search_search:
                // The suggestions are hidden before the search; doSearch returns early on an empty
                // trimmed input, which leaves the screen open.
                MobclickAgent.onEvent(context, "Search_Result_Search");
                //友盟事件-点击搜索按钮
                lvSearchSuggest.setVisibility(View.INVISIBLE);
                doSearch(etSearchInput.getEditableText().toString().trim(), true);

                break;
            case R.id.iv_search_clean:
                // Setting empty text runs the empty branch of afterTextChanged, which hides the
                // clear icon and the suggestions and shows the speech button again.
                etSearchInput.setText("");
                break;
            case R.id.search_center_ll_contacts:
                PingTracker.track("searchcompany.middle.contact");
                MobclickAgent.onEvent(SearchActivity.this, "Search_Search_Contacts");
                // The contacts screen gets the same search_from, and this screen finishes, so back
                // does not return here.
                Intent intent = new Intent(this, MContactListActivity.class);
                intent.putExtra("search_from", searchFrom);
                startActivity(intent);
                SearchActivity.this.finish();
                break;
            case R.id.search_center_tv_clear:
            case R.id.search_center_rl_clear:
                //弹出确认对话框
                LogUtils.debug(tag + "清空历史记录");
                // Confirming clears the whole history file, meaning every type's key and not only
                // the current searchType, then empties the list and hides it; cancel does nothing.
                IosAlertDialog iosAlertDialog = new IosAlertDialog(context).build()
                        .setMessage("是否清空所有搜索记录?")
                        .setTitle("提示")
                        .setNegativeTextColor(getResources().getColor(R.color.C2))
                        .setPositiveTextColor(getResources().getColor(R.color.C2))
                        .setPositiveBold(true)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //清空历史记录
                                context.getSharedPreferences(historyPrefs, Context.MODE_PRIVATE).edit().clear().apply();

                                historyAdapter.clear();
                                searchCenterLlHistory.setVisibility(View.GONE);

                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                iosAlertDialog.show();
                break;
        }
    }

    private void doSearch(String keyword,boolean isSave) {
        // A null or empty keyword returns at once. Otherwise isSave decides whether the keyword is
        // written to this type's history before the next screen starts.
        if (StringUtils.isEmptyOrNull(keyword)) {
            return;
        }
        UiUtils.hideKeyboard((Activity) context);
        switch (searchType) {
            // Global search opens the company result list and finishes, so back leaves the search
            // flow.
            case 0:
                Intent i = new Intent(context, SearchCompanyActivity.class);
                i.putExtra("search_keyword", keyword);
                i.putExtra("content_type", SearchCompanyActivity.TYPE_RESULT_LIST);
                i.putExtra("search_from", searchFrom);
                if (isSave) {
                    saveSearchHistory(keyword);
                }
                startActivity(i);
                overridePendingTransition(0, 0);
                SearchActivity.this.finish();
                break;
            // Person search opens the person list but, unlike the other two branches, keeps this
            // screen open underneath.
            case TYPE_PERSON:
                Intent intentPeroson = new Intent();
                intentPeroson.setClass(context, PersonListActivity.class);
                intentPeroson.putExtra("type", 1);
                intentPeroson.putExtra("personName",keyword);
                if (isSave) {
                    saveSearchHistory(keyword);
                }
                overridePendingTransition(0, 0);
                startActivity(intentPeroson);
                break;
            default:
                // Every other type goes to the result hub with the type and quanbu so that screen
                // can pick its tab.
                Intent resultIntent = new Intent(context, SearchResultHubActivity.class);
                resultIntent.putExtra("search_keyword", keyword);
                resultIntent.putExtra("search_from", searchFrom);
                resultIntent.putExtra(EXTRA_SEARCH_TYPE, searchType);
                resultIntent.putExtra("quanbu", quanbu);
                if (isSave) {
                    saveSearchHistory(keyword);
                }
                startActivity(resultIntent);
                overridePendingTransition(0, 0);
                SearchActivity.this.finish();
                break;
        }
    }

    //搜索框监听变化
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    //输入联想监听事件
    @Override
    public void afterTextChanged(Editable s) {
        // On empty text the speech button takes the clear icon's place, and focus and the
        // suggestions are dropped.
        if (TextUtils.isEmpty(etSearchInput.getText().toString())) {
            ivSearchClean.setVisibility(View.GONE);
            btnSearchSpeech.setVisibility(View.VISIBLE);
            etSearchInput.clearFocus();
            lvSearchSuggest.setVisibility(View.INVISIBLE);
        } else {
            ivSearchClean.setVisibility(View.VISIBLE);
            btnSearchSpeech.setVisibility(View.GONE);
            tvSearchSearch.setClickable(true);
            // Person search gets no suggestion list.
            if(searchType != TYPE_PERSON) {
                // Each change sends a request tagged suggest. A successful body rebuilds
                // suggestList from JSON; the adapter is created on the first non-empty list and
                // refreshed with replaceSuggestions after that, and an empty, failed or null-body
                // response hides the list.
                RequestManager.getRequest(this.buildSuggestUrl(etSearchInput.getText().toString()), 29, new RequestManager.StringResponseListener.StringCallback() {
                            @Override
                            public void onGetResponseSuccess(int request, String result) {
                                if (!StringUtils.isEmptyOrNull(result) && suggestList != null) {
                                    try {
                                        suggestList = new Gson().fromJson(result, new TypeToken<List<SuggestBean>>() {
                                        }.getType());
                                    } catch (JsonSyntaxException e) {
                                        // A malformed body clears the current list, and the size
                                        // check below then hides the suggestions.
                                        e.printStackTrace();
                                        suggestList.clear();
                                    }

                                    if (suggestList.size() != 0) {
                                        if (suggestAdapter == null) {
                                            suggestAdapter = new MySuggestAdapter(context, suggestList);
                                            lvSearchSuggest.setAdapter(suggestAdapter);
                                        } else {
                                            suggestAdapter.replaceSuggestions(suggestList);
                                        }
                                        lvSearchSuggest.setVisibility(View.VISIBLE);
                                    } else {
                                        lvSearchSuggest.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    lvSearchSuggest.setVisibility(View.INVISIBLE);
                                }
                            }

                            @Override
                            public void onGetResponseError(int request, VolleyError error) {
                                lvSearchSuggest.setVisibility(View.INVISIBLE);
                            }
                        }).setTag("suggest");
            }

        }
    }

    private String buildSuggestUrl(String s) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://api2.company-search.example/services/v3/search/suggest/");
        // URLEncoder turns spaces into plus signs, and the replace makes them %20 in the path; for
        // example ab c becomes ab%20c.json at the end of the suggest path, while a literal plus is
        // already encoded as %2B and stays as it is.
        stringBuilder.append(URLEncoder.encode(s).replace("+", "%20") + ".json");
        return stringBuilder.toString();
    }

    //搜索框获取和失去焦点的监听事件
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus hides the soft keyboard for the input field's window.
        if (hasFocus) {
            //有焦点
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearchInput.getWindowToken(), 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UiUtils.hideKeyboard((Activity) context);
        // The chosen name fills the input, which fires afterTextChanged and a new suggestion
        // request; the list is then hidden and the name is searched and saved.
        etSearchInput.setText(suggestList.get(position).getName());
        lvSearchSuggest.setVisibility(View.INVISIBLE);
        doSearch(suggestList.get(position).getName(), true);
    }

    //加载搜索历史
    private void loadSearchHistory() {
        SharedPreferences spf = context.getSharedPreferences(historyPrefs, Context.MODE_PRIVATE);
        // The key is the prefix plus the type, for example search_history0 for global search.
        // String.split drops trailing empty strings, so the trailing comma in the stored value
        // adds no empty record.
        String s = spf.getString(historyPrefs + searchType, "");
        if (!StringUtils.isEmptyOrNull(s)) {
            historyRecords = s.split(",");
            historyAdapter = new SearchHistoryAdapter(historyRecords, this);
            searchCenterLvHistory.setAdapter(historyAdapter);

            //增加点击事件
            searchCenterLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Indexes historyRecords, which a delete replaces. Empty entries are not searched.
                    if (!StringUtils.isEmptyOrNull(historyRecords[position])) {
                        etSearchInput.setText(historyRecords[position]);
                        etSearchInput.setSelection(historyRecords[position].length());
                        doSearch(historyRecords[position], true);
                    }
                }
            });

            historyAdapter.setOnItemDeleteListener(new SearchHistoryAdapter.HistoryDeleteListener() {
                @Override
                public void onItemDelete(String[] historyRecord, int pos) {
                    // A position past the end of the array, or a null array, leaves both the
                    // stored value and the list unchanged.
                    if (historyRecord == null || historyRecord.length <= pos) {
                        return;
                    }

                    SharedPreferences spf1 = context.getSharedPreferences(historyPrefs, Context.MODE_PRIVATE);

                    // Arrays.asList returns a fixed-size list, so the copy into an ArrayList is
                    // what allows remove.
                    List<String> temp = new ArrayList<>(Arrays.asList(historyRecord));
                    temp.remove(pos);

                    // The click handler reads the field; the adapter gets the new array below.
                    historyRecord = temp.toArray(new String[temp.size()]);
                    historyRecords = historyRecord;

                    // The stored value is rebuilt from the remaining records; for example a, b, c
                    // with position 1 removed is stored as a,c, with a trailing comma.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < temp.size(); i++) {
                        stringBuilder.append(temp.get(i)).append(",");
                    }
                    spf1.edit().putString(historyPrefs + searchType, stringBuilder.toString()).apply();
                    // Removing the last record stores an empty string, calls
                    // AppPreferences.clearSearchHistory(0) and hides the section instead of
                    // refreshing the adapter.
                    if (historyRecord == null || historyRecord.length <= 0) {

                        AppPreferences.getInstance().clearSearchHistory(0);
                        searchCenterLlHistory.setVisibility(View.GONE);
                    } else {
                        historyAdapter.setItems(historyRecord);
                    }
                }
            });
        } else {
            //隐藏历史记录
            searchCenterLlHistory.setVisibility(View.GONE);
            // With no stored history, both the list section and its clear control are hidden, and
            // historyAdapter is left unset.
            searchCenterRlClear.setVisibility(View.GONE);
        }
    }

    //保存搜索历史，最新的放在最前面
    private void saveSearchHistory(String keyword) {
        // A keyword that contains a comma is read back as separate records, because the stored
        // value is split on commas.
        if (keyword.length() >= 1) {
            SharedPreferences spf = context.getSharedPreferences(historyPrefs, Context.MODE_PRIVATE);
            String temp = spf.getString(historyPrefs + searchType, "");
            // Example: a stored value of a,b, splits to a and b, and saving b first removes it and
            // then puts it in front, storing b,a,. On an empty store the split gives one empty
            // string, so the first save stores the keyword followed by two commas, which loads
            // back as the single keyword.
            String[] temps = temp.split(",");
            List<String> histories = Arrays.asList(temps);
            List<String> mList = new ArrayList<>(histories);

            // Only the first equal entry is removed before the keyword goes in front, so each save
            // leaves the newest keyword at position 0.
            if (mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    if (keyword.equals(mList.get(i))) {
                        mList.remove(i);
                        break;
                    }
                }
                mList.add(0, keyword);
            }
            if (mList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mList.size(); i++) {
                    stringBuilder.append(mList.get(i)).append(",");
                }
                spf.edit().putString(historyPrefs + searchType, stringBuilder.toString()).apply();
            } else {
                spf.edit().putString(historyPrefs + searchType, keyword + ",").apply();
            }
        }
    }


    //绘制热门搜索
    private FlowLayout createHotWordsView(final String[] data) {
        //热词布局
        FlowLayout mFlCustom = new FlowLayout(UiUtils.getAppContext());
        // The words wrap across at most two lines, set by setMaxLines; both the spacing and the
        // padding come from dimension resources.
        mFlCustom.setBackgroundColor(getResources().getColor(R.color.A10));
        int padding = UiUtils.dipToPx(14);
        mFlCustom.setMaxLines(2);
        mFlCustom.setPadding(padding, 0, padding, 0);
        mFlCustom.setHorizontalSpacing((int) App.getInstance().getResources().getDimension(R.dimen.base8dp));
        mFlCustom.setVerticalSpacing((int) App.getInstance().getResources().getDimension(R.dimen.base8dp));
        int DpmarginH = (int) App.getInstance().getResources().getDimension(R.dimen.base7dp);
        int DpmarginW = (int) App.getInstance().getResources().getDimension(R.dimen.base8dp);
        //获取背景色
        int backgroundColor = getResources().getColor(R.color.A9);
        int strokeColor = getResources().getColor(R.color.A9);
        int mRadius = (int) App.getInstance().getResources().getDimension(R.dimen.base4dp);
        for (final String tempWord : data) {
            TextView tv_hot = new TextView(UiUtils.getAppContext());
            // The default and pressed drawables are built from the same colours, so pressing a
            // word does not change how it looks.
            GradientDrawable drawableDefalt = DrawableUtils.createRoundRect(backgroundColor, strokeColor, mRadius);
            GradientDrawable drawablePress = DrawableUtils.createRoundRect(backgroundColor, strokeColor, mRadius);
            StateListDrawable stateListDrawable = DrawableUtils.createSelector(drawableDefalt, drawablePress);
            tv_hot.setBackgroundDrawable(stateListDrawable);
            tv_hot.setText(tempWord);
            tv_hot.setTextColor(getResources().getColor(R.color.A4));
            tv_hot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            tv_hot.setGravity(Gravity.CENTER);
            tv_hot.setPadding(DpmarginW, DpmarginH, DpmarginW, DpmarginH);
            // Tapping a word fills the input, moves the cursor to its end and runs a saved search
            // for it.
            tv_hot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tempWord != null) {
                        etSearchInput.setText(tempWord);
                        etSearchInput.setSelection(tempWord.length());
                        doSearch(tempWord, true);
                    }
                }
            });
            mFlCustom.addView(tv_hot);
        }
        return mFlCustom;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's search action hides the keyboard and runs a saved search. Returning false
        // lets the editor go on with its default handling of the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            doSearch(etSearchInput.getEditableText().toString().trim(), true);
        }
        return false;
    }



    @Override
    protected void onDestroy() {
        // The activity is removed from ActivityStack under the same name onCreate used. Any
        // exception from dismissing the dialog is logged so that super.onDestroy still runs.
        ActivityStack.getInstance().finishActivity("搜索界面");
        try {
            recognizerDialog.dismiss();
        }catch (Exception e) {
            LogUtils.debug("mIatDialog，已经关闭！");
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session timing are paired here with the onPageEnd and onPause calls in onPause.
        MobclickAgent.onPageStart(PAGE_NAME); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME); //统计页面
        MobclickAgent.onPause(this);
        // The keyboard is hidden whenever the screen pauses, including when doSearch opens the
        // next screen.
        closeKeybord(etSearchInput);
    }

    /**
     * @param view 需要获取焦点的视图
     */
    public static void showSoftKeyboard(View view) {
        // After requesting focus, the view asks for the keyboard implicitly and then toggles it in
        // forced mode, hiding it only if it was shown implicitly.
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //获取焦点
        view.requestFocus();
        //显示软键盘
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        //如果软键盘未显示，则显示
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * @param view 需要关闭视图
     */
    public static void closeKeybord(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Disabling the transition here, and in both startActivity overrides, means every
        // navigation to or from this screen happens without animation.
        this.overridePendingTransition(0, 0);     //Activity切换的效果
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        this.overridePendingTransition(0, 0);     //Activity切换的效果
    }

    @Override
    public void startActivity(Intent intent, Bundle bundle) {
        super.startActivity(intent, bundle);
        this.overridePendingTransition(0, 0);     //Activity切换的效果
    }

}
