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
import com.talnotra.skyeye.bean.SearchCopyrightBean;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 类描述：软著Adapter
 */
public class CopyrightAdapter extends PullToRefreshHighlightAdapter<SearchCopyrightBean.DataBean.ItemsBean> {
    public CopyrightAdapter(Context context, List<SearchCopyrightBean.DataBean.ItemsBean> items, PullToRefreshListView pullToRefreshListView) {
        super(context, items, pullToRefreshListView);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The holder type comes from PatentAdapter, and the tag cast on reuse must match the
        // holder stored when the row was first created.
        PatentAdapter.ViewHolder viewHolder;
        if (view==null){
            view=View.inflate(context, R.layout.item_search_copyright,null);
            viewHolder=new PatentAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder=(PatentAdapter.ViewHolder)view.getTag();
        }
        viewHolder.searchItemTitle.setText(textOrDefault(items.get(i).getFullname()));
        viewHolder.line1Title.setText("著作权人:");
        viewHolder.line2Title.setText("登记号:");
        viewHolder.line3Title.setText("登记日期:");
        viewHolder.line1Content.setText(textOrDefault(items.get(i).getAuthorNationality()));
        viewHolder.line2Content.setText(textOrDefault(items.get(i).getRegnum()));
        // A null or empty regtime shows "未公开". Otherwise the string must parse as a long, which is
        // handed to DateUtils.formatDateFromMillis; non-numeric text makes Long.valueOf throw
        // NumberFormatException.
        viewHolder.line3Content.setText(StringUtils.isEmptyOrNull(items.get(i).getRegtime())? "未公开" : DateUtils.formatDateFromMillis(Long.valueOf(items.get(i).getRegtime())));


        //最后一条列表分隔线不显示
        if (i == items.size() - 1){
            viewHolder.searchItemDivider.setVisibility(View.GONE);
        }else{
            // Reset to visible because a recycled view may come from the last row, where the
            // divider was hidden.
            viewHolder.searchItemDivider.setVisibility(View.VISIBLE);
        }

        return view;
    }
    /**
     * Holder whose TextView and divider fields ButterKnife fills from the row view passed to the
     * constructor.
     */
    static class ViewHolder{
        @Bind(R.id.search_item_title)
        TextView searchItemTitle;
        @Bind(R.id.line1_title)
        TextView line1Title;
        @Bind(R.id.line1_content)
        TextView line1Content;
        @Bind(R.id.line2_title)
        TextView line2Title;
        @Bind(R.id.line2_content)
        TextView line2Content;
        @Bind(R.id.line3_title)
        TextView line3Title;
        @Bind(R.id.line3_content)
        TextView line3Content;
        @Bind(R.id.search_item_divider)
        View searchItemDivider;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
