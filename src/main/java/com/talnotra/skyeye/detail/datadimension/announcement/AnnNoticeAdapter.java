/*
 * Feeds court announcement records into a list view, one row per record. The list passed to the
 * constructor is kept as the backing data, so replaceData and appendData change that same list and
 * then ask the view to redraw. getView reuses recycled rows through a ViewHolder kept in the row's
 * tag. It fills each row with the case reason, case number, joined plaintiff and defendant names,
 * a formatted hearing date and a divider hidden on the last row.
 */
package com.talnotra.skyeye.detail.datadimension.announcement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.AnnNoticeBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 法院公告
 */
public class AnnNoticeAdapter extends BaseAdapter	{

    private Context context;
    /**
     * The constructor replaces this empty list; if it is given null, getCount reports zero and
     * both update methods do nothing.
     */
    private List<AnnNoticeBean.DataBean.ResultListBean> items = new ArrayList<AnnNoticeBean.DataBean.ResultListBean>();

    public AnnNoticeAdapter(Context context,List<AnnNoticeBean.DataBean.ResultListBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Empties the current list and copies in the new page, as the activity does after a page-1
     * reload; a null current list leaves the view unchanged.
     */
    public void replaceData(List<AnnNoticeBean.DataBean.ResultListBean> list) {
        if (items != null) {
            items.clear();
            items.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Adds a further page after the rows already shown; a null page or a null backing list is
     * ignored.
     */
    public void appendData(List<AnnNoticeBean.DataBean.ResultListBean> list) {
        if (null == list || null == items) {
            return;
        }
        items.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    // The list view's position counts the pull-to-refresh header, hence the offset
    @Override
    public Object getItem(int i) {
        return items.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new row is inflated and bound only when no recycled view is offered; a recycled view
        // carries its holder in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ann_notice_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        AnnNoticeBean.DataBean.ResultListBean data = items.get(position);
        if (data != null) {
            String caseReason = data.getCaseReason();
            String caseNo = data.getCaseNo();
            List<AnnNoticeBean.DataBean.ResultListBean.PlaintiffBean> plaintiff = data.getPlaintiff();
            List<AnnNoticeBean.DataBean.ResultListBean.DefendantBean> defendant = data.getDefendant();
            String startDate = data.getStartDate();
            viewHolder.text1.setText(StringUtils.orPlaceholderNoData(caseReason));
            viewHolder.text2.setText("案号: "+ StringUtils.orPlaceholderNoData(caseNo));
            // Several plaintiffs are joined with " | " and empty names are skipped, so names A, B
            // and C read A | B | C. A single plaintiff falls back to the no-data placeholder, and
            // an empty or null list shows fixed text.
            if (plaintiff != null && plaintiff.size() > 1) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < plaintiff.size(); i++) {
                    String name = plaintiff.get(i).getName();
                    if (!StringUtils.isEmptyOrNull(name)) {
                        if (i == plaintiff.size() - 1) {
                            stringBuffer.append(name);
                        }else {
                            stringBuffer.append(name+" | ");
                        }
                    }
                }
                viewHolder.text3.setText("原告: "+stringBuffer.toString());
            }else if (plaintiff != null && plaintiff.size() == 1){
                viewHolder.text3.setText( "原告: " +StringUtils.orPlaceholderNoData(plaintiff.get(0).getName()));
            }else {
                viewHolder.text3.setText( "原告: 暂无");
            }

            // Defendants follow the same joining rules as plaintiffs above.
            if (defendant != null && defendant.size() > 1) {
                StringBuffer StringBuffer = new StringBuffer();
                for (int i = 0; i < defendant.size(); i++) {
                    String name = defendant.get(i).getName();
                    if (!StringUtils.isEmptyOrNull(name)) {
                        if (i == defendant.size() - 1) {
                            StringBuffer.append(name);
                        }else {
                            StringBuffer.append(name+" | ");
                        }
                    }
                }
                viewHolder.text4.setText("被告: "+StringBuffer.toString());
            }else if (defendant != null && defendant.size() == 1){
                viewHolder.text4.setText("被告: "+StringUtils.orPlaceholderNoData(defendant.get(0).getName()));
            }else {
                viewHolder.text4.setText("被告: 暂无");
            }
            // startDate must hold epoch milliseconds as decimal digits, since Long.parseLong
            // throws on anything else; the time is formatted in the device's default time zone.
            if (!StringUtils.isEmptyOrNull(startDate)) {
                Date date = new Date(Long.parseLong(startDate));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                viewHolder.text5.setText("开庭日期: "+format.format(date));
            }else {
                viewHolder.text5.setText("暂无");
            }

            // The divider under the final row is made invisible but still takes up its space. It
            // is reset to visible on every other row because recycled views keep their earlier
            // setting.
            if (position == items.size() - 1) {
                viewHolder.line.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Holds a row's looked-up views so that scrolling does not search the row layout again.
     */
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
