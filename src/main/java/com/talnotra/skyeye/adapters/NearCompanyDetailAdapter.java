/*
 * Renders companies near the user as rows with a logo, name, capital, category, address,
 * registration status tag and distance. The hosting Activity is kept as a NearCompanyActivity only
 * when it is one, and tapping a row's address area asks it to open a map for that address.
 * replaceData and appendData change the held list in place and refresh it. getView fills a
 * recycled row through its ViewHolder and ends by starting a Fresco logo load that hides a
 * coloured text initial once the image arrives.
 */
package com.talnotra.skyeye.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.NearCompanyActivity;
import com.talnotra.skyeye.bean.NearCompanyBean;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Random;

public class NearCompanyDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null when the adapter was built with any other Activity; the address click then does
     * nothing.
     */
    private NearCompanyActivity activity;
    /**
     * Five backgrounds for the text logo; loadLogo picks one with nextInt(5), so that bound must
     * match this array's length.
     */
    private int[] logoBackgrounds = {
            R.drawable.logo_view_bg_p1,
            R.drawable.logo_view_bg_p2,
            R.drawable.logo_view_bg_p3,
            R.drawable.logo_view_bg_p4,
            R.drawable.logo_view_bg_p5,
    };

    private List<NearCompanyBean.DataBean> data;

    public NearCompanyDetailAdapter(Activity activity, List<NearCompanyBean.DataBean> data) {
        this.context = activity;
        if (activity instanceof NearCompanyActivity) {
            this.activity = (NearCompanyActivity) activity;
        }
        this.data = data;
    }


    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_near_company_search, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the list is empty or null, or the item is null, the row is returned without any
        // field being filled.
        if (null == data || data.size() == 0) {
            return convertView;
        }
        final NearCompanyBean.DataBean item = data.get(position);

        if (item == null) {
            return convertView;
        }

        holder.tvCompanyName.setText(StringUtils.orPlaceholderNoData(item.getName()));
        holder.searchRegCapitalTv.setText(StringUtils.orPlaceholderNoData(item.getRegCapital()));
        holder.searchEstiblishTimeTv.setText(StringUtils.orPlaceholderNoData(item.getCategoryStr()));
        holder.searchMatchFieldTitleTv.setText(StringUtils.orPlaceholderNoData(item.getRegLocation()));

        if (!StringUtils.isEmptyOrNull(item.getRegStatus())) {
            final String regStatus = item.getRegStatus();

            // A status starting with either of these two three-character prefixes keeps all three
            // characters; any other status is cut to its first two, or kept whole when shorter, so
            // the tag stays short.
            if (regStatus.startsWith("已注销")
                    || regStatus.startsWith("已吊销")) {
                String tmpReg = regStatus.substring(0, 3);
                holder.searchRegStatusTv.setText(StringUtils.orPlaceholder(tmpReg));
            } else {
                if (regStatus.length() >= 2) {
                    String tmpReg = regStatus.substring(0, 2);
                    holder.searchRegStatusTv.setText(StringUtils.orPlaceholder(tmpReg));
                } else {
                    holder.searchRegStatusTv.setText(StringUtils.orPlaceholder(regStatus));
                }
            }

            // The colour is chosen apart from the text: a status containing the revoke or logout
            // resource string gets the D7 text colour and background, and every other status gets
            // the C2 pair.
            if (regStatus.contains(StringUtils.getResString(R.string.status_type_revoke))
                    || regStatus.contains(StringUtils.getResString(R.string.status_type_logout))) {
                holder.searchRegStatusTv.setTextColor(UiUtils.getColor(R.color.D7));
                holder.searchRegStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_d7_a10_2));
            } else {
                holder.searchRegStatusTv.setTextColor(UiUtils.getColor(R.color.C2));
                holder.searchRegStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
            }
        } else {
            // A null or empty status shows the data-unpublished string with the C2 styling.
            holder.searchRegStatusTv.setText(StringUtils.getResString(R.string.data_unpublished));
            holder.searchRegStatusTv.setTextColor(UiUtils.getColor(R.color.C2));
            holder.searchRegStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
        }

        // Distance is in kilometres: above 1 it is shown in km with one decimal, exactly 1 as "1
        // km", and below 1 as whole metres.
        final double distance = item.getDistance();
        if (distance > 1) {
            // The digits come from the exact binary value held in BigDecimal and are cut, not
            // rounded: 2.75 prints as "2.75" and shows "2.7 km".
            final String[] kmParts = new BigDecimal(distance).toString().split("\\.");
            if (kmParts != null && kmParts.length >= 2) {
                holder.tvDistance.setText(kmParts[0] + "." + kmParts[1].substring(0, 1) + " km");
            }
        } else if (distance == 1) {
            holder.tvDistance.setText("1 km");
        } else {
            // Everything after the decimal point is dropped: 0.5 becomes 500 and shows "500 m".
            final String[] meterParts = new BigDecimal(distance * 1000).toString().split("\\.");
            if (meterParts != null && meterParts.length >= 1) {
                holder.tvDistance.setText(meterParts[0] + " m");
            }
        }
        // A new listener is set on every bind, so the click always uses this row's item even after
        // the view is recycled.
        holder.searchMatchFieldTitleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.openMap(item.getRegLocation());
                }
            }
        });

        loadLogo(holder.resultHeadTv, holder.resultLeftSdv, item.getLogo(), item.getName());
        return convertView;
    }

    /**
     * Copies into the existing list, so it does nothing when the adapter was built with a null
     * list; the argument itself must be non-null.
     */
    public void replaceData(List<NearCompanyBean.DataBean> data) {
        if (null != this.data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Follows the same in-place rule as replaceData, adding the new page after the current rows.
     */
    public void appendData(List<NearCompanyBean.DataBean> data) {
        if (null != this.data) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    private void loadLogo(final TextView initialView, SimpleDraweeView logoView, String logoUrl, String name) {

        if (initialView == null || logoView == null) {
            return;
        }
        // The background is random on each bind, so a row's colour can change whenever it is
        // redrawn.
        initialView.setBackgroundResource(logoBackgrounds[new Random().nextInt(5)]);
        // The initial is the first character of the name, so "Acme" shows "A"; an empty or null
        // name shows the fallback character instead.
        initialView.setText(StringUtils.isEmptyOrNull(name) ? "无" : "" + name.charAt(0));

        // Setting the final image hides the text initial, and a failed load makes it visible
        // again.
        BaseControllerListener listener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                hideLabel(id, (ImageInfo) imageInfo, animatable);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                initialView.setVisibility(View.VISIBLE);
            }

            public void hideLabel(String id, ImageInfo imageInfo, Animatable anim) {
                initialView.setVisibility(View.GONE);
            }
        };
        AbstractDraweeController drawController = Fresco.newDraweeControllerBuilder().setControllerListener(listener).setUri(logoUrl).build();
        // An existing hierarchy is reused with its failure image removed, so after a failure only
        // the initial that the listener shows marks the logo. Only a view without a hierarchy gets
        // a new one, which fits the logo centred and stretches the placeholder and failure images.
        if (logoView.hasHierarchy()) {
            GenericDraweeHierarchy hierarchy = logoView.getHierarchy();
            hierarchy.setFailureImage(null);
            logoView.setHierarchy(hierarchy);
        } else {
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(App.getInstance().getResources()).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY).setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY).build();
            hierarchy.setFailureImage(null);
            logoView.setHierarchy(hierarchy);
        }
        // Setting the controller hands logoUrl and the listener to the view.
        logoView.setController(drawController);

    }

    static class ViewHolder {
        @Bind(R.id.result_head_tv)
        TextView resultHeadTv;
        @Bind(R.id.result_left_sdv)
        SimpleDraweeView resultLeftSdv;
        @Bind(R.id.tv_company_name)
        TextView tvCompanyName;
        @Bind(R.id.search_reg_status_tv)
        TextView searchRegStatusTv;
        @Bind(R.id.search_reg_capital_tv)
        TextView searchRegCapitalTv;
        @Bind(R.id.search_estiblish_time_tv)
        TextView searchEstiblishTimeTv;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.search_match_field_title_tv)
        TextView searchMatchFieldTitleTv;
        @Bind(R.id.search_match_field_title_ll)
        RelativeLayout searchMatchFieldTitleLl;
        @Bind(R.id.search_halving_view)
        View searchHalvingView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
