/*
 * Turns team member rows into list items for the pull-to-refresh list. Row storage and paging come
 * from BaseDataListAdapter through items. getView reuses recycled rows through a ViewHolder kept
 * in the row's tag and shows a top divider only above the first row. It fills icon, name, title
 * and description, with fallback texts for missing values or a missing row.
 */
package com.talnotra.skyeye.detail.datadimension.team;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.TeamBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 团队成员列表适配器
 */
public class TeamListAdapter extends BaseDataListAdapter<TeamBean.DataBean.PageBean.RowsBean> {


    public TeamListAdapter(Context mcontext, List<TeamBean.DataBean.PageBean.RowsBean> list, PullToRefreshListView pull, int pageSize, long graphId) {
        super(mcontext, list, pull, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        // Reads straight from items, so position must be a valid index.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder bound only when nothing is recycled. Otherwise the
        // holder comes back from the tag set here.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_team_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TeamBean.DataBean.PageBean.RowsBean team = items.get(position);
        // A recycled row must reset the divider too. A row first shown at position 0 would
        // otherwise keep it visible further down.
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }
        if (team != null) {
            String icon = team.getIcon();
            if (!StringUtils.isEmptyOrNull(icon)) {
                holder.teamIconIv.setImageURI(Uri.parse(icon));
            } else {
                // Clearing the image stops a recycled row from showing the previous member's icon.
                holder.teamIconIv.setImageURI((Uri) null);
            }

            holder.teamNameTv.setText(StringUtils.orPlaceholder(team.getName()));
            String title = team.getTitle();
            if (StringUtils.isEmptyOrNull(title)) {
                // The detail screen hides an empty title, but the list shows the unpublished text
                // instead.
                holder.teamTitleTv.setText(StringUtils.getResString(R.string.data_unpublished));
            } else {
                title = title.replaceAll("&", "|");
                holder.teamTitleTv.setText(StringUtils.orPlaceholder(title));
            }
            holder.teamDescTv.setText(StringUtils.orPlaceholderNoData(team.getDesc()));
        } else {
            // A null row still overwrites every field, so no old values remain in a recycled view.
            holder.teamIconIv.setImageURI((Uri) null);
            holder.teamNameTv.setText(StringUtils.getResString(R.string.data_unpublished));
            holder.teamTitleTv.setText(StringUtils.getResString(R.string.data_unpublished));
            holder.teamDescTv.setText(StringUtils.getResString(R.string.data_temp_null));
        }
        return convertView;
    }

    /**
     * ViewHolder
     */
    static class ViewHolder {
        @Bind(R.id.team_icon_iv)
        SimpleDraweeView teamIconIv;
        @Bind(R.id.team_name_tv)
        TextView teamNameTv;
        @Bind(R.id.team_title_tv)
        TextView teamTitleTv;
        @Bind(R.id.team_desc_tv)
        TextView teamDescTv;
        @Bind(R.id.top_divider)
        View topDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
