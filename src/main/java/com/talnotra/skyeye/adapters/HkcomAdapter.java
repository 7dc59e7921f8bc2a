/*
 * Renders SearchHkBean.DataBean results in a pull-to-refresh list, reusing rows through a
 * ViewHolder kept in the view's tag. Each row shows three things: the name, passed through
 * StringUtils.emphasizeEm with colour H1; an establishment date trimmed to its leading characters;
 * and the registration status. The last two get fixed Chinese labels and go through
 * StringUtils.orPlaceholderNoData when empty.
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
import com.talnotra.skyeye.bean.SearchHkBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class HkcomAdapter extends PullToRefreshHighlightAdapter<SearchHkBean.DataBean> {
    private String keyword;

    public HkcomAdapter(Context context, List<SearchHkBean.DataBean> items, PullToRefreshListView pullToRefreshListView) {
        super(context, items, pullToRefreshListView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.search_hk_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchHkBean.DataBean data = items.get(position);
        CharSequence highlightedName = StringUtils.emphasizeEm(data.getName(), R.color.H1);
        String estiblishTime = data.getEstiblishTime();
        holder.text1.setText(highlightedName);
        // The date starts empty, so a missing value still reaches the placeholder call.
        String time = "";
        if (!StringUtils.isEmptyOrNull(estiblishTime)) {
            time = estiblishTime.trim().toString();
            // Strings longer than ten characters keep their first eleven. For example, the
            // 19-character "2001-05-17 12:00:00" becomes "2001-05-17 ", while a 10-character date
            // passes unchanged.
            if (time.length() > 10) {
                time = time.substring(0, 11);
            }
        }
        holder.text2.setText("成立日期: " + StringUtils.orPlaceholderNoData(time));
        holder.text3.setText("公司现状: " + StringUtils.orPlaceholderNoData(data.getRegStatus()));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.text1)
        TextView text1;
        @Bind(R.id.text2)
        TextView text2;
        @Bind(R.id.text3)
        TextView text3;
        @Bind(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
