/*
 * Shows one dishonest-person record taken from the launching Intent and, when allowed, lets the
 * name open the company detail screen. initViews stores the serialized item and a highlight flag;
 * initEvents fills each field through orPlaceholder, formatting the two dates first, then decides
 * whether the name is clickable and how it is coloured; goDetail performs the jump. This class
 * supplies no request URL and leaves the load hooks empty. Page start and end are reported to
 * MobclickAgent on resume and pause.
 */
package com.talnotra.skyeye.detail.datadimension.dishonest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.DishonestBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 失信详情
 */
public class DishonestDetailActivity extends BaseDataDetailActivity implements DetailJumpListener {

    @Bind(R.id.dishonest_name_tv)
    TextView dishonestNameTv;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.dishonest_detail_cardnum_tv)
    TextView dishonestDetailCardnumTv;
    @Bind(R.id.dishonest_detail_areaname_tv)
    TextView dishonestDetailAreanameTv;
    @Bind(R.id.dishonest_detail_regdate_tv)
    TextView dishonestDetailRegdateTv;
    @Bind(R.id.dishonest_detail_publishdate_tv)
    TextView dishonestDetailPublishdateTv;
    @Bind(R.id.dishonest_detail_gistunit_tv)
    TextView dishonestDetailGistunitTv;
    @Bind(R.id.dishonest_detail_courtname_tv)
    TextView dishonestDetailCourtnameTv;
    @Bind(R.id.dishonest_detail_casecode_tv)
    TextView dishonestDetailCasecodeTv;
    @Bind(R.id.dishonest_detail_gistid_tv)
    TextView dishonestDetailGistidTv;
    @Bind(R.id.dishonest_detail_duty_tv)
    TextView dishonestDetailDutyTv;
    @Bind(R.id.dishonest_detail_performance_tv)
    TextView dishonestDetailPerformanceTv;

    /**
     * Null when the extra is missing, in which case initEvents leaves every view as the layout
     * defines it.
     */
    private DishonestBean.DataBean.ItemsBean item;
    /**
     * Read from the "hight" extra; only the exact value "show" can turn on the name link.
     */
    private String highlight;

    /**
     * The simple class name is the page name sent to MobclickAgent.
     */
    private final String pageName = DishonestDetailActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dishonest_detail2;
    }

    @Override
    protected void initViews() {
        // 接收传递参数
        Intent intent = getIntent();
        item = (DishonestBean.DataBean.ItemsBean) intent.getSerializableExtra(StringUtils.getResString(R.string.dishonest_intent_detail));
        highlight = intent.getStringExtra("hight");
    }

    @Override
    protected void initEvents() {
        if (item != null) {
            // type, id and iname are copied into finals so the click listener below can capture
            // them.
            final int type = item.getType();
            final long id = item.getId();
            final String iname = item.getIname();
            dishonestNameTv.setText(StringUtils.orPlaceholder(item.getIname()));
            dishonestDetailCardnumTv.setText(StringUtils.orPlaceholder(item.getCardnum()));
            dishonestDetailAreanameTv.setText(StringUtils.orPlaceholder(item.getAreaname()));
            // Dates go through formatDate first, so the placeholder is applied to the formatted
            // result.
            dishonestDetailRegdateTv.setText(StringUtils.orPlaceholder(StringUtils.formatDate(item.getRegdate())));
            dishonestDetailPublishdateTv.setText(StringUtils.orPlaceholder(StringUtils.formatDate(item.getPublishdate())));
            dishonestDetailGistunitTv.setText(StringUtils.orPlaceholder(item.getGistunit()));
            dishonestDetailCourtnameTv.setText(StringUtils.orPlaceholder(item.getCourtname()));
            dishonestDetailCasecodeTv.setText(StringUtils.orPlaceholder(item.getCasecode()));
            dishonestDetailGistidTv.setText(StringUtils.orPlaceholder(item.getGistid()));
            dishonestDetailDutyTv.setText(StringUtils.orPlaceholder(item.getDuty()));
            dishonestDetailPerformanceTv.setText(StringUtils.orPlaceholder(item.getPerformance()));
            // setOnClickListener makes the view clickable, so the setClickable call below has to
            // come after it for the false branch to switch the link off.
            dishonestNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转
                    switch (type) {
                        case 1:
                            // Record type 1 maps to goDetail type 2; cid and flag are passed as 0L
                            // and false.
                            goDetail((byte) 2, id, iname, 0L, false);
                            break;
                        default:
                            break;
                    }
                }
            });
            // All conditions must hold, e.g. type 1, id 42 and highlight "show" give a clickable
            // C2-coloured name, while the same record with a null highlight stays A1 and does not
            // respond to taps.
            if (type == 1 && id != 0 && highlight != null && "show".equals(highlight)) {
                dishonestNameTv.setClickable(true);
                dishonestNameTv.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
            } else {
                dishonestNameTv.setClickable(false);
                dishonestNameTv.setTextColor(App.getInstance().getResources().getColor(R.color.A1));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.dishonest_detail_title));
    }

    /**
     * Reached through the binder's debounced listeners: back finishes this screen, the logo calls
     * the inherited goToMain.
     */
    @OnClick({R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    /**
     * A null URL with the empty applyParams and loadData leaves the Intent as the only data
     * source.
     */
    @Override
    protected String getRequestUrl() {
        return null;
    }

    @Override
    protected void applyParams(Map<String, String> paramMap) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same pageName.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    /**
     * 跳转详情
     */
    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        // Only type 2 opens FirmDetailActivity, passing the id as a long under the mGraphid key;
        // cid and flag are not read here.
        switch (type) {
            case 2:// 企业
                // Starts the screen through the inherited context field; the only extra it
                // receives is the id.
                Intent intent = new Intent(context, FirmDetailActivity.class);
                // Same mGraphid key and long type as the court screen's company links, so
                // FirmDetailActivity reads both the same way.
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
