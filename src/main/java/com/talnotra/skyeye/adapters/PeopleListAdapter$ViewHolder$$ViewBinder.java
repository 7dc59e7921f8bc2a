/*
 * Connects each field of PeopleListAdapter.ViewHolder to its view in a people list row, and
 * disconnects them again. bind finds each id with findRequiredView, which fails with the quoted
 * field name if the row lacks that view. castView then converts the view to the field's declared
 * type. unbind nulls the same eight fields so the holder stops referencing the row's views.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PeopleListAdapter$ViewHolder$$ViewBinder<T extends PeopleListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind in the ViewHolder constructor calls this once per holder, with the row view
   * as source, so every id here must exist in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    view = finder.findRequiredView(source, R.id.tv_company_num, "field 'tvCompanyNum'");
    target.tvCompanyNum = finder.castView(view, R.id.tv_company_num, "field 'tvCompanyNum'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_portrait, "field 'tvPortrait'");
    target.tvPortrait = finder.castView(view, R.id.tv_portrait, "field 'tvPortrait'");
    view = finder.findRequiredView(source, R.id.tv_partner, "field 'tvPartner'");
    target.tvPartner = finder.castView(view, R.id.tv_partner, "field 'tvPartner'");
    view = finder.findRequiredView(source, R.id.ll_gallery, "field 'llGallery'");
    target.llGallery = finder.castView(view, R.id.ll_gallery, "field 'llGallery'");
    view = finder.findRequiredView(source, R.id.ll_office, "field 'llOffice'");
    target.llOffice = finder.castView(view, R.id.ll_office, "field 'llOffice'");
    view = finder.findRequiredView(source, R.id.information_click_block, "field 'informationClickBlock'");
    target.informationClickBlock = finder.castView(view, R.id.information_click_block, "field 'informationClickBlock'");
  }

  /**
   * Clears exactly the fields bind assigns; a field added to one method has to be added to the
   * other as well.
   */
  @Override public void unbind(T target) {
    target.ivPortrait = null;
    target.tvCompanyNum = null;
    target.tvName = null;
    target.tvPortrait = null;
    target.tvPartner = null;
    target.llGallery = null;
    target.llOffice = null;
    target.informationClickBlock = null;
  }
}
