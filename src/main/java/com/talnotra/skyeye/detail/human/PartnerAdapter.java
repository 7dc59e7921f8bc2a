/*
 * Binds partner rows: name and company text with a placeholder when missing, and an avatar that
 * falls back to a lettered badge. Each row's badge background comes from a fixed set of five
 * drawables, chosen through an index array built once per adapter, so colours stay stable while
 * the adapter lives. When a head URL exists the image is loaded and the badge text cleared. If
 * there is no URL or the load fails, the image is hidden and the badge shows the name's first
 * character or 无.
 */
package com.talnotra.skyeye.detail.human;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.adapters.common.RecyclerViewHolder;
import com.talnotra.skyeye.bean.NewPersonDetailBean;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;
import java.util.Random;

class PartnerAdapter extends CommonListAdapter<NewPersonDetailBean.DataBean.PartnersBean> {

    private Random random;
    private int[] logoBackgrounds;
    private int[] bgIndexes;

    public PartnerAdapter(Context context, int layoutId, List<NewPersonDetailBean.DataBean.PartnersBean> mData) {
        super(context, layoutId, mData);
        this.random = new Random();
        this.logoBackgrounds = new int[]{R.drawable.logo_view_bg_p1,
                R.drawable.logo_view_bg_p2,
                R.drawable.logo_view_bg_p3,
                R.drawable.logo_view_bg_p4,
                R.drawable.logo_view_bg_p5};
        this.bgIndexes = MiscUtils.randomSample(0, 4, logoBackgrounds.length);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, final NewPersonDetailBean.DataBean.PartnersBean partner) {
        holder.setText(R.id.partners_name_tv, StringUtils.orPlaceholder(partner.getName()));
        holder.setText(R.id.partners_company_tv, StringUtils.orPlaceholder(partner.getCompanyName()));
        //尝试加载头像
        final TextView title = (TextView) holder.findView(R.id.partners_title_tv);
        final SimpleDraweeView portrait = (SimpleDraweeView) holder.findView(R.id.iv_partner_portrait);
        // The layout position is taken modulo the index array length, so colours repeat down the
        // list; with five indexes, position 7 uses bgIndexes[2].
        title.setBackgroundResource(logoBackgrounds[bgIndexes[holder.getLayoutPosition() % bgIndexes.length]]);

        if (!StringUtils.isEmptyOrNull(partner.getHeadUrl())) {
            portrait.setVisibility(View.VISIBLE);
            // Rows are recycled, so the letter left by an earlier binding is cleared while the
            // image loads.
            title.setText("");
            BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                    // Runs only when the image load fails, switching this row to the same letter
                    // fallback as the no-URL branch.
                    portrait.setVisibility(View.GONE);
                    title.setText(StringUtils.isEmptyOrNull(partner.getName()) ? "无" : partner.getName().charAt(0) + "");
                }
            };
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(listener)
                    .setUri(partner.getHeadUrl())
                    .build();
            portrait.setController(controller);
        } else {
            portrait.setVisibility(View.GONE);
            title.setText(StringUtils.isEmptyOrNull(partner.getName()) ? "无" : partner.getName().charAt(0) + "");
        }
    }
}
