/*
 * Fills the rows of a holder list, one recycled row per ResultBean. Each row shows the holder
 * name, a nested list of capital entries, the first entry's percentage, a logo or initial letter,
 * and an optional report link. getView inflates or reuses a row and reaches its views through a
 * ViewHolder whose fields ButterKnife binds. It then sets text, colours and click handlers from
 * the item. loadLogo draws the initial on a background chosen at random from logoBackgroundIds and
 * starts a Fresco image load over it. Name and report clicks go to the DetailJumpListener given at
 * construction, with the item's id parsed as a long.
 */
package com.talnotra.skyeye.detail.datadimension.holderinfo;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.HolderInfoBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.MyListView;

import java.util.List;
import java.util.Random;

public class HolderInfoAdapter extends BaseDataListAdapter<HolderInfoBean.DataBean.ResultBean> {

    /**
     * Name clicks are ignored while this is null.
     */
    private DetailJumpListener navigator;
    private String companyName;
    /**
     * loadLogo picks an index with nextInt(5), so the number of drawables here must match that
     * bound.
     */
    private int[] logoBackgroundIds = {R.drawable.logo_view_bg_p1, R.drawable.logo_view_bg_p2, R.drawable.logo_view_bg_p3, R.drawable.logo_view_bg_p4, R.drawable.logo_view_bg_p5};

    /**
     * context, items and sourceId, which getView reads but this class does not declare, are
     * inherited from BaseDataListAdapter.
     */
    public HolderInfoAdapter(Context context, List<HolderInfoBean.DataBean.ResultBean> items, PullToRefreshListView ptrlv, int pageSize, long sourceId, String companyName, DetailJumpListener navigator) {
        super(context, items, ptrlv, pageSize, sourceId);
        this.companyName = companyName;
        this.navigator = navigator;
    }

