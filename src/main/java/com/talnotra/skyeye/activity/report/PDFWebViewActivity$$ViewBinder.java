/*
 * Binds PDFWebViewActivity's views and clicks. bind finds the PDF view, the title text and the
 * title logo in the source and stores them in the target's fields. It also sends clicks on the
 * logo and on the back button to the target's onViewClicked. unbind clears those three fields
 * again.
 */
package com.talnotra.skyeye.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.talnotra.skyeye.R;

public class PDFWebViewActivity$$ViewBinder<T extends PDFWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.pdfView = (PDFView) finder.castView((View) finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'"), R.id.pdfView, "field 'pdfView'");
        target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        // One lookup serves both the logo field and its click listener, so the view is found once
        // and cast afterwards.
        View view = (View) finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onViewClicked'");
        target.appTitleLogo = (ImageView) finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same handler, which tells the two buttons apart by view
                // id.
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only stored fields are cleared; the back button was never kept in a field, so it has
        // nothing to reset.
        target.pdfView = null;
        target.appTitleName = null;
        target.appTitleLogo = null;
    }
}
