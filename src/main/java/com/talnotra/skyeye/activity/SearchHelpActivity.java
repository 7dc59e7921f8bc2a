/*
 * Hosts an EmptyDataFragment inside the fl_content frame, handing it the keyword this screen was
 * started with. onCreate inflates and binds the layout, reads the search keyword from the intent,
 * then adds the fragment with that keyword as an argument. When the "search_from" extra equals
 * "query_relation_to_search", the fragment also gets it as "firm_where". The back button finishes
 * the activity.
 */
package com.talnotra.skyeye.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.fragment.EmptyDataFragment;
import com.talnotra.skyeye.utils.StringUtils;

public class SearchHelpActivity extends BaseActivity {
    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Bind(R.id.iv_search_back)
    ImageView ivSearchBack;
    @Bind(R.id.rl_search_title)
    RelativeLayout rlSearchTitle;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    private EmptyDataFragment emptyDataFragment;
    private Context activityContext;
    private String keyword;
    private String searchFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_help);
        ButterKnife.bind(SearchHelpActivity.this);
        // Must run before showEmptyDataFragment, which puts keyword into the fragment's arguments;
        // swapping the calls would pass null.
        readIntentExtras();
        showEmptyDataFragment();
    }

    private void showEmptyDataFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        emptyDataFragment = new EmptyDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyword);
        searchFrom = getIntent().getStringExtra("search_from");
        // Passes "firm_where" only when the extra is exactly "query_relation_to_search". Any other
        // value, or no extra, leaves the key out of the bundle.
        if (!StringUtils.isEmptyOrNull(searchFrom) && "query_relation_to_search".equals(searchFrom)) {
            bundle.putString("firm_where", searchFrom);
        }
        emptyDataFragment.setArguments(bundle);
        transaction.add(R.id.fl_content, emptyDataFragment);
        transaction.show(emptyDataFragment);
        // commitAllowingStateLoss commits even if the activity's state was already saved, at the
        // cost that this add can be lost if that saved state is restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 从intent中读取数据
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        activityContext = this;
        // Null when the extra is absent; the fragment then receives a null "keyWord".
        keyword = intent.getStringExtra("search_keyword");
    }

    @OnClick({R.id.iv_search_back})
    public void onClick(View view) {
        // Only the back button is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
        }
    }
}
