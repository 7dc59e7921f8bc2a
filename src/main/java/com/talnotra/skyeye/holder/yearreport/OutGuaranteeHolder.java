/*
 * Shows a year report's external guarantees as a nested list. createView returns a MyListView, and
 * bindData keeps the List<OutGuaranteeInfo> given to setData and attaches a new
 * OutGuaranteeAdapter. That adapter fills one inflated row per guarantee with eight fields, and
 * each field shows "暂无" when it is null or empty.
 */
package com.talnotra.skyeye.holder.yearreport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.yearreport.OutGuaranteeInfo;
import com.talnotra.skyeye.holder.BaseItemHolder;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.MyListView;

import java.util.List;

/**
 * Item：对外担保
 */
public class OutGuaranteeHolder extends BaseItemHolder<List<OutGuaranteeInfo>> {
    
    
    /**
     * Assigned in createView during the superclass constructor, so it must stay without an
     * initializer.
     */
    private MyListView listView;
    
    private List<OutGuaranteeInfo> guarantees;
    
    @Override
    protected View createView() {
        
        listView = new MyListView(UiUtils.getAppContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(layoutParams);
        
        return listView;
    }
    
    @Override
    public void bindData() {
        
        // The adapter reads this field on every call, so the rows reflect whatever list it holds;
        // a new adapter is attached on each bind.
        guarantees = getData();
        OutGuaranteeAdapter adapter = new OutGuaranteeAdapter();
        listView.setAdapter(adapter);
        
    }
    
    private class OutGuaranteeAdapter extends BaseAdapter {
        
        /**
         * These fields are overwritten on every getView call, so they only point at the row
         * currently being filled and carry nothing between rows.
         */
        private TextView creditorView;
        private TextView obligorView;
        private TextView creditoTypeView;
        private TextView creditoAmountView;
        private TextView guaranteeWayView;
        private TextView creditoTermView;
        private TextView guaranteeTermView;
        private TextView guaranteeScopeView;
        
        @Override
        public int getCount() {
            
            // Expects a non-null list, because size is called without a check.
            return guarantees.size();
        }
        
        @Override
        public Object getItem(int position) {
            
            return null;
        }
        
        @Override
        public long getItemId(int position) {
            
            return 0;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            
            // A reused row keeps its layout, so only a new row is inflated; the lookups below run
            // for reused rows as well.
            if (convertView == null) {
                convertView = UiUtils.inflateLayout(R.layout.year_report_item_outfuatanteeinfo);
            }
            // The ids tv_baseinfo_item1 to tv_baseinfo_item8 are matched to creditor through
            // guarantee scope only by the order of these lines.
            creditorView = (TextView) convertView.findViewById(R.id.tv_baseinfo_item1);
            obligorView = (TextView) convertView.findViewById(R.id.tv_baseinfo_item2);
            creditoTypeView = (TextView) convertView.findViewById(R.id.tv_baseinfo_item3);
            creditoAmountView = (TextView) convertView.findViewById(R.id.tv_baseinfo_item4);
            guaranteeWayView = (TextView) convertView.findViewById(R.id.tv_baseinfo_item5);
            creditoTermView = (TextView) convertView.findViewById(R.id.tv_baseinfo_item6);
            guaranteeTermView = (TextView) convertView.findViewById(R.id.tv_baseinfo_item7);
            guaranteeScopeView = (TextView) convertView.findViewById(R.id.tv_baseinfo_item8);
            
            OutGuaranteeInfo info = guarantees.get(position);
            creditorView.setText(textOrPlaceholder(info.creditor));
            obligorView.setText(textOrPlaceholder(info.obligor));
            creditoTypeView.setText(textOrPlaceholder(info.creditoType));
            creditoAmountView.setText(textOrPlaceholder(info.creditoAmount));
            guaranteeWayView.setText(textOrPlaceholder(info.guaranteeWay));
            creditoTermView.setText(textOrPlaceholder(info.creditoTerm));
            guaranteeTermView.setText(textOrPlaceholder(info.guaranteeTerm));
            guaranteeScopeView.setText(textOrPlaceholder(info.guaranteeScope));
            return convertView;
        }
    }
    
    private String textOrPlaceholder(String text) {
        return StringUtils.isEmptyOrNull(text) ? "暂无" : text;
    }
}
