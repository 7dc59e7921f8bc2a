/*
 * Wires TeamDetailActivity's views to its fields and its click handler when ButterKnife.bind is
 * called on the activity, and clears those fields again on unbind. bind finds each view by id in
 * the source, casts it to the field's type and assigns it. The root layout, the empty area and the
 * scroll content also get a DebouncingOnClickListener that forwards to target.onClick. Only the
 * four content views and the root layout are kept as fields.
 */
package com.talnotra.skyeye.detail.datadimension.team;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class TeamDetailActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.team.TeamDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the content view, so every id here must exist in the layout.
        view = finder.findRequiredView(source, R.id.team_detail_icon_iv, "field 'teamDetailIconIv'");
        target.teamDetailIconIv = finder.castView(view, R.id.team_detail_icon_iv, "field 'teamDetailIconIv'");

        view = finder.findRequiredView(source, R.id.team_detail_name, "field 'teamDetailName'");
        target.teamDetailName = finder.castView(view, R.id.team_detail_name, "field 'teamDetailName'");

        view = finder.findRequiredView(source, R.id.team_detail_title_tv, "field 'teamDetailTitleTv'");
        target.teamDetailTitleTv = finder.castView(view, R.id.team_detail_title_tv, "field 'teamDetailTitleTv'");

        view = finder.findRequiredView(source, R.id.team_detail_desc_tv, "field 'teamDetailDescTv'");
        target.teamDetailDescTv = finder.castView(view, R.id.team_detail_desc_tv, "field 'teamDetailDescTv'");

        view = finder.findRequiredView(source, R.id.activity_team_detail, "field 'activityTeamDetail' and method 'onClick'");
        target.activityTeamDetail = finder.castView(view, R.id.activity_team_detail, "field 'activityTeamDetail'");
        // The root layout is both a field and a tap target that closes the screen, through a
        // listener that drops extra clicks in a quick burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The empty area and the scroll content are never stored as fields; they only get
        // listeners.
        view = finder.findRequiredView(source, R.id.team_detail_empty_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.team_content_sv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.teamDetailIconIv = null;
        target.teamDetailName = null;
        target.teamDetailTitleTv = null;
        target.teamDetailDescTv = null;
        target.activityTeamDetail = null;
    }
}
