/*
 * Shows up to six labelled values from a MonContentType5: when the entry was listed, why and by
 * whom, and the same three for its removal. Rows with an empty value are hidden. The content
 * arrives through the constructor and is written into the views by loadData through setInfoItem.
 * onCreateView takes the view built by BaseFragment and binds the fields to it, and onDestroyView
 * unbinds them.
 */
package com.talnotra.skyeye.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.BaseFragment;
import com.talnotra.skyeye.bean.MonContentType5;
import com.talnotra.skyeye.utils.StringUtils;

public class FragmentComAbno extends BaseFragment {

    @Bind(R.id.tv_abno_info_item1)
    TextView tvAbnoInfoItem1;
    @Bind(R.id.ll_abno_info1)
    LinearLayout llAbnoInfo1;
    @Bind(R.id.tv_abno_info_item2)
    TextView tvAbnoInfoItem2;
    @Bind(R.id.ll_abno_info2)
    LinearLayout llAbnoInfo2;
    @Bind(R.id.tv_abno_info_item3)
    TextView tvAbnoInfoItem3;
    @Bind(R.id.ll_abno_info3)
    LinearLayout llAbnoInfo3;
    @Bind(R.id.tv_abno_info_item4)
    TextView tvAbnoInfoItem4;
    @Bind(R.id.ll_abno_info4)
    LinearLayout llAbnoInfo4;
    @Bind(R.id.tv_abno_info_item5)
    TextView tvAbnoInfoItem5;
    @Bind(R.id.ll_abno_info5)
    LinearLayout llAbnoInfo5;
    @Bind(R.id.tv_abno_info_item6)
    TextView tvAbnoInfoItem6;
    @Bind(R.id.ll_abno_info6)
    LinearLayout llAbnoInfo6;

    /**
     * Null when the no-argument constructor is used, for example when Android recreates the
     * fragment. loadData then leaves every row as the layout defines it.
     */
    MonContentType5 monContent;

    public FragmentComAbno() {
    }

    /**
     * The lint check is suppressed because the content is kept only in a field, not in arguments,
     * so it does not survive recreation by the framework.
     */
    @SuppressLint("ValidFragment")
    public FragmentComAbno(MonContentType5 monContent) {
        this.monContent = monContent;
    }

    @Override
    protected void initViews(View rootView) {
    }

    @Override
    public void loadData() {
        // With no content, nothing is changed.
        if (monContent != null) {
            //列入日期
            setInfoItem(tvAbnoInfoItem1, monContent.getPutDate(), llAbnoInfo1);
            //列入理由
            setInfoItem(tvAbnoInfoItem2, monContent.getPutReason(), llAbnoInfo2);
            //列入机关
            setInfoItem(tvAbnoInfoItem3, monContent.getPutDepartment(), llAbnoInfo3);
            //移除日期
            setInfoItem(tvAbnoInfoItem4, monContent.getRemoveDate(), llAbnoInfo4);
            //移除理由
            setInfoItem(tvAbnoInfoItem5, monContent.getRemoveReason(), llAbnoInfo5);
            //移除机关
            setInfoItem(tvAbnoInfoItem6, monContent.getRemoveDepartment(), llAbnoInfo6);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onAttach(Context context) {
        // The context is stored in the base class's field before super runs.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // container.
        return inflater.inflate(R.layout.item_abno_info, null);
    }

    @Override
    protected boolean isLoadingCancelable() {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes after the base class has built the view, so the fields point at views
        // inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * A null itemView, for example after unbind, makes this a no-op, and ll is not checked
     * separately. Null or empty content sets the row to GONE, so a missing removal date hides row
     * 4. Any other content makes the row VISIBLE and sets its text.
     */
    public void setInfoItem(TextView itemView, String content, LinearLayout ll) {
        if (itemView != null) {
            if (StringUtils.isEmptyOrNull(content))
                ll.setVisibility(View.GONE);
            else {
                ll.setVisibility(View.VISIBLE);
                itemView.setText(content);
            }
        }
    }

}
