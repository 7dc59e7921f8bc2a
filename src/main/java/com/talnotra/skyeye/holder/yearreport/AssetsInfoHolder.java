/*
 * Shows a year report's asset figures as one list item. createView runs from the BaseItemHolder
 * constructor, inflates the layout and caches eight TextViews. Each setData call then runs
 * bindData, which copies eight string fields of YearReportBaseInfo into those views and shows "暂无"
 * in place of any null or empty value.
 */
package com.talnotra.skyeye.holder.yearreport;

import android.view.View;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.yearreport.YearReportBaseInfo;
import com.talnotra.skyeye.holder.BaseItemHolder;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

/**
 * ================================================
 * 年报：资产信息模块
 * <p>
 * ================================================
 */
public class AssetsInfoHolder extends BaseItemHolder<YearReportBaseInfo> {
    
    
    /**
     * The view fields are assigned inside createView while the superclass constructor is still
     * running, so they must have no initializer; an initializer such as = null would run
     * afterwards and erase them.
     */
    private TextView totalAssetsView;
    
    private TextView totalEquityView;
    
    private TextView totalSalesView;
    
    private TextView totalProfitView;
    
    private TextView primeBusProfitView;
    
    private TextView retainedProfitView;
    
    private TextView totalTaxView;
    
    private TextView totalLiabilityView;
    
    @Override
    protected View createView() {
        
        // The ids tv_baseinfo_item1 to tv_baseinfo_item8 are tied to total assets through total
        // liability only by the order of these lines, so a change to the layout order needs the
        // same change here.
        View view = UiUtils.inflateLayout(R.layout.year_report_item_assetsinfo);
        totalAssetsView = (TextView) view.findViewById(R.id.tv_baseinfo_item1);
        totalEquityView = (TextView) view.findViewById(R.id.tv_baseinfo_item2);
        totalSalesView = (TextView) view.findViewById(R.id.tv_baseinfo_item3);
        totalProfitView = (TextView) view.findViewById(R.id.tv_baseinfo_item4);
        primeBusProfitView = (TextView) view.findViewById(R.id.tv_baseinfo_item5);
        retainedProfitView = (TextView) view.findViewById(R.id.tv_baseinfo_item6);
        totalTaxView = (TextView) view.findViewById(R.id.tv_baseinfo_item7);
        totalLiabilityView = (TextView) view.findViewById(R.id.tv_baseinfo_item8);
        
        return view;
    }
    
    @Override
    public void bindData() {
        
        // Expects setData to have received a non-null info, since each field is read without a
        // check.
        YearReportBaseInfo datas = getData();
        totalAssetsView.setText(textOrPlaceholder(datas.totalAssets));
        totalEquityView.setText(textOrPlaceholder(datas.totalEquity));
        totalSalesView.setText(textOrPlaceholder(datas.totalSales));
        totalProfitView.setText(textOrPlaceholder(datas.totalProfit));
        primeBusProfitView.setText(textOrPlaceholder(datas.primeBusProfit));
        retainedProfitView.setText(textOrPlaceholder(datas.retainedProfit));
        totalTaxView.setText(textOrPlaceholder(datas.totalTax));
        totalLiabilityView.setText(textOrPlaceholder(datas.totalLiability));
    }
    
    private String textOrPlaceholder(String text) {
        return StringUtils.isEmptyOrNull(text) ? "暂无" : text;
    }
}
