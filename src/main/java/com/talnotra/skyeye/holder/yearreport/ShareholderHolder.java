/*
 * Shows a year report's shareholders as a nested list. Each row holds a two-digit number, the
 * investor name, and the paid and subscribed amount, time and type. bindData attaches a new
 * ShareholderAdapter only when setData gave a non-null list, and init supplies the hosting Context
 * and company id used for navigation. When that Context is a YearReportDetailActivity, tapping an
 * investor opens PersonDetailActivity for type "1" or FirmDetailActivity for type "2", keyed by
 * the parsed clickId.
 */
package com.talnotra.skyeye.holder.yearreport;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.yearreport.Shareholder;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.yearreport.YearReportDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.holder.BaseItemHolder;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.MyListView;

import java.util.List;

/**
 * Item：股东信息
 */
public class ShareholderHolder extends BaseItemHolder<List<Shareholder>> {
    
    
    /**
     * Assigned in createView during the superclass constructor, so no field initializer may be
     * added.
     */
    private MyListView listView;
    
    List<Shareholder> shareholders;
    private Context context;
    
    /**
     * This is a boxed Long, so it stays null rather than 0 until init parses an id.
     */
    private Long companyId;
    
    @Override
    protected View createView() {
        
        listView = new MyListView(UiUtils.getAppContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(layoutParams);
        
        return listView;
    }
    
    @Override
    public void bindData() {
        
        // A null list leaves any earlier adapter attached, so the previous rows stay visible.
        if (getData() != null) {
            shareholders = getData();
            ShareholderAdapter adapter = new ShareholderAdapter();
            listView.setAdapter(adapter);
        }
    }
    
    class ShareholderAdapter extends BaseAdapter {
        
        /**
         * These fields are shared by all rows and overwritten on each getView call, so they refer
         * only to the row being filled at that moment; the styling step after the listener reads
         * shareholder.
         */
        private TextView numView;
        private TextView investorView;
        private TextView paidAmountView;
        private TextView paidTimeView;
        private TextView paidTypeView;
        private TextView subAmountView;
        private TextView subTimeView;
        private TextView subTypeView;
        private Shareholder shareholder;
        
        @Override
        public int getCount() {
            
            return shareholders == null ? 0 : shareholders.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            
            // Only new rows are inflated; the lookups below run for reused rows too, because the
            // views are not stored on the row.
            if (convertView == null) {
                convertView = UiUtils.inflateLayout(R.layout.year_report_item_holderinfo);
            }
            numView = (TextView) convertView.findViewById(R.id.tv_holder_info_num);
            investorView = (TextView) convertView.findViewById(R.id.tv_holder_info_investorname);
            paidAmountView = (TextView) convertView.findViewById(R.id.tv_holder_info_paidamount);
            paidTimeView = (TextView) convertView.findViewById(R.id.tv_holder_info_paidtime);
            paidTypeView = (TextView) convertView.findViewById(R.id.tv_holder_info_paidtype);
            subAmountView = (TextView) convertView.findViewById(R.id.tv_holder_info_subamount);
            subTimeView = (TextView) convertView.findViewById(R.id.tv_holder_info_subtime);
            subTypeView = (TextView) convertView.findViewById(R.id.tv_holder_info_subtype);
            
            if (shareholders.get(position)!=null){
                shareholder = shareholders.get(position);
            }
            // One-based and padded to two digits: position 0 gives "01" and position 11 gives
            // "12".
            numView.setText(String.format("%02d", position + 1));
            investorView.setText(textOrPlaceholder(shareholder.investorName));
            paidAmountView.setText(textOrPlaceholder(shareholder.paidAmount));
            paidTimeView.setText(textOrPlaceholder(shareholder.paidTime));
            paidTypeView.setText(textOrPlaceholder(shareholder.paidType));
            subAmountView.setText(textOrPlaceholder(shareholder.subscribeAmount));
            subTimeView.setText(textOrPlaceholder(shareholder.subscribeTime));
            subTypeView.setText(textOrPlaceholder(shareholder.subscribeType));
            // Without init, or with a Context of another type, no listener is attached and taps on
            // the name do nothing.
            if (context != null && context instanceof YearReportDetailActivity) {
                final YearReportDetailActivity activity = (YearReportDetailActivity) context;
                investorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is read again by position when the tap happens, so it reflects
                        // the list at that moment, and clickId must parse as a long.
                        if (shareholders != null && shareholders.size() != 0 && shareholders.get(position) != null && shareholders.get(position).clickId != null) {
                            String id = shareholders.get(position).clickId;
                            long hid = Long.parseLong(id);
                            if ("1".equals(shareholders.get(position).type)) {
                                
                                Intent intent = new Intent(context, PersonDetailActivity.class);
                                intent.putExtra("hid", hid);
                                // Carries the company id from init alongside the person id.
                                intent.putExtra("cid", companyId);
                                activity.startActivity(intent);
                            } else if ("2".equals(shareholders.get(position).type)) {
                                Intent intent = new Intent(context, FirmDetailActivity.class);
                                intent.putExtra(StringUtils.getResString(R.string.mGraphid), hid);
                                activity.startActivity(intent);
                            }
                        }
                    }
                });
                
            }
            // This step is placed after the listener because setOnClickListener makes the view
            // clickable, so it sets the final state. When type or clickId is null or empty, it
            // turns off clicks and uses the A1 color; otherwise it uses H6 and allows clicks.
            if (StringUtils.isEmptyOrNull(shareholder.type) || StringUtils.isEmptyOrNull(shareholder.clickId)) {
                investorView.setTextColor(UiUtils.getColor(R.color.A1));
                investorView.setClickable(false);
            } else {
                investorView.setTextColor(UiUtils.getColor(R.color.H6));
                investorView.setClickable(true);
            }
            
            return convertView;
        }
        
    }
    
    private String textOrPlaceholder(String text) {
        return StringUtils.isEmptyOrNull(text) ? "暂无" : text;
    }
    
    /**
     * A null id leaves companyId unchanged; any other value must parse as a long, or
     * NumberFormatException is thrown.
     */
    public void init(Context context, String companyId) {
        
        this.context = context;
        if (companyId!=null) {
            this.companyId = Long.parseLong(companyId);
        }
    }
}
