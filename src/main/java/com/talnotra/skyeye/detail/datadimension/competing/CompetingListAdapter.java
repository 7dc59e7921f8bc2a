/*
 * Renders each competing-product row for the paged list; the items, page size and graph id go to
 * the base adapter through the constructor, and getView fills a recycled row from one RowsBean.
 * The company name opens the company detail screen when the row has a graph id. The product, date
 * and business texts open a dialog with their full text only when the text was cut off. Colour
 * shows which texts respond to a tap: C2 for tappable and A4 for plain.
 */
package com.talnotra.skyeye.detail.datadimension.competing;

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
import com.talnotra.skyeye.bean.CompetingBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.QrCodeDialog;
import com.talnotra.skyeye.widget.textview.CopyTextView;

import java.util.List;

public class CompetingListAdapter extends BaseDataListAdapter<CompetingBean.DataBean.PageBean.RowsBean> implements DetailJumpListener {

    public CompetingListAdapter(Context context, List<CompetingBean.DataBean.PageBean.RowsBean> items, PullToRefreshListView listView, int pageSize, long graphId) {
        super(context, items, listView, pageSize, graphId);
    }

    /**
     * Rows are read straight from items in getView, not through getItem.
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
        ViewHolder viewHolder;
        // Holder reuse: a new row is inflated and bound once, and a recycled row takes its holder
        // back from the view tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_competing_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CompetingBean.DataBean.PageBean.RowsBean row = items.get(position);
        // Only the first row shows the top divider; the else branch is needed because a recycled
        // row may have been the first one before.
        if (position == 0) {
            viewHolder.topDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topDivider.setVisibility(View.GONE);
        }
        if (row != null) {
            //iconUrl
            String icon = row.getIcon();
            // An empty icon sets a null URI so a recycled row does not keep the previous row's
            // image.
            if (!StringUtils.isEmptyOrNull(icon)) {
                viewHolder.competingIconIv.setImageURI(Uri.parse(icon));
            } else {
                viewHolder.competingIconIv.setImageURI((Uri) null);
            }
            //竞品产品名称
            viewHolder.competingProduct.setText(StringUtils.orPlaceholder(row.getJingpinProduct()));
            //成立时间
            viewHolder.competingDateTv.setText(StringUtils.orPlaceholder(StringUtils.formatDate(row.getDate())));
            //业务
            viewHolder.competingYewuTv.setText(StringUtils.orPlaceholder(row.getYewu()));
            //融资 round
            viewHolder.compentingRound.setText(StringUtils.orPlaceholder(row.getRound()));
            //companyName
            viewHolder.competingCompanysTv.setText(StringUtils.orPlaceholder(row.getCompanyName()));
            //设置点击监听
            viewHolder.competingCompanysTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id comes from the row captured when this view was bound, so a recycled
                    // row clicks through to its current item.
                    String graphId = row.getGraphId();
                    if (!StringUtils.isEmptyOrNull(graphId)) {
                        // Type 2 is the only type goDetail handles, and it does not read the name,
                        // cid or flag arguments; a graph id that is not a number makes
                        // Long.valueOf throw.
                        goDetail((byte) 2,
                                Long.valueOf(StringUtils.isEmptyOrNull(graphId) ? "0" : graphId),
                                "",
                                0,
                                false);
                    }
                }
            });
            // Must come after setOnClickListener, which makes the view clickable; this then turns
            // clicking off again for rows without a graph id and greys the text to A4.
            if (!StringUtils.isEmptyOrNull(row.getGraphId())){
                viewHolder.competingCompanysTv.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
                viewHolder.competingCompanysTv.setClickable(true);
            }else {
                viewHolder.competingCompanysTv.setTextColor(App.getInstance().getResources().getColor(R.color.A4));
                viewHolder.competingCompanysTv.setClickable(false);
            }
            //竞品产品名称
            viewHolder.competingProduct.setOnClickListener(copyClickListener);

            // Shows the full text in a dialog titled for this field; empty text opens nothing.
            viewHolder.competingDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null && v instanceof TextView) {
                        String text = String.valueOf(((TextView) v).getText());
                        if (!StringUtils.isEmptyOrNull(text)) {
                            QrCodeDialog dialog = new QrCodeDialog(context);
                            dialog.inflateLayout(2).setIntroTitle(StringUtils.orPlaceholder("成立日期")).setContent(text).setIntroButtonDismiss()
                                    .show();
                        }
                    }
                }
            });

            viewHolder.competingYewuTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null && v instanceof TextView) {
                        String text = String.valueOf(((TextView) v).getText());
                        if (!StringUtils.isEmptyOrNull(text)) {
                            QrCodeDialog dialog = new QrCodeDialog(context);
                            dialog.inflateLayout(2).setIntroTitle(StringUtils.orPlaceholder("竞品业务")).setContent(text).setIntroButtonDismiss()
                                    .show();
                        }
                    }
                }
            });

            // Runs after the listeners are set, so it decides the final clickable state: a field
            // whose text fits stays unclickable, so its dialog opens only for cut-off text.
            adjustEllipsis(viewHolder.competingProduct);
            adjustEllipsis(viewHolder.competingDateTv);
            adjustEllipsis(viewHolder.competingYewuTv);
        } else {
            //否则，显示nullString
            viewHolder.competingIconIv.setImageURI((Uri) null);
            // A null row shows the unpublished text in every field; the listeners and colours from
            // the row last bound to this view stay as they were.
            viewHolder.competingProduct.setText(StringUtils.getResString(R.string.data_unpublished));
            viewHolder.competingDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
            viewHolder.competingYewuTv.setText(StringUtils.getResString(R.string.data_unpublished));
            viewHolder.compentingRound.setText(StringUtils.getResString(R.string.data_unpublished));
            viewHolder.competingCompanysTv.setText(StringUtils.getResString(R.string.data_unpublished));
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.competing_icon_iv)
        SimpleDraweeView competingIconIv;
        @Bind(R.id.competing_product)
        TextView competingProduct;
        @Bind(R.id.competing_yewu_tv)
        TextView competingYewuTv;
        @Bind(R.id.competing_date_tv)
        TextView competingDateTv;
        @Bind(R.id.compenting_round)
        TextView compentingRound;
        @Bind(R.id.competing_companys_tv)
        CopyTextView competingCompanysTv;
        @Bind(R.id.top_divider)
        View topDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only type 2 starts an activity, passing id under the graph-id extra key; any other type does
     * nothing.
     */
    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        switch (type) {
            case 2://进入公司详情
                Intent intent = new Intent(context, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Runs in a posted step because getLayout is null until the text has been laid out; if it is
     * still null, nothing changes. Example: a product name cut short on its last line has an
     * ellipsis count above 0, so it turns C2 and tappable, while a name that fits has 0 and turns
     * A4.
     */
    private void adjustEllipsis(final TextView textView) {
        textView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = textView.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    LogUtils.log("文字展示lines = " + lines);
                    if (lines > 0) {
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            textView.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
                            textView.setClickable(true);
                            LogUtils.log("文字展示Text is ellipsized");
                        } else {
                            textView.setClickable(false);
                            textView.setTextColor(App.getInstance().getResources().getColor(R.color.A4));
                        }
                    }
                } else {
                    LogUtils.log("文字展示Layout is null");
                }
            }
        });
    }

    /**
     * One listener serves every row's product name, since it reads the text from the tapped view
     * rather than from a row.
     */
    private View.OnClickListener copyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null && v instanceof TextView) {
                String text = String.valueOf(((TextView) v).getText());
                if (!StringUtils.isEmptyOrNull(text)) {
                    QrCodeDialog dialog = new QrCodeDialog(context);
                    dialog.inflateLayout(2).setIntroTitle(StringUtils.orPlaceholder("竞品名称")).setContent(text).setIntroButtonDismiss()
                            .show();
                }
            }
        }
    };


}
