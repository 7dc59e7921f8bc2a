/*
 * Binds the six views of an own-risk item row onto an OwnViewHolder by resource id: icon, title,
 * count, arrow, right-hand block and separator line. unbind nulls the same six fields, so the
 * holder stops referencing the row's views. Each lookup passes a description naming the target
 * field, which appears in the error when the id is missing.
 */
package com.talnotra.skyeye.detail.datadimension.risk.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * ComRiskEvaluatAdapter.OwnViewHolder$$ViewBinder
 */
public class ComRiskEvaluatAdapter$OwnViewHolder$$ViewBinder<T extends ComRiskEvaluatAdapter.OwnViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T holder, Object source) {
        View iconView = (View) finder.findRequiredView(source, R.id.iv_company_risk_own, "field 'ivCompanyRiskOwn'");
        holder.ivCompanyRiskOwn = (ImageView) finder.castView(iconView, R.id.iv_company_risk_own, "field 'ivCompanyRiskOwn'");
        View titleView = (View) finder.findRequiredView(source, R.id.tv_company_risk_own, "field 'tvCompanyRiskOwn'");
        holder.tvCompanyRiskOwn = (TextView) finder.castView(titleView, R.id.tv_company_risk_own, "field 'tvCompanyRiskOwn'");
        View countView = (View) finder.findRequiredView(source, R.id.tv_company_risk_count, "field 'tvCompanyRiskCount'");
        holder.tvCompanyRiskCount = (TextView) finder.castView(countView, R.id.tv_company_risk_count, "field 'tvCompanyRiskCount'");
        View backView = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        holder.ivBack = (ImageView) finder.castView(backView, R.id.iv_back, "field 'ivBack'");
        View rightView = (View) finder.findRequiredView(source, R.id.ll_risk_right, "field 'llRiskRight'");
        holder.llRiskRight = (LinearLayout) finder.castView(rightView, R.id.ll_risk_right, "field 'llRiskRight'");
        // No cast is needed here, because the separator field is declared as a plain View.
        View lineView = (View) finder.findRequiredView(source, R.id.own_line, "field 'ownLine'");
        holder.ownLine = lineView;
    }

    @Override
    public void unbind(T holder) {
        holder.ivCompanyRiskOwn = null;
        holder.tvCompanyRiskOwn = null;
        holder.tvCompanyRiskCount = null;
        holder.ivBack = null;
        holder.llRiskRight = null;
        holder.ownLine = null;
    }
}
