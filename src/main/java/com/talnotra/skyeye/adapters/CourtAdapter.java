/*
 * Renders court notice search results in a pull-to-refresh list. getView creates or reuses a row
 * holder and takes the item at index i from the inherited items list. It hides the bottom line on
 * the last row and writes the party, notice type, court code and publish date. Any value that
 * StringUtils.orDefault treats as absent is shown as "未公开".
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.PullToRefreshHighlightAdapter;
import com.talnotra.skyeye.bean.SearchCourtBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 类描述：法院公告Adapter
 */
public class CourtAdapter extends PullToRefreshHighlightAdapter<SearchCourtBean.DataBean.ItemsBean> {
    public CourtAdapter(Context context, List<SearchCourtBean.DataBean.ItemsBean> items, PullToRefreshListView pullToRefreshListView) {
        super(context, items, pullToRefreshListView);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means a new row: inflate it, bind a holder and park the holder in the tag,
        // so later reuse skips the view lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_court_notice_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        SearchCourtBean.DataBean.ItemsBean itemsBean = items.get(i);
        // With three items, only index 2 hides the line. Indices 0 and 1 set it visible again,
        // which matters when a row view that was last is recycled.
        if (i==items.size()-1){
            viewHolder.baseLine.setVisibility(View.GONE);
        }else{
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        }
        viewHolder.courtNoticeParty2Tv.setText(StringUtils.orDefault(itemsBean.getParty2(), "未公开"));
        viewHolder.courtNoticeBltntypeTv.setText(StringUtils.orDefault(itemsBean.getBltntypename(), "未公开"));
        viewHolder.courtNoticeCourtcodeTv.setText(StringUtils.orDefault(itemsBean.getCourtcode(), "未公开"));
        viewHolder.courtNoticePublishdateTv.setText(StringUtils.orDefault(itemsBean.getPublishdate(), "未公开"));


        return view;
    }

    /**
     * Holds the four text fields and the base line for one row; the constructor lets ButterKnife
     * fill them from the given view.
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
            ButterKnife.bind(this, view);
        }
    }
}
