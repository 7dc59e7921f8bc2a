/*
 * Shows a person's related companies as list rows, each with name, address, legal person, category
 * and a save/unsave button. getView reuses recycled rows through a tagged ViewHolder and fills its
 * text with a fallback for blank values. It also sets the button from DataCacheHelper's saved-firm
 * state. A click logs an analytics event and calls toggleFirm, which either removes the firm from
 * the cache or, unless the cache is full, adds it and starts a fly-in animation.
 */
package com.talnotra.skyeye.detail.human;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PersonListBean;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.utils.AddFirmAnimator;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员详情的关联企业的adapter
 */
class PersonDetailRelationAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null after setCompanies, which getCount treats as an empty list.
     */
    private List<PersonListBean.DataBean.RelationBean.RelatedCompaniesBean> companies;
    private LayoutInflater inflater;

    PersonDetailRelationAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        companies = new ArrayList<>();
    }

    /**
     * 设置数据
     *
     * @param companies 关联机构的集合
     */
    public void setCompanies(List<PersonListBean.DataBean.RelationBean.RelatedCompaniesBean> companies) {
        // Keeps the caller's list reference and does not notify the adapter. The rows change only
        // once something calls notifyDataSetChanged.
        this.companies = companies;
    }

    @Override
    public int getCount() {
        return companies == null ? 0 : companies.size();
    }

    @Override
    public Object getItem(int i) {
        // Every row yields a null item and id 0, so row data is reached only by position into
        // companies.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A recycled row already carries its holder as its tag, so inflation and view lookup
        // happen once per row view.
        if (view == null) {
            view = inflater.inflate(R.layout.item_detail_person_relate_firm, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PersonListBean.DataBean.RelationBean.RelatedCompaniesBean companiesBean = companies.get(position);
        // Each field falls back separately. For example, a company with a name but a null base
        // shows its name and "未公开" as the address.
        holder.tvFirmName.setText(StringUtils.isEmptyOrNull(companiesBean.getName()) ? "未公开" : companiesBean.getName());
        holder.tvFirmAd.setText(StringUtils.isEmptyOrNull(companiesBean.getBase()) ? "未公开" : companiesBean.getBase());
        holder.com1Line2Legal.setText(StringUtils.isEmptyOrNull(companiesBean.getLegalPerson()) ? "未公开" : companiesBean.getLegalPerson());
        holder.com1Line3Industry.setText(StringUtils.isEmptyOrNull(companiesBean.getCategory()) ? "未公开" : companiesBean.getCategory());

        // 如果企业已经保存，设置按钮显示为取消
        if (DataCacheHelper.getInstance().containsFirm(companiesBean.getId())) {
            holder.btnItemFirmAdd.setBackgroundResource(R.drawable.btn_cancle);
        } else {
            holder.btnItemFirmAdd.setBackgroundResource(R.drawable.btn_add);
        }

        // 点击添加
        holder.btnItemFirmAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "Detail_Person_Add");
                toggleFirm(position, view);
            }
        });

        return view;
    }

    /**
     * 切换变更添加与删除。如果企业未保存则添加，否则删除
     */
    private void toggleFirm(int position, View view) {
        // Builds a save record from only name, id and base. The other text fields are set to empty
        // strings and type to 1f.
        PersonListBean.DataBean.RelationBean.RelatedCompaniesBean companiesBean = companies.get(position);

        SkyEyeSavedFirmData mFirmData = new SkyEyeSavedFirmData();
        mFirmData.name = companiesBean.getName();
        mFirmData.id = companiesBean.getId();
        mFirmData.base = companiesBean.getBase();
        mFirmData.industry = "";
        mFirmData.regCapital = "";
        mFirmData.regStatus = "";
        mFirmData.score = "";
        mFirmData.type = 1f;

        // The cache is checked again at click time, so the outcome follows the current saved state
        // rather than the state when the row was drawn.
        if (DataCacheHelper.getInstance().containsFirm(companiesBean.getId())) {
            // 如果企业已保存，则删除
            DataCacheHelper.getInstance().removeFirm(mFirmData);

            // The clicked view is the row's ImageButton, which is an ImageView, so the cast holds.
            ImageView img = (ImageView) view;
            img.setBackgroundResource(R.drawable.btn_add);

        } else {
            // 数据已满，禁止添加
            if (DataCacheHelper.hasEnoughData()) {
                ToastUtils.showToastRes(R.string.add_node_prompting);

            } else {
                DataCacheHelper.getInstance().addFirm(mFirmData);

                // 如果企业已添加
                ((ImageView) view).setBackgroundResource(R.drawable.btn_cancle);

                // 一个小动画NumImage
                int[] start_location = new int[2];
                // Fills start_location with the button's x and y in the window, which is where the
                // animation starts.
                view.getLocationInWindow(start_location);
                ImageView buyImg = new ImageView(App.getInstance());// buyImg是动画的图片的载体
                buyImg.setImageResource(R.drawable.num);
                // The cast requires the adapter to have been built with an Activity context. Any
                // other Context throws ClassCastException here on the first add.
                AddFirmAnimator.start(buyImg, start_location, (Activity) context, mFirmData.id);
            }
        }
    }

    /**
     * 控件的ViewHolder
     */
    static class ViewHolder {

        /**
         * These five fields are filled by the binder's bind when the constructor calls
         * ButterKnife.bind.
         */
        @Bind(R.id.tv_firm_name)
        TextView tvFirmName;
        @Bind(R.id.tv_firm_ad)
        TextView tvFirmAd;
        @Bind(R.id.com1_line2_legal)
        TextView com1Line2Legal;
        @Bind(R.id.com1_line3_industry)
        TextView com1Line3Industry;
        @Bind(R.id.btn_item_firm_add)
        ImageButton btnItemFirmAdd;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
