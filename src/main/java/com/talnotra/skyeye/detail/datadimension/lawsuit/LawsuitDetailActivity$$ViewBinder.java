/*
 * Looks up the four annotated views of LawsuitDetailActivity in the given source and stores them
 * in its fields. The back and logo images get a debouncing listener that forwards clicks to the
 * activity's onClick. unbind later clears the same four fields.
 */
package com.talnotra.skyeye.detail.datadimension.lawsuit;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class LawsuitDetailActivity$$ViewBinder<T extends LawsuitDetailActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only to name the field and method in the failure message
        // if the id is not found in the source.
        view = (View) finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onClick'");
        target.appTitleBack = (ImageView) finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
        // Both clickable views use the same forwarding listener, so the activity's switch on view
        // id decides what each click does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        view = (View) finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onClick'");
        target.appTitleLogo = (ImageView) finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.lawsuitDetailContentWv = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.lawsuit_detail_content_wv, "field 'lawsuitDetailContentWv'"), R.id.lawsuit_detail_content_wv, "field 'lawsuitDetailContentWv'");
    }

    /**
     * This must null exactly the fields that bind sets, so any field added to bind needs a
     * matching line here.
     */
    public void unbind(T target) {
        target.appTitleBack = null;
        target.appTitleName = null;
        target.appTitleLogo = null;
        target.lawsuitDetailContentWv = null;
    }
}
