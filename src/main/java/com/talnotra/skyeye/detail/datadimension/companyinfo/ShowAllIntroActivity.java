/*
 * Shows one text passed in by the caller under a fixed title, and lets the user close the page or
 * jump to the main screen. onCreate binds the views, reads the intent extra, sets the title and
 * then fills the text view, in that order.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;

/**
 * <p>
 * Describe:显示全部简介的页面
 */
public class ShowAllIntroActivity extends AppCompatActivity {

    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.app_title)
    RelativeLayout appTitle;
    @Bind(R.id.content_tv)
    TextView contentTv;

    private String introContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_intro);
        // Binding has to come before initTitle and showContent, which write into the bound views,
        // and readIntent must run before showContent so the text is already loaded.
        ButterKnife.bind(this);
        readIntent();
        initTitle();
        showContent();
    }

    private void initTitle() {
        appTitleName.setText("律所简介");
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no intent, or no "content" extra, introContent stays null and the text view
            // shows nothing.
            introContent = intent.getStringExtra("content");
        }
    }

    private void showContent() {
        contentTv.setText(introContent);
    }


    @OnClick({R.id.app_title_back, R.id.app_title_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                startActivity(new Intent(this,MainActivity.class));
                break;
        }
    }
}