    /**
     * Returns null for every position, because getView reads rows straight from items.
     */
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
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. The holder is stored as the
        // view's tag so that reused rows skip the id lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_holderinfo_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HolderInfoBean.DataBean.ResultBean item = items.get(position);
        // Only the first row shows the top divider. The else branch is needed because a recycled
        // view may come from position 0.
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }

        // These are captured as finals so that the click listeners below use this item's values.
        // Each bind replaces the listeners, so a recycled row never keeps an older item's values.
        final int type = item.getType();
        final String id = item.getId();
        final String name = item.getName();

        final List<HolderInfoBean.DataBean.ResultBean.CapitalBean> capital = item.getCapital();
        // A new nested adapter is built on every bind, so the inner list always shows this item's
        // capital entries, even on a recycled row.
        CapitalActlListAdapter adapter = new CapitalActlListAdapter(context, capital);
        holder.holderinfoCapitalactlLv.setAdapter(adapter);

        // percent stays empty when capital is null or empty, or when its first entry is null. That
        // empty value short-circuits the next check before capital.get(0) is read again.
        String percent = "";
        if (capital != null && capital.size() > 0 && capital.get(0) != null) {
            percent = capital.get(0).getPercent();
        }

        // An empty or 未公开 percent shows the placeholder in colour A4 at 14dp. Any other value, for
        // example "30%", is shown as it is in colour D6 at 15dp. The sizes are read in pixels, so
        // COMPLEX_UNIT_PX is used.
        if (StringUtils.isEmptyOrNull(percent) || "未公开".equals(capital.get(0).getPercent())) {
            holder.holdingPercentTv.setText(StringUtils.orPlaceholder(""));
            holder.holdingPercentTv.setTextColor(UiUtils.getColor(R.color.A4));
            holder.holdingPercentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getInstance().getResources().getDimensionPixelSize(R.dimen.base14dp));
        } else {
            holder.holdingPercentTv.setText(percent);
            holder.holdingPercentTv.setTextColor(UiUtils.getColor(R.color.D6));
            holder.holdingPercentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getInstance().getResources().getDimensionPixelSize(R.dimen.base15dp));
        }

        holder.holderinfoNameTv.setText(StringUtils.orDefault(name, "未公开"));

        // Type 1 calls goDetail with byte 2 and source id 0. Type 2 calls it with byte 1 and this
        // adapter's sourceId. Any other type does nothing. An empty id becomes 0, and an id of
        // "123" becomes 123L.
        holder.holderinfoNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (navigator != null) {
                    switch (type) {
                        case 1:
                            navigator.goDetail((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id), name, 0L, false);
                            break;
                        case 2:
                            navigator.goDetail((byte) 1, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id), name, sourceId, false);
                            break;
                    }
                }
            }
        });

        // Every click is tracked. A logged-out user is sent to LoginActivity; otherwise the jump
        // is the same as a type 2 name click.
        holder.holderinfoReportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent("Firm_Detail_Legal_Report");

                if (!AppPreferences.getInstance().isLoggedIn()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    navigator.goDetail((byte) 1, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id), name, sourceId, false);
                }
            }
        });

        String logo = item.getLogo(); // 标志
        // The <em> and </em> tags are removed so the letter comes from the visible name. For
        // example, "<em>A</em>bc" becomes "Abc", which gives the letter A.
        String logoName = StringUtils.isEmptyOrNull(item.getName()) ? "" : item.getName().replaceAll("<em>", "").replaceAll("</em>", "");
        // Type 2 selects the loadLogo branches that clear the failure image and show the letter
        // when the load fails.
        loadLogo(2, holder.holderheadtv, holder.holderheadsdv, logo, logoName);

        // A row with no id, type 0 and sourceId 0 has nothing to open, so its name turns A1,
        // becomes unclickable and loses the report link. Any other row gets a clickable C2 name,
        // and the report link shows only for type 2 items when the preference allows it. Both
        // branches set every state because the row may be recycled.
        if (StringUtils.isEmptyOrNull(id) && type == 0 && 0 == sourceId) {
            holder.holderinfoReportTv.setVisibility(View.GONE);
            holder.holderinfoNameTv.setClickable(false);
            holder.holderinfoNameTv.setTextColor(App.getInstance().getResources().getColor(R.color.A1));
        } else {
            holder.holderinfoNameTv.setClickable(true);
            holder.holderinfoNameTv.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
            if (AppPreferences.getInstance().isShowDjgReport() && type == 2) {
                holder.holderinfoReportTv.setVisibility(View.VISIBLE);
            } else {
                holder.holderinfoReportTv.setVisibility(View.GONE);
            }
        }

        return convertView;
    }


    static
    class ViewHolder {
        @Bind(R.id.holderinfo_name_tv)
        TextView holderinfoNameTv;
        @Bind(R.id.holderinfo_capitalactl_lv)
        MyListView holderinfoCapitalactlLv;
        @Bind(R.id.holding_percent_tv)
        TextView holdingPercentTv;
        @Bind(R.id.top_divider)
        View topDivider;
        @Bind(R.id.holderinfo_report_tv)
        TextView holderinfoReportTv;
        @Bind(R.id.holder_head_sdv)
        SimpleDraweeView holderheadsdv;
        @Bind(R.id.holder_head_tv)
        TextView holderheadtv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the first letter of the name on a random background and loads the logo over it.
     */
    private void loadLogo(final int type, final TextView textView, SimpleDraweeView simpleDraweeView, String logoUrl, String name) {

        if (textView == null || simpleDraweeView == null) {
            return;
        }
        // A new Random is used on each call, so the background colour can change whenever a row is
        // bound again.
        textView.setBackgroundResource(logoBackgroundIds[new Random().nextInt(5)]);
        // An empty name shows 无. Otherwise only the first character is shown, so "Abc" gives "A".
        textView.setText(StringUtils.isEmptyOrNull(name) ? "无" : name.charAt(0) + "");

        // Only failures are handled. A successful load leaves the letter view's visibility
        // unchanged.
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                // For types 1 and 2, a failed load makes the letter view visible. Other types
                // leave it unchanged.
                switch (type) {
                    case 2:
                        textView.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        textView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        };


        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(logoUrl)//设置uri
                .build();

        // The existing hierarchy is reused so its settings stay. Only the failure image is
        // cleared, for types 1 and 2.
        if (simpleDraweeView.hasHierarchy()) {
            GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
            switch (type) {
                case 2:
                    hierarchy.setFailureImage(null);
                    break;
                case 1:
                    hierarchy.setFailureImage(null);
                    break;
            }

            simpleDraweeView.setHierarchy(hierarchy);
        } else {
            // A new hierarchy centres the actual image to fit the view, and stretches the
            // placeholder and failure images to fill it.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(App.getInstance().getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            switch (type) {
                case 2:
                    hierarchy.setFailureImage(null);
                    break;
                case 1:
                    hierarchy.setFailureImage(null);
                    break;
            }
            simpleDraweeView.setHierarchy(hierarchy);
        }
        // The controller is set last so the load starts with the hierarchy chosen above.
        simpleDraweeView.setController(controller);
    }

}
