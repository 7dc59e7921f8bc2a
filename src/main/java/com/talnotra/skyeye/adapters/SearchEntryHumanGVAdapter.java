/*
 * Fills a grid of people. Each cell shows a head image loaded by Fresco, the name, the first
 * office's company, and a colored tile holding the name's first character. Data starts from the
 * bundled asset hot_human.json and can be swapped through setPeopleList. getCount and
 * setPeopleList apply the same null-and-empty test, so an empty grid means there is no usable
 * resultList.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PeopleListBean;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.Random;

public class SearchEntryHumanGVAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private PeopleListBean peopleList;
    /**
     * A single generator serves the adapter. Each getView call draws a fresh color, so a cell's
     * tile color can change whenever the cell is rebound.
     */
    private Random random = new Random();

    /**
     * random.nextInt(5) in getView picks an index from 0 to 4 here, so this array needs at least
     * five entries.
     */
    private int[] colors = new int[]{
            R.color.P1,
            R.color.P2,
            R.color.P3,
            R.color.P4,
            R.color.P5
    };

    public SearchEntryHumanGVAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        peopleList = MiscUtils.readAssetJson("hot_human.json", PeopleListBean.class);
    }

    public void setPeopleList(PeopleListBean peopleList) {
        // A null or empty replacement is ignored, which keeps the current list (the asset data or
        // an earlier one) on screen.
        if (peopleList != null && peopleList.data != null && peopleList.data.resultList != null && peopleList.data.resultList.size() > 0) {
            this.peopleList = peopleList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        LogUtils.log("获取总数");
        return (peopleList != null && peopleList.data != null && peopleList.data.resultList != null && peopleList.data.resultList.size() > 0) ? peopleList.data.resultList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Dereferences data and resultList without checks, so it relies on position being below
        // getCount().
        return peopleList.data.resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchEntryHumanGVAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_entry_human, parent, false);
            viewHolder = new SearchEntryHumanGVAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchEntryHumanGVAdapter.ViewHolder) convertView.getTag();
        }

        // Relies on the same condition as getItem. If the item itself is null, the reused view
        // keeps whatever it showed before.
        PeopleListBean.DataBean.ItemsBean item = peopleList.data.resultList.get(position);
        if (item != null) {
            final SearchEntryHumanGVAdapter.ViewHolder currentHolder = viewHolder;
            BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

                // When the head image fails to load, the initial-letter tile is made visible in
                // its place.
                @Override
                public void onFailure(String id, Throwable throwable) {
                    currentHolder.demo1TitleTv.setVisibility(View.VISIBLE);
                }
            };

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(item.headUrl)
                    .build();

            viewHolder.demo1NameTv.setText(item.name);
            // Uses the first office's companyName, or an empty string when office is null, empty,
            // or starts with a null entry.
            viewHolder.demo1CompanyTv.setText((item.office != null && !item.office.isEmpty() && item.office.get(0) != null) ? item.office.get(0).companyName : "");
            // A null or empty name shows "无". Otherwise the tile holds only the first char, so a
            // three-character name yields just its first character.
            viewHolder.demo1TitleTv.setText(StringUtils.isEmptyOrNull(item.name) ? "无" : item.name.charAt(0) + "");
            viewHolder.demo1TitleIv.setController(controller);
            viewHolder.demo1TitleTv.setBackgroundResource(colors[random.nextInt(5)]);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.demo1_title_tv)
        TextView demo1TitleTv;
        @Bind(R.id.demo1_title_iv)
        SimpleDraweeView demo1TitleIv;
        @Bind(R.id.demo1_name_tv)
        TextView demo1NameTv;
        @Bind(R.id.demo1_company_tv)
        TextView demo1CompanyTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
