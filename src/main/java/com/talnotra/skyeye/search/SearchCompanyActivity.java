/*
 * Runs a company and person search screen. The text box drives it: each edit swaps the content
 * frame between a default page, a result list and a relation list, and in-flight work in the
 * current fragment is cancelled before the text changes. currentFragment, needRollback and
 * searchFrom are shared by the click handler, the text watcher and the result callback. searchFrom
 * equal to "query_relation_to_search" selects the relation fragment and relation detail screens.
 * Voice input and returns from other activities feed text back into the box, and the search
 * history is a comma-joined string kept in preferences.
 */
package com.talnotra.skyeye.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.activity.contact.MContactListActivity;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.company.FirmDetailRelationActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.detail.human.PersonListActivity;
import com.talnotra.skyeye.detail.human.PersonListRelationActivity;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.SpeechResultParser;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.MapClearTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchCompanyActivity extends BaseActivity implements SearchContract {

    /**
     * Used both as the ActivityStack key and as the log prefix, so the key used to add and finish
     * this activity stays the same.
     */
    private final String tag = SearchCompanyActivity.class.getSimpleName();
    @Bind(R.id.search_search_tv) TextView searchSearchTv;
    @Bind(R.id.search_clean_iv) ImageView searchCleanIv;
    @Bind(R.id.search_input_et) EditText searchInputEt;
    @Bind(R.id.search_input_rl) RelativeLayout searchInputRl;
    @Bind(R.id.search_title_rl) RelativeLayout searchTitleRl;
    @Bind(R.id.search_content_fl) FrameLayout searchContentFl;
    @Bind(R.id.search_ib_vioce) ImageButton searchIbVioce;
    private Context context = this;
    private String searchKeyword;

    private String searchFrom;
    /**
     * Read from the intent and applied once in onCreate; later switches go straight to switchType.
     */
    private byte contentType;
    private FragmentManager fragmentManager;
    private FragmentSearchNor normalFragment;
    /**
     * Tracks which fragment switchType last placed in the content frame; the click and text
     * handlers dispatch on its runtime type.
     */
    private Fragment currentFragment;
    /**
     * Set true only when the contact-list result asks for it; it makes the back button reopen the
     * contact list instead of closing.
     */
    private boolean needRollback;
    private RecognizerDialog speechDialog;
    /**
     * A LinkedHashMap keeps voice fragments in arrival order, so joining its values rebuilds the
     * spoken sentence in sequence.
     */
    private HashMap<String, String> speechResults = new LinkedHashMap<>();
    private String engineType = "cloud";

    /**
     * Analytics onResume and onPause are paired so each visit to this screen is timed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding must come before setupSearchInput, which uses searchInputEt, and
        // setupSearchInput must come before applyContentType, because switchType needs the
        // fragment manager it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_company);
        //ButterKnife初始化
        ButterKnife.bind(this);
        // 从Intent中读取数据
        readIntent();
        //将其添加到activity堆中
        ActivityStack.getInstance().addActivity(tag, this);
        // 初始化输入框以及事件监听
        setupSearchInput();
        // 初始化语音识别对象
        initSpeechRecognizer();
        // 初始化内容区域
        applyContentType();
        // 初始化提示语
        initPlaceholder();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            searchKeyword = intent.getStringExtra("search_keyword");
            searchFrom = intent.getStringExtra("search_from");
            // A missing extra falls back to the default page.
            contentType = intent.getByteExtra("content_type", TYPE_NORMAL_PAGE);
        }
    }

    private void initPlaceholder() {
    }

    private void applyContentType() {
        switchType(contentType);
    }

    private void setupSearchInput() {
        // The watcher is attached before the initial text is set, so setting that text already
        // runs afterTextChanged. currentFragment is still null then, so a key of two or more
        // characters starts no search, while a one-character key switches to the default page.
        searchInputEt.addTextChangedListener(searchTextWatcher);
        searchInputEt.setOnEditorActionListener(editorActionListener);
        // Assigned before setText because the watcher's afterTextChanged can call switchType,
        // which needs the fragment manager.
        fragmentManager = getSupportFragmentManager();
        if (!StringUtils.isEmptyOrNull(searchKeyword)) {
            searchInputEt.setText(searchKeyword);
            // Places the cursor at the end of the prefilled keyword.
            searchInputEt.setSelection(searchKeyword.length());
        }
    }

    @OnClick({R.id.search_clean_iv, R.id.search_search_tv, R.id.search_back_iv, R.id.search_ib_vioce})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_search_tv: // 搜索文字/排序按钮
                // After a restore the field may be null while a fragment is still attached, so it
                // is looked up in the container; with nothing attached the click is ignored.
                if (currentFragment == null) {
                    currentFragment =
                            getSupportFragmentManager().findFragmentById(R.id.search_content_fl);
                    if (currentFragment == null) {
                        return;
                    }
                }
                if (currentFragment instanceof FragmentSearchNor) {
                    doSearch();
                } else if (currentFragment instanceof FragmentSearchResult) {
                    ((FragmentSearchResult) currentFragment).toggleSortPanel();
                } else if (currentFragment instanceof FragmentSearchRelation) {
                    ((FragmentSearchRelation) currentFragment).handleBackPress();
                }
                break;
            case R.id.search_clean_iv: // 清除输入框
                searchInputEt.setText("");
                break;
            case R.id.search_back_iv: // 返回按钮
                // Reopening the contact list clears the flag first, so a second back press closes
                // the screen. Emptying the input runs the watcher, which returns the frame to the
                // default page.
                if (needRollback) {
                    Intent backIntent = new Intent(context, MContactListActivity.class);
                    backIntent.putExtra("search_from", searchFrom);
                    needRollback = false;
                    startForResult(backIntent, REQUEST_CONTACT_LIST);
                    searchKeyword = "";
                    searchInputEt.setText("");

                } else {
                    // Removing the activity from the stack before finishing keeps the stack in
                    // step with the screens still open.
                    ActivityStack.getInstance().finishActivity(tag);
                    finish();
                    DataCacheHelper.getInstance().setPendingView((MapClearTextView) null);
                }

                break;
            case R.id.search_ib_vioce:
                // 语音识别搜索
                setKeyword("");
                // Clearing stored fragments makes a new voice session start from empty text rather
                // than adding to the previous one.
                speechResults.clear();
                // The listener is attached on each press, just before the dialog is shown.
                speechDialog.setListener(recognizerListener);
                speechDialog.show();
                ToastUtils.showToast(getString(R.string.text_begin));
                break;
        }
    }

    private void doSearch() {
        // key stays null if reading the text throws, and the null then fails the length check.
        String key = null;
        try {
            key = searchInputEt.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requires at least two characters after trimming; for example "  ab " trims to "ab" and
        // passes, while "a" shows the limit toast.
        if (!StringUtils.isEmptyOrNull(key) && key.length() >= 2) {
            // An existing result or relation fragment is reused: its pending work is stopped
            // before the new keyword is searched.
            if (currentFragment instanceof FragmentSearchResult) {
                ((FragmentSearchResult) currentFragment).unregisterListener();
                ((FragmentSearchResult) currentFragment).search(key);
            } else if (currentFragment instanceof FragmentSearchRelation) {
                ((FragmentSearchRelation) currentFragment).cancelRequests();
                ((FragmentSearchRelation) currentFragment).search(key);
            } else {
                // From the default page a new fragment is created, and it reads the keyword from
                // the input box when switchType runs.
                if ("query_relation_to_search".equals(searchFrom)) {
                    switchType(TYPE_RELATION_LIST);
                } else {
                    switchType(TYPE_RESULT_LIST);
                }
            }
            // History is updated only after a search has been accepted.
            setSearchText(key);
        } else {
            ToastUtils.showToast(StringUtils.getResString(R.string.search_limit));
        }
    }

    @Override
    public void switchType(byte type) {
        // Every branch replaces the content frame. commitAllowingStateLoss avoids the exception a
        // plain commit raises once state is saved, at the cost of losing the change if state is
        // restored.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = null;
        switch (type) {
            case TYPE_NORMAL_PAGE:
                needRollback = false;
                // The default fragment is created once and reused; result and relation fragments
                // are built fresh on each switch, so their previous state is dropped.
                if (normalFragment == null) {
                    normalFragment = new FragmentSearchNor();
                }
                transaction.replace(R.id.search_content_fl, normalFragment, "normal_search")
                        .commitAllowingStateLoss();
                currentFragment = normalFragment;
                if (searchSearchTv != null) {
                    // The header button reads search on the default page and sort on the list
                    // pages, matching what onClick does with it.
                    searchSearchTv.setText("搜索");
                }
                break;
            case TYPE_RESULT_LIST:
                FragmentSearchResult searchFragment = new FragmentSearchResult();
                bundle = new Bundle();
                // The untrimmed box text and the caller tag travel to the new fragment as
                // arguments.
                bundle.putString("keyWord", searchInputEt.getText().toString());
                bundle.putString("where", searchFrom);
                searchFragment.setArguments(bundle);
                transaction.replace(R.id.search_content_fl, searchFragment, "result_search")
                        .commitAllowingStateLoss();

                currentFragment = searchFragment;
                if (searchSearchTv != null) {
                    searchSearchTv.setText("排序");
                }
                break;
            case TYPE_RELATION_LIST:
                FragmentSearchRelation relationFragment = new FragmentSearchRelation();
                bundle = new Bundle();
                bundle.putString("keyWord", searchInputEt.getText().toString());
                bundle.putString("where", searchFrom);
                relationFragment.setArguments(bundle);
                transaction.replace(R.id.search_content_fl, relationFragment, "relation_search")
                        .commitAllowingStateLoss();
                currentFragment = relationFragment;
                if (searchSearchTv != null) {
                    searchSearchTv.setText("排序");
                }
                break;
        }
    }

    @Override
    public void setKeyword(String keyword) {
        // Empty or null keywords are ignored, leaving the current input untouched.
        if (!StringUtils.isEmptyOrNull(keyword)) {
            searchInputEt.setText(keyword);
            searchInputEt.setSelection(keyword.length());
        }
    }

    @Override
    public void setSearchText(String keyWord) {
        // History is kept newest first, with no duplicate of the keyword. Example: stored "a,b,"
        // splits to [a, b]; searching "b" removes b, puts it in front and saves "b,a,".
        if (keyWord.length() >= 1) {
            String history = AppPreferences.getInstance()
                    .getSearchHistory(0);
            // String.split drops trailing empty strings, so the trailing comma adds no empty
            // entry.
            String[] list = history.split(",");
            List<String> strings = new ArrayList<String>(Arrays.asList(list));
            if (strings.size() > 0) {
                for (int i = 0; i < strings.size(); i++) {
                    if (keyWord.equals(strings.get(i))) {
                        strings.remove(i);
                        break;
                    }
                }
                strings.add(0, keyWord);
            }
            if (strings.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < strings.size(); i++) {
                    stringBuilder.append(strings.get(i)).append(",");
                }
                AppPreferences.getInstance()
                        .setSearchHistory(stringBuilder.toString(), 0);
            } else {
                // Reached only when splitting the stored history produced no entries; the keyword
                // is then saved as the sole entry.
                AppPreferences.getInstance()
                        .setSearchHistory(keyWord + ",", 0);
            }
        }
    }

    @Override
    public void openVipIntro() {
        // Without a login the user is sent to log in with request 112, and result 212 from it
        // reruns doSearch in onActivityResult.
        if (AppPreferences.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, IntroduceVipActivity.class));
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("login_from_intent", 1);
            startForResult(intent, 112);
        }
    }

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        // Removes em highlight tags so the plain name, not the markup, is recorded in history.
        if (!StringUtils.isEmptyOrNull(name)
                && !StringUtils.isEmptyOrNull(name.replaceAll("<em>", "").replaceAll("</em>", ""))) {
            setSearchText(name.replaceAll("<em>", "").replaceAll("</em>", ""));
        }
        switch (type) {
            // Type 0 opens a person detail, 1 a person list and 2 a company detail; any other type
            // only records the history.
            case 0:
                Intent detailIntent = new Intent(this, PersonDetailActivity.class);
                detailIntent.putExtra("hid", id);
                detailIntent.putExtra("cid", cid);
                startActivity(detailIntent);
                break;
            case 1:
                Intent personIntent = new Intent();

                // The relation flow uses its own list screen and otherwise passes the same extras.
                if("query_relation_to_search".equals(searchFrom)){
                    personIntent.setClass(context, PersonListRelationActivity.class);
                }else{
                    personIntent.setClass(context, PersonListActivity.class);
                }

                personIntent.putExtra("type", 0);
                personIntent.putExtra("personId", id);
                personIntent.putExtra("personName", name);
                personIntent.putExtra("companyId", cid);

                context.startActivity(personIntent);
                setSearchText(name);

                break;
            case 2:
                // The class set in the constructor is always replaced below; the relation screen
                // takes the id under companyId, the other screen under a key read from resources.
                Intent companyIntent = new Intent(context, FirmDetailActivity.class);
                if("query_relation_to_search".equals(searchFrom)){
                    companyIntent.setClass(context, FirmDetailRelationActivity.class);
                    companyIntent.putExtra("companyId", id);
                }else{
                    companyIntent.setClass(context, FirmDetailActivity.class);
                    companyIntent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                }

                context.startActivity(companyIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a touch-down can hide the keyboard, and only when the focused view is an EditText
        // and the touch lies outside it; the event is still dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window first and fall back to onTouchEvent when the window does
        // not consume them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * 点击EditText以外位置时隐藏键盘
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Null focus or a focused view that is not an EditText returns false, so the keyboard
        // stays. The bounds are strict: with left 100 and width 500, x 100 or 600 counts as
        // outside.
        if (v != null) {
            if (v instanceof EditText) {
                int[] leftTop = {0, 0};
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                if (event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom) {
                    // 点击位置在输入框内
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void startForResult(Intent intent, int requestCode) {
        // Routed through one method so that fragments, through the contract, can start activities
        // whose results come back to onActivityResult here.
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result codes 201, 101 and 212 are matched as literals. The branches that read extras
        // assume a non-null data intent.
        switch (requestCode) {
            case REQUEST_CONTACT_LIST://从联系人跳转过来
                switch (resultCode) {
                    case 201:
                        searchKeyword = data.getStringExtra("result");
                        // The contact list decides whether back should return to it; the flag
                        // defaults to false when the extra is absent.
                        needRollback = data.getBooleanExtra("needRollback", false);
                        setKeyword(searchKeyword);
                        break;
                    default:
                        break;
                }
                break;
            case REQUEST_SEARCH_HELP:
                switch (resultCode) {
                    case 101:
                        searchKeyword = data.getStringExtra("keyWord");
                        setKeyword(searchKeyword);
                        break;
                    default:
                        break;
                }
                break;
            case 112://登录返回
                switch (resultCode) {
                    case 212:
                        doSearch();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 初始化语音识别
     */
    private void initSpeechRecognizer() {
        // The recognizer is configured for Mandarin dictation without punctuation; the dialog
        // built afterwards gets its own init callback.
        SpeechRecognizer mIat = SpeechRecognizer.createRecognizer(this, null);
        mIat.setParameter("domain", "iat");
        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin ");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "0");
        speechDialog = new RecognizerDialog(this, initListener);
    }

    /**
     * 初始化语音
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtils.debug(tag + "SpeechRecognizer init() code = " + code);
            // A non-zero code is treated as an initialization failure and shown with the code.
            if (code != 0) {
                Toast.makeText(context, "初始化失败，错误码：" + code, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 语音监听器
     */
    private boolean speechBusy = false;
    /**
     * Only the first result of a session is applied and sets speechBusy. Later results are
     * dropped, and a dropped result with isLast clears the flag. If the first result is already
     * the last, the flag is left clear for the next session.
     */
    private RecognizerDialogListener recognizerListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            if (speechBusy) {
                speechBusy = isLast ? false : true;
            } else {
                // The text comes from the parser, and the sn field from the same result string is
                // used as its map key. If the JSON does not parse, sn stays null and the text is
                // stored under a null key, which LinkedHashMap allows.
                String text = SpeechResultParser.parse(result.getResultString());
                String sn = null;

                try {
                    JSONObject resultJson = new JSONObject(result.getResultString());
                    sn = resultJson.optString("sn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                speechResults.put(sn, text);
                StringBuffer resultSb = new StringBuffer();
                // The whole box text is rebuilt from every stored fragment in arrival order. For
                // example, sn 1 giving "ab" and sn 2 giving "cd" yields "abcd", and a repeated sn
                // replaces its fragment in place.
                for (String key : speechResults.keySet()) {
                    String part = speechResults.get(key);
                    resultSb.append(part);
                }
                setKeyword(resultSb.toString().trim());
                speechBusy = isLast ? false : true;
            }
        }

        @Override
        public void onError(SpeechError error) {

        }
    };

    /**
     * 搜索输入框监听器
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Before the text changes, pending work in the current list fragment is stopped, so
            // results for the old text cannot overwrite the new search.
            if ("query_relation_to_search".equals(searchFrom)) {
                if (currentFragment instanceof FragmentSearchRelation) {
                    ((FragmentSearchRelation) currentFragment).cancelRequests();
                }
            } else {
                if (currentFragment instanceof FragmentSearchResult) {
                    ((FragmentSearchResult) currentFragment).unregisterListener();
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String key = s.toString().trim();
            // 实时搜索，输入框有两个字符以上即开始搜索
            if (key.length() > 1 && currentFragment != null) {
                searchCleanIv.setVisibility(View.VISIBLE);
                searchIbVioce.setVisibility(View.GONE);
                if ("query_relation_to_search".equals(searchFrom)) {
                    if (currentFragment instanceof FragmentSearchRelation) {
                        ((FragmentSearchRelation) currentFragment).search(key);
                    } else {
                        switchType(TYPE_RELATION_LIST);
                    }
                } else {
                    if (currentFragment instanceof FragmentSearchResult) {
                        ((FragmentSearchResult) currentFragment).search(key);
                    } else {
                        switchType(TYPE_RESULT_LIST);
                    }
                }
            } else if (StringUtils.isEmptyOrNull(key)) {
                switchType(TYPE_NORMAL_PAGE);
                searchCleanIv.setVisibility(View.GONE);
                searchIbVioce.setVisibility(View.VISIBLE);
            } else {
                // A single character also returns to the default page but keeps the clear icon
                // visible.
                switchType(TYPE_NORMAL_PAGE);
                searchCleanIv.setVisibility(View.VISIBLE);
                searchIbVioce.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 软键盘搜索键监听器
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled: the keyboard is hidden, the trimmed
            // text is saved and doSearch applies the same two-character rule as the header button.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
                searchKeyword = searchInputEt.getEditableText().toString().trim();
                doSearch();
            }
            // Returning false lets the editor's default handling of the action still run.
            return false;
        }
    };

    int counter = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes the activity from the stack and clears the pending view, as the back icon
        // does. super.onKeyDown then performs the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().finishActivity(tag);
            DataCacheHelper.getInstance().setPendingView((MapClearTextView) null);
        }
        return super.onKeyDown(keyCode, event);
    }
}
