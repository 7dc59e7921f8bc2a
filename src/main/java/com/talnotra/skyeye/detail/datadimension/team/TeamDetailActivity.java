/*
 * Shows one team member handed over by the list screen. onCreate inflates the layout, binds the
 * views through ButterKnife, reads the member from the intent extras and fills in the icon, name,
 * title and description. Tapping the root, the empty area or the scroll content closes the screen.
 * The resume and pause hooks report page start and end to the analytics agent under the class's
 * simple name.
 */
package com.talnotra.skyeye.detail.datadimension.team;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.TeamBean;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 团队成员详情
 */
public class TeamDetailActivity extends Activity {

    @Bind(R.id.team_detail_icon_iv)
    SimpleDraweeView teamDetailIconIv;
    @Bind(R.id.team_detail_name)
    TextView teamDetailName;
    @Bind(R.id.team_detail_title_tv)
    TextView teamDetailTitleTv;
    @Bind(R.id.team_detail_desc_tv)
    TextView teamDetailDescTv;
    @Bind(R.id.activity_team_detail)
    RelativeLayout activityTeamDetail;
    private TeamBean.DataBean.PageBean.RowsBean team;
    private final String tag = TeamDetailActivity.class.getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        ButterKnife.bind(this);
        // The member must be read before bindTeamData runs, and both steps need ButterKnife.bind
        // to have filled the view fields first.
        loadTeamFromIntent();
        bindTeamData();
    }

    protected void loadTeamFromIntent() {
        // The extra key comes from the same string resource the list screen uses when it puts the
        // member, so both sides depend on that resource.
        team = (TeamBean.DataBean.PageBean.RowsBean) getIntent().getSerializableExtra(StringUtils.getResString(R.string.team_intent_detail));
    }

    protected void bindTeamData() {
        // With no member in the intent, every view keeps its layout defaults.
        if (team != null) {
            String icon = team.getIcon();
            if (!StringUtils.isEmptyOrNull(icon)) {
                teamDetailIconIv.setImageURI(Uri.parse(icon));
            }

            teamDetailName.setText(StringUtils.orPlaceholder(team.getName()));
            String title = team.getTitle();
            // INVISIBLE keeps the title's space in the layout. A non-empty title shows ampersands
            // as bars, so "A&B" becomes "A|B".
            if (StringUtils.isEmptyOrNull(title)) {
                teamDetailTitleTv.setVisibility(View.INVISIBLE);
            } else {
                title = title.replaceAll("&", "|");
                teamDetailTitleTv.setText(StringUtils.orPlaceholder(title));
            }
            teamDetailDescTv.setText(StringUtils.orPlaceholderNoData(team.getDesc()));
        }
    }

    /**
     * All three tap targets do the same thing and close the screen.
     */
    @OnClick({R.id.activity_team_detail, R.id.team_detail_empty_ll, R.id.team_content_sv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_team_detail:
            case R.id.team_detail_empty_ll:
            case R.id.team_content_sv:
                finish();
                break;
        }
    }
}
