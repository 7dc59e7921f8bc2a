/*
 * Fills a row holder's icon, name, title, description and divider fields from one inflated list
 * row when the holder calls ButterKnife.bind, and nulls them on unbind. Every id must be present
 * in the row layout, or findRequiredView fails and names the missing field.
 */
package com.talnotra.skyeye.detail.datadimension.team;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class TeamListAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.team.TeamListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.team_icon_iv, "field 'teamIconIv'");
        target.teamIconIv = finder.castView(view, R.id.team_icon_iv, "field 'teamIconIv'");

        view = finder.findRequiredView(source, R.id.team_name_tv, "field 'teamNameTv'");
        target.teamNameTv = finder.castView(view, R.id.team_name_tv, "field 'teamNameTv'");

        view = finder.findRequiredView(source, R.id.team_title_tv, "field 'teamTitleTv'");
        target.teamTitleTv = finder.castView(view, R.id.team_title_tv, "field 'teamTitleTv'");

        view = finder.findRequiredView(source, R.id.team_desc_tv, "field 'teamDescTv'");
        target.teamDescTv = finder.castView(view, R.id.team_desc_tv, "field 'teamDescTv'");

        view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
        // The divider is stored as a plain View, so no cast is needed.
        target.topDivider = view;
    }

    /**
     * Only the holder's fields are cleared; the row views themselves are untouched.
     */
    @Override
    public void unbind(T target) {
        target.teamIconIv = null;
        target.teamNameTv = null;
        target.teamTitleTv = null;
        target.teamDescTv = null;
        target.topDivider = null;
    }
}
