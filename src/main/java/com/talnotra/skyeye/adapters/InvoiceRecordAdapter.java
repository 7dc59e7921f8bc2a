/*
 * Renders invoice records as list rows on top of GenericAdapter, which supplies the context and
 * items fields used here. getView reuses a row and its ViewHolder through the view tag. It then
 * formats the update time, maps the numeric type to a fee label, adds 元 to the formatted amount
 * and joins area and street address. One date formatter is built in the constructor and reused for
 * every row.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.GenericAdapter;
import com.talnotra.skyeye.bean.InvoiceRecordBean;
import com.talnotra.skyeye.utils.MiscUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InvoiceRecordAdapter extends GenericAdapter<InvoiceRecordBean.DataBean.ItemBean> {
    /**
     * The pattern is yyyy-MM-dd HH:mm:ss in the device's default locale and time zone.
     */
    private SimpleDateFormat dateFormat;

    public InvoiceRecordAdapter(Context context, List<InvoiceRecordBean.DataBean.ItemBean> items) {
        super(context, items);
        dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }


    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id follows the row's place in the list, not
        // the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so views are inflated and bound
        // only for new rows. The texts set below overwrite what the recycled row showed.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_invoice_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // updatetime is read as epoch milliseconds, the unit java.util.Date takes.
        Date applyDate=new Date(items.get(position).updatetime);
        String applyDateStr=dateFormat.format(applyDate);

        holder.tvTitle.setText(items.get(position).title);
        holder.tvApplyDate.setText(applyDateStr);

        // Type codes 0, 1 and 2 map to the consulting, technical and information service fee
        // labels.
        if (items.get(position).type==0){
            holder.tvContent.setText("咨询服务费");
        }else if (items.get(position).type==1){
            holder.tvContent.setText("技术服务费");
        }else if (items.get(position).type==2){
            holder.tvContent.setText("信息服务费");
        }
        holder.tvAmount.setText(MiscUtils.formatMoney(items.get(position).amount) + "元");

        holder.tvRecipient.setText(items.get(position).receiver);
        holder.tvContact.setText(String.valueOf(items.get(position).telephone));
        holder.tvEmail.setText(items.get(position).email);

        // area is trimmed and the street part is appended with no separator. For example, area "A市
        // " and detailedAddr "B路1号" give "A市B路1号".
        holder.tvAddress.setText(items.get(position).area.trim() + items.get(position).detailedAddr);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_invoice_state)
        TextView tvInvoiceState;
        @Bind(R.id.tv_apply_date)
        TextView tvApplyDate;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_recipient)
        TextView tvRecipient;
        @Bind(R.id.tv_contact)
        TextView tvContact;
        @Bind(R.id.tv_email)
        TextView tvEmail;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_express_no)
        TextView tvExpressNo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
