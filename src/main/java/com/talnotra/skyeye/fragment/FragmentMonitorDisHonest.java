/*
 * Shows one record held in a MonContentType2, together with a firm name, as a page of text rows. A
 * caller supplies both through setData. initViews then passes each value through
 * StringUtils.orPlaceholderNoData and writes it into the row bound for it. onCreateView lets the
 * base class build the root from createView and binds the TextViews afterwards, and onDestroyView
 * unbinds them.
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
import com.talnotra.skyeye.bean.MonContentType2;
import com.talnotra.skyeye.utils.StringUtils;

public class FragmentMonitorDisHonest extends BaseFragment {

    // --data
    private MonContentType2 dishonestInfo;
    /**
     * Shown in the first row; it comes from setData, not from the record.
     */
    private String firmName;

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

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated without a parent, so the layout's root layout_ params are not applied here.
        return inflater.inflate(R.layout.fragment_firm_dishonest, null);
    }

    @Override
    public void initViews() {
        // Without a record, every row keeps the text the layout gives it; firmName alone does not
        // fill the first row.
        if (dishonestInfo == null) {
            return;
        }

        // Every row follows the same pattern: one value passed through orPlaceholderNoData, so
        // empty handling lives in one helper.
        mTvDishonestItemFirmName.setText(StringUtils.orPlaceholderNoData(firmName));
        mTvDishonestItemCardNum.setText(StringUtils.orPlaceholderNoData(dishonestInfo.getCardnum()));
        mTvDishonestItemAreaname.setText(StringUtils.orPlaceholderNoData(dishonestInfo.getAreaname()));
        mTvDishonestItemRegdate.setText(StringUtils.orPlaceholderNoData(dishonestInfo.getRegdate()));
        mTvDishonestItemPublishTime.setText(StringUtils.orPlaceholderNoData(dishonestInfo.getPublishdate()));
        mTvDishonestItemAistunit.setText(StringUtils.orPlaceholderNoData(dishonestInfo.getGistunit()));
        mTvDishonestItemCountName.setText(StringUtils.orPlaceholderNoData(dishonestInfo.getCourtname()));
        mTvDishonestItemCaseCode.setText(StringUtils.orPlaceholderNoData(dishonestInfo.getCasecode()));
        mTvDishonestItemGistid.setText(StringUtils.orPlaceholderNoData(dishonestInfo.getGistid()));
        mTvDishonestItemDuty.setText(StringUtils.orPlaceholderNoData(dishonestInfo.getDuty()));
        mTvDishonestItemPerformance.setText(StringUtils.orPlaceholderNoData(dishonestInfo.getPerformance()));
    }

    /**
     * Only stores the two values and does not refresh the views, so call it before initViews.
     */
    public void setData(MonContentType2 dishonestInfo, String firmName) {
        this.dishonestInfo = dishonestInfo;
        this.firmName = firmName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields stay null until this bind, which runs after super.onCreateView returns
        // the root.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // 用ButterKnife进行View注入
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all eleven TextViews, so initViews must not run again after this.
        ButterKnife.unbind(this);
    }
}
