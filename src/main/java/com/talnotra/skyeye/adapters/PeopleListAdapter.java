/*
 * Fills each row of a people list with a person's portrait, name and company count, one sub-view
 * per office record and a strip of partner cards. getView reuses rows through ViewHolder and
 * clears and refills the office and gallery containers on every call. Each portrait gets a Fresco
 * controller whose failure listener reveals a text avatar showing the name's first character.
 * Tapping the office area, the information block or a partner card calls
 * DetailJumpListener.goDetail with that person's hid and cid. The layout params and background
 * drawables are built once in the constructor and reused for every child view.
 */
package com.talnotra.skyeye.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.GenericAdapter;
import com.talnotra.skyeye.bean.PeopleListBean.DataBean.ItemsBean;
import com.talnotra.skyeye.bean.PeopleListBean.DataBean.ItemsBean.CooperationList;
import com.talnotra.skyeye.bean.PeopleListBean.DataBean.ItemsBean.OfficeList;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;
import java.util.Random;

public class PeopleListAdapter extends GenericAdapter<ItemsBean> {
    private Random random;
    /**
     * One instance is passed to every partner card's addView, so all cards share this size and
     * these margins.
     */
    private LayoutParams partnerLayoutParams;
    private LayoutParams officeLayoutParams;
    /**
     * Five avatar backgrounds; partner cards choose among them through randomIndexes.
     */
    private int[] logoBackgrounds;
    /**
     * Reset at the start of each getView and read by createPartnerView for that row's cards, so it
     * must be set before any partner view is built.
     */
    private int[] randomIndexes;
    /**
     * May be null; every click handler checks it before navigating.
     */
    private DetailJumpListener detailNavigator;

