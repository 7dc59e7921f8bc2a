/*
 * Connects a CourtAdapter.ViewHolder to one court notice row for ButterKnife. bind resolves four
 * TextViews and a base line view by id and writes them into the holder. unbind sets the same five
 * fields back to null so the holder no longer keeps the row's views.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CourtAdapter$ViewHolder$$ViewBinder<T extends CourtAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, which fails with the quoted description if the id
    // is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.court_notice_party2_tv, "field 'courtNoticeParty2Tv'");
    target.courtNoticeParty2Tv = finder.castView(view, R.id.court_notice_party2_tv, "field 'courtNoticeParty2Tv'");
    view = finder.findRequiredView(source, R.id.court_notice_bltntype_tv, "field 'courtNoticeBltntypeTv'");
    target.courtNoticeBltntypeTv = finder.castView(view, R.id.court_notice_bltntype_tv, "field 'courtNoticeBltntypeTv'");
    view = finder.findRequiredView(source, R.id.court_notice_courtcode_tv, "field 'courtNoticeCourtcodeTv'");
    target.courtNoticeCourtcodeTv = finder.castView(view, R.id.court_notice_courtcode_tv, "field 'courtNoticeCourtcodeTv'");
    view = finder.findRequiredView(source, R.id.court_notice_publishdate_tv, "field 'courtNoticePublishdateTv'");
    target.courtNoticePublishdateTv = finder.castView(view, R.id.court_notice_publishdate_tv, "field 'courtNoticePublishdateTv'");
    // The base line needs no cast because its field is declared as View.
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.courtNoticeParty2Tv = null;
    target.courtNoticeBltntypeTv = null;
    target.courtNoticeCourtcodeTv = null;
    target.courtNoticePublishdateTv = null;
    target.baseLine = null;
  }
}
