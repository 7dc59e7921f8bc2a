/*
 * Binds the seven view fields of a ViewHolder4, which are ViewHolder3's six plus tvEmail, and
 * clears them in unbind. Each id is required and cast to the field's type. The serial view is
 * looked up before the price view here, which affects only which missing id is reported first.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class InvoiceApplyAdapter$ViewHolder4$$ViewBinder<T extends InvoiceApplyAdapter.ViewHolder4>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Any missing id or any view of the wrong type throws at once, and the fields after it
        // stay unset.
        target.ivIsChoose = finder.castView((View) finder.findRequiredView(source, R.id.iv_is_choose, "field 'ivIsChoose'"), R.id.iv_is_choose, "field 'ivIsChoose'");

        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");

        target.tvInvoiceState = finder.castView((View) finder.findRequiredView(source, R.id.tv_invoice_state, "field 'tvInvoiceState'"), R.id.tv_invoice_state, "field 'tvInvoiceState'");

        target.tvSerial = finder.castView((View) finder.findRequiredView(source, R.id.tv_serial, "field 'tvSerial'"), R.id.tv_serial, "field 'tvSerial'");

        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");

        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");

        target.tvEmail = finder.castView((View) finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'");
    }

    /**
     * Clears the same seven fields that bind sets. The two methods must be changed together.
     */
    @Override
    public void unbind(T t) {
        t.ivIsChoose = null;
        t.tvName = null;
        t.tvInvoiceState = null;
        t.tvSerial = null;
        t.tvPrice = null;
        t.tvTime = null;
        t.tvEmail = null;
    }
}
