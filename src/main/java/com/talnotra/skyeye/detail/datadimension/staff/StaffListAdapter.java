/*
 * Renders each staff entry as a list row with a name, first role, avatar and report link, and
 * passes taps on that link to the detail navigator supplied by the activity. getView reuses a row
 * view and its StaffViewHolder through the view tag, fills in the texts, hides the divider on the
 * last row and shows the report link only for type 2 entries. loadHeadImage draws the name's first
 * letter on one of five backgrounds and asks Fresco to load the logo URL into the avatar. If that
 * load fails, the letter is made visible. The fields items, context and sourceId come from
 * BaseDataListAdapter.
 */
package com.talnotra.skyeye.detail.datadimension.staff;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.StaffBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;
import java.util.Random;

public class StaffListAdapter extends BaseDataListAdapter<StaffBean.DataBean.ResultBean> {
    private String companyName = "";

    /**
     * loadHeadImage picks from this array with nextInt(5), so it must keep at least five entries.
     */
    private int[] placeholderBgs = new int[]{R.drawable.logo_view_bg_p1, R.drawable.logo_view_bg_p2,
            R.drawable.logo_view_bg_p3, R.drawable.logo_view_bg_p4, R.drawable.logo_view_bg_p5};
    private Random random = new Random();

    private final DetailJumpListener detailNavigator;

    public StaffListAdapter(Context context, List<StaffBean.DataBean.ResultBean> items, PullToRefreshListView lv, int pageSize, long sourceId,
                            DetailJumpListener detailNavigator) {
        super(context, items, lv, pageSize, sourceId);
        this.detailNavigator = detailNavigator;
    }

    @Override
    public Object getItem(int position) {
        // The index is used as given. The activity's click listener lowers the list position by
        // one before calling this method.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StaffViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view. Otherwise the holder stored
        // in the tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_staff_list, null);
            viewHolder = new StaffViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StaffViewHolder) convertView.getTag();
        }
        StaffBean.DataBean.ResultBean resultBean = items.get(position);
        final long id = resultBean.getId();
        final String name = resultBean.getName();
        // Every row except the last shows a divider; with 20 items, only position 19 has none.
        if (position != items.size() - 1) {
            viewHolder.baseLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.baseLine.setVisibility(View.GONE);
        }
        // Type 2 is the type the activity treats as a person, so only those rows offer the report
        // link.
        if (resultBean.getType() == 2) {
            viewHolder.holderinfoReportTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.holderinfoReportTv.setVisibility(View.GONE);
        }
        // The listener is attached again on each bind, so the captured id and name belong to the
        // current row and not to the row the recycled view showed earlier.
        viewHolder.holderinfoReportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent("Firm_Detail_Legal_Report");
                // A logged-out tap opens the login screen without asking for a result, so nothing
                // continues to the detail after login.
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    detailNavigator.goDetail((byte) 1, id, name, sourceId, false);
                }
            }
        });

        viewHolder.staffNameTv.setText(StringUtils.orPlaceholder(resultBean.getName()));
        // The first typeJoin entry is used, or an empty string when the list is null or empty;
        // orPlaceholder then fills the text.
        viewHolder.staffPostTv.setText(StringUtils.orPlaceholder(resultBean.getTypeJoin() == null || resultBean.getTypeJoin().size() == 0 ? "" : resultBean.getTypeJoin().get(0)));
        viewHolder.lookAtAll.setVisibility(View.GONE);
        String uri = resultBean.getLogo();
        // The <em> tags are removed before the initial is taken, so a name of <em>A</em>bc gives
        // A.
        loadHeadImage(2, viewHolder.staffheadtv, viewHolder.staffheadsdv, uri, StringUtils.isEmptyOrNull(resultBean.getName()) ? "" : resultBean.getName().replaceAll("<em>", "").replaceAll("</em>", ""));
        return convertView;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    static class StaffViewHolder {
        @Bind(R.id.staff_name_tv)
        TextView staffNameTv;
        @Bind(R.id.staff_post_tv)
        TextView staffPostTv;
        @Bind(R.id.base_line)
        View baseLine;
        @Bind(R.id.look_at_all)
        RelativeLayout lookAtAll;
        @Bind(R.id.holderinfo_report_tv)
        TextView holderinfoReportTv;

        @Bind(R.id.staff_head_sdv)
        SimpleDraweeView staffheadsdv;
        @Bind(R.id.staff_head_tv)
        TextView staffheadtv;


        StaffViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void loadHeadImage(final int type, final TextView textView, SimpleDraweeView draweeView, String url, String name) {
        // Without both views there is nothing to draw into, so no image load is started.
        if (textView == null || draweeView == null) return;
        // A background is drawn at random on every bind, so a recycled row can change colour while
        // scrolling.
        textView.setBackgroundResource(placeholderBgs[new Random().nextInt(5)]);
        // An empty name shows a fixed fallback character; any other name shows its first
        // character.
        textView.setText(StringUtils.isEmptyOrNull(name) ? "无" : (name.charAt(0) + ""));
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                // For both types, a failed load shows the letter view behind the avatar.
                switch (type) {
                    case 1://组织
                        textView.setVisibility(View.VISIBLE);
                        break;
                    case 2://个人
                        textView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        };

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(url)
                .build();
        // An existing hierarchy is kept and only its failure image is cleared. Otherwise a new
        // hierarchy is built with FIT_CENTER for the loaded image and FIT_XY for the placeholder
        // and failure images.
        if (draweeView.hasHierarchy()) {
            GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
            switch (type) {
                case 1://组织
                    hierarchy.setFailureImage(null); //设置捕获到的失败图片
                    break;
                case 2://个人
                    hierarchy.setFailureImage(null);
                    break;
            }
            draweeView.setHierarchy(hierarchy);
        } else {
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(App.getInstance().getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY) //设置占位图缩放样式
                    .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY) //设置失败图片缩放样式
                    .build();
            switch (type) {
                case 1://组织
                    hierarchy.setFailureImage(null);
                    break;
                case 2://个人
                    hierarchy.setFailureImage(null);
                    break;
            }
            draweeView.setHierarchy(hierarchy);
        }
        // The controller is set last, after the hierarchy, so the load draws with the hierarchy
        // configured above.
        draweeView.setController(controller);
    }

}
