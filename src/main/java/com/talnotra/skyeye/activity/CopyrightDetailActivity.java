package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CopyRegBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * @description 软著作权详情页
 */
public class CopyrightDetailActivity extends BaseDataDetailActivity {
    /**
     * Passed to both onPageStart and onPageEnd so the two calls match.
     */
    private static final String PAGE_NAME = "Hub_Copyright_Detail_Page";

    @Bind(R.id.tv_item_detail_title)
    TextView mTvItemDetailTitle;
    @Bind(R.id.tv_item_detail_2)
    TextView mTvItemDetail2;
    @Bind(R.id.tv_item_detail_5)
    TextView mTvItemDetail5;
    @Bind(R.id.tv_item_detail_6)
    TextView mTvItemDetail6;
    @Bind(R.id.tv_item_detail_7)
    TextView mTvItemDetail7;
    @Bind(R.id.copyright_detail_iv_back)
    ImageView copyrightDetailIvBack;
    @Bind(R.id.copyright_detail_tv_title)
    TextView copyrightDetailTvTitle;
    @Bind(R.id.detail_title_iv_logo)
    ImageView detailTitleIvLogo;
    @Bind(R.id.tv_item_detail_createtime)
    TextView tvItemDetailCreatetime;
    @Bind(R.id.tv_item_detail_type)
    TextView tvItemDetailType;
    /**
     * Filled once by initViews and read by initEvents.
     */
    private CopyRegBean.DataBean.ItemsBean item;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // Supplies the page layout, since this class never calls setContentView itself.
        return R.layout.activity_copyright_detail;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initViews() {
        // The extra key is read from a string resource, so the sender must store the record under
        // that same resource string; with no such extra, getSerializableExtra returns null and
        // item stays null.
        item = (CopyRegBean.DataBean.ItemsBean) getIntent().getSerializableExtra(StringUtils.getResString(R.string.copyreg_intent_detail));

    }

    @Override
    protected void initEvents() {
        App.getInstance().getResources().getColor(R.color.B1);
        // Needs initViews to have filled item first; each value goes through orPlaceholderNoData
        // before it is displayed.
        mTvItemDetailTitle.setText(StringUtils.orPlaceholderNoData(item.getFullname()));
        String regnum = item.getRegnum();
        mTvItemDetail2.setText(StringUtils.orPlaceholderNoData(regnum));
        tvItemDetailType.setText(StringUtils.orPlaceholderNoData(item.getType()));
        // The three dates are formatted with formatTimestamp before the placeholder check, so the
        // check sees the formatted string.
        String finish_time = StringUtils.formatTimestamp(item.getFinishTime());
        tvItemDetailCreatetime.setText(StringUtils.orPlaceholderNoData(finish_time));
        String ppdate = StringUtils.formatTimestamp(item.getPublishtime());
        mTvItemDetail6.setText(StringUtils.orPlaceholderNoData(ppdate));
        String regtime = StringUtils.formatTimestamp(item.getRegtime());
        mTvItemDetail7.setText(StringUtils.orPlaceholderNoData(regtime));
        mTvItemDetail5.setText(StringUtils.orPlaceholderNoData(item.getAuthorNationality()));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.copyright_detail_iv_back, R.id.detail_title_iv_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copyright_detail_iv_back:
                finish();
                break;
            case R.id.detail_title_iv_logo:
                // A logo tap logs an analytics event, opens MainActivity and finishes this page;
                // overridePendingTransition(0, 0) right after finish turns off the transition
                // animation.
                MobclickAgent.onEvent(this, "Firm_Detail_Logo");
                Intent intent1 = new Intent(CopyrightDetailActivity.this, MainActivity.class);
                startActivity(intent1);
                finish();
                overridePendingTransition(0, 0);
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }
}
