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
import com.talnotra.skyeye.bean.CopyRightItem;
import com.talnotra.skyeye.utils.StringUtils;

public class FragmentFirmCopyRightItem extends BaseFragment {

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
    /**
     * Stays null until setCopyRightInfo is called; while it is null, initViews changes nothing.
     */
    private CopyRightItem copyRightInfo;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_firm_copyright_detail,null);
    }

    @Override
    public void initViews() {
        // The color is read from app resources before the null check, so it is looked up even when
        // nothing is shown.
        int color = App.getInstance().getResources().getColor(R.color.B1);
        if (copyRightInfo == null) {
            return;
        }

        // The title row passes an empty label, unlike the labelled rows below it.
        mTvItemDetailTitle.setText(StringUtils.buildColoredText("",
                copyRightInfo.fullname, color));
        mTvItemDetail1.setText(StringUtils.buildColoredText("软件简称：",
                copyRightInfo.simplename, color));
        mTvItemDetail2.setText(StringUtils.buildColoredText("登记号：",
                copyRightInfo.regnum, color));
        mTvItemDetail3.setText(StringUtils.buildColoredText("分类号：",
                copyRightInfo.catnum, color));
        mTvItemDetail4.setText(StringUtils.buildColoredText("版本号：",
                copyRightInfo.version, color));
        mTvItemDetail5.setText(StringUtils.buildColoredText("著作权人：",
                copyRightInfo.authorNationality, color));

        // The two date rows first format publishtime and regtime with StringUtils.formatDate; the
        // other rows pass the record's fields directly.
        mTvItemDetail6.setText(StringUtils.buildColoredText("首次发表日期：",
                StringUtils.formatDate(copyRightInfo.publishtime), color));
        mTvItemDetail7.setText(StringUtils.buildColoredText("登记日期：",
                StringUtils.formatDate(copyRightInfo.regtime), color));
    }

    public void setCopyRightInfo(CopyRightItem copyRightInfo) {
        this.copyRightInfo = copyRightInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView, because the binder searches the view that call
        // returns.
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
