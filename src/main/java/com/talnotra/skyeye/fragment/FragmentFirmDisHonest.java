/*
 * Displays one record item together with a separately supplied firm name across eleven TextViews,
 * using StringUtils for placeholders and date formatting. setItemData stores both values, and
 * initViews writes them into the views that onCreateView bound with ButterKnife. onDestroyView
 * unbinds those views. Page start and end are reported to Umeng analytics from onResume and
 * onPause.
 */
package com.talnotra.skyeye.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.FirmDisHonestData;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class FragmentFirmDisHonest extends BaseFragment {

    @Bind(R.id.tv_dishonest_item_firm_name)
    TextView mTvDishonestItemFirmName;
    @Bind(R.id.tv_dishonest_item_card_num)
    TextView mTvDishonestItemCardNum;
    @Bind(R.id.tv_dishonest_item_areaname)
    TextView mTvDishonestItemAreaname;
    @Bind(R.id.tv_dishonest_item_regdate)
    TextView mTvDishonestItemRegdate;
    @Bind(R.id.tv_dishonest_item_publish_time)
    TextView mTvDishonestItemPublishTime;
    @Bind(R.id.tv_dishonest_item_aistunit)
    TextView mTvDishonestItemAistunit;
    @Bind(R.id.tv_dishonest_item_count_name)
    TextView mTvDishonestItemCountName;
    @Bind(R.id.tv_dishonest_item_case_code)
    TextView mTvDishonestItemCaseCode;
    @Bind(R.id.tv_dishonest_item_gistid)
    TextView mTvDishonestItemGistid;
    @Bind(R.id.tv_dishonest_item_duty)
    TextView mTvDishonestItemDuty;
    @Bind(R.id.tv_dishonest_item_performance)
    TextView mTvDishonestItemPerformance;

    /**
     * Null until setItemData runs. initViews checks only this field, so firmName is never shown
     * without an item.
     */
    private FirmDisHonestData.FirmDisHonestInfo.ItemsBean item;
    private String firmName;

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflates with a null parent, so the layout root's layout parameters are not resolved
        // against any container.
        return inflater.inflate(R.layout.fragment_firm_dishonest, null);
    }

    @Override
    public void initViews() {
        if (null != item) {
            // The firm name comes from the setter argument rather than from the item, yet it goes
            // through the same StringUtils.orPlaceholderNoData call as the item's text fields.
            mTvDishonestItemFirmName.setText(StringUtils.orPlaceholderNoData(firmName));
            mTvDishonestItemCardNum.setText(StringUtils.orPlaceholderNoData(item.cardnum));
            mTvDishonestItemAreaname.setText(StringUtils.orPlaceholderNoData(item.areaname));
            // The two date fields use StringUtils.formatDate instead of the placeholder helper, so
            // their handling of missing values is whatever formatDate does.
            mTvDishonestItemRegdate.setText(StringUtils.formatDate(item.regdate));
            mTvDishonestItemPublishTime.setText(StringUtils.formatDate(item.publishdate));
            mTvDishonestItemAistunit.setText(StringUtils.orPlaceholderNoData(item.gistunit));
            mTvDishonestItemCountName.setText(StringUtils.orPlaceholderNoData(item.courtname));
            mTvDishonestItemCaseCode.setText(StringUtils.orPlaceholderNoData(item.casecode));
            mTvDishonestItemGistid.setText(StringUtils.orPlaceholderNoData(item.gistid));
            mTvDishonestItemDuty.setText(StringUtils.orPlaceholderNoData(item.duty));
            mTvDishonestItemPerformance.setText(StringUtils.orPlaceholderNoData(item.performance));

        }

    }

    /**
     * initViews reads these fields only when it runs, so a call made afterwards changes nothing on
     * screen unless initViews runs again.
     */
    public void setItemData(FirmDisHonestData.FirmDisHonestInfo.ItemsBean item, String firmName) {
        this.item = item;
        this.firmName = firmName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The same name goes to onPageStart and onPageEnd, so the two calls pair up in Umeng's page
     * statistics.
     */
    private static final String pageName = "Dis_Honest_Page";

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }
}
