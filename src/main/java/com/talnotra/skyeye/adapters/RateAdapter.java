/*
 * Fills the rows of a rate search result list with an emphasised company name, the tax number or a
 * "暂无" placeholder, and a head image with a text avatar fallback. getView reuses rows through
 * ViewHolder and hides the bottom divider on the last row. The row opens FirmDetailActivity only
 * when the item's id is non-zero. loadHeadImage prepares the Fresco hierarchy and controller for
 * the portrait, and shows the text avatar if loading fails.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.PullToRefreshHighlightAdapter;
import com.talnotra.skyeye.bean.SearchRateBean;
import com.talnotra.skyeye.bean.SearchRateBean.DataBean.ListBean;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.widget.textview.CopyTextView;

import java.util.List;
import java.util.Random;

public class RateAdapter extends PullToRefreshHighlightAdapter<ListBean> {

    /**
     * Five text avatar backgrounds; nextInt(5) in loadHeadImage yields 0 to 4, matching this
     * length.
     */
    private int[] logoDrawables = {R.drawable.logo_view_bg_p1, R.drawable.logo_view_bg_p2,
            R.drawable.logo_view_bg_p3, R.drawable.logo_view_bg_p4,
            R.drawable.logo_view_bg_p5};

    public RateAdapter(Context context, List<SearchRateBean.DataBean.ListBean> items,
                       PullToRefreshListView pullToRefreshListView) {
        // The list view is passed to the base class; nothing in this class reads it.
        super(context, items, pullToRefreshListView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_rate, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches are needed because a recycled row may still carry the last row's hidden
        // divider.
        if (position == items.size() - 1) {
            viewHolder.bottomdivider.setVisibility(View.GONE);
        } else {
            viewHolder.bottomdivider.setVisibility(View.VISIBLE);
        }
        final String taxNumber;
        String logo;
        String name;
        name = items.get(position).getName();
        final long graphId = items.get(position).getId();
        taxNumber = items.get(position).getTaxNumber();

        // With a null name, the name view is not updated.
        if (name != null) {
            viewHolder.rateComName.setText(StringUtils.emphasizeEm(name,
                    R.color.H1));
        }
        // An id of 0 means there is no detail page. The listener is then removed, so a recycled
        // row cannot open the previous item's firm. Otherwise the id travels under the key read
        // from R.string.mGraphid.
        if (graphId != 0) {
            viewHolder.rlItemRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FirmDetailActivity.class);
                    intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                    context.startActivity(intent);
                }
            });
        } else {
            viewHolder.rlItemRate.setOnClickListener(null);
        }

        // A null or empty tax number shows the "暂无" placeholder instead.
        if (taxNumber != null && taxNumber.length() > 0) {
            viewHolder.ratePersonNum.setText(taxNumber);
        } else {
            viewHolder.ratePersonNum.setText("暂无");
        }

        logo = items.get(position).getLogo();
        // This is only the starting state; if a non-empty logo later fails to load, the failure
        // listener shows the text avatar again.
        if (!StringUtils.isEmptyOrNull(logo)) {
            viewHolder.rateHeadTv.setVisibility(View.GONE);
            viewHolder.rateHeadSdv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rateHeadTv.setVisibility(View.VISIBLE);
            viewHolder.rateHeadSdv.setVisibility(View.GONE);
        }
        // Type 2 selects the failure handling. The <em> tags are stripped so the avatar letter is
        // the first real character: "<em>Ab</em>c" becomes "Abc", which shows "A".
        loadHeadImage(2, viewHolder.rateHeadTv, viewHolder.rateHeadSdv, logo,
                StringUtils.isEmptyOrNull(items.get(position).getName()) ? "" : items.get(position).getName().replaceAll("<em>", "").replaceAll("</em>", ""));

        return convertView;
    }

    /**
     * 设置头像
     *
     * @param textView 名字
     * @param logo     logo
     * @param name     名字
     */
    @SuppressWarnings("WeakerAccess")
    private void loadHeadImage(final int type, final TextView textView, final SimpleDraweeView simpleDraweeView, String logo, String name) {
        // Nothing is changed when either view is missing.
        if (textView == null || simpleDraweeView == null) {
            return;
        }
        //            名字头像背景图
        textView.setBackgroundResource(logoDrawables[new Random().nextInt(5)]);
        //            设置名字头像
        textView.setText(StringUtils.isEmptyOrNull(name) ? "无" : name.charAt(0) + "");
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                // Types 1 and 2 behave the same; any other type leaves the text avatar as it was.
                switch (type) {
                    case 1:
                        textView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        textView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        };

        final AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(logo)
                .build();
        // An existing hierarchy is kept with its settings. For types 1 and 2 only its failure
        // image is cleared, leaving the text avatar as the sole fallback.
        if (simpleDraweeView.hasHierarchy()) {
            GenericDraweeHierarchy draweeHierarchy = simpleDraweeView.getHierarchy();
            switch (type) {
                case 1:
                    draweeHierarchy.setFailureImage(null);
                    break;
                case 2:
                    draweeHierarchy.setFailureImage(null);
                    break;
                default:
                    break;
            }
            simpleDraweeView.setHierarchy(draweeHierarchy);
        } else {
            // Without a hierarchy, a new one scales the actual image with FIT_CENTER and the
            // placeholder and failure images with FIT_XY.
            GenericDraweeHierarchyBuilder genericDraweeHierarchyBuilder =
                    new GenericDraweeHierarchyBuilder(App.getInstance().getResources());
            GenericDraweeHierarchy draweeHierarchy = genericDraweeHierarchyBuilder
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            switch (type) {
                case 1:
                    draweeHierarchy.setFailureImage(null);
                    break;
                case 2:
                    draweeHierarchy.setFailureImage(null);
                    break;
                default:
                    break;
            }

            simpleDraweeView.setHierarchy(draweeHierarchy);
        }
        simpleDraweeView.setController(draweeController);
    }

    /**
     * ratePersonNum is a CopyTextView and receives either the tax number or the placeholder.
     */
    static class ViewHolder {
        @Bind(R.id.rate_head_sdv) SimpleDraweeView rateHeadSdv;
        @Bind(R.id.rate_head_tv) TextView rateHeadTv;
        @Bind(R.id.re_rate_tv) RelativeLayout reRateTv;
        @Bind(R.id.rate_com_name) TextView rateComName;
        @Bind(R.id.rate_person_name) TextView ratePersonName;
        @Bind(R.id.rate_person_num) CopyTextView ratePersonNum;
        @Bind(R.id.rate_arrow_right) ImageView rateArrowRight;
        @Bind(R.id.bottom_divider) View bottomdivider;
        @Bind(R.id.rl_item_rate) RelativeLayout rlItemRate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
