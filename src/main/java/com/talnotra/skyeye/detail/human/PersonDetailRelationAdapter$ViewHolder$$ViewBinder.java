/*
 * Binds the five child views of one related-company row to a
 * PersonDetailRelationAdapter.ViewHolder and later releases them. bind looks up each view by its
 * id inside source, casts it to the field's type and stores it on the target. unbind clears those
 * same five fields.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailRelationAdapter$ViewHolder$$ViewBinder<T extends PersonDetailRelationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is the required kind, so a layout lacking one of these ids fails here. The
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_firm_name, "field 'tvFirmName'");
    target.tvFirmName = finder.castView(view, R.id.tv_firm_name, "field 'tvFirmName'");
    view = finder.findRequiredView(source, R.id.tv_firm_ad, "field 'tvFirmAd'");
    target.tvFirmAd = finder.castView(view, R.id.tv_firm_ad, "field 'tvFirmAd'");
    view = finder.findRequiredView(source, R.id.com1_line2_legal, "field 'com1Line2Legal'");
    target.com1Line2Legal = finder.castView(view, R.id.com1_line2_legal, "field 'com1Line2Legal'");
    view = finder.findRequiredView(source, R.id.com1_line3_industry, "field 'com1Line3Industry'");
    target.com1Line3Industry = finder.castView(view, R.id.com1_line3_industry, "field 'com1Line3Industry'");
    view = finder.findRequiredView(source, R.id.btn_item_firm_add, "field 'btnItemFirmAdd'");
    target.btnItemFirmAdd = finder.castView(view, R.id.btn_item_firm_add, "field 'btnItemFirmAdd'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views. Any use of the holder
    // after this would hit nulls.
    target.tvFirmName = null;
    target.tvFirmAd = null;
    target.com1Line2Legal = null;
    target.com1Line3Industry = null;
    target.btnItemFirmAdd = null;
  }
}
