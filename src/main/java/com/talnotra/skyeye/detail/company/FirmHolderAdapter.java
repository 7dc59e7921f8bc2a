/*
 * Binds shareholder rows for a RecyclerView through BaseRecyclerAdapter. View type 0 uses
 * item_firm_holder and shows a shareholder's name, share percentage and company count. It also
 * shows either a logo image or a one-character badge. View type 1 uses item_firm_more. Both types
 * colour their badge with one of five logo backgrounds, chosen by looking up the row's layout
 * position in backgroundIndexes, which is filled once in the constructor.
 */
package com.talnotra.skyeye.detail.company;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.recycler.BaseRecyclerAdapter;
import com.talnotra.skyeye.adapters.common.RecyclerViewHolder;
import com.talnotra.skyeye.bean.HolderInfoBean;
import com.talnotra.skyeye.data.FirmHolderRvData;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;
import java.util.Random;

class FirmHolderAdapter extends BaseRecyclerAdapter<FirmHolderRvData> {

    private Random random = new Random();
    /**
     * Any value stored in backgroundIndexes is used as an index into these five backgrounds, so it
     * must be between 0 and 4.
     */
    private int[] logoBackgrounds = {R.drawable.logo_view_bg_p1, R.drawable.logo_view_bg_p2,
            R.drawable.logo_view_bg_p3, R.drawable.logo_view_bg_p4, R.drawable.logo_view_bg_p5};
    /* 头像背景的下标，按条目位置取用 */
    private int[] backgroundIndexes;

    public FirmHolderAdapter(Context context, List<FirmHolderRvData> list) {
        super(context, list);

        // bindItem reads this array by layout position for both view types. It needs an entry for
        // every position that gets bound.
        backgroundIndexes = MiscUtils.randomSample(0, 4, 5);

        // Each view type is paired with its layout here, and bindItem switches on the same two
        // values, 0 and 1.
        addItemType(1, R.layout.item_firm_more);
        addItemType(0, R.layout.item_firm_holder);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, FirmHolderRvData data) {
        switch (holder.getItemViewType()) {
            case 0:
                if (data != null) {
                    String percent = "";
                    HolderInfoBean.DataBean.ResultBean shareholder = data.getResultBean();
                    TextView titleNameTv = (TextView) holder.getView(R.id.holder_name_tv);
                    if (shareholder != null) {
                        holder.setText(R.id.holder_name_tv, StringUtils.orPlaceholder(shareholder.getName()));
                        int companyCount = shareholder.getToco();
                        // If getCapital() is null or empty, the exception is caught and percent
                        // stays "". It is then shown as 未公开.
                        try {
                            percent = shareholder.getCapital().get(0).getPercent();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An empty percentage, or the literal 未公开, is shown as 未公开 in colour A4.
                        // Any other value is shown as given in D7.
                        if (!StringUtils.isEmptyOrNull(percent) && !"未公开".equals(percent)) {
                            holder.setTextColor(R.id.proportion_tv, UiUtils.getColor(R.color.D7));
                            holder.setText(R.id.proportion_tv, StringUtils.orPlaceholder(percent));
                        } else {
                            holder.setText(R.id.proportion_tv, "未公开");
                            holder.setTextColor(R.id.proportion_tv, UiUtils.getColor(R.color.A4));
                        }
                        // A count of 0 hides the label. For example, a count of 3 shows 他有3家公司.
                        if (companyCount == 0) {
                            holder.setVisible(R.id.company_count_tv, false);
                        } else {
                            holder.setVisible(R.id.company_count_tv, true);
                            holder.setText(R.id.company_count_tv, StringUtils.orPlaceholder("他有" + companyCount + "家公司"));
                        }

                        SimpleDraweeView sdv = (SimpleDraweeView) holder.getView(R.id.holder_title_iv);
                        TextView holderTitleTv = (TextView) holder.getView(R.id.holder_title_tv);

                        // For example, a row at layout position 2 uses backgroundIndexes[2] to
                        // choose one of the logoBackgrounds entries.
                        holderTitleTv.setBackgroundResource(logoBackgrounds[backgroundIndexes[holder.getLayoutPosition()]]);

                        // Only the row at position 0 with a disclosed percentage shows the
                        // holder-type icon. Its name is then limited to one line instead of two.
                        if (holder.getLayoutPosition() == 0 && !StringUtils.isEmptyOrNull(percent)
                                && !"未公开".equals(percent)) {
                            holder.setVisible(R.id.holder_type_iv, true);
                            titleNameTv.setMaxLines(1);
                        } else {
                            holder.setVisible(R.id.holder_type_iv, false);
                            titleNameTv.setMaxLines(2);
                        }

                        // With a logo URL, the image view is shown, tagged with the URL and
                        // loaded. Without one, the image is hidden and the badge shows the name's
                        // first character, or 无 when the name is empty.
                        if (!StringUtils.isEmptyOrNull(shareholder.getLogo())) {
                            sdv.setVisibility(View.VISIBLE);
                            sdv.setTag(shareholder.getLogo());
                            sdv.setImageURI(shareholder.getLogo());
                        } else {
                            sdv.setVisibility(View.GONE);
                            holderTitleTv.setText(StringUtils.isEmptyOrNull(shareholder.getName()) ? "无" : (shareholder.getName().charAt(0) + ""));
                        }

                    }
                }
                break;
            case 1:
                ((TextView) holder.getView(R.id.item_more_tv)).setBackgroundResource(logoBackgrounds[backgroundIndexes[holder.getLayoutPosition()]]);
                break;
            default:
                break;
        }

    }

}
