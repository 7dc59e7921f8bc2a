/*
 * Turns court-session notices into list rows showing case reason, case number, plaintiffs,
 * defendants and the session date. getView reuses a ViewHolder from the row tag. It builds each
 * party line from a list that may be null, hold one entry or hold several. Several names are
 * joined with " | ", a single name falls back to the no-data placeholder, and a null or empty list
 * shows 暂无. The start date arrives as a string of epoch milliseconds and is parsed and formatted
 * per row.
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
import com.talnotra.skyeye.bean.AnnNoticeBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JudicialAdapter extends PullToRefreshHighlightAdapter<AnnNoticeBean.DataBean.ResultListBean> {

    public JudicialAdapter(Context context, List<AnnNoticeBean.DataBean.ResultListBean> items, PullToRefreshListView listView) {
        super(context, items, listView);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ann_fei_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AnnNoticeBean.DataBean.ResultListBean resultListBean = items.get(position);
        if (resultListBean != null) {
            //案号
            String caseNo = resultListBean.getCaseNo();
            //案件类型
            String caseReason = resultListBean.getCaseReason();

            //原告
            List<AnnNoticeBean.DataBean.ResultListBean.PlaintiffBean> plaintiffBeen = resultListBean.getPlaintiff();
            //被告
            List<AnnNoticeBean.DataBean.ResultListBean.DefendantBean> defendantBeen = resultListBean.getDefendant();

            //开庭日期
            String date = resultListBean.getStartDate();

            viewHolder.text1.setText(StringUtils.orPlaceholderNoData(caseReason));
            viewHolder.text2.setText("案号: " + StringUtils.orPlaceholderNoData(caseNo));

            // Names A, B and C give "原告: A | B | C". The separator is left off only at the list's
            // last index, and an empty name in the middle is skipped.
            if (plaintiffBeen != null && plaintiffBeen.size() > 1) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < plaintiffBeen.size(); i++) {
                    AnnNoticeBean.DataBean.ResultListBean.PlaintiffBean plaintiffBean = plaintiffBeen.get(i);
                    String name = plaintiffBean.getName();
                    if (!StringUtils.isEmptyOrNull(name)) {
                        if(i == plaintiffBeen.size() -1) {
                            sb.append(name);
                        }else {
                            sb.append(name + " | ");
                        }
                    }
                }
                viewHolder.text3.setText("原告: " + sb.toString());
            } else if (plaintiffBeen != null && plaintiffBeen.size() == 1) {
                String name = plaintiffBeen.get(0).getName();
                viewHolder.text3.setText("原告: " + StringUtils.orPlaceholderNoData(name));
            } else {
                viewHolder.text3.setText("原告: 暂无");
            }
            // Defendants follow the same three cases as plaintiffs above.
            if (defendantBeen != null && defendantBeen.size() > 1) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < defendantBeen.size(); i++) {
                    AnnNoticeBean.DataBean.ResultListBean.DefendantBean defendantBean = defendantBeen.get(i);
                    String name = defendantBean.getName();
                    if (!StringUtils.isEmptyOrNull(name)) {
                        if(i == defendantBeen.size() -1) {
                            sb.append(name);
                        }else {
                            sb.append(name + " | ");
                        }
                    }
                }
                viewHolder.text4.setText("被告: " + sb.toString());
            } else if (defendantBeen != null && defendantBeen.size() == 1) {
                String name = defendantBeen.get(0).getName();
                viewHolder.text4.setText("被告: " + StringUtils.orPlaceholderNoData(name));
            } else {
                viewHolder.text4.setText("被告: 暂无");
            }
            if (!StringUtils.isEmptyOrNull(date)) {
                // The string must hold decimal epoch milliseconds for parseLong. For example,
                // "86400000" is one day after the epoch.
                long timeStamp = Long.parseLong(date);
                Date d = new Date(timeStamp);
                // A new formatter is made for each row and uses the default locale and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String timeStr = sdf.format(d);
                viewHolder.text5.setText("开庭日期: " + timeStr);
            }else{
                // Without a date the 开庭日期 prefix is dropped too, so the row reads only 暂无.
                viewHolder.text5.setText("暂无");
            }
            if (position == items.size() - 1) {
                // INVISIBLE, not GONE, so the last row's line keeps its space in the layout.
                viewHolder.line.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.text1)
        TextView text1;
        @Bind(R.id.text2)
        TextView text2;
        @Bind(R.id.text3)
        TextView text3;
        @Bind(R.id.text4)
        TextView text4;
        @Bind(R.id.text5)
        TextView text5;
        @Bind(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
