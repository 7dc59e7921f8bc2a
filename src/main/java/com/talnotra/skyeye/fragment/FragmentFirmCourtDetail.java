/*
 * Shows one court announcement record as six labelled lines, each with a colored label followed by
 * the value or a fixed placeholder when the value is empty. A caller hands the record in through
 * setCourtInfo, and initViews then fills the views that onCreateView bound with ButterKnife.
 * onDestroyView unbinds those views again. onResume and onPause report the page to Umeng analytics
 * under one fixed page name.
 */
package com.talnotra.skyeye.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.FirmCourtInfo;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class FragmentFirmCourtDetail extends BaseFragment {

    @Bind(R.id.tv_court_item_tm)
    TextView mTvCourtItemTm;
    @Bind(R.id.tv_court_item_ap)
    TextView mTvCourtItemAp;
    @Bind(R.id.tv_court_item_deap)
    TextView mTvCourtItemDeap;
    @Bind(R.id.tv_court_item_st)
    TextView mTvCourtItemSt;
    @Bind(R.id.tv_court_item_court)
    TextView mTvCourtItemCourt;
    @Bind(R.id.tv_court_item_content)
    TextView mTvCourtItemContent;

    /**
     * Stays null until setCourtInfo is called; while it is null, initViews writes nothing and the
     * views keep their layout text.
     */
    private FirmCourtInfo courtInfo;

    @Override
    public View createView(LayoutInflater inflater) {
        return View.inflate(getActivity(), R.layout.fragment_firm_court_detail, null);
    }

    @Override
    public void initViews() {
        if (null != courtInfo) {
            mTvCourtItemTm.setText(labelledText("发布日期：", valueOrUnpublished(courtInfo.publishdate)));
            mTvCourtItemAp.setText(labelledText("上诉方：", valueOrUnpublished(courtInfo.party1)));
            mTvCourtItemDeap.setText(labelledText("当事人：", valueOrUnpublished(courtInfo.party2)));
            mTvCourtItemSt.setText(labelledText("公告类型：", valueOrUnpublished(courtInfo.bltntypename)));
            mTvCourtItemCourt.setText(labelledText("法院：", valueOrUnpublished(courtInfo.courtcode)));
            mTvCourtItemContent.setText(labelledText("公告内容：", valueOrUnpublished(courtInfo.content)));
        }
    }

    /**
     * Substitutes the fixed placeholder string when StringUtils reports the value empty or null,
     * so each line has text after its label.
     */
    private String valueOrUnpublished(String value) {
        return StringUtils.isEmptyOrNull(value) ? "未公开" : value;
    }

    /**
     * Colors only the label. For a five-character label such as the publish-date one, the span
     * covers indices 0 to 5, and the value after it keeps the TextView's default color.
     */
    private SpannableString labelledText(String label, String text) {
        final int labelLength = label.length();
        SpannableString spanString = new SpannableString(label + text);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#19232e")), 0, labelLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanString;
    }


    public void setCourtInfo(FirmCourtInfo courtInfo) {
        this.courtInfo = courtInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by the base class, so it must come after the super call.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    private static final String pageName = "Com_Court_Detail_Page";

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
