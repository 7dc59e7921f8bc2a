/*
 * Fills each row of a pull-to-refresh organization search list from SearchOrgBean.DataBean items.
 * The name goes through StringUtils.emphasizeEm, and the legal representative, registered capital
 * and founding date appear under fixed Chinese labels. Row views are inflated once and reused
 * through a ViewHolder kept in the view's tag. The items and context fields come from
 * PullToRefreshHighlightAdapter, which receives them in the constructor.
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
import com.talnotra.skyeye.bean.SearchOrgBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class ScOrgAdapter extends PullToRefreshHighlightAdapter<SearchOrgBean.DataBean> {


    public ScOrgAdapter(Context context, List<SearchOrgBean.DataBean> list, PullToRefreshListView lvCompany) {
        super(context, list, lvCompany);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view gets a holder stored as its tag, and a recycled view hands back that same
        // holder. The tag must stay a ViewHolder for the cast below to work.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView  = View.inflate(context, R.layout.search_org_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearchOrgBean.DataBean dataBean = items.get(position);
        CharSequence msgHighlighted = StringUtils.emphasizeEm(dataBean.getName(), R.color.H1);
        String legalRepresentative = dataBean.getLegalPersonName();
        String capitalStr = dataBean.getRegCapital();

        String foundDateTmp = dataBean.getEstiblishTime();
        // A null or empty date leaves foundDate as an empty string instead of null before it
        // reaches orPlaceholderNoData.
        String foundDate = "";
        if (!StringUtils.isEmptyOrNull(foundDateTmp)) {
            foundDate = foundDateTmp.trim().toString();
            // After trimming, a value longer than 10 characters keeps only its first 11, so a
            // 19-character value becomes 11 characters. A value of 10 characters or fewer passes
            // unchanged.
            if (foundDate.length() > 10) {
                foundDate = foundDate.substring(0, 11);
            }
        }
        viewHolder.text1.setText(msgHighlighted);
        viewHolder.text2.setText("法人代表: " + StringUtils.orPlaceholderNoData(legalRepresentative));
        viewHolder.text3.setText("注册资本: " + StringUtils.orPlaceholderNoData(capitalStr));
        viewHolder.text4.setText("成立日期: " + StringUtils.orPlaceholderNoData(foundDate));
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
        @Bind(R.id.line)
        View line;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
