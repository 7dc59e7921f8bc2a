/*
 * Shows a list of change records (time, item, content before and after) in a ListView through an
 * inner adapter. The adapter reads the list passed to setChanges directly, so setChanges must be
 * called before initViews attaches the adapter and the list lays out its rows. Page start and end
 * are reported to MobclickAgent in onResume and onPause.
 */
package com.talnotra.skyeye.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComChanInfoList;
import com.talnotra.skyeye.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ChangeInfoFragment extends BaseFragment {

    private ListView listView;
    private List<ComChanInfoList> changes;
    private static final String PAGE_NAME = "Change_Info_Page";

    @Override
    public View createView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_firm_change_info, null);
        listView = (ListView) root.findViewById(R.id.lv_change_info);
        return root;
    }

    @Override
    public void initViews() {
        ChangeInfoAdapter adapter = new ChangeInfoAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Keeps the caller's list reference as is; the adapter reads it on every getCount and getView
     * call, so changes to that list show up the next time rows are bound.
     */
    public void setChanges(List<ComChanInfoList> changes) {
        this.changes = changes;
    }

    /**
     * Rows are built straight from changes by position; getItem and getItemId return fixed
     * placeholder values.
     */
    class ChangeInfoAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return changes.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated once and its views are cached in a ViewHolder tag; a recycled
            // row only reads the tag back.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = UiUtils.inflateLayout(R.layout.item_change_info_list);
                holder.numberText = (TextView) convertView.findViewById(R.id.tv_change_num);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_change_time);
                holder.contentText = (TextView) convertView.findViewById(R.id.tv_change_content);
                holder.beforeText = (TextView) convertView.findViewById(R.id.tv_change_before);
                holder.afterText = (TextView) convertView.findViewById(R.id.tv_change_after);
                holder.dividerView = convertView.findViewById(R.id.v_line);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Row number is the 1-based position padded to two digits: position 0 shows 01 and
            // position 11 shows 12, while positions from 99 on give three digits.
            holder.numberText.setText(String.format("%02d", (position + 1)));
            holder.timeText.setText(changes.get(position).changeTime);
            // The change item is shown after a fixed label.
            holder.contentText.setText("项目：" + changes.get(position).changeItem);
            holder.beforeText.setText(changes.get(position).contentBefore);
            holder.afterText.setText(changes.get(position).contentAfter);
            // The divider is hidden only under the last row; both branches set visibility because
            // a recycled row keeps whatever state its previous row left.
            if (position + 1 == changes.size()) {
                holder.dividerView.setVisibility(View.GONE);
            }else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }
    private class ViewHolder {
        TextView numberText;
        TextView timeText;
        TextView contentText;
        TextView beforeText;
        TextView afterText;
        View dividerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }
}
