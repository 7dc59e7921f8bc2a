/*
 * Connects each view field of a ViewHolder1 to the child view with the matching id inside the row,
 * and disconnects it again. bind looks up every id in source and casts the view it finds to the
 * field's type. unbind sets the same twelve fields back to null, so the two methods must always
 * name the same set of fields.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * ButterKnife.bind finds this binder by the holder's class name, so the class name has to follow
 * the holder class.
 */
public class InvoiceApplyAdapter$ViewHolder1$$ViewBinder<T extends InvoiceApplyAdapter.ViewHolder1>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // If the id is missing from source, findRequiredView throws an exception that quotes the
        // "field '...'" text. If the view has the wrong type, castView fails in the same way. A
        // row without any one of these ids therefore cannot be bound.
        target.ivIsChoose = finder.castView((View) finder.findRequiredView(source, R.id.iv_is_choose, "field 'ivIsChoose'"), R.id.iv_is_choose, "field 'ivIsChoose'");

        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");

        target.tvInvoiceState = finder.castView((View) finder.findRequiredView(source, R.id.tv_invoice_state, "field 'tvInvoiceState'"), R.id.tv_invoice_state, "field 'tvInvoiceState'");

        target.tvCompany = finder.castView((View) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");

        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");

        target.tvSerial = finder.castView((View) finder.findRequiredView(source, R.id.tv_serial, "field 'tvSerial'"), R.id.tv_serial, "field 'tvSerial'");

        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");

        target.tvEmail = finder.castView((View) finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'");

        target.tvReportFormat = finder.castView((View) finder.findRequiredView(source, R.id.tv_report_format, "field 'tvReportFormat'"), R.id.tv_report_format, "field 'tvReportFormat'");

        target.tvNameList0 = finder.castView((View) finder.findRequiredView(source, R.id.tv_name_list_0, "field 'tvNameList0'"), R.id.tv_name_list_0, "field 'tvNameList0'");

        target.tvMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");

        // This is the last lookup. Because the first missing id throws, bind either fills all
        // twelve fields or stops early and leaves the later fields unset.
        target.rlNameList = finder.castView((View) finder.findRequiredView(source, R.id.rl_name_list, "field 'rlNameList'"), R.id.rl_name_list, "field 'rlNameList'");
    }

    /**
     * Nulling the fields stops the holder from keeping the row's views alive. Any field added to
     * bind has to be cleared here as well.
     */
    @Override
    public void unbind(T t) {
        t.ivIsChoose = null;
        t.tvName = null;
        t.tvInvoiceState = null;
        t.tvCompany = null;
        t.tvPrice = null;
        t.tvSerial = null;
        t.tvTime = null;
        t.tvEmail = null;
        t.tvReportFormat = null;
        t.tvNameList0 = null;
        t.tvMore = null;
        t.rlNameList = null;

    }
}
