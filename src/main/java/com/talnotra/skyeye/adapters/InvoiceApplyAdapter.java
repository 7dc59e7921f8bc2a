/*
 * Feeds an AdapterView with paid-order items, picking one of four row layouts for each item from
 * its numeric type code. getItemViewType maps each code to a layout index from 0 to 3. getView
 * inflates that layout, stores a matching holder on the view under a tag key for that layout, and
 * on reuse reads the holder back before writing the item's fields into it. Items come by position
 * from the base adapter's items list. The listener passed to the constructor receives clicks on
 * the "more" view of layout 0 rows.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.GenericAdapter;
import com.talnotra.skyeye.bean.MyOrderPaidBean;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class InvoiceApplyAdapter extends GenericAdapter<MyOrderPaidBean.DataBean.ItemsBean> {

    /**
     * These are the type codes tested in getItemViewType. Each code maps to exactly one layout,
     * and codes not listed here get no layout.
     */
    private final int RESUME_0 = 15;
    private final int RESUME_1 = 16;
    private final int RESUME_2 = 30;
    private final int RESUME_3 = 40;
    private final int RESUME_4 = 60;
    private final int RESUME_5 = 20;
    private final int RESUME_6 = 50;
    private final int RESUME_7 = 70;
    private final int RESUME_8 = 11;
    private final int RESUME_9 = 12;
    private final int RESUME_10 = 14;
    private final int RESUME_11 = 17;
    /**
     * Receives clicks on the "more" view of layout 0 rows, together with the row's position. It is
     * called without a null check, so it must be non-null whenever such a row can be clicked.
     */
    private OnItemChildClickListener listener;
    int position;

    /**
     * Both the items and the context are handed to the base adapter. getView reads them from
     * there.
     */
    public InvoiceApplyAdapter(Context context, List<MyOrderPaidBean.DataBean.ItemsBean> items, OnItemChildClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    /**
     * Returns the list element itself. A position outside items makes List.get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The id is the position itself, so a row's id changes whenever items are inserted or removed
     * ahead of it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * This must cover every index getItemViewType can return, which is layouts 0 through 3. The
     * ignore value is not counted.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Worked example: type 17 matches RESUME_11 and gives layout 0, type 12 gives layout 1, type
     * 70 gives layout 2, and type 20 gives layout 3.
     */
    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).getType();
        switch (type) {
            case RESUME_0:
            case RESUME_1:
            case RESUME_11:
                return 0;
            case RESUME_9:
            case RESUME_10:
                return 1;
            case RESUME_2:
            case RESUME_3:
            case RESUME_4:
            case RESUME_6:
            case RESUME_7:
                return 2;
            case RESUME_5:
                return 3;
        }
        // Type 11 is not one of the switch cases. It falls through to this check and ends up on
        // layout 1, the same as types 12 and 14.
        if (type == RESUME_8) {
            return 1;
        }
        // Any other code, such as 99, returns IGNORE_ITEM_VIEW_TYPE, which tells the list not to
        // recycle the row. getView then returns an empty View for it.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This one value chooses both which holder is created or fetched and which fill branch
        // runs below. Both switches must therefore agree on it.
        int type = getItemViewType(position);
        ViewHolder1 type0ViewHolder = null;
        ViewHolder2 type1ViewHolder = null;
        ViewHolder3 type2ViewHolder = null;
        ViewHolder4 type3ViewHolder = null;
        // A null convertView means there is nothing to reuse. The code inflates this type's layout
        // and binds a fresh holder to it.
        if (convertView == null) {

            switch (type) {
                case 0:
                    convertView = View.inflate(context, R.layout.item_invoice_apply_type0, null);
                    type0ViewHolder = new ViewHolder1(convertView);
                    // Each layout stores its holder under its own tag key. The reuse path must
                    // read the holder back with that same key, because any other key returns null.
                    convertView.setTag(R.id.type_0, type0ViewHolder);
                    break;
                case 1:
                    convertView = View.inflate(context, R.layout.item_invoice_apply_type1, null);
                    type1ViewHolder = new ViewHolder2(convertView);
                    convertView.setTag(R.id.type_1, type1ViewHolder);
                    break;
                case 2:
                    convertView = View.inflate(context, R.layout.item_invoice_apply_type2, null);
                    type2ViewHolder = new ViewHolder3(convertView);
                    convertView.setTag(R.id.type_2, type2ViewHolder);
                    break;
                case 3:
                    convertView = View.inflate(context, R.layout.item_invoice_apply_type3, null);
                    type3ViewHolder = new ViewHolder4(convertView);
                    convertView.setTag(R.id.type_3, type3ViewHolder);
                    break;
                default:
                    // Rows of an unknown type get a blank view with no holder. No case of the fill
                    // switch below matches them.
                    convertView = new View(context);
                    break;
            }

        } else {

            // The list hands back a recycled view only for the same view type. The tag written
            // under this type's key at inflation is expected to be there.
            switch (type) {
                case 0:
                    type0ViewHolder = (ViewHolder1) convertView.getTag(R.id.type_0);
                    break;
                case 1:
                    type1ViewHolder = (ViewHolder2) convertView.getTag(R.id.type_1);
                    break;
                case 2:
                    type2ViewHolder = (ViewHolder3) convertView.getTag(R.id.type_2);
                    break;
                case 3:
                    type3ViewHolder = (ViewHolder4) convertView.getTag(R.id.type_3);
                    break;
            }

        }
        // Read directly from items so the concrete item type is kept without casting the result of
        // getItem.
        MyOrderPaidBean.DataBean.ItemsBean itemsBean = items.get(position);
        switch (type) {
            case 0:
                // Both branches set the drawable, so a recycled row never shows the chosen state
                // of the item it displayed before.
                if (itemsBean.isChooes()) {
                    type0ViewHolder.ivIsChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_t);
                } else {
                    type0ViewHolder.ivIsChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_f);
                }
                type0ViewHolder.tvName.setText(itemsBean.getTypeName());
                type0ViewHolder.tvInvoiceState.setText(itemsBean.getStatusName());
                type0ViewHolder.tvCompany.setText(StringUtils.orPlaceholder(itemsBean.getReportName()));
                type0ViewHolder.tvSerial.setText(StringUtils.orPlaceholder(itemsBean.getOrderId()));

                type0ViewHolder.tvTime.setText(DateUtils.formatDateDots(itemsBean.getPayDate()));
                type0ViewHolder.tvEmail.setText(itemsBean.getEmail());
                type0ViewHolder.tvPrice.setText(MiscUtils.formatMoneyFixed(itemsBean.getActualAmount()));

                // A docType of "1" shows PDF and "2" shows PDF+Word. Any other value, null
                // included, shows "--", because the literal is the receiver of equals.
                if ("1".equals(itemsBean.getDocType())) {
                    type0ViewHolder.tvReportFormat.setText("PDF");
                } else if ("2".equals(itemsBean.getDocType())) {
                    type0ViewHolder.tvReportFormat.setText("PDF+Word");
                } else {
                    type0ViewHolder.tvReportFormat.setText("--");
                }
                // The "more" view appears only when there is more than one report. An empty report
                // list shows "--" in place of the first report's name below.
                if (itemsBean.getReportList().size() > 1) {
                    type0ViewHolder.tvMore.setVisibility(View.VISIBLE);
                } else {
                    type0ViewHolder.tvMore.setVisibility(View.GONE);
                }
                // Type 17 rows show only the first report's human name, and their "more" view gets
                // no click handler. Other rows show "name(job)": a name A with job B gives "A(B)".
                if (itemsBean.getType() == RESUME_11) {
                    type0ViewHolder.tvNameList0.setText(itemsBean.getReportList().isEmpty() ? "--" : itemsBean.getReportList().get(0).getHumanName());
                    // The listener must be cleared here because this row may have been recycled
                    // from one that had a handler set in the else branch.
                    type0ViewHolder.tvMore.setOnClickListener(null);
                } else {
                    type0ViewHolder.tvNameList0.setText(itemsBean.getReportList().isEmpty() ? "--" : itemsBean.getReportList().get(0).getHumanName() + "(" + itemsBean.getReportList().get(0).getJob() + ")");
                    // The handler is created on every bind and captures this call's position. A
                    // recycled row therefore reports the item it currently shows, not an earlier
                    // one.
                    type0ViewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemChildClick(v, position);
                        }
                    });
                }
                break;
            // Layout 1 fills the same fields as layout 0 except the report-name text and the
            // "more" view, which its holder does not have.
            case 1:
                if (itemsBean.isChooes()) {
                    type1ViewHolder.ivIsChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_t);
                } else {
                    type1ViewHolder.ivIsChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_f);
                }
                type1ViewHolder.tvName.setText(itemsBean.getTypeName());
                type1ViewHolder.tvInvoiceState.setText(itemsBean.getStatusName());
                type1ViewHolder.tvCompany.setText(StringUtils.orPlaceholder(itemsBean.getReportName()));
                type1ViewHolder.tvSerial.setText(StringUtils.orPlaceholder(itemsBean.getOrderId()));
                type1ViewHolder.tvTime.setText(DateUtils.formatDateDots(itemsBean.getPayDate()));
                type1ViewHolder.tvEmail.setText(itemsBean.getEmail());
                type1ViewHolder.tvPrice.setText(MiscUtils.formatMoneyFixed(itemsBean.getActualAmount()));

                if ("1".equals(itemsBean.getDocType())) {
                    type1ViewHolder.tvReportFormat.setText("PDF");
                } else if ("2".equals(itemsBean.getDocType())) {
                    type1ViewHolder.tvReportFormat.setText("PDF+Word");
                } else {
                    type1ViewHolder.tvReportFormat.setText("--");
                }
                break;
            // Layout 2's holder has no company, email or report-format views. Only the chosen
            // state, name, status, serial, time and price are written.
            case 2:
                if (itemsBean.isChooes()) {
                    type2ViewHolder.ivIsChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_t);
                } else {
                    type2ViewHolder.ivIsChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_f);
                }
                type2ViewHolder.tvName.setText(itemsBean.getTypeName());
                type2ViewHolder.tvInvoiceState.setText(itemsBean.getStatusName());
                type2ViewHolder.tvSerial.setText(StringUtils.orPlaceholder(itemsBean.getOrderId()));
                type2ViewHolder.tvTime.setText(DateUtils.formatDateDots(itemsBean.getPayDate()));
                type2ViewHolder.tvPrice.setText(MiscUtils.formatMoneyFixed(itemsBean.getActualAmount()));
                break;
            case 3:
                if (itemsBean.isChooes()) {
                    type3ViewHolder.ivIsChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_t);
                } else {
                    type3ViewHolder.ivIsChoose.setBackgroundResource(R.drawable.btn_rb_attention_checked_f);
                }
                type3ViewHolder.tvName.setText(itemsBean.getTypeName());
                type3ViewHolder.tvInvoiceState.setText(itemsBean.getStatusName());
                type3ViewHolder.tvSerial.setText(StringUtils.orPlaceholder(itemsBean.getOrderId()));
                type3ViewHolder.tvTime.setText(DateUtils.formatDateDots(itemsBean.getPayDate()));
                type3ViewHolder.tvPrice.setText(MiscUtils.formatMoneyFixed(itemsBean.getActualAmount()));
                // In layout 3 the email view shows the item's keyword, not its email.
                type3ViewHolder.tvEmail.setText(itemsBean.getKeyWord());

                break;


        }

        // For ignored types this is the blank View built above. For the other types it is the
        // inflated or recycled row.
        return convertView;
    }

    /**
     * The holder for layout 0. ButterKnife.bind in the constructor fills every annotated field, so
     * each of these ids must exist in item_invoice_apply_type0.
     */
    static class ViewHolder1 {
        @Bind(R.id.iv_is_choose)
        ImageView ivIsChoose;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_invoice_state)
        TextView tvInvoiceState;
        @Bind(R.id.tv_company)
        TextView tvCompany;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_serial)
        TextView tvSerial;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_email)
        TextView tvEmail;
        @Bind(R.id.tv_report_format)
        TextView tvReportFormat;
        @Bind(R.id.tv_name_list_0)
        TextView tvNameList0;
        @Bind(R.id.tv_more)
        TextView tvMore;
        @Bind(R.id.rl_name_list)
        RelativeLayout rlNameList;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The holder for layout 1. It has the same fields as ViewHolder1 without the report-name text,
     * the "more" view and their container.
     */
    static class ViewHolder2 {
        @Bind(R.id.iv_is_choose)
        ImageView ivIsChoose;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_invoice_state)
        TextView tvInvoiceState;
        @Bind(R.id.tv_company)
        TextView tvCompany;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_serial)
        TextView tvSerial;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_email)
        TextView tvEmail;
        @Bind(R.id.tv_report_format)
        TextView tvReportFormat;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The holder for layout 2. It has six views and no company, email or report-format field.
     */
    static class ViewHolder3 {
        @Bind(R.id.iv_is_choose)
        ImageView ivIsChoose;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_invoice_state)
        TextView tvInvoiceState;

        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_serial)
        TextView tvSerial;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder3(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The holder for layout 3. It is ViewHolder3's six views plus tvEmail, which getView fills
     * with the item's keyword.
     */
    static class ViewHolder4 {
        @Bind(R.id.iv_is_choose)
        ImageView ivIsChoose;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_invoice_state)
        TextView tvInvoiceState;

        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_serial)
        TextView tvSerial;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_email)
        TextView tvEmail;

        ViewHolder4(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The callback for taps on a child view inside a row. The position is the row's index in items
     * at the time the row was last bound.
     */
    public interface OnItemChildClickListener {

        void onItemChildClick(View view, int position);

    }
}
