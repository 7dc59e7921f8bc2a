/*
 * Renders one company product per row of the pull-to-refresh list. getView reuses row views
 * through a ViewHolder, fills the logo and three text fields, and attaches listeners that open a
 * dialog showing the full text of the tapped field. After binding, checkEllipsis waits for each
 * text view's layout. If the last line was cut short, it colors the view and keeps it clickable;
 * otherwise it turns clickability off, and this decides whether a tap reaches the dialog listener.
 */
package com.talnotra.skyeye.detail.datadimension.business;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.AllTextActivity;
import com.talnotra.skyeye.bean.BusinessBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.QrCodeDialog;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class BusinessListAdapter extends BaseDataListAdapter<BusinessBean.DataBean.PageBean.RowsBean> {

    /**
     * One listener object is shared by every row's product field, while the hangye and yewu fields
     * get a new listener on each bind.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null && v instanceof TextView) {
                // Reads the text the view shows, not the row data, so it is whatever getView last
                // set through orPlaceholder; empty text opens nothing.
                String product = String.valueOf(((TextView) v).getText());
                if (StringUtils.isEmptyOrNull(product)) {
                    return;
                }
                new QrCodeDialog(context)
                        .inflateLayout(2)
                        .setIntroTitle(StringUtils.orPlaceholder("企业名称"))
                        .setContent(product)
                        .setIntroButtonDismiss()
                        .show();
            }
        }
    };

    public BusinessListAdapter(
            Context context,
            List<BusinessBean.DataBean.PageBean.RowsBean> items,
            PullToRefreshListView ptr,
            int pageSize,
            long graphId) {

        // getView reads items and context, which this class does not declare, so they come from
        // BaseDataListAdapter.
        super(context, items, ptr, pageSize, graphId);

    }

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

        ViewHolder viewHolder;
        // A new row view gets its holder stored as the tag, and a recycled one hands it back, so
        // each view is inflated and bound only once.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_business_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BusinessBean.DataBean.PageBean.RowsBean rowsBean = items.get(position);

        // Both branches are needed because views are recycled. Without the else, a view first used
        // for row 0 would keep its divider when reused further down.
        if (position == 0) {
            viewHolder.topDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topDivider.setVisibility(View.GONE);
        }
        if (rowsBean != null) {
            String logo = rowsBean.getLogo();
            if (!StringUtils.isEmptyOrNull(logo)) {
                viewHolder.businessIconIv.setImageURI(Uri.parse(logo));
            } else {
                // Clearing the image stops a recycled view from keeping the previous row's logo.
                viewHolder.businessIconIv.setImageURI((Uri) null);
            }
            viewHolder.businessProduct.setText(StringUtils.orPlaceholder(rowsBean.getProduct()));
            viewHolder.businessHangyeTv.setText(StringUtils.orPlaceholder(rowsBean.getHangye()));
            viewHolder.businessYewuTv.setText(StringUtils.orPlaceholder(rowsBean.getYewu()));

            // setOnClickListener also makes the view clickable. checkEllipsis, posted afterwards,
            // then sets clickable again, so the final state depends on whether the text was
            // truncated.
            viewHolder.businessProduct.setOnClickListener(clickListener);

            viewHolder.businessHangyeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null && v instanceof TextView) {
                        String hangye = String.valueOf(((TextView) v).getText());
                        if (StringUtils.isEmptyOrNull(hangye)) {
                            return;
                        }
                        new QrCodeDialog(context)
                                .inflateLayout(2)
                                .setIntroTitle(StringUtils.orPlaceholder("企业类型"))
                                .setContent(hangye)
                                .setIntroButtonDismiss()
                                .show();
                    }
                }
            });

            viewHolder.businessYewuTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null && v instanceof TextView) {
                        String business = String.valueOf(((TextView) v).getText());
                        if (StringUtils.isEmptyOrNull(business)) {
                            return;
                        }
                        new QrCodeDialog(context)
                                .inflateLayout(2)
                                .setIntroTitle(StringUtils.orPlaceholder("企业描述"))
                                .setContent(business)
                                .setIntroButtonDismiss()
                                .show();
                    }
                }
            });

            // These run after the texts are set, so the deferred layout check measures this row's
            // text, not the previous row's.
            checkEllipsis(viewHolder.businessProduct);
            checkEllipsis(viewHolder.businessHangyeTv);
            checkEllipsis(viewHolder.businessYewuTv);
        } else {
            viewHolder.businessIconIv.setImageURI((Uri) null);
            viewHolder.businessProduct.setText(StringUtils.getResString(R.string.data_unpublished));
            viewHolder.businessHangyeTv.setText(StringUtils.getResString(R.string.data_unpublished));
            viewHolder.businessYewuTv.setText(StringUtils.getResString(R.string.data_unpublished));
        }

        return convertView;
    }

    /**
     * Opens AllTextActivity with the content under all_text and auto_close set to false. Any
     * failure to start it is logged together with the content and swallowed rather than thrown.
     */
    @Override
    protected void showAllText(String content) {
        try {
            Intent intent = new Intent(context, AllTextActivity.class);
            intent.putExtra("all_text", content);
            intent.putExtra("auto_close", false);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("展示全部文字出错\n内容：\n" + content + "原因：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's views so getView does not look them up again; ButterKnife fills the fields
     * in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.business_icon_iv)
        SimpleDraweeView businessIconIv;
        @Bind(R.id.business_product)
        TextView businessProduct;
        @Bind(R.id.business_hangye_tv)
        TextView businessHangyeTv;
        @Bind(R.id.business_yewu_tv)
        TextView businessYewuTv;
        @Bind(R.id.top_divider)
        View topDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 全文字展示时显示的TextView上的文字是否能展示完全：利用TextView上的属性动态设置文字颜色
     *
     * @param tvContent 被判断的TestView
     */
    private void checkEllipsis(final TextView tvContent) {
        // post defers the check until after the view has been laid out; before that, getLayout
        // returns null and there is nothing to measure.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                //如果内容超过显示行数，则设置颜色可以点击
                Layout layout = tvContent.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    LogUtils.log("文字展示lines = " + lines);
                    if (lines > 0) {
                        // Check if text was cut off, if it was, give it a different color
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            // Color C2 and clickable mark a truncated field. The else branch
                            // restores A4 and non-clickable, which matters when a recycled view
                            // held truncated text before.
                            tvContent.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
                            tvContent.setClickable(true);
                            LogUtils.log("文字展示Text is ellipsized");
                        } else {
                            tvContent.setClickable(false);
                            tvContent.setTextColor(App.getInstance().getResources().getColor(R.color.A4));
                        }
                    }
                } else {
                    // Without a layout, the color and clickable state are left unchanged.
                    LogUtils.log("文字展示Layout is null");
                }
            }
        });
    }

}
