/*
 * Shows the companies related to a person as list rows, one row per entry, giving name, base,
 * legal person and category. getView inflates a row only when no recycled view is offered, builds
 * a ViewHolder whose constructor binds the four TextViews, and stores it as the view's tag.
 * Recycled rows reuse that holder and only have their text replaced.
 */
package com.talnotra.skyeye.detail.human;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PersonListBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class PersonDetailAdapter extends BaseAdapter {
    /**
     * Starts empty but may become null through setCompanies; getCount treats null as zero rows.
     */
    private List<PersonListBean.DataBean.RelationBean.RelatedCompaniesBean> companies;
    private LayoutInflater inflater;

    PersonDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        companies = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list are read by
     * getCount and getView.
     */
    public void setCompanies(List<PersonListBean.DataBean.RelationBean.RelatedCompaniesBean> companies) {
        this.companies = companies;
    }

    @Override
    public int getCount() {
        if (companies == null)
            return 0;
        else
            return companies.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed through the adapter; rows are filled directly from companies.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_person_detail_normal_firm, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder with the recycled view, so reuse skips the id lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position must be in 0..getCount()-1, so a null list never reaches this line.
        PersonListBean.DataBean.RelationBean.RelatedCompaniesBean bean = companies.get(position);

        // Empty or null values show a fixed placeholder instead of blank text, for example a null
        // base.
        holder.tvFirmName.setText(StringUtils.isEmptyOrNull(bean.getName()) ? "未公开" : bean.getName());
        holder.tvFirmAd.setText(StringUtils.isEmptyOrNull(bean.getBase()) ? "未公开" : bean.getBase());
        holder.com1Line2Legal.setText(StringUtils.isEmptyOrNull(bean.getLegalPerson()) ? "未公开" : bean.getLegalPerson());
        holder.com1Line3Industry.setText(StringUtils.isEmptyOrNull(bean.getCategory()) ? "未公开" : bean.getCategory());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_firm_name)
        TextView tvFirmName;
        @Bind(R.id.tv_firm_ad)
        TextView tvFirmAd;
        @Bind(R.id.com1_line2_legal)
        TextView com1Line2Legal;
        @Bind(R.id.com1_line3_industry)
        TextView com1Line3Industry;

        /**
         * Binding must finish here, before getView writes to the fields.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
