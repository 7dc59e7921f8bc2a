/*
 * Binds the five views of one court notice row into a CourtNoticeAdapter.ViewHolder. It is called
 * from the holder's constructor through ButterKnife.bind. Each id is required, so the row layout
 * must contain all five, and unbind clears them again.
 */
package com.talnotra.skyeye.detail.datadimension.court;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CourtNoticeAdapter$ViewHolder$$ViewBinder<T extends CourtNoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.court_notice_party2_tv, "field 'courtNoticeParty2Tv'");
    target.courtNoticeParty2Tv = finder.castView(view, R.id.court_notice_party2_tv, "field 'courtNoticeParty2Tv'");
    view = finder.findRequiredView(source, R.id.court_notice_bltntype_tv, "field 'courtNoticeBltntypeTv'");
    target.courtNoticeBltntypeTv = finder.castView(view, R.id.court_notice_bltntype_tv, "field 'courtNoticeBltntypeTv'");
    view = finder.findRequiredView(source, R.id.court_notice_courtcode_tv, "field 'courtNoticeCourtcodeTv'");
    target.courtNoticeCourtcodeTv = finder.castView(view, R.id.court_notice_courtcode_tv, "field 'courtNoticeCourtcodeTv'");
    view = finder.findRequiredView(source, R.id.court_notice_publishdate_tv, "field 'courtNoticePublishdateTv'");
    target.courtNoticePublishdateTv = finder.castView(view, R.id.court_notice_publishdate_tv, "field 'courtNoticePublishdateTv'");
    // The divider is stored as a plain View with no cast, because the holder declares it only as
    // View.
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  /**
   * Clears every field set in bind, which leaves the holder unusable until it is bound again.
   */
  @Override public void unbind(T target) {
    target.courtNoticeParty2Tv = null;
    target.courtNoticeBltntypeTv = null;
    target.courtNoticeCourtcodeTv = null;
    target.courtNoticePublishdateTv = null;
    target.baseLine = null;
  }
}
