/*
 * Shows a year report's outbound investments as a nested list of rows, each with a company name
 * and registration number. bindData attaches a new adapter over the List<OutboundInvestment> from
 * setData, and init supplies the hosting Context and company id. A tapped name opens a detail
 * screen only when that Context is a YearReportDetailActivity. Entry type "1" opens
 * PersonDetailActivity with the parsed clickId and company id, type "2" opens FirmDetailActivity,
 * and rows that lack a type or clickId are drawn unclickable.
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
import com.talnotra.skyeye.data.yearreport.OutboundInvestment;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.yearreport.YearReportDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.holder.BaseItemHolder;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.MyListView;

import java.util.List;

/**
 * Item：对外投资
 */
public class OutboundInvestmentHolder extends BaseItemHolder<List<OutboundInvestment>> {
    
    /**
     * Assigned in createView while the superclass constructor runs; an initializer here would
     * overwrite it.
     */
    private MyListView listView;
    private List<OutboundInvestment> investments;
    private Context                  context;
    /**
     * Stays 0 until init receives a non-null id; it is sent as the "cid" extra when a person
     * screen opens.
     */
    private long                     companyId;
    
    @Override
    protected View createView() {
        
        listView = new MyListView(UiUtils.getAppContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(layoutParams);
        
        return listView;
    }
    
    @Override
    public void bindData() {
        
        investments = getData();
        OutboundInvestmentAdapter adapter = new OutboundInvestmentAdapter();
        listView.setAdapter(adapter);
    }
    
    private class OutboundInvestmentAdapter extends BaseAdapter {
        
        private TextView nameView;
        private TextView regNumView;
        
        @Override
        public int getCount() {
            
            return investments == null ? 0 : investments.size();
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
            
            if (convertView == null) {
                convertView = UiUtils.inflateLayout(R.layout.year_report_item_outboundinfo);
            }
            nameView = (TextView) convertView.findViewById(R.id.tv_outbound_comname);
            regNumView = (TextView) convertView.findViewById(R.id.tv_outbound_regnum);
            
            nameView.setText(textOrPlaceholder(investments.get(position).outcompanyName));
            regNumView.setText(textOrPlaceholder(investments.get(position).regNum));
            
            // Both branches are needed for recycled rows: with four entries, position 3 hides the
            // divider and positions 0 to 2 show it.
            if (investments.size() > 0 && investments.size() - 1 == position)
                convertView.findViewById(R.id.reprot_outbound_line).setVisibility(View.GONE);
            else convertView.findViewById(R.id.reprot_outbound_line).setVisibility(View.VISIBLE);
            
            // init has to run before the list draws, because rows drawn with a null Context or a
            // Context of another type get no click listener.
            if (context != null && context instanceof YearReportDetailActivity) {
                
                final YearReportDetailActivity activity = (YearReportDetailActivity) context;
                
                nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (investments != null && investments.size() != 0 && investments.get(position) != null) {
                            String id = investments.get(position).clickId;
                            // clickId must hold a decimal long here; a non-numeric value makes
                            // Long.parseLong throw NumberFormatException inside the click.
                            long hid = Long.parseLong(id);
                            // Any type other than "1" or "2" makes the tap do nothing.
                            if ("1".equals(investments.get(position).type)) {
                                Intent intent = new Intent(context, PersonDetailActivity.class);
                                intent.putExtra("hid", hid);
                                intent.putExtra("cid", companyId);
                                activity.startActivity(intent);
                            } else if ("2".equals(investments.get(position).type)) {
                                Intent intent = new Intent(context, FirmDetailActivity.class);
                                // The extra key comes from the mGraphid string resource, not from
                                // a literal.
                                intent.putExtra(StringUtils.getResString(R.string.mGraphid), hid);
                                activity.startActivity(intent);
                            }
                        }
                    }
                });
            }
            // This runs after the listener is set because setOnClickListener makes a view
            // clickable; the setClickable call here decides the final state and also resets
            // recycled rows.
            if (StringUtils.isEmptyOrNull(investments.get(position).type) || StringUtils.isEmptyOrNull(investments.get(position).clickId)) {
                nameView.setTextColor(UiUtils.getColor(R.color.A1));
                nameView.setClickable(false);
            } else {
                nameView.setTextColor(UiUtils.getColor(R.color.H6));
                nameView.setClickable(true);
            }
            
            return convertView;
        }
        
    }
    
    private String textOrPlaceholder(String text) {
        return StringUtils.isEmptyOrNull(text) ? "暂无" : text;
    }
    
    /**
     * companyId must be null or a decimal number, since Long.parseLong throws
     * NumberFormatException otherwise; a null keeps the previous value.
     */
    public void init(Context context, String companyId) {
        
        this.context = context;
        if (companyId != null) {
            this.companyId = Long.parseLong(companyId);
        }
    }
}
