/*
 * Paged list adapter that shows server text with <em>-marked parts in a highlight colour. getItem
 * treats position 0 as the header and maps later positions one back into items, while getCount
 * reports just the item count. updateItems either appends a page or replaces the list. Subclasses
 * supply getView and use setHighlightedText and textOrDefault when filling rows.
 */
package com.talnotra.skyeye.base;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:支持部分文本高亮显示的刷新Adapter
 * position为0时返回0（对应headView），position > 0 时从 items 中获取第 position-1 个item
 */

public abstract class PullToRefreshHighlightAdapter<T> extends BaseAdapter{

    protected Context context;
    protected List<T> items;
    protected PullToRefreshListView listView;

    public PullToRefreshHighlightAdapter(Context context, List<T> items, PullToRefreshListView listView) {
        this.context = context;
        this.items = items;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        Object obj;
        if (position>0){
            obj = items.get(position-1);
        }else {
            // Position 0 returns the boxed integer 0, not an item.
            obj = 0;
        }
        return obj;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * 更新内容，并把更新方式重置
     *
     * @param l      要更新的list数据列表
     * @param append 新内容附加到原有数据中
     * @return 重置后的更新方式（始终为false）
     */
    public boolean updateItems(List<T> l, boolean append) {
        // Appending adds to the current list, which must exist; replacing clears the old list
        // before switching to l, so a caller still holding the old list sees it emptied.
        if (append) {
            items.addAll(l);
            append = false;
        } else {
            if (items != null) {
                items.clear();
            }
            items = l;
        }
        notifyDataSetChanged();
        // Always false at this point, so callers can reset their append flag from the return
        // value.
        return append;
    }

    public List<T> getItems() {
        return items;
    }

    public void removeItem(int position) {
        if (position < this.items.size()) {
            this.items.remove(position);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public String textOrDefault(String text){
        // Null or empty text is replaced by a fixed placeholder string.
        return StringUtils.isEmptyOrNull(text) ? "未公开" : text;
    }

    protected void setHighlightedText(TextView textView, String text, boolean isOutlet) {
        // isOutlet changes only the base text colour; highlighting applies either way.
        if(isOutlet) {
            textView.setTextColor(context.getResources().getColor(R.color.A1));
        }
        if(!TextUtils.isEmpty(text) && text.contains("<em>")) {
            List<MatchRange> matchRangeList = new ArrayList<>();
            // Each pass records one pair's range and then strips that pair, so every range is
            // measured in the text as it will finally appear; for "a<em>bc</em>d", start is 1 and
            // end is 7-4=3, the text becomes "abcd", and the span covers "bc".
            while (text.contains("<em>")) {
                int start = text.indexOf("<em>");
                // 去掉<em>后，结束标记前移4个字符
                int end = text.indexOf("</em>") - 4;
                matchRangeList.add(new MatchRange(start, end));
                text = text.replaceFirst("<em>", "");
                text = text.replaceFirst("</em>", "");
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            for (int i = 0; i < matchRangeList.size(); i++) {
                // Inclusive-inclusive spans grow to cover text inserted at either edge.
                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.H1)),
                        matchRangeList.get(i).start, matchRangeList.get(i).end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }
            textView.setText(builder);
        } else {
            textView.setText(text);
        }
    }

    private String stripEmTags(String text) {
        return text.replaceAll("<em>", "").replaceAll("</em>", "");
    }
    /**
     * Start and end offsets of one highlighted run in the stripped text.
     */
    private class MatchRange {
        public MatchRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        int start;
        int end;
    }
}
