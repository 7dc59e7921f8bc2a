/*
 * Shows one patent record as a detail page. A caller hands in a FirmPatentInfo through
 * setPatentInfo, and initViews writes its fields into labeled TextViews. createView inflates a
 * detail layout and forces its ll_detail_gone_view section visible. onCreateView binds the view
 * fields with ButterKnife after the base class builds the root, and onDestroyView unbinds them.
 * patentInfo is read without a null check, so setPatentInfo must run before initViews.
 */
package com.talnotra.skyeye.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.FirmPatentInfo;
import com.talnotra.skyeye.utils.StringUtils;

public class FragmentFirmPatentItem extends BaseFragment {

    // --data
    private FirmPatentInfo patentInfo;

    @Bind(R.id.tv_item_detail_title)
    TextView mTvItemDetailTitle;
    @Bind(R.id.tv_item_detail_1)
    TextView mTvItemDetail1;
    @Bind(R.id.tv_item_detail_2)
    TextView mTvItemDetail2;
    @Bind(R.id.tv_item_detail_3)
    TextView mTvItemDetail3;
    @Bind(R.id.tv_item_detail_4)
    TextView mTvItemDetail4;
    @Bind(R.id.tv_item_detail_5)
    TextView mTvItemDetail5;
    @Bind(R.id.tv_item_detail_6)
    TextView mTvItemDetail6;
    @Bind(R.id.tv_item_detail_7)
    TextView mTvItemDetail7;
    @Bind(R.id.tv_item_detail_8)
    TextView mTvItemDetail8;
    @Bind(R.id.tv_item_detail_m)
    TextView mTvItemDetailm;
    @Bind(R.id.tv_item_detail_n)
    TextView mTvItemDetailn;

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with a null root, so the returned tree is not attached here and its top-level
        // layout_ params are ignored.
        View view = inflater.inflate(R.layout.fragment_firm_copyright_detail, null);
        // Made VISIBLE in code, so this page shows that section whatever visibility the layout
        // gives it.
        view.findViewById(R.id.ll_detail_gone_view).setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void initViews() {
        // Color resource B1 is read once from the application context and reused for every colored
        // row below.
        final int color = App.getInstance().getResources().getColor(R.color.B1);
        mTvItemDetailTitle.setText(StringUtils.joinWithPlaceholder("", patentInfo.patentName));
        // Each row passes a Chinese label (here the application publish date), the value and the
        // color to buildColoredText. Date values go through formatDate first.
        mTvItemDetail1.setText(StringUtils.buildColoredText("申请公布日：", StringUtils.formatDate(patentInfo.applicationPublishTime), color));
        mTvItemDetail2.setText(StringUtils.buildColoredText("发明人：", patentInfo.inventor, color));
        mTvItemDetail3.setText(StringUtils.buildColoredText("申请人：", patentInfo.applicantName, color));

        mTvItemDetail4.setText(StringUtils.buildColoredText("代理机构：", patentInfo.agency, color));
        mTvItemDetail5.setText(StringUtils.buildColoredText("地址：", patentInfo.address, color));
        mTvItemDetail6.setText(StringUtils.buildColoredText("代理人：", patentInfo.agent, color));

        // Row 7 is hidden on this page. Row 8 is set VISIBLE explicitly and carries the abstract.
        mTvItemDetail7.setVisibility(View.GONE);

        mTvItemDetail8.setVisibility(View.VISIBLE);
        mTvItemDetail8.setText(StringUtils.buildColoredText("摘要：", patentInfo.abstracts, color));

        // The m and n views get the publish number and the formatted application date with no
        // label, through joinWithPlaceholder with an empty first argument, the same way as the
        // title.
        mTvItemDetailm.setText(StringUtils.joinWithPlaceholder("", patentInfo.applicationPublishNum));
        mTvItemDetailn.setText(StringUtils.joinWithPlaceholder("", StringUtils.formatDate(patentInfo.applicationTime)));
    }

    /**
     * Only stores the reference and does not refresh the views, so it must be called before
     * initViews reads the data.
     */
    public void setPatentInfo(FirmPatentInfo item) {
        this.patentInfo = item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after super.onCreateView returns the root, so the @Bind fields are null
        // until this point.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // 用ButterKnife进行View注入
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown clears every bound TextView reference.
        ButterKnife.unbind(this);
    }
}
