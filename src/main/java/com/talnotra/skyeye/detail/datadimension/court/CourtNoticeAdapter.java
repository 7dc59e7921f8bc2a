/*
 * Fills the court announcement list rows for CourtNoticeActivity. It extends BaseDataListAdapter,
 * which holds the items, context and paging setup passed in through the constructor. getView
 * reuses row views through a ViewHolder kept in the view's tag. It shows four text fields of each
 * announcement, with a fixed fallback text when one is missing, and hides the divider on the last
 * row.
 */
package com.talnotra.skyeye.detail.datadimension.court;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CourtNoticeBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class CourtNoticeAdapter extends BaseDataListAdapter<CourtNoticeBean.CourtAnnouncementsBean> {

    public CourtNoticeAdapter(Context context, List<CourtNoticeBean.CourtAnnouncementsBean> courtNotices,
                              PullToRefreshListView ptr, int pageSize, long graphId) {
        // The pull-to-refresh list, page size and graphId are only handed on to the base class.
        super(context, courtNotices, ptr, pageSize, graphId);
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw bean; the activity casts it back to CourtAnnouncementsBean after
        // removing the header offset.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the activity's click handler uses the position, not the id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored in the tag only when no recycled view is
        // offered.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_court_notice_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CourtNoticeBean.CourtAnnouncementsBean courtNotice = items.get(position);

        //实现末尾item没有下划线
        if (position == items.size() - 1) {
            holder.baseLine.setVisibility(View.GONE);
        }else{
            // The visible branch is needed because a recycled view may still carry GONE from when
            // it was the last row.
            holder.baseLine.setVisibility(View.VISIBLE);
        }

        //当事人
        holder.courtNoticeParty2Tv.setText(StringUtils.orDefault(courtNotice.getParty2(), "未公开"));
        //法庭公告类型
        holder.courtNoticeBltntypeTv.setText(StringUtils.orDefault(courtNotice.getBltntypename(), "未公开"));
        //法院
        holder.courtNoticeCourtcodeTv.setText(StringUtils.orDefault(courtNotice.getCourtcode(), "未公开"));
        //发布日期
        holder.courtNoticePublishdateTv.setText(StringUtils.orDefault(courtNotice.getPublishdate(), "未公开"));

        // The same recycled or new view is returned with all four texts and the divider state
        // reset for this position.
        return convertView;
    }

    /**
     * Holds one row's views so a recycled row skips the lookups; it lives in the row view's tag.
     */
    static class ViewHolder {
        @Bind(R.id.court_notice_party2_tv)
        TextView courtNoticeParty2Tv;
        @Bind(R.id.court_notice_bltntype_tv)
        TextView courtNoticeBltntypeTv;
        @Bind(R.id.court_notice_courtcode_tv)
        TextView courtNoticeCourtcodeTv;
        @Bind(R.id.court_notice_publishdate_tv)
        TextView courtNoticePublishdateTv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            // Fills the fields below from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
