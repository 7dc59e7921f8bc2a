/*
 * Draws each outward investment result as a list row, using the base class's item list, context,
 * page size and sourceId. getView reuses row views through a ViewHolder kept in the view tag. It
 * fills in the amount, registration status, legal person, capital and score, falling back to a
 * default where values are missing. The company name is clickable only when the row has both an id
 * and a type. A tap becomes a goDetail call on the navigator, with the row type mapped into the
 * listener's own numbering.
 */
package com.talnotra.skyeye.detail.datadimension.outinvest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.OutInvestBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

public class OutInvestListAdapter extends BaseDataListAdapter<OutInvestBean.DataBean.ResultBean> {

    /**
     * Receives row taps. It may be null, in which case taps do nothing.
     */
    private DetailJumpListener navigator;

    public OutInvestListAdapter(Context context, List<OutInvestBean.DataBean.ResultBean> items,
                                PullToRefreshListView pullToRefreshListView,
                                int pageSize, long sourceId, DetailJumpListener navigator) {
        super(context, items, pullToRefreshListView, pageSize, sourceId);
        this.navigator = navigator;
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_outinvest_list, null);
            holder = new ViewHolder(convertView);
            // The holder is stored in the view's tag so a recycled view skips the inflate and the
            // field lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OutInvestBean.DataBean.ResultBean resultBean = items.get(position);
        //第一条顶线条显示
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }
        String regStatus = resultBean.getRegStatus();
        final String name = resultBean.getName();
        final int type = resultBean.getType();
        final long id = resultBean.getId();
        String amount = resultBean.getAmount();
        int percentileScore = resultBean.getPencertileScore();
        // The score is divided by 100 using integer division, which drops the remainder, e.g. 8765
        // becomes 87 and 99 becomes 0.
        if (percentileScore != 0) {
            percentileScore = percentileScore/100;
        }

        // A missing amount or the exact text "0.0" shows the not-public label. Anything else gets
        // the unit appended, e.g. "500.0" becomes "500.0万元".
        if (StringUtils.isEmptyOrNull(amount) || amount.equalsIgnoreCase("0.0")) {
            holder.outinvestAmountTv.setText("未公开");
        } else {
            amount += "万元";
            holder.outinvestAmountTv.setText(StringUtils.orDefault(amount, "未公开"));
        }
        holder.outinvestCompanyNameTv.setText(StringUtils.orPlaceholder(name));
        /* 点击条目跳转详情 */
        holder.outinvestCompanyNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (navigator != null) {
                    switch (type) {
                        case 1://公司
                            // The numbering is reversed: row type 1 becomes jump type 2, row type
                            // 2 becomes jump type 1, and any other row type does nothing.
                            navigator.goDetail((byte) 2, id, name, 0, false);
                            break;
                        case 2://人
                            // A person jump passes the adapter's sourceId (the company this list
                            // belongs to) as cid.
                            navigator.goDetail((byte) 1, id, name, sourceId, false);
                            break;
                    }
                }
            }
        });

        /* 设置点击按钮（TextView）的可点击状态 */
        if (id == 0 || type == 0) {
            // Rows with an id or type of 0 lose their click and use color A1 instead of C2. This
            // is reset on every bind because views are recycled.
            holder.outinvestCompanyNameTv.setClickable(false);
            holder.outinvestCompanyNameTv.setTextColor(App.getInstance().getResources().getColor(R.color.A1));
        } else {
            holder.outinvestCompanyNameTv.setClickable(true);
            holder.outinvestCompanyNameTv.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
        }

        /* 判断注册状态是否为空 */
        if (StringUtils.isEmptyOrNull(regStatus)) {
            // INVISIBLE rather than GONE keeps the status tag's space, so the row layout does not
            // shift.
            holder.outinvestRegStatusTv.setVisibility(View.INVISIBLE);
        } else {
            holder.outinvestRegStatusTv.setVisibility(View.VISIBLE);
            // Removes a trailing bracketed note, looking first for a half-width "(" and then for a
            // full-width "（", e.g. "Active(open)" becomes "Active".
            int index = regStatus.lastIndexOf("(");
            if (index == -1) {
                index = regStatus.lastIndexOf("（");
            }
            if (index != -1) {
                regStatus = regStatus.substring(0, index);
            }
            holder.outinvestRegStatusTv.setText(StringUtils.orPlaceholder(regStatus));
            // Statuses containing the revoked or logged-out resource text get D7 colors and
            // background; all other statuses get C2.
            if (regStatus.contains(StringUtils.getResString(R.string.status_type_revoke)) || regStatus.contains(StringUtils.getResString(R.string.status_type_logout))) {
                holder.outinvestRegStatusTv.setTextColor(UiUtils.getColor(R.color.D7));
                holder.outinvestRegStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_d7_a10_2));
            } else {
                holder.outinvestRegStatusTv.setTextColor(UiUtils.getColor(R.color.C2));
                holder.outinvestRegStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
            }
        }

        holder.outinvestLegalTv.setText(StringUtils.orPlaceholder(resultBean.getLegalPersonName()));
        holder.outinvestRegCapitalTv.setText(StringUtils.orDefault(resultBean.getRegCapital(), "未公开"));

        // percentileScore is an int, so the text is always digits, e.g. "0" when the score is
        // zero.
        holder.outinvestScoreTv.setText(StringUtils.orDefault(String.valueOf(percentileScore), "未公开"));

        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind when the holder is created, so they are ready before
     * getView first reads them.
     */
    static class ViewHolder {
        @Bind(R.id.outinvest_company_name_tv)
        TextView outinvestCompanyNameTv;
        @Bind(R.id.outinvest_reg_status_tv)
        TextView outinvestRegStatusTv;
        @Bind(R.id.outinvest_legal_tv)
        TextView outinvestLegalTv;
        @Bind(R.id.outinvest_reg_capital_tv)
        TextView outinvestRegCapitalTv;
        @Bind(R.id.outinvest_amount_tv)
        TextView outinvestAmountTv;
        @Bind(R.id.outinvest_score_tv)
        TextView outinvestScoreTv;
        @Bind(R.id.top_divider)
        View topDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
