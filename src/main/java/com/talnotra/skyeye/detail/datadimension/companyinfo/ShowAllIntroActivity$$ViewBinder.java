/*
 * Looks up the views of the intro screen in a given source, stores them in the five fields of a
 * ShowAllIntroActivity, and sends clicks on the back and logo views to its onViewClicked; unbind
 * clears those same fields again.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class ShowAllIntroActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.companyinfo.ShowAllIntroActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: a view id missing from the source throws, and the quoted text names
     * the field or method in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onViewClicked'");
        target.appTitleBack = finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
        // The back and logo views share one handler, and onViewClicked tells them apart by view
        // id; the debouncing listener filters repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appTitleName = finder.castView(finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onViewClicked'");
        target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appTitle = finder.castView(finder.findRequiredView(source, R.id.app_title, "field 'appTitle'"), R.id.app_title, "field 'appTitle'");
        target.contentTv = finder.castView(finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'"), R.id.content_tv, "field 'contentTv'");
    }

    /**
     * Only the fields are nulled; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.appTitleBack = null;
        target.appTitleName = null;
        target.appTitleLogo = null;
        target.appTitle = null;
        target.contentTv = null;
    }
}
