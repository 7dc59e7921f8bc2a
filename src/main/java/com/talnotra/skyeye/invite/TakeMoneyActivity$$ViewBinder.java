/*
 * Attaches TakeMoneyActivity's layout views to its fields and sets up its click handlers, then
 * clears those fields again when it is released. For each view, bind looks it up by id under
 * source, casts it to the field's type and assigns it to the target. Clicks on nonet_view and
 * app_title_back both go to target.onViewClicked through debouncing listeners. unbind sets all
 * eleven fields that bind assigned back to null.
 */
package com.talnotra.skyeye.invite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class TakeMoneyActivity$$ViewBinder<T extends TakeMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string names the field in the error ButterKnife raises when the id is
        // missing or the view has the wrong type. Any required view absent from the layout
        // therefore stops bind.
        target.appTitleName = (TextView) finder.castView(finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        target.appTitleLogo = (ImageView) finder.castView(finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo'"), R.id.app_title_logo, "field 'appTitleLogo'");

        // SimpleDraweeView is the Fresco view that TakeMoneyActivity later fills with the WeChat
        // avatar URL.
        target.userWxHeadIcon = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.user_wx_head_icon, "field 'userWxHeadIcon'"), R.id.user_wx_head_icon, "field 'userWxHeadIcon'");
        target.userWxScreenName = (TextView) finder.castView(finder.findRequiredView(source, R.id.user_wx_screen_name, "field 'userWxScreenName'"), R.id.user_wx_screen_name, "field 'userWxScreenName'");
        target.userBalance = (TextView) finder.castView(finder.findRequiredView(source, R.id.user_balance, "field 'userBalance'"), R.id.user_balance, "field 'userBalance'");
        target.btnTakeMoney = (Button) finder.castView(finder.findRequiredView(source, R.id.btn_take_money, "field 'btnTakeMoney'"), R.id.btn_take_money, "field 'btnTakeMoney'");
        target.loadingView = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
        // The view is kept in a local because it is used twice, once as the nonetView field and
        // once as a click target.
        View view = (View) finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onViewClicked'");
        target.nonetView = (ImageView) finder.castView(view, R.id.nonet_view, "field 'nonetView'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loadingLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
        target.timeHintTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.time_hint_tv, "field 'timeHintTv'"), R.id.time_hint_tv, "field 'timeHintTv'");
        target.MyIncome = (TextView) finder.castView(finder.findRequiredView(source, R.id.my_income, "field 'MyIncome'"), R.id.my_income, "field 'MyIncome'");
        // app_title_back has no field and is only a click target, so the local is reused and
        // nothing is stored on the target.
        view = (View) finder.findRequiredView(source, R.id.app_title_back, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The click listeners stay attached to the views.
        target.appTitleName = null;
        target.appTitleLogo = null;
        target.userWxHeadIcon = null;
        target.userWxScreenName = null;
        target.userBalance = null;
        target.btnTakeMoney = null;
        target.loadingView = null;
        target.nonetView = null;
        target.loadingLayout = null;
        target.timeHintTv = null;
        target.MyIncome = null;
    }
}