    public PeopleListAdapter(Context context, List<ItemsBean> items, DetailJumpListener detailNavigator) {
        super(context, items);
        random = new Random();
        logoBackgrounds = new int[]{R.drawable.logo_view_bg_p1,
                R.drawable.logo_view_bg_p2, R.drawable.logo_view_bg_p3,
                R.drawable.logo_view_bg_p4, R.drawable.logo_view_bg_p5};
        this.detailNavigator = detailNavigator;
        // Card size comes from base90dp by base74dp, with base4dp on the left, top and right and
        // no bottom margin.
        partnerLayoutParams = new LayoutParams(context.getResources()
                .getDimensionPixelSize(R.dimen.base90dp), context
                .getResources().getDimensionPixelSize(R.dimen.base74dp));
        partnerLayoutParams.setMargins(context.getResources()
                        .getDimensionPixelSize(R.dimen.base4dp),
                context.getResources().getDimensionPixelSize(R.dimen.base4dp),
                context.getResources().getDimensionPixelSize(R.dimen.base4dp), 0);

        // Office rows fill the width and wrap their height, inset by base12dp at the sides and
        // base4dp on top.
        officeLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        officeLayoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.base12dp),
                context.getResources().getDimensionPixelSize(R.dimen.base4dp),
                context.getResources().getDimensionPixelSize(R.dimen.base12dp),
                0);
    }

    /**
     * The id is the position itself, so ids shift when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Runs on every call, recycled rows included, before the partner loop below reads it.
        randomIndexes = MiscUtils.randomSample(0, 4, 5);
        // Only a fresh row is inflated and bound; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_people_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ViewHolder holderRef = holder;
        // When the head image fails to load, the text avatar is made visible.
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                holderRef.tvPortrait.setVisibility(View.VISIBLE);
            }
        };
        final AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(items.get(position).headUrl)
                .build();
        holder.tvName.setText(StringUtils.orEmpty(items.get(position).name));
        holder.tvCompanyNum.setText(StringUtils.orEmpty(String.valueOf(items.get(position).companyNum)));
        holder.ivPortrait.setController(draweeController);
        holder.tvPortrait.setBackgroundResource(R.drawable.person_head_logo);
        // The office container and the information block both open the same detail: type byte 1,
        // this item's hid, an empty string, its cid and false. items.get(position) is evaluated at
        // click time.
        holder.llOffice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(detailNavigator != null){
                    detailNavigator.goDetail((byte) 1, items.get(position).hid,
                            "", items.get(position).cid, false);
                }
            }
        });
        holder.informationClickBlock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(detailNavigator != null){
                    detailNavigator.goDetail((byte) 1, items.get(position).hid,
                            "", items.get(position).cid, false);
                }
            }
        });
        // Name avatar: first character of the name, or a placeholder when empty
        if (StringUtils.isEmptyOrNull(items.get(position).name)) {
            holder.tvPortrait.setText("无");
        } else {
            holder.tvPortrait.setText(items.get(position).name.charAt(0) + "");
        }
        // A recycled row still holds the previous item's office views, so without this clear the
        // offices would pile up.
        holder.llOffice.removeAllViews();
        if (items.get(position).office != null && items.get(position).office.size() > 0) {
            for (int i = 0; i < items.get(position).office.size(); i++) {
                holder.llOffice.addView(createOfficeView(items.get(position).office.get(i)), officeLayoutParams);
            }
        }
        // Cleared for the same reason; the partner label shows only when at least one partner
        // exists, and a null or empty list hides it.
        holder.llGallery.removeAllViews();
        if (items.get(position).partners != null && items.get(position).partners.size() > 0) {
            holder.tvPartner.setVisibility(View.VISIBLE);
            for (int i = 0; i < items.get(position).partners.size(); i++) {
                holder.llGallery.addView(createPartnerView(items.get(position).partners.get(i), i), partnerLayoutParams);
            }
        } else {
            holder.tvPartner.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Builds one partner card: a background chosen through randomIndexes, a text avatar, a Fresco
     * portrait that reveals that avatar on failure, and a click handler that logs an analytics
     * event and then opens the partner's detail.
     */
    private LinearLayout createPartnerView(final CooperationList bean, int index) {
        @SuppressLint("InflateParams")
        LinearLayout item = (LinearLayout)inflater
                .inflate(R.layout.item_partners, null);
        TextView tvName= (TextView)item.findViewById(R.id.tv_name);
        final TextView tvPortrait = (TextView)item.findViewById(R.id.tv_partner_portrait);
        TextView tvCompany = (TextView)item.findViewById(R.id.tv_company);
        final SimpleDraweeView ivPortrait = (SimpleDraweeView)item.findViewById(R.id.iv_partner_portrait);
        // The avatar text takes the first character of bean.name, or a placeholder when it is
        // empty.
        tvPortrait.setBackgroundResource(logoBackgrounds[randomIndexes[index % randomIndexes.length]]);
        //设置名字头像
        tvPortrait.setText(StringUtils.isEmptyOrNull(bean.name) ? "无" : StringUtils.orEmpty(""+bean.name.charAt(0)));

        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                tvPortrait.setVisibility(View.VISIBLE);
            }
        };
        //设置要显示的图片
        final AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(bean.headUrl)
                .build();
        ivPortrait.setController(draweeController);

        tvName.setText(StringUtils.orEmpty(bean.name));
        tvCompany.setText(StringUtils.orEmpty(bean.companyName));
        //子项点击事件
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged even when detailNavigator is null and no navigation follows.
                AnalyticsEvents.trackEvent("person_list_item_partner");
                if(detailNavigator != null){
                    detailNavigator.goDetail((byte) 1, bean.hid,
                            "", bean.cid, false);
                }
            }
        });

        return item;
    }

    /**
     * Builds one office row: the area followed by "(共", the total, then the company name with a
     * suffix chosen by total and name length.
     */
    private RelativeLayout createOfficeView(OfficeList office){
        @SuppressLint("InflateParams") RelativeLayout item = (RelativeLayout)inflater.inflate(R.layout.item_office, null);
        TextView tvAreas = (TextView)item.findViewById(R.id.tv_areas);
        TextView total = (TextView)item.findViewById(R.id.tv_number);
        TextView tvName = (TextView)item.findViewById(R.id.tv_name);
        TextView more = (TextView)item.findViewById(R.id.tv_more);
        if (office != null) {
            tvAreas.setText(StringUtils.emphasizeEm(office.area + "(共", R.color.H1));
            total.setText(StringUtils.orEmpty(""+office.total));
        }
        if (office != null && office.total > 1) {
            if (!StringUtils.isEmptyOrNull
                    (office.companyName) && (""+StringUtils.emphasizeEm(office.companyName, R.color.H1)).length() > 15) {
                tvName.setText(StringUtils.emphasizeEm(office.companyName, R.color.H1));
                more.setVisibility(View.VISIBLE);
                more.setText("... 等");
            } else if(StringUtils.isEmptyOrNull(office.companyName)) {
                tvName.setText(" 等");
                more.setVisibility(View.GONE);
            }else{
                tvName.setText(StringUtils.emphasizeEm(office.companyName, R.color.H1));
                more.setVisibility(View.VISIBLE);
                more.setText(" 等");
            }
        } else if (office != null && !StringUtils.isEmptyOrNull
                (office.companyName) && (""+StringUtils.emphasizeEm(office.companyName, R.color.H1)).length() > 15) {
            tvName.setText(StringUtils.emphasizeEm(office.companyName, R.color.H1));
            more.setVisibility(View.VISIBLE);
            more.setText("...");
        } else if (office != null && StringUtils.isEmptyOrNull(office.companyName)) {
            tvName.setText("");
            more.setVisibility(View.GONE);
        }else{
            tvName.setText(StringUtils.emphasizeEm(office.companyName, R.color.H1));
        }
        return item;
    }

    /**
     * Fields must stay non-private so the matching ViewBinder can assign them during
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.iv_portrait) SimpleDraweeView ivPortrait;
        @Bind(R.id.tv_company_num) TextView tvCompanyNum;
        @Bind(R.id.tv_name) TextView tvName;
        @Bind(R.id.tv_portrait) TextView tvPortrait;
        @Bind(R.id.tv_partner) TextView tvPartner;
        @Bind(R.id.ll_gallery) LinearLayout llGallery;
        @Bind(R.id.ll_office) LinearLayout llOffice;
        @Bind(R.id.information_click_block) RelativeLayout informationClickBlock;

        ViewHolder(View  view) {
            ButterKnife.bind(this, view);
        }
    }
}
