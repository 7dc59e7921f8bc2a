/*
 * Binds the nine view fields of a ViewHolder2 to their row ids and clears them in unbind. It uses
 * the same ids as ViewHolder1 but without the report-name list, the "more" view and its container.
 * Each lookup is required and cast to the field's declared type, and unbind nulls exactly the
 * fields that bind sets.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class InvoiceApplyAdapter$ViewHolder2$$ViewBinder<T extends InvoiceApplyAdapter.ViewHolder2>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id or a view of the wrong type throws, with an exception that quotes the field
        // text. Fields after the failing one are left unset.
        target.ivIsChoose = finder.castView((View) finder.findRequiredView(source, R.id.iv_is_choose, "field 'ivIsChoose'"), R.id.iv_is_choose, "field 'ivIsChoose'");

        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");

        target.tvInvoiceState = finder.castView((View) finder.findRequiredView(source, R.id.tv_invoice_state, "field 'tvInvoiceState'"), R.id.tv_invoice_state, "field 'tvInvoiceState'");

        target.tvCompany = finder.castView((View) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");

        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");

        target.tvSerial = finder.castView((View) finder.findRequiredView(source, R.id.tv_serial, "field 'tvSerial'"), R.id.tv_serial, "field 'tvSerial'");

        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");

        target.tvEmail = finder.castView((View) finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'");

        // This is the last required view. The row layout must therefore contain all nine ids for a
        // bind to succeed.
        target.tvReportFormat = finder.castView((View) finder.findRequiredView(source, R.id.tv_report_format, "field 'tvReportFormat'"), R.id.tv_report_format, "field 'tvReportFormat'");
    }

    /**
     * Must stay in step with bind, field for field. Clearing the fields lets the views be released
     * independently of the holder.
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
    }
}
