/*
 * Narrows IosAlertDialog's chain methods to return DialogBuilder, so a single chain can mix the
 * inherited calls with setName, setTax, setPhone and setAddress.
 */
package com.talnotra.skyeye.utils;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.talnotra.skyeye.R;

/**
 * IosAlertDialog 加上发票抬头信息（名称、税号、电话、地址）
 */
public class DialogBuilder extends IosAlertDialog {

    public DialogBuilder(Context context) {
        super(context);
    }

    /**
     * The layout needs the views IosAlertDialog looks up, and for setName/setTax/setPhone/
     * setAddress also txt_invoice_name, txt_invoice_tax, txt_invoice_phone and txt_invoice_address.
     */
    public DialogBuilder(Context context, @LayoutRes int layoutResID) {
        super(context, layoutResID);
    }

    @Override
    public DialogBuilder builder() {
        // Same as createView; both run build() and return this for chaining.
        build();
        return this;
    }

    public DialogBuilder createView() {
        build();
        return this;
    }

    @Override
    public DialogBuilder setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public DialogBuilder setMessage(String msg) {
        super.setMessage(msg);
        return this;
    }

    public DialogBuilder setName(String name) {
        return setInfo(R.id.txt_invoice_name, name);
    }

    public DialogBuilder setTax(String tax) {
        return setInfo(R.id.txt_invoice_tax, tax);
    }

    public DialogBuilder setPhone(String phone) {
        return setInfo(R.id.txt_invoice_phone, phone);
    }

    public DialogBuilder setAddress(String address) {
        return setInfo(R.id.txt_invoice_address, address);
    }

    /**
     * Looks the view up on every call and casts it to TextView. The value is passed through
     * StringUtils.orPlaceholder before it is shown.
     */
    private DialogBuilder setInfo(int id, String value) {
        ((TextView) findViewById(id)).setText(StringUtils.orPlaceholder(value));
        return this;
    }
}
