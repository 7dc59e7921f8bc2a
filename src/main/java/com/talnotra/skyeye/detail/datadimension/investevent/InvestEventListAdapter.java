/*
 * Shows investment event rows in a pull-to-refresh list. Each row shows an icon, product, date,
 * amount, round and a line of investing companies. The companies arrive as a single brace-wrapped
 * string: parseCompanys splits it into name/id beans, and buildCompanyTags lays these out as text
 * tags in a FlowLayout. A tag whose id is not empty opens FirmDetailActivity through goDetail with
 * that id. The items list, context and paging setup come from BaseDataListAdapter through the
 * constructor.
 */
package com.talnotra.skyeye.detail.datadimension.investevent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CompanysBean;
import com.talnotra.skyeye.bean.InvestEventBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.FlowLayout;
import com.talnotra.skyeye.widget.textview.CopyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资事件
 */
public class InvestEventListAdapter extends BaseDataListAdapter<InvestEventBean.DataBean.PageBean.RowsBean> implements DetailJumpListener {
    public InvestEventListAdapter(Context context, List<InvestEventBean.DataBean.PageBean.RowsBean> items, PullToRefreshListView listViewNormal, int pageSize, long graphId) {
        super(context, items, listViewNormal, pageSize, graphId);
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
        // Rows are reused: the holder is stored in the view's tag on first inflate and read back
        // from it afterwards.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_invest_event_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        InvestEventBean.DataBean.PageBean.RowsBean bean = items.get(position);
        if (bean != null) {
            //icon
            if (!StringUtils.isEmptyOrNull(bean.getIcon())) {
                Uri uri = Uri.parse(bean.getIcon());
                viewHolder.investeventIconIv.setImageURI(uri);
            } else {
                // Clearing the image keeps a reused row from showing the previous row's icon.
                viewHolder.investeventIconIv.setImageURI((Uri) null);
            }
            //product
            viewHolder.investeventProductTv.setText(StringUtils.orPlaceholder(bean.getProduct()));
            //date
            String formatTzdate = StringUtils.formatDate(bean.getTzdate());
            viewHolder.investeventTzdateTv.setText(StringUtils.orPlaceholder(formatTzdate));
            //money
            viewHolder.investeventMoneyTv.setText(StringUtils.orPlaceholder(bean.getMoney()));
            //lunci
            viewHolder.investeventLunciTv.setText(StringUtils.orPlaceholder(bean.getLunci()));
            //companys
            List<CompanysBean> companyslist = parseCompanys(bean.getRongzi_map());
            // The container is emptied first so reused rows don't stack tag layouts; when parsing
            // yields null, it stays empty.
            viewHolder.investeventCompanysLl.removeAllViews();
            if (companyslist != null) {
                viewHolder.investeventCompanysLl.addView(buildCompanyTags(companyslist));
            }
        }
        return convertView;
    }

    /**
     * 将Map数据转为List
     */
    private List<CompanysBean> parseCompanys(String mapstr) {
        // Example: "{Alpha:12,Beta}" loses its braces to become "Alpha:12,Beta", splits into
        // "Alpha:12" and "Beta", and gives Alpha with id "12" and Beta with id "". A null or empty
        // string, or "{}", returns null instead of a list.
        List<CompanysBean> items = null;
        if (!StringUtils.isEmptyOrNull(mapstr) && !StringUtils.isEmptyOrNull(mapstr.replace("{", "").replace("}", ""))) {
            items = new ArrayList<>();
            String[] companies = mapstr.replace("{", "").replace("}", "").split(",");
            for (String company : companies) {
                CompanysBean bean = new CompanysBean();
                String[] value = company.split(":");
                // A part with more than one colon matches neither branch, so its bean is added
                // with no name or id set.
                if (value.length == 2) {
                    bean.setName(value[0]);
                    bean.setId(value[1]);
                } else if (value.length == 1) {
                    bean.setName(value[0]);
                    bean.setId("");
                }
                items.add(bean);
            }
        }
        return items;
    }

    private FlowLayout buildCompanyTags(List<CompanysBean> items) {
        // Tags are built with the application context and sized in dp, with 6dp side padding and
        // 6dp gaps both between tags and between lines.
        FlowLayout tagLayout = new FlowLayout(UiUtils.getAppContext());
        int padding = UiUtils.dipToPx(6);
        int verticalPadding = UiUtils.dipToPx(0);
        tagLayout.setPadding(padding, verticalPadding, padding, verticalPadding);
        tagLayout.setHorizontalSpacing(padding);
        tagLayout.setVerticalSpacing(padding);
        for (int i = 0; i < items.size(); i++) {
            final CompanysBean info = items.get(i);
            CopyTextView tv = new CopyTextView(UiUtils.getAppContext());
            final String name = info.getName();
            tv.setText(name);
            // Every tag except the last gets a separator drawable on its right, so three companies
            // show two separators.
            if (i != items.size() - 1) {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, UiUtils.getAppResources().getDrawable(R.drawable.line_having_drawable), null);
            }
            tv.setCompoundDrawablePadding(UiUtils.getAppResources().getDimensionPixelOffset(R.dimen.base8dp));
            // Names without an id get color A4 and names with an id get C2, which marks the tags
            // that respond to a tap.
            if (StringUtils.isEmptyOrNull(info.getId())) {
                tv.setTextColor(UiUtils.getAppResources().getColor(R.color.A4));
            } else {
                tv.setTextColor(UiUtils.getAppResources().getColor(R.color.C2));
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (name != null) {
                        if (!StringUtils.isEmptyOrNull(info.getId())) {
                            // The id must parse as a long; type 2 is the case goDetail turns into
                            // the firm detail screen.
                            goDetail((byte) 2, Long.valueOf(info.getId()), null, 0, false);
                        }
                    }
                }
            });
            tagLayout.addView(tv);
        }
        return tagLayout;
    }

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        switch (type) {
            case 2:
                Intent intent = new Intent(context, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Holds one row's views, bound from the row layout by ButterKnife in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.investevent_icon_iv)
        SimpleDraweeView investeventIconIv;
        @Bind(R.id.investevent_product_tv)
        TextView investeventProductTv;
        @Bind(R.id.investevent_tzdate_tv)
        TextView investeventTzdateTv;
        @Bind(R.id.investevent_money_tv)
        TextView investeventMoneyTv;
        @Bind(R.id.investevent_lunci_tv)
        TextView investeventLunciTv;
        @Bind(R.id.investevent_companys_ll)
        RelativeLayout investeventCompanysLl;
        @Bind(R.id.investevent_gofirm)
        LinearLayout investeventGofirm;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
