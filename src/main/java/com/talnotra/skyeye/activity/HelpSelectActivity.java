/*
 * Shows a list of thirty-two selectable text items drawn under transparent system bars, lets the
 * user pick one, and returns the picked text to the caller. On every resume it requests analysis
 * data for the province passed in the launching intent. When the reply arrives, the first returned
 * code is mapped to a name, and any item whose text equals that name is preselected. A pick
 * recolors the item, records its text, echoes it in helpTip and reveals commit. commit sends the
 * text back with result code 202, while tapping the background closes without setting a result.
 */
package com.talnotra.skyeye.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ProvinceAnalysisBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.SearchFilterOptions;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.net.URLEncoder;

/**
 * Implements RequestCallback so the network layer can deliver the reply to the request made in
 * onResume. The what value 28 ties that reply to that request.
 */
public class HelpSelectActivity extends Activity implements RequestManager.RequestCallback {

    /**
     * Used as the request tag so onDestroy can cancel the request started in onResume.
     */
    private final static String TAG = HelpSelectActivity.class.getSimpleName();
    @Bind(R.id.help_select)
    RelativeLayout helpSelect;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.help_tip)
    TextView helpTip;
    @Bind(R.id.commit)
    Button commit;
    @Bind(R.id.tv_1)
    TextView tv1;
    /**
     * The item currently highlighted. It stays null until the first selection, which is why
     * clearSelection checks it.
     */
    private TextView selectedView;
    /**
     * Text of the most recent selection, sent back on commit. It is null until some item has been
     * selected.
     */
    private String selectedText;
    private String[] provinces = new String[]{"总局", "北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江", "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "广东", "广西", "海南", "河南", "湖北", "湖南", "重庆", "四川", "贵州", "云南", "西藏", "山西", "甘肃", "青海", "宁夏", "新疆"};
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.tv_5)
    TextView tv5;
    @Bind(R.id.tv_6)
    TextView tv6;
    @Bind(R.id.tv_7)
    TextView tv7;
    @Bind(R.id.tv_8)
    TextView tv8;
    @Bind(R.id.tv_9)
    TextView tv9;
    @Bind(R.id.tv_10)
    TextView tv10;
    @Bind(R.id.tv_11)
    TextView tv11;
    @Bind(R.id.tv_12)
    TextView tv12;
    @Bind(R.id.tv_13)
    TextView tv13;
    @Bind(R.id.tv_14)
    TextView tv14;
    @Bind(R.id.tv_15)
    TextView tv15;
    @Bind(R.id.tv_16)
    TextView tv16;
    @Bind(R.id.tv_17)
    TextView tv17;
    @Bind(R.id.tv_18)
    TextView tv18;
    @Bind(R.id.tv_19)
    TextView tv19;
    @Bind(R.id.tv_20)
    TextView tv20;
    @Bind(R.id.tv_21)
    TextView tv21;
    @Bind(R.id.tv_22)
    TextView tv22;
    @Bind(R.id.tv_23)
    TextView tv23;
    @Bind(R.id.tv_24)
    TextView tv24;
    @Bind(R.id.tv_25)
    TextView tv25;
    @Bind(R.id.tv_26)
    TextView tv26;
    @Bind(R.id.tv_27)
    TextView tv27;
    @Bind(R.id.tv_28)
    TextView tv28;
    @Bind(R.id.tv_29)
    TextView tv29;
    @Bind(R.id.tv_30)
    TextView tv30;
    @Bind(R.id.tv_31)
    TextView tv31;
    @Bind(R.id.tv_32)
    TextView tv32;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the framework's onCreate throws, a launch intent for this package is started with
        // CLEAR_TOP, and this activity is finished.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            // restart the app from its launcher activity
            Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            LogUtils.log("重启");
            finish();
        }
        // From Lollipop on, both translucent flags are cleared and only the status one is added
        // back. The navigation bar is then made non-translucent, with its color set to
        // transparent, while the layout flags let content extend under both bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Must precede ButterKnife.bind, because the binder's required lookups fail if the layout
        // is not yet inflated.
        setContentView(R.layout.activity_help_select);
        ButterKnife.bind(this);
        PushAgent.getInstance(App.getInstance()).onAppStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent can measure time spent on this
        // screen.
        MobclickAgent.onResume(HelpSelectActivity.this);
        // The request repeats on every resume, not only at creation. The Province extra is
        // URL-encoded, and each '+' that encoding makes for a space becomes %20 because the value
        // is a path segment; "a b" becomes "a%20b".
        RequestManager.getRequest("https://api2.company-info.example/services/v3/t/pro/" + URLEncoder.encode(getIntent().getStringExtra("Province")).replace("+", "%20"), null, ProvinceAnalysisBean.class, 28, this, false).setTag(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(HelpSelectActivity.this);
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_10, R.id.tv_11, R.id.tv_12, R.id.tv_13, R.id.tv_14, R.id.tv_15, R.id.tv_16, R.id.tv_17, R.id.tv_18, R.id.tv_19, R.id.tv_20, R.id.tv_21, R.id.tv_22, R.id.tv_23, R.id.tv_24, R.id.tv_25, R.id.tv_26, R.id.tv_27, R.id.tv_28, R.id.tv_29, R.id.tv_30, R.id.tv_31, R.id.tv_32, R.id.commit})
    public void onClick(View view) {
        // Any item click reveals commit; a click on commit leaves its visibility unchanged.
        if (view.getId() != R.id.commit)
            commit.setVisibility(View.VISIBLE);
        // Runs for every click, commit included, so on commit the highlighted item's color is
        // reset just before the screen finishes.
        clearSelection();
        switch (view.getId()) {
            case R.id.tv_1:
                selectView(tv1);
                break;
            case R.id.tv_2:
                selectView(tv2);
                break;
            case R.id.tv_3:
                selectView(tv3);
                break;
            case R.id.tv_4:
                selectView(tv4);
                break;
            case R.id.tv_5:
                selectView(tv5);
                break;
            case R.id.tv_6:
                selectView(tv6);
                break;
            case R.id.tv_7:
                selectView(tv7);
                break;
            case R.id.tv_8:
                selectView(tv8);
                break;
            case R.id.tv_9:
                selectView(tv9);
                break;
            case R.id.tv_10:
                selectView(tv10);
                break;
            case R.id.tv_11:
                selectView(tv11);
                break;
            case R.id.tv_12:
                selectView(tv12);
                break;
            case R.id.tv_13:
                selectView(tv13);
                break;
            case R.id.tv_14:
                selectView(tv14);
                break;
            case R.id.tv_15:
                selectView(tv15);
                break;
            case R.id.tv_16:
                selectView(tv16);
                break;
            case R.id.tv_17:
                selectView(tv17);
                break;
            case R.id.tv_18:
                selectView(tv18);
                break;
            case R.id.tv_19:
                selectView(tv19);
                break;
            case R.id.tv_20:
                selectView(tv20);
                break;
            case R.id.tv_21:
                selectView(tv21);
                break;
            case R.id.tv_22:
                selectView(tv22);
                break;
            case R.id.tv_23:
                selectView(tv23);
                break;
            case R.id.tv_24:
                selectView(tv24);
                break;
            case R.id.tv_25:
                selectView(tv25);
                break;
            case R.id.tv_26:
                selectView(tv26);
                break;
            case R.id.tv_27:
                selectView(tv27);
                break;
            case R.id.tv_28:
                selectView(tv28);
                break;
            case R.id.tv_29:
                selectView(tv29);
                break;
            case R.id.tv_30:
                selectView(tv30);
                break;
            case R.id.tv_31:
                selectView(tv31);
                break;
            case R.id.tv_32:
                selectView(tv32);
                break;
            case R.id.commit:
                // The caller receives result code 202, with the chosen text under the "Result"
                // extra.
                setResult(202, new Intent().putExtra("Result", selectedText));
                finish();
                break;
        }
    }

    /**
     * Restores the normal color of the last highlighted view. It leaves selectedView and
     * selectedText as they are, so a commit after it still returns the previous pick.
     */
    private void clearSelection() {
        if (selectedView != null)
            selectedView.setTextColor(getResources().getColor(R.color.help_text_content));
    }

    /**
     * Makes view the current selection: it highlights the view, records its text and mirrors that
     * text in helpTip.
     */
    private void selectView(TextView view) {
        selectedView = view;
        view.setTextColor(getResources().getColor(R.color.C1));
        // If toString throws, the text is taken instead by concatenating it with an empty string.
        try {
            selectedText = view.getText().toString();
        } catch (Exception e) {
            selectedText = view.getText() + "";
        }
        helpTip.setText(selectedText);
    }

    /**
     * Only what value 28 is handled; replies carrying any other value are ignored.
     */
    @Override
    public void onSuccess(int what, RBResponse response) {
        switch (what) {
            case 28: {
                // preselect the item whose text matches the province returned by the server
                ProvinceAnalysisBean provinceAnalysisBean = (ProvinceAnalysisBean) response;
                // A null or empty data list leaves nothing preselected, and only the first entry
                // is ever used.
                if (provinceAnalysisBean.getData() != null && !provinceAnalysisBean.getData().isEmpty()) {
                    String code = provinceAnalysisBean.getData().get(0);
                    String nameByCode = SearchFilterOptions.getInstance().getProvinceNameByCode(code);
                    // A code that maps to an empty or null name skips the search entirely.
                    if (!StringUtils.isEmptyOrNull(nameByCode)) {
                        // Searches exactly two levels: llContent's direct LinearLayout children,
                        // then their TextView children. Items placed directly in llContent or
                        // nested deeper are never matched. Matches are selected without
                        // clearSelection, so the last matching item becomes selectedView.
                        for (int i = 0; i < llContent.getChildCount(); i++) {
                            View view = llContent.getChildAt(i);
                            if (view instanceof LinearLayout) {
                                for (int j = 0; j < ((LinearLayout) view).getChildCount(); j++) {
                                    View childAt = ((LinearLayout) view).getChildAt(j);
                                    if (childAt instanceof TextView) {
                                        if (((TextView) childAt).getText().equals(nameByCode)) {
                                            selectView((TextView) childAt);
                                            commit.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Failures are ignored, so the screen stays usable with no item preselected.
     */
    @Override
    public void onError(int what, VolleyError error) {

    }

    @OnClick(R.id.help_select)
    public void onClick() {
        this.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request tagged in onResume when the activity goes away.
        RequestManager.cancel(TAG);
    }

    /**
     * This override and both startActivity overrides pass 0, 0 to overridePendingTransition, so
     * every exit from and launch out of this screen switches without animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(0, 0);
    }
}
