/*
 * Fills each row of a trademark search result list from a SearchBrandBean item: picture, name,
 * registration number, class, status, application date and applicant. getView reuses recycled rows
 * through a ButterKnife-bound ViewHolder and colours long text differently. It attaches click
 * listeners that either open a QrCodeDialog with the full text or, for rows with a company id, go
 * through goDetail to FirmDetailActivity. The listeners capture the position and read items at
 * click time, so they see whatever item holds that index when tapped.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.PullToRefreshHighlightAdapter;
import com.talnotra.skyeye.bean.SearchBrandBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.QrCodeDialog;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

/**
 * 商标搜索结果适配器
 */
public class BrandAdapter extends PullToRefreshHighlightAdapter<SearchBrandBean.DataBean.ItemsBean> implements DetailJumpListener {

    /**
     * The base adapter supplies the items and context fields that getView reads.
     */
    public BrandAdapter(Context context, List<SearchBrandBean.DataBean.ItemsBean> items, PullToRefreshListView ptrLv) {
        super(context, items, ptrLv);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and tagged only when no recycled view is offered, so every view
        // below must be reset for each position.
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_brand, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        /**商标图片*/
        String tmPic = items.get(position).getTmPic();
        // An empty or null picture URL clears the image, so a recycled row does not keep the
        // previous brand's picture.
        if (!StringUtils.isEmptyOrNull(tmPic))
            vh.ivGvItem.setImageURI(Uri.parse(tmPic));
        else
            vh.ivGvItem.setImageURI((Uri) null);

        /**商标名称*/
        int textWidth = UiUtils.measureTextWidth(vh.tvBrandName.getPaint(), textOrDefault(items.get(position).getTmName()));
        LogUtils.debug("文字宽度：" + textWidth);
        // A name whose measured pixel width exceeds the base223dp dimension is coloured C1 and
        // made clickable, while a shorter name gets A2 and is not clickable. The measured text is
        // the same default-filled text that is then set.
        if (textWidth > (int) App.getInstance().getResources().getDimension(R.dimen.base223dp)) {
            vh.tvBrandName.setTextColor(App.getInstance().getResources().getColor(R.color.C1));
            vh.tvBrandName.setClickable(true);
        } else {
            vh.tvBrandName.setTextColor(App.getInstance().getResources().getColor(R.color.A2));
            vh.tvBrandName.setClickable(false);
        }
        vh.tvBrandName.setText(textOrDefault(items.get(position).getTmName()));
        vh.tvBrandNum.setText(textOrDefault(items.get(position).getRegNo()));
        vh.tvBrandCls.setText(textOrDefault(items.get(position).getIntCls()));
        vh.tvBrandState.setText(textOrDefault(items.get(position).getStatus()));

        // A missing application date shows 未公开. Otherwise the string is parsed with Long.valueOf,
        // which throws NumberFormatException for non-numeric text, and is then formatted by
        // DateUtils.
        vh.tvBrandTime.setText(StringUtils.isEmptyOrNull(items.get(position).getAppDate()) ? "未公开" :
                DateUtils.formatDate(Long.valueOf(items.get(position).getAppDate())));
        vh.searchHubIcpCompany.setText(textOrDefault(items.get(position).getApplicantCn()));
        // The applicant links to a company page only when companyId is non-empty and not "0". In
        // that case the text turns C2 and the link becomes clickable; otherwise the text turns A4
        // and the link is non-clickable.
        if (!StringUtils.isEmptyOrNull(items.get(position).getCompanyId())
                && !"0".equals(items.get(position).getCompanyId())) {
            vh.searchHubIcpCompany.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
            vh.searchHubBrandGofirm.setClickable(true);
            vh.searchHubBrandGofirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackEvent("Search_Brand_CDetail");
                    if (!StringUtils.isEmptyOrNull(items.get(position).getCompanyId())) {
                        // Type 2 is the only case goDetail handles. companyId is parsed with
                        // Long.valueOf to become the graph id, and name, cid and flag play no part
                        // there.
                        goDetail((byte) 2, Long.valueOf(items.get(position).getCompanyId()), null, 0, false);
                    }
                }
            });
        } else {
            vh.searchHubIcpCompany.setTextColor(App.getInstance().getResources().getColor(R.color.A4));
            vh.searchHubBrandGofirm.setClickable(false);
        }

        // The last row hides its divider. Every other row sets it back to VISIBLE, because a
        // recycled view may have been the last row before.
        if (position == items.size() - 1) {
            vh.searchItemDivider.setVisibility(View.GONE);
        } else {
            vh.searchItemDivider.setVisibility(View.VISIBLE);
        }
        // Class text counts as long at a display width of 18 or more and is coloured C1, while
        // shorter or empty values use A2. The class listener uses the same threshold, so only
        // highlighted classes open a dialog.
        if (!StringUtils.isEmptyOrNull(items.get(position).getIntCls())) {
            if (StringUtils.displayWidth(items.get(position).getIntCls()) >= 18) {
                vh.tvBrandCls.setTextColor(App.getInstance().getResources().getColor(R.color.C1));
            } else {
                vh.tvBrandCls.setTextColor(App.getInstance().getResources().getColor(R.color.A2));
            }
        } else {
            vh.tvBrandCls.setTextColor(App.getInstance().getResources().getColor(R.color.A2));
        }

        // Status uses a threshold of 20 instead of 18, matching the status listener's early
        // return.
        if (!StringUtils.isEmptyOrNull(items.get(position).getStatus())) {
            if (StringUtils.displayWidth(items.get(position).getStatus()) >= 20) {
                vh.tvBrandState.setTextColor(App.getInstance().getResources().getColor(R.color.C1));
            } else {
                vh.tvBrandState.setTextColor(App.getInstance().getResources().getColor(R.color.A2));
            }
        } else {
            vh.tvBrandState.setTextColor(App.getInstance().getResources().getColor(R.color.A2));
        }
        // The listener is always attached, but it does nothing unless the status is non-empty with
        // a display width of 20 or more. It then shows the TextView's current text, not the bean
        // value.
        vh.tvBrandState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmptyOrNull(items.get(position).getStatus())) {
                    return;
                }
                if (StringUtils.displayWidth(items.get(position).getStatus()) < 20) {
                    return;
                }
                if (v != null && v instanceof TextView) {
                    TextView tv = (TextView) v;
                    String info = String.valueOf(tv.getText());
                    if (!StringUtils.isEmptyOrNull(info)) {
                        // Dialog layout 2 gets a fixed title passed through orPlaceholder, the
                        // full text as content, and a dismiss button.
                        new QrCodeDialog(context)
                                .inflateLayout(2)
                                .setIntroTitle(StringUtils.orPlaceholder("申请状态"))
                                .setContent(info)
                                .setIntroButtonDismiss()
                                .show();
                    }
                }
            }
        });
        // This guard tests the bean's name at display width 18, while the colour and clickable
        // state above come from the measured pixel width, so the two checks are independent.
        vh.tvBrandName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmptyOrNull(items.get(position).getTmName())) {
                    return;
                }
                if (StringUtils.displayWidth(items.get(position).getTmName()) < 18) {
                    return;
                }
                if (v != null && v instanceof TextView) {
                    TextView tv = (TextView) v;
                    String info = String.valueOf(tv.getText());
                    if (!StringUtils.isEmptyOrNull(info)) {
                        new QrCodeDialog(context)
                                .inflateLayout(2)
                                .setIntroTitle(StringUtils.orPlaceholder("商标名称"))
                                .setContent(info)
                                .setIntroButtonDismiss()
                                .show();
                    }
                }
            }
        });
        vh.tvBrandCls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmptyOrNull(items.get(position).getIntCls())) {
                    return;
                }
                if (StringUtils.displayWidth(items.get(position).getIntCls()) < 18) {
                    return;
                }
                if (v != null && v instanceof TextView) {
                    TextView tv = (TextView) v;
                    String info = String.valueOf(tv.getText());
                    if (!StringUtils.isEmptyOrNull(info)) {
                        new QrCodeDialog(context)
                                .inflateLayout(2)
                                .setIntroTitle(StringUtils.orPlaceholder("商标类别"))
                                .setContent(info)
                                .setIntroButtonDismiss()
                                .show();
                    }
                }
            }
        });
        return convertView;
    }


    @Override
    public void goDetail(byte type, long graphId, String name, long cid, boolean flag) {
        // Any type other than 2 is ignored. The graph id goes under the extra key read from the
        // mGraphid string resource, so the receiving activity's key has to match it.
        switch (type) {
            case 2:
                Intent intent = new Intent(context, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Holds the row views located by ButterKnife.bind in the constructor; each id must exist in
     * item_search_brand or binding fails.
     */
    static class ViewHolder {
        @Bind(R.id.tv_brand_time)
        TextView tvBrandTime;
        @Bind(R.id.iv_gv_item)
        SimpleDraweeView ivGvItem;
        @Bind(R.id.tv_brand_num)
        TextView tvBrandNum;
        @Bind(R.id.tv_brand_cls)
        TextView tvBrandCls;
        @Bind(R.id.tv_brand_state)
        TextView tvBrandState;
        @Bind(R.id.search_hub_icp_company)
        TextView searchHubIcpCompany;
        @Bind(R.id.tv_brand_name)
        TextView tvBrandName;
        @Bind(R.id.search_item_divider)
        View searchItemDivider;
        @Bind(R.id.search_hub_brand_gofirm)
        View searchHubBrandGofirm;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Posting defers the check until the TextView is laid out, since getLayout is null before
     * then. If the last line has ellipsized characters, the text turns C2 and becomes clickable;
     * otherwise it turns A4 and is not clickable. A zero line count changes nothing.
     */
    private void updateEllipsisState(final TextView textView) {
        // 布局完成后检查最后一行是否被省略
        textView.post(new Runnable() {

            @Override
            public void run() {
                if (textView.getLayout() != null) {
                    int lines = textView.getLayout().getLineCount();
                    LogUtils.debug("文字展示lines = " + lines);
                    if (lines > 0) {
                        if (textView.getLayout().getEllipsisCount(lines - 1) > 0) {
                            textView.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
                            textView.setClickable(true);
                            LogUtils.debug("文字展示Text is ellipsized");
                        } else {
                            textView.setClickable(false);
                            textView.setTextColor(App.getInstance().getResources().getColor(R.color.A4));
                        }
                    }
                }else {
                    LogUtils.debug("文字展示Layout is null");
                }


            }
        });
    }
}
