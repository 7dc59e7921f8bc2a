/*
 * Connects one supervisor list row's layout to an adapter ViewHolder. bind finds the four required
 * text views by id, casts them and stores them in the holder. It also stores the divider as a
 * plain View. unbind clears all five fields. The holder's constructor calls bind through
 * ButterKnife, so the fields are set before getView reads them.
 */
package com.talnotra.skyeye.detail.datadimension.supervisor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SupervisorAdapter$ViewHolder$$ViewBinder<T extends SupervisorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.supervisorMemberNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.supervisor_member_name_tv, "field \'supervisorMemberNameTv\'"), R.id.supervisor_member_name_tv, "field \'supervisorMemberNameTv\'");
        target.supervisorMemberGenderTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.supervisor_member_gender_tv, "field \'supervisorMemberGenderTv\'"), R.id.supervisor_member_gender_tv, "field \'supervisorMemberGenderTv\'");
        target.supervisorMemberMeetingCountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.supervisor_member_meeting_count_tv, "field \'supervisorMemberMeetingCountTv\'"), R.id.supervisor_member_meeting_count_tv, "field \'supervisorMemberMeetingCountTv\'");
        target.supervisorMemberCompanyAndPostionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.supervisor_member_company_and_postion_tv, "field \'supervisorMemberCompanyAndPostionTv\'"), R.id.supervisor_member_company_and_postion_tv, "field \'supervisorMemberCompanyAndPostionTv\'");
        // The divider is stored as a plain View, so no cast is needed.
        target.topDivider = (View) finder.findRequiredView(source, R.id.top_divider, "field \'topDivider\'");
    }

    /**
     * Clearing every field drops the holder's references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.supervisorMemberNameTv = null;
        target.supervisorMemberGenderTv = null;
        target.supervisorMemberMeetingCountTv = null;
        target.supervisorMemberCompanyAndPostionTv = null;
        target.topDivider = null;
    }
}
