/*
 * Fills one hot-news row per item with a picture, title, source and keywords, reusing row views
 * through a holder kept in the view tag. Empty fields are hidden or blanked rather than skipped,
 * because a recycled row still shows the previous item's values until each view is reset.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.GenericAdapter;
import com.talnotra.skyeye.bean.HotNews;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class AllHotNewsAdapter extends GenericAdapter<HotNews.DataBean> {
    public AllHotNewsAdapter(Context context, List<HotNews.DataBean> items) {
        super(context, items);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0; no id is taken from the bean.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_new_hotcases, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        HotNews.DataBean dataBean = items.get(position);
        // An empty source becomes an empty string, so the old text is always overwritten.
        holder.tvHotcaseSource.setText(StringUtils.isEmpty(dataBean.getSource())?"":dataBean.getSource());
        // Keywords go into the view named for the update time. When they are empty, INVISIBLE
        // hides the old text but keeps its space in the layout.
        if(!StringUtils.isEmpty(dataBean.getKeywords())){
            holder.tvHotcaseUpdateTime.setText(dataBean.getKeywords());
            holder.tvHotcaseUpdateTime.setVisibility(View.VISIBLE);
        }else{
            holder.tvHotcaseUpdateTime.setVisibility(View.INVISIBLE);
        }
        // An empty title leaves the previous text in place but hidden. VISIBLE is restored for the
        // next non-empty title.
        if(!StringUtils.isEmpty(dataBean.getTitle())) {
            holder.tvHotcaseTitle.setText(dataBean.getTitle());
            holder.tvHotcaseTitle.setVisibility(View.VISIBLE);
        }else{
            holder.tvHotcaseTitle.setVisibility(View.INVISIBLE);
        }
        String picUrl=dataBean.getPicUrl();
        // An empty URL clears the image, so a recycled row does not keep the previous picture.
        if(!StringUtils.isEmpty(picUrl)) {
            holder.ivHotcasePic.setImageURI(Uri.parse(picUrl));
        }else{
            holder.ivHotcasePic.setImageURI((Uri) null);
        }
        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.iv_hotcase_pic)
        SimpleDraweeView ivHotcasePic;
        @Bind(R.id.tv_hotcase_title)
        TextView tvHotcaseTitle;
        @Bind(R.id.tv_hotcase_source)
        TextView tvHotcaseSource;
        @Bind(R.id.tv_hotcase_update_time)
        TextView tvHotcaseUpdateTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
