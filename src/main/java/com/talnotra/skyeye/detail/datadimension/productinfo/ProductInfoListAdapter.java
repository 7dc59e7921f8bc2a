/*
 * Renders the rows of the product-info list. getView inflates or reuses a row and fills icon,
 * name, classes and brief, with placeholder text when a value is missing. Taps on the three texts
 * open a dialog that shows that text. updateEllipsisState then highlights, and leaves clickable,
 * only the texts that were cut off. The item list, context and paging come from
 * BaseDataListAdapter; the activity feeds pages in through updateItems.
 */
package com.talnotra.skyeye.detail.datadimension.productinfo;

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
import com.talnotra.skyeye.bean.ProductInfoBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.QrCodeDialog;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/**
 * 产品信息列表
 */

public class ProductInfoListAdapter extends BaseDataListAdapter<ProductInfoBean.DataBean.ItemsBean> {

    /**
     * Passes the list view, the page size (the activity uses 20) and graphId on to the base
     * adapter.
     */
    public ProductInfoListAdapter(Context context, List<ProductInfoBean.DataBean.ItemsBean> items, PullToRefreshListView pullToRefreshListView, int PageSize, long graphId) {
        super(context, items, pullToRefreshListView, PageSize, graphId);
    }

    /**
     * Returns null for every position, and getItemId returns 0; rows are read straight from items
     * in getView.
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
        // A recycled row carries its ViewHolder in its tag, so the view lookups happen only once
        // per inflated row.
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_product_info_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ProductInfoBean.DataBean.ItemsBean itemsBean = items.get(position);
        // Only the first row shows the top divider; recycled rows must reset it either way.
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }
        if (itemsBean != null) {
            String icon = itemsBean.getIcon();
            // A missing icon clears the image, so a recycled row does not keep the previous item's
            // icon.
            if (!StringUtils.isEmptyOrNull(icon)) {
                holder.productinfoIconIv.setImageURI(Uri.parse(icon));
            } else {
                holder.productinfoIconIv.setImageURI((Uri) null);
            }
            holder.productinfoFilterNameTv.setText(StringUtils.orPlaceholder(itemsBean.getFilterName()));
            holder.productinfoClassesTv.setText(StringUtils.orPlaceholder(itemsBean.getClasses()));
            // Line-break tags are stripped; for example, "a<br/>b" shows as "ab". An empty brief
            // shows the unpublished text instead.
            if (!StringUtils.isEmptyOrNull(itemsBean.getBrief())) {
                holder.productinfoBriefTv.setText(itemsBean.getBrief().replaceAll("<br/>", ""));
            } else {
                holder.productinfoBriefTv.setText(StringUtils.getResString(R.string.data_unpublished));
            }
            // The name uses the shared textClickListener. Classes and brief get a new listener on
            // each bind that differs only in the dialog title.
            holder.productinfoFilterNameTv.setOnClickListener(textClickListener);
            holder.productinfoClassesTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a non-empty TextView text opens the dialog, showing the full text under
                    // the "产品类型" title.
                    if (v != null) {
                        if (v instanceof TextView) {
                            String s = String.valueOf(((TextView) v).getText());
                            if (!StringUtils.isEmptyOrNull(s)) {
                                new QrCodeDialog(context).inflateLayout(2).setIntroTitle(StringUtils.orPlaceholder("产品类型")).setContent(s).setIntroButtonDismiss().show();
                            }

                        }
                    }
                }
            });
            holder.productinfoBriefTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null) {
                        if (v instanceof TextView) {
                            String s = String.valueOf(((TextView) v).getText());
                            if (!StringUtils.isEmptyOrNull(s)) {
                                new QrCodeDialog(context)
                                        .inflateLayout(2)
                                        .setIntroTitle(StringUtils.orPlaceholder("产品描述"))
                                        .setContent(s)
                                        .setIntroButtonDismiss()
                                        .show();
                            }

                        }
                    }
                }
            });
            // setOnClickListener has just made these views clickable. The ellipsis check runs
            // later and decides the final clickable state and color for the new text.
            updateEllipsisState(holder.productinfoFilterNameTv);
            updateEllipsisState(holder.productinfoClassesTv);
            updateEllipsisState(holder.productinfoBriefTv);
        } else {
            // A null item shows the unpublished text in all three fields and clears the icon.
            holder.productinfoIconIv.setImageURI((Uri) null);
            holder.productinfoFilterNameTv.setText(StringUtils.getResString(R.string.data_unpublished));
            holder.productinfoClassesTv.setText(StringUtils.getResString(R.string.data_unpublished));
            holder.productinfoBriefTv.setText(StringUtils.getResString(R.string.data_unpublished));
        }

        return convertView;
    }

    /**
     * Opens AllTextActivity with the full text and auto_close false. Start-up failures are logged
     * rather than thrown.
     */
    @Override
    protected void showAllText(String text) {
        try {
            Intent intent = new Intent(context, AllTextActivity.class);
            intent.putExtra("all_text", text);
            intent.putExtra("auto_close", false);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("展示全部文字出错\n内容：\n" + text + "原因：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Shared listener for the name text; it shows the tapped text in a dialog titled "产品名称".
     */
    private View.OnClickListener textClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null) {
                if (v instanceof TextView) {
                    String s = String.valueOf(((TextView) v).getText());
                    if (!StringUtils.isEmptyOrNull(s)) {
                        new QrCodeDialog(context).inflateLayout(2).setIntroTitle(StringUtils.orPlaceholder("产品名称")).setContent(s).setIntroButtonDismiss().show();
                    }

                }
            }
        }
    };

    /**
     * Holds one row's views; the constructor binds them by id.
     */
    static class ViewHolder {
        @Bind(R.id.top_divider)
        View topDivider;
        @Bind(R.id.productinfo_icon_iv)
        SimpleDraweeView productinfoIconIv;
        @Bind(R.id.productinfo_filter_name_tv)
        TextView productinfoFilterNameTv;
        @Bind(R.id.productinfo_classes_tv)
        TextView productinfoClassesTv;
        @Bind(R.id.productinfo_brief_tv)
        TextView productinfoBriefTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    // 文字被省略时高亮并可点击查看全部
    private void updateEllipsisState(final TextView textView) {
        // Posting defers the check until after the text view is laid out, since getLayout returns
        // null before then.
        textView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = textView.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    LogUtils.debug("文字展示lines = " + lines);
                    if (lines > 0) {
                        // Only the last line's ellipsis count is checked. For example, a two-line
                        // text cut off at line index 1 turns color C2 and stays clickable;
                        // otherwise it turns A4 and is not clickable.
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            textView.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
                            textView.setClickable(true);
                            LogUtils.debug("文字展示Text is ellipsized");
                        } else {
                            textView.setClickable(false);
                            textView.setTextColor(App.getInstance().getResources().getColor(R.color.A4));
                        }
                    }
                } else {
                    LogUtils.debug("文字展示Layout is null");
                }
            }
        });
    }
}
