/*
 * Binds the six view fields of a ViewHolder3 and clears them in unbind. These are the choose icon,
 * name, state, price, serial and time. There is no company, email or report-format view. Every id
 * is required and cast to its field's type.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class InvoiceApplyAdapter$ViewHolder3$$ViewBinder<T extends InvoiceApplyAdapter.ViewHolder3>
        implements ButterKnife.ViewBinder<T> {

    @Override

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The first id that is missing or has the wrong view type throws and ends the bind.
        target.ivIsChoose = finder.castView((View) finder.findRequiredView(source, R.id.iv_is_choose, "field 'ivIsChoose'"), R.id.iv_is_choose, "field 'ivIsChoose'");

        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");

        target.tvInvoiceState = finder.castView((View) finder.findRequiredView(source, R.id.tv_invoice_state, "field 'tvInvoiceState'"), R.id.tv_invoice_state, "field 'tvInvoiceState'");

        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");

        target.tvSerial = finder.castView((View) finder.findRequiredView(source, R.id.tv_serial, "field 'tvSerial'"), R.id.tv_serial, "field 'tvSerial'");

        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    }

    /**
     * Nulls exactly the six fields that bind assigns, so no view reference outlives the unbinding.
     */
    @Override
    public void unbind(T t) {
        t.ivIsChoose = null;
        t.tvName = null;
        t.tvInvoiceState = null;

        t.tvPrice = null;
        t.tvSerial = null;
        t.tvTime = null;
    }
}
