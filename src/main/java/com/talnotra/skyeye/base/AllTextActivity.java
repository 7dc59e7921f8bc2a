/*
 * Shows a passed-in text full screen in a layout whose root closes the activity when tapped. The
 * text comes from the EXTRA_ALL_TEXT extra, and a fixed fallback message is shown when it is null
 * or empty. Opening and closing run with window transition animations turned off.
 */
package com.talnotra.skyeye.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.StringUtils;

public class AllTextActivity extends Activity {
    /**
     * Intent extra keys that callers must use: the text to show, and a boolean stored in
     * autoClose.
     */
    public static final String EXTRA_ALL_TEXT = "all_text";
    public static final String EXTRA_AUTO_CLOSE = "auto_close";
    @Bind(R.id.tv_all_text)
    TextView tvAllText;
    @Bind(R.id.root_all_text_activity)
    RelativeLayout rootAllTextActivity;
    /**
     * Overwritten in onCreate from EXTRA_AUTO_CLOSE, which defaults to true when the extra is
     * absent.
     */
    private boolean autoClose = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_text);
        ButterKnife.bind(this);
        Intent i = getIntent();
        String allText = i.getStringExtra(EXTRA_ALL_TEXT);
        // A missing or empty extra shows the built-in message instead of a blank screen.
        if (StringUtils.isEmptyOrNull(allText)) {
            tvAllText.setText("文字可能跑丢了，重新尝试一下");
        } else {
            tvAllText.setText(allText);
        }
        autoClose = i.getBooleanExtra(EXTRA_AUTO_CLOSE, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.root_all_text_activity, R.id.tv_all_text})
    public void onClick(View view) {
        // Both ids reach here through the binder's listeners.
        switch (view.getId()) {
            case R.id.root_all_text_activity:
                finish();
                break;
            // The text view has its own listener, so a tap on the text is handled here and does
            // nothing, instead of falling through to the root and closing.
            case R.id.tv_all_text:
                break;
        }
    }

    /**
     * Passing 0, 0 right after finish suppresses the exit animation. The startActivity overrides
     * below do the same for activities launched from here.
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
