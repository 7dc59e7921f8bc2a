/*
 * Wires ContactUsActivity to its layout: bind resolves four views by id into the activity's fields
 * and routes clicks on the back button and the phone and email rows to the single onClick method.
 * unbind nulls every field so the activity stops holding the views.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class ContactUsActivity$$ViewBinder<T extends ContactUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; each listener captures target, which is why the
        // parameter is declared final.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.contact_ll_phone, "field 'contactLlPhone' and method 'onClick'");
        target.contactLlPhone = (LinearLayout) finder.castView(view, R.id.contact_ll_phone, "field 'contactLlPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.contact_ll_email, "field 'contactLlEmail' and method 'onClick'");
        target.contactLlEmail = (LinearLayout) finder.castView(view, R.id.contact_ll_email, "field 'contactLlEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The version label gets no listener; it is only written in onCreate.
        view = (View) finder.findRequiredView(source, R.id.verson_tv, "field 'versonTv'");
        target.versonTv = (TextView) finder.castView(view, R.id.verson_tv, "field 'versonTv'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.contactLlPhone = null;
        target.contactLlEmail = null;
        target.versonTv = null;
    }
}
