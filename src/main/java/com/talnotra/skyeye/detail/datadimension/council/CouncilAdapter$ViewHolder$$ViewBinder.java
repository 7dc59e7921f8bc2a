/*
 * Fills a CouncilAdapter.ViewHolder from an inflated row. bind looks up six required views by id,
 * casts the five text views into their typed fields and stores the divider as it is, and unbind
 * clears all six fields. The ViewHolder constructor's ButterKnife.bind call is what runs it, once
 * per inflated row.
 */
package com.talnotra.skyeye.detail.datadimension.council;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CouncilAdapter$ViewHolder$$ViewBinder<T extends CouncilAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the row layout lacks that id, so
    // every id listed here must exist in item_council_list.
    view = finder.findRequiredView(source, R.id.council_member_name_tv, "field 'councilMemberNameTv'");
    target.councilMemberNameTv = finder.castView(view, R.id.council_member_name_tv, "field 'councilMemberNameTv'");
    view = finder.findRequiredView(source, R.id.council_member_position_tv, "field 'councilMemberPositionTv'");
    target.councilMemberPositionTv = finder.castView(view, R.id.council_member_position_tv, "field 'councilMemberPositionTv'");
    view = finder.findRequiredView(source, R.id.council_member_gender_tv, "field 'councilMemberGenderTv'");
    target.councilMemberGenderTv = finder.castView(view, R.id.council_member_gender_tv, "field 'councilMemberGenderTv'");
    view = finder.findRequiredView(source, R.id.council_member_meeting_count_tv, "field 'councilMemberMeetingCountTv'");
    target.councilMemberMeetingCountTv = finder.castView(view, R.id.council_member_meeting_count_tv, "field 'councilMemberMeetingCountTv'");
    view = finder.findRequiredView(source, R.id.council_member_company_and_postion_tv, "field 'councilMemberCompanyAndPostionTv'");
    target.councilMemberCompanyAndPostionTv = finder.castView(view, R.id.council_member_company_and_postion_tv, "field 'councilMemberCompanyAndPostionTv'");
    view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    // No castView is needed because topDivider is declared as a plain View.
    target.topDivider = view;
  }

  @Override public void unbind(T target) {
    target.councilMemberNameTv = null;
    target.councilMemberPositionTv = null;
    target.councilMemberGenderTv = null;
    target.councilMemberMeetingCountTv = null;
    target.councilMemberCompanyAndPostionTv = null;
    target.topDivider = null;
  }
}
