/*
 * Attaches TakeMoneyDetailActivity's five layout views to its fields and routes clicks on three
 * ids to its onViewClicked. Each view is found by id under source and cast to its field's type
 * before assignment. Clicks on the title logo, the finish button and the back view all go through
 * debouncing listeners. unbind sets the five fields back to null.
 */
package com.talnotra.skyeye.invite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class TakeMoneyDetailActivity$$ViewBinder<T extends TakeMoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        // app_title_logo is both a field and a click target, so it is looked up once and kept in
        // the local.
        View view = (View) finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onViewClicked'");
        target.appTitleLogo = (ImageView) finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_title, "field 'appTitle'"), R.id.app_title, "field 'appTitle'");
        target.sucBalanceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.suc_balance_tv, "field 'sucBalanceTv'"), R.id.suc_balance_tv, "field 'sucBalanceTv'");
        // The finish button is handled the same way, as a field plus a debounced click into
        // onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.suc_finish_btn, "field 'sucFinishBtn' and method 'onViewClicked'");
        target.sucFinishBtn = (Button) finder.castView(view, R.id.suc_finish_btn, "field 'sucFinishBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // app_title_back is only a click target, so no field is assigned for it.
        view = (View) finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The listeners stay on their views.
        target.appTitleName = null;
        target.appTitleLogo = null;
        target.appTitle = null;
        target.sucBalanceTv = null;
        target.sucFinishBtn = null;
    }
}
