/*
 * Renders trademark records as list rows with a picture, name, application date, registration
 * number, class and status, and reuses row views through a ViewHolder kept in each view's tag.
 * getView fills a row from items, shows a header carrying keyword only on the first row and hides
 * the divider only on the last. Tapping the name, class or status cell opens a dialog with that
 * cell's full text. checkEllipsis, run after layout, leaves those cells tappable and recolored
 * only when their text was cut short. setKeyword only stores the value, so only rows bound
 * afterwards show it.
 */
package com.talnotra.skyeye.detail.datadimension.trademark;

import android.content.Context;
import android.net.Uri;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.TrademarkBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.QrCodeDialog;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class TrademarkListAdapter extends BaseDataListAdapter<TrademarkBean.DataBean.ItemsBean> {
    /**
     * Header text for row 0; it is null until setKeyword is called.
     */
    private String keyword;

    public TrademarkListAdapter(Context context, List<TrademarkBean.DataBean.ItemsBean> items, PullToRefreshListView ptrTmList, int pageSize, long graphId) {
        super(context, items, ptrTmList, pageSize, graphId);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled convertView already carries its ViewHolder in the tag, so inflation and
        // binding happen only for new rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_trademark_list, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        TrademarkBean.DataBean.ItemsBean itemsBean = items.get(position);
        // Both branches run on every call because a recycled row may have last been row 0 or the
        // last row. For example, with 5 items, row 0 shows the header, row 4 hides the divider,
        // and rows 1 to 3 hide the header and show the divider.
        if (position == 0) {
            vh.firmBrandsCountLl.setVisibility(View.VISIBLE);
            vh.firmBrandsCountTv.setText(keyword);
        } else {
            vh.firmBrandsCountLl.setVisibility(View.GONE);
        }
        if (position == items.size() - 1) {
            vh.bottomDivider.setVisibility(View.GONE);
        } else {
            vh.bottomDivider.setVisibility(View.VISIBLE);
        }
        // Each cell's text passes through orPlaceholder, and the date is first turned into text by
        // formatTimestamp from getAppDate.
        vh.tvBrandName.setText(StringUtils.orPlaceholder(itemsBean.getTmName()));
        vh.tvBrandTime.setText(StringUtils.orPlaceholder(StringUtils.formatTimestamp(itemsBean.getAppDate())));
        vh.tvBrandNum.setText(StringUtils.orPlaceholder(itemsBean.getRegNo()));
        vh.tvBrandCls.setText(StringUtils.orPlaceholder(itemsBean.getIntCls()));
        vh.tvBrandState.setText(StringUtils.orPlaceholder(itemsBean.getCategory()));
        vh.tvBrandName.setOnClickListener(brandNameClickListener);
        // A new listener is made on each bind. It reads the tapped cell's current text, so it
        // stays right for whatever item the recycled row now holds. Empty text opens no dialog.
        vh.tvBrandCls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != null && v instanceof TextView) {
                    TextView tv = (TextView) v;
                    String msg = String.valueOf(tv.getText());
                    if (!StringUtils.isEmptyOrNull(msg)) {
                        new QrCodeDialog(context)
                                .inflateLayout(2)
                                .setIntroTitle(StringUtils.orPlaceholder("商标类别"))
                                .setContent(msg)
                                .setIntroButtonDismiss()
                                .show();
                    }
                }
            }
        });
        vh.tvBrandState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != null && v instanceof TextView) {
                    TextView tv = (TextView) v;
                    String msg = String.valueOf(tv.getText());
                    if (!StringUtils.isEmptyOrNull(msg)) {
                        new QrCodeDialog(context)
                                .inflateLayout(2)
                                .setIntroTitle(StringUtils.orPlaceholder("申请状态"))
                                .setContent(msg)
                                .setIntroButtonDismiss()
                                .show();
                    }
                }
            }
        });
        // These run after the setOnClickListener calls above, which make the views clickable, so
        // the posted check decides the final clickable state.
        checkEllipsis(vh.tvBrandState);
        checkEllipsis(vh.tvBrandName);
        checkEllipsis(vh.tvBrandCls);
        String tmPic = itemsBean.getTmPic();
        if (!StringUtils.isEmptyOrNull(tmPic)) {
            // Setting a null Uri when there is no picture clears the image left by the row's
            // previous item.
            vh.ivGvItem.setImageURI(Uri.parse(tmPic));
        } else {
            vh.ivGvItem.setImageURI((Uri) null);
        }
        return convertView;
    }

    /**
     * One instance serves all rows because it reads only the tapped view, not a position.
     */
    private View.OnClickListener brandNameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null && v instanceof TextView) {
                TextView tv = (TextView) v;
                String msg = String.valueOf(tv.getText());
                if (!StringUtils.isEmptyOrNull(msg)) {
                    new QrCodeDialog(context)
                            .inflateLayout(2)
                            .setIntroTitle(StringUtils.orPlaceholder("商标名称"))
                            .setContent(msg)
                            .setIntroButtonDismiss()
                            .show();
                }
            }
        }
    };

    // Highlights and enables clicking on the text view only when its text is ellipsized
    private void checkEllipsis(final TextView contentTextView) {
        // Posted so it runs after the view's next layout, when getLayout reflects the new text.
        // Only the last line is checked. If getEllipsisCount(lines - 1) returns, say, 7, the text
        // turns C2 and becomes clickable; at 0 it turns A2 and stops taking clicks. With a null
        // layout nothing changes, so the view stays clickable from its listener.
        contentTextView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = contentTextView.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    LogUtils.debug("文字展示lines = " + lines);
                    if (lines > 0) {
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            contentTextView.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
                            contentTextView.setClickable(true);
                            LogUtils.debug("文字展示Text is ellipsized");
                        } else {
                            contentTextView.setClickable(false);
                            contentTextView.setTextColor(App.getInstance().getResources().getColor(R.color.A2));
                        }
                    }
                } else {
                    LogUtils.debug("文字展示Layout is null");
                }
            }
        });
    }

    static
    class ViewHolder {
        @Bind(R.id.iv_gv_item)
        SimpleDraweeView ivGvItem;
        @Bind(R.id.tv_brand_name)
        TextView tvBrandName;
        @Bind(R.id.tv_brand_time)
        TextView tvBrandTime;
        @Bind(R.id.tv_brand_num)
        TextView tvBrandNum;
        @Bind(R.id.tv_brand_cls)
        TextView tvBrandCls;
        @Bind(R.id.tv_brand_state)
        TextView tvBrandState;
        @Bind(R.id.firm_brands_count_tv)
        TextView firmBrandsCountTv;
        @Bind(R.id.firm_brands_count_ll)
        LinearLayout firmBrandsCountLl;
        @Bind(R.id.bottom_divider)
        View bottomDivider;

        ViewHolder(View view) {
            // Fills the @Bind fields from view through
            // TrademarkListAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
