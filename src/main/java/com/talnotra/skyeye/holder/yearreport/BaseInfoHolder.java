/*
 * Shows the basic section of a year report. createView inflates the layout and caches the title
 * and ten detail TextViews, and bindData fills them from YearReportBaseInfo when setData is
 * called. Two yes/no entries come from booleans passed to setFlags rather than from the info
 * object, so setFlags has to run before setData for them to show the right value.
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
 * 年报：基础模块
 * <p>
 * ================================================
 */
public class BaseInfoHolder extends BaseItemHolder<YearReportBaseInfo> {
    
    /**
     * Like the other view fields, this is assigned during the superclass constructor through
     * createView, so no field initializer may be added.
     */
    private TextView titleView;
    
    private TextView regNumberView;
    
    private TextView manageStateView;
    
    private TextView employeeNumView;
    
    private TextView flagOneView;
    
    private TextView phoneView;
    
    private TextView emailView;
    
    private TextView postcodeView;
    
    private TextView postalAddressView;
    
    private TextView flagTwoView;
    
    private TextView reportYearView;
    
    /**
     * Both default to false, so without a setFlags call both entries read "无".
     */
    private boolean flagOne;
    private boolean flagTwo;
    
    @Override
    protected View createView() {
        
        View view = UiUtils.inflateLayout(R.layout.year_report_item_baseinfo);
        titleView = (TextView) view.findViewById(R.id.tv_baseinfo_title);
        regNumberView = (TextView) view.findViewById(R.id.tv_baseinfo_item1);
        manageStateView = (TextView) view.findViewById(R.id.tv_baseinfo_item2);
        employeeNumView = (TextView) view.findViewById(R.id.tv_baseinfo_item3);
        flagOneView = (TextView) view.findViewById(R.id.tv_baseinfo_item4);
        phoneView = (TextView) view.findViewById(R.id.tv_baseinfo_item5);
        emailView = (TextView) view.findViewById(R.id.tv_baseinfo_item6);
        postcodeView = (TextView) view.findViewById(R.id.tv_baseinfo_item7);
        postalAddressView = (TextView) view.findViewById(R.id.tv_baseinfo_item8);
        flagTwoView = (TextView) view.findViewById(R.id.tv_baseinfo_item9);
        reportYearView = (TextView) view.findViewById(R.id.tv_baseinfo_item_time);
        
        return view;
    }
    
    @Override
    public void bindData() {
        
        YearReportBaseInfo info = getData();
        // A null info leaves every TextView with whatever text it had before; nothing is cleared.
        if (info != null) {
            titleView.setText(textOrPlaceholder(info.companyName));
            regNumberView.setText(textOrPlaceholder(info.regNumber));
            manageStateView.setText(textOrPlaceholder(info.manageState));
            employeeNumView.setText(textOrPlaceholder(info.employeeNum));
            // flagOneText never returns an empty string, so the placeholder branch is never taken
            // for the two flag rows.
            flagOneView.setText(textOrPlaceholder(flagOneText()));
            phoneView.setText(textOrPlaceholder(info.phoneNumber));
            emailView.setText(textOrPlaceholder(info.email));
            postcodeView.setText(textOrPlaceholder(info.postcode));
            postalAddressView.setText(textOrPlaceholder(info.postalAddress));
            flagTwoView.setText(textOrPlaceholder(flagTwoText()));
            reportYearView.setText(textOrPlaceholder(info.reportYear));
        }
    }
    
    /**
     * Returns "暂无" for null or empty text, as StringUtils.isEmptyOrNull decides, and returns the
     * text itself otherwise; each holder here keeps its own copy of this helper.
     */
    private String textOrPlaceholder(String text) {
        return StringUtils.isEmptyOrNull(text) ? "暂无" : text;
    }
    
    /**
     * Only stores the flags; the views change on the next bindData, which setData triggers, so
     * call this first or rebind afterwards.
     */
    public void setFlags(boolean flagOne, boolean flagTwo) {
        
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }
    
    private String flagOneText() {
        return flagOne ? "有" : "无";
    }
    
    private String flagTwoText() {
        return flagTwo ? "有" : "无";
    }
}
