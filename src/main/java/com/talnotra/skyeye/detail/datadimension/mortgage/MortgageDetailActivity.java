/*
 * Shows one mortgage record, handed over by the list page as an Intent extra, in an expandable
 * list with only the first group opened. initViews reads the record into item, and initEvents
 * builds the adapter from its base info, people list and pawn list, so item must be set before
 * initEvents runs. No request is made here: getRequestUrl returns null, and loadData and
 * applyParams are empty.
 */
package com.talnotra.skyeye.detail.datadimension.mortgage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.MortgageBean;
import com.talnotra.skyeye.bean.MortgageDetailELVBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MortgageDetailActivity extends BaseDataDetailActivity {

    /**
     * Page name given to the analytics page start and end calls.
     */
    private final String pageTag = MortgageDetailActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.mortgage_detail_elv)
    ExpandableListView mortgageDetailElv;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;


    //当页面恢复时
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTag);
        MobclickAgent.onResume(this);
    }

    //当页面暂停时
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTag);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mortgage_detail;
    }

    @Override
    protected void initEvents() {
        //传递过来的数据


        MortgageDetailELVBean mortgageDetailElvBean = new MortgageDetailELVBean(item.getBaseInfo(),item.getPawnInfoList(),item.getPeopleInfo());

        // The adapter takes the record's base info, people list and pawn list as separate
        // arguments.
        MortgageBean.DataBean.ItemsBean.BaseInfoBean baseInfo = item.getBaseInfo();
        List<MortgageBean.DataBean.ItemsBean.PeopleInfoBean> peopleInfoList = item.getPeopleInfo();
        List<MortgageBean.DataBean.ItemsBean.PawnInfoListBean> pawnInfoList = item.getPawnInfoList();

        adapter = new MortgageDetailAdapter(context,baseInfo,peopleInfoList,pawnInfoList,mortgageDetailElv,20);
        mortgageDetailElv.setAdapter(adapter);
        //展开数据
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            //只展开第⼀一组详情
            if (i == 0) {
                // Group 0 is expanded and every other group is collapsed; for example, with three
                // groups only the first shows its children.
                mortgageDetailElv.expandGroup(i);
            } else {
                mortgageDetailElv.collapseGroup(i);
            }
        }
    }

    /**
     * Created in initEvents; it is null before that.
     */
    private MortgageDetailAdapter adapter;


    /**
     * Passing null to setGroupIndicator removes the expand arrow from group rows.
     */
    @Override
    protected void initData() {
        //设置无网络和无数据时显示的视图
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        //设置不不带指⽰器
        mortgageDetailElv.setGroupIndicator(null);
    }

    @Override
    protected void initListeners() {
        //设置title
        appTitleName.setText(StringUtils.getResString(R.string.mortgage_detail_title));

    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // Reads back the record the list page stored under the same mortgage_detail string key;
        // the cast requires that an ItemsBean was stored there.
        item = (MortgageBean.DataBean.ItemsBean) intent.getSerializableExtra(StringUtils.getResString(R.string.mortgage_detail));
    }

    @Override
    protected String getRequestUrl() {
        // No endpoint; all data comes from the Intent extra.
        return null;
    }

    /**
     * Filled only by buildParams.
     */
    private Map<String ,String > params;

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            //空白⻚页⾯面
            case R.id.no_network:
                // loadData is empty here, so this tap reloads nothing.
                loadData();
                break;
            //返回键
            case R.id.app_title_back:
                finish();
                break;
            //主页
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    /**
     * Set in initViews from the Intent extra and read in initEvents.
     */
    private MortgageBean.DataBean.ItemsBean item;

    @Override
    protected void loadData() {

    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    /**
     * 参数构建器
     */

    protected Map<String, String> buildParams(String companyName) {
        // Same reuse pattern as the list page: the one map is cleared and refilled, with
        // companyName stored under the id key.
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("id", companyName + "");
        return params;
    }

}
