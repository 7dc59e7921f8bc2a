package com.talnotra.skyeye;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The layout must contain tb_title with tv_title_name inside it, and fl_content_v, which receives
 * the subclass layout.
 */
public abstract class BaseSimpleToolBarActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after the base onCreate but before any view exists, so it must not call
        // findViewById.
        onBeforeContent();

        setContentView(R.layout.activity_complain);
        setupToolbar();
        ((FrameLayout) findViewById(R.id.fl_content_v)).addView(createContentView());
        // Runs after the content is attached, so findViewById can find views from getLayoutId.
        initViews();
    }

    private View createContentView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The view is inflated without a parent, so the match_parent params are set by hand.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), null);
        view.setLayoutParams(lp);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tb_title);
        setSupportActionBar(toolbar);
        TextView titleView = (TextView) toolbar.findViewById(R.id.tv_title_name);
        titleView.setText(getToolbarTitle());
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_back));
    }

    protected abstract String getToolbarTitle();

    public void onBeforeContent() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
