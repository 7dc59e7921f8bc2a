/*
 * Connects ComScoreActivity to its layout for ButterKnife: bind stores four views on the target
 * and attaches a debounced listener to the title logo and another to the back button, and both
 * listeners call the target's onClick. unbind clears the four fields.
 */
package com.talnotra.skyeye.detail.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class ComScoreActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.company.ComScoreActivity>
        implements
            ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        // A missing id or a view of the wrong type fails here, with the quoted field named in the
        // message.
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.com_score_name_tv, "field 'comScoreNameTv'");
        target.comScoreNameTv = finder.castView(view, R.id.com_score_name_tv, "field 'comScoreNameTv'");
        view = finder.findRequiredView(source, R.id.com_score_iv, "field 'comScoreIv'");
        target.comScoreIv = finder.castView(view, R.id.com_score_iv, "field 'comScoreIv'");
        view = finder.findRequiredView(source, R.id.app_title_logo,
            "field 'appTitleLogo' and method 'onClick'");
        target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
        // The target's onClick dispatches on the view id, which is why both listeners can share
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back button gets only a listener and no field, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.appTitleName = null;
        target.comScoreNameTv = null;
        target.comScoreIv = null;
        target.appTitleLogo = null;
    }
}
