/*
 * Copies six views from the bound layout into a WechatAdapter row holder and clears them again.
 * bind looks up each view by its resource id, casts it to the type of the matching holder field
 * and assigns it. unbind sets the same six fields to null, so the holder no longer refers to the
 * row's views.
 */
package com.talnotra.skyeye.detail.datadimension.wechat;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class WechatAdapter$ViewHolder$$ViewBinder<T extends WechatAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so every id bound here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.wechat_sdv_logo, "field 'wechatSdvLogo'");
    // castView converts the view to the field's type, so binding fails here if the layout uses a
    // different view class for this id.
    target.wechatSdvLogo = finder.castView(view, R.id.wechat_sdv_logo, "field 'wechatSdvLogo'");
    view = finder.findRequiredView(source, R.id.wechat_tv_title, "field 'wechatTvTitle'");
    target.wechatTvTitle = finder.castView(view, R.id.wechat_tv_title, "field 'wechatTvTitle'");
    view = finder.findRequiredView(source, R.id.wechat_tv_pulicNum, "field 'wechatTvPulicNum'");
    target.wechatTvPulicNum = finder.castView(view, R.id.wechat_tv_pulicNum, "field 'wechatTvPulicNum'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.wechat_bt_codeimage, "field 'wechatBtCodeimage'");
    target.wechatBtCodeimage = finder.castView(view, R.id.wechat_bt_codeimage, "field 'wechatBtCodeimage'");
    view = finder.findRequiredView(source, R.id.wechat_recommend, "field 'wechatRecommend'");
    target.wechatRecommend = finder.castView(view, R.id.wechat_recommend, "field 'wechatRecommend'");
  }

  @Override
  public void unbind(T target) {
    target.wechatSdvLogo = null;
    target.wechatTvTitle = null;
    target.wechatTvPulicNum = null;
    target.ll = null;
    target.wechatBtCodeimage = null;
    target.wechatRecommend = null;
  }
}
