/*
 * Fills a fixed 17-row list from one year-report record, YearReportDetailBean.DataBean.
 * getItemViewType maps each row position to one of four row layouts. getView inflates that layout
 * once and keeps its holder in a view tag, then reads the holder back from the tag when the view
 * is reused. A switch on the position then writes fixed labels and the record's fields, each
 * passed through StringUtils.orPlaceholder, into the holder's text views. The position lists in
 * getItemViewType and in getView's switch must agree, or a row would use a holder that was left
 * null.
 */
package com.talnotra.skyeye.detail.datadimension.yearreport;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.YearReportDetailBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

public class YearReportDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The record every row reads from; when it is null, getView returns the inflated rows without
     * writing any text.
     */
    private YearReportDetailBean.DataBean data;
    /**
     * These four values double as ListView view-type indexes, so they must stay within 0 to
     * getViewTypeCount() - 1.
     */
    private final int TYPE_BAR = 0;
    private final int TYPE_TITLE = 1;
    private final int TYPE_BLOCK = 2;
    private final int TYPE_DOUBLE = 3;
    private DetailJumpListener detailCallback;

    public YearReportDetailAdapter(YearReportDetailBean.DataBean data, Context context) {
        this.data = data;
        // The callback is kept only when the hosting context implements DetailJumpListener;
        // otherwise it stays null.
        this.detailCallback = (context instanceof DetailJumpListener) ? (DetailJumpListener) context : null;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count is fixed at 17, positions 0 to 16, whatever the record holds, and each
        // position has a case in getView.
        return 17;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
            case 8:
            case 11:
                return TYPE_BAR;
            case 1:
            case 9:
                return TYPE_TITLE;
            case 2:
            case 3:
            case 10:
                return TYPE_BLOCK;
            default:
                return TYPE_DOUBLE;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Four view types let the ListView keep a separate pool of recycled rows for each layout.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // 根据需要加载layout
        View view = convertView;
        BarViewHolder barHolder = null;
        SingleTitleHolder titleHolder = null;
        BlockViewHolder blockHolder = null;
        DoubleViewHolder doubleHolder = null;
        // Only the holder matching this type gets assigned below, so the other three stay null for
        // this call.
        int type = getItemViewType(position);
        // A new row is inflated and its holder stored under a per-type tag key. Bar uses type_1,
        // title type_2, double type_3 and block type_4.
        if (null == view) {
            switch (type) {
                case TYPE_BAR:
                    view = inflater.inflate(R.layout.item_block_bar, null);
                    barHolder = new BarViewHolder(view);
                    view.setTag(R.id.type_1, barHolder);
                    break;
                case TYPE_TITLE:
                    view = inflater.inflate(R.layout.item_singe_title, null);
                    titleHolder = new SingleTitleHolder(view);
                    view.setTag(R.id.type_2, titleHolder);
                    break;
                case TYPE_BLOCK:
                    view = inflater.inflate(R.layout.item_block_view, null);
                    blockHolder = new BlockViewHolder(view);
                    view.setTag(R.id.type_4, blockHolder);
                    break;
                case TYPE_DOUBLE:
                    view = inflater.inflate(R.layout.item_double_view, null);
                    doubleHolder = new DoubleViewHolder(view);
                    view.setTag(R.id.type_3, doubleHolder);
                    break;
            }
        } else {
            // The ListView hands back a convertView only from the same view-type pool, so the tag
            // key for this type always holds the matching holder.
            switch (type) {
                case TYPE_BAR:
                    barHolder = (BarViewHolder) view.getTag(R.id.type_1);
                    break;
                case TYPE_TITLE:
                    titleHolder = (SingleTitleHolder) view.getTag(R.id.type_2);
                    break;
                case TYPE_BLOCK:
                    blockHolder = (BlockViewHolder) view.getTag(R.id.type_4);
                    break;
                case TYPE_DOUBLE:
                    doubleHolder = (DoubleViewHolder) view.getTag(R.id.type_3);
                    break;
            }
        }

        if (data != null) {
            switch (position) {
                case 0:
                    barHolder.tvBlockBar.setText("基本信息");
                    break;
                case 1:
                    titleHolder.tvSingleTitle.setText(StringUtils.orPlaceholder(data.getName()));
                    // Rows 1 and 9 can share a recycled title view, so each sets its own text size
                    // and gravity every time: 16dp with vertical centering here, 14dp fully
                    // centered at row 9.
                    titleHolder.tvSingleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getAppResources().getDimensionPixelSize(R.dimen.base16dp));
                    titleHolder.tvSingleTitle.setGravity(Gravity.CENTER_VERTICAL);
                    break;
                case 2:
                    // Row 2 pairs the registered capital with the employee count, and row 3 pairs
                    // the legal certificate number with the unified social credit code.
                    blockHolder.tvLeftTitle.setText("开办资金（万元）");
                    blockHolder.tvLeftContent.setText(StringUtils.orPlaceholder(data.getRegCapital()));
                    blockHolder.tvRightTitle.setText("从业人员");
                    blockHolder.tvRightContent.setText(StringUtils.orPlaceholder(data.getEmployee()));
                    break;
                case 3:
                    blockHolder.tvLeftTitle.setText("法人证书号");
                    blockHolder.tvLeftContent.setText(StringUtils.orPlaceholder(data.getLegalCertNo()));
                    blockHolder.tvRightTitle.setText("统一社会信用代码");
                    blockHolder.tvRightContent.setText(StringUtils.orPlaceholder(data.getUsCreditCode()));
                    break;
                case 4:
                    doubleHolder.tvTitle.setText("经费来源");
                    doubleHolder.tvContent.setText(StringUtils.orPlaceholder(data.getExpendSource()));
                    break;
                case 5:
                    doubleHolder.tvTitle.setText("举办单位");
                    doubleHolder.tvContent.setText(StringUtils.orPlaceholder(data.getHoldUnit()));
                    break;
                case 6:
                    doubleHolder.tvTitle.setText("住所");
                    doubleHolder.tvContent.setText(StringUtils.orPlaceholder(data.getAddress()));
                    break;
                case 7:
                    doubleHolder.tvTitle.setText("宗旨和业务范围");
                    doubleHolder.tvContent.setText(StringUtils.orPlaceholder(data.getScope()));
                    break;
                case 8:
                    barHolder.tvBlockBar.setText("财产损益情况");
                    break;
                case 9:
                    titleHolder.tvSingleTitle.setText("资产损益情况 净资产合计（所有者权益合计）");
                    titleHolder.tvSingleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getAppResources().getDimensionPixelSize(R.dimen.base14dp));
                    titleHolder.tvSingleTitle.setGravity(Gravity.CENTER);
                    break;
                case 10:
                    blockHolder.tvLeftTitle.setText("年初数（万元）");
                    blockHolder.tvLeftContent.setText(StringUtils.orPlaceholder(data.getBeginProperty()));
                    blockHolder.tvRightTitle.setText("期末数（万元）");
                    blockHolder.tvRightContent.setText(StringUtils.orPlaceholder(data.getEndProperty()));
                    break;
                case 11:
                    barHolder.tvBlockBar.setText("其他信息");
                    break;
                // Rows 12 to 16 read situation1, situation3, situation4, situation5 and
                // situation2, in that order, so the getter number does not follow the row number.
                case 12:
                    doubleHolder.tvTitle.setText("对《条例》和实施细则有关变更登记规定的执行情况");
                    doubleHolder.tvContent.setText(StringUtils.orPlaceholder(data.getSituation1()));
                    break;
                case 13:
                    doubleHolder.tvTitle.setText("相关资质认可和执业许可证明文件以及有效期");
                    doubleHolder.tvContent.setText(StringUtils.orPlaceholder(data.getSituation3()));
                    break;
                case 14:
                    doubleHolder.tvTitle.setText("受奖惩评估及诉讼投诉情况");
                    doubleHolder.tvContent.setText(StringUtils.orPlaceholder(data.getSituation4()));
                    break;
                case 15:
                    doubleHolder.tvTitle.setText("接受捐赠资助及其使用情况");
                    doubleHolder.tvContent.setText(StringUtils.orPlaceholder(data.getSituation5()));
                    break;
                case 16:
                    doubleHolder.tvTitle.setText("开展业务活动情况");
                    doubleHolder.tvContent.setText(StringUtils.orPlaceholder(data.getSituation2()));
                    break;
            }
        }
        return view;
    }

    // 标题栏
    static class BarViewHolder {
        @Bind(R.id.tv_block_bar)
        TextView tvBlockBar;

        BarViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class SingleTitleHolder {
        @Bind(R.id.tv_single_title)
        TextView tvSingleTitle;

        SingleTitleHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class BlockViewHolder {
        @Bind(R.id.tv_left_title)
        TextView tvLeftTitle;
        @Bind(R.id.tv_left_content)
        TextView tvLeftContent;
        @Bind(R.id.tv_right_title)
        TextView tvRightTitle;
        @Bind(R.id.tv_right_content)
        TextView tvRightContent;

        BlockViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for the default row type: one title line and one content line.
     */
    static class DoubleViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;

        DoubleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
