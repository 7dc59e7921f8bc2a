/*
 * Binds a RecyclerView list of company staff that has two row kinds: a "查看更多" row and a person
 * row. The constructor registers a layout for each view type, and bindItem switches on the
 * holder's type to fill it. Both kinds color a text placeholder with one of five logo backgrounds,
 * chosen through the backgroundIndexes array built once per adapter and looked up by the row's
 * layout position. A person row shows the name, the first entry of the type list, a company count,
 * and either the logo image or the first character of the name.
 */
package com.talnotra.skyeye.detail.company;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.recycler.BaseRecyclerAdapter;
import com.talnotra.skyeye.adapters.common.RecyclerViewHolder;
import com.talnotra.skyeye.bean.StaffBean;
import com.talnotra.skyeye.data.FirmStaffRvData;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;
import java.util.Random;

class FirmStaffAdapter extends BaseRecyclerAdapter<FirmStaffRvData> {

    private Random random = new Random();
    /**
     * Five background drawables; entries of backgroundIndexes are used as indexes into this array.
     */
    private int[] logoBackgrounds = {R.drawable.logo_view_bg_p1, R.drawable.logo_view_bg_p2,
            R.drawable.logo_view_bg_p3, R.drawable.logo_view_bg_p4, R.drawable.logo_view_bg_p5};

    private int[] backgroundIndexes;

    public FirmStaffAdapter(Context context, List<FirmStaffRvData> items) {
        super(context, items);

        // Built once per adapter from MiscUtils.randomSample(0, 4, 5) and read by layout position
        // in both branches of bindItem, so the looked-up position must be below this array's
        // length.
        backgroundIndexes = MiscUtils.randomSample(0, 4, 5);

        // The type numbers must match the cases in bindItem().
        addItemType(1, R.layout.item_firm_more);
        addItemType(0, R.layout.item_firm_staff);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, FirmStaffRvData item) {
        switch (holder.getItemViewType()) {
            // 查看更多
            case 1:
                ((TextView) holder.getView(R.id.item_more_tv)).setBackgroundResource(logoBackgrounds[backgroundIndexes[holder.getLayoutPosition()]]);
                break;
            // 人员条目
            case 0:
                // A row whose data carries no result bean is left as the recycled view last showed
                // it.
                StaffBean.DataBean.ResultBean staffBean = item.getResultBean();
                if (staffBean == null) {
                    return;
                }

                String staffType = "";
                // A missing or empty type list throws here, and the catch leaves staffType as ""
                // so the row still binds.
                try {
                    staffType = staffBean.getTypeJoin().get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.setText(R.id.staff_name_tv, StringUtils.orPlaceholder(staffBean.getName()));
                holder.setText(R.id.staff_type_tv, StringUtils.orPlaceholder(staffType));
                int toco = staffBean.getToco();
                // A count of 0 shows "查看详情" instead of a count; for example, 3 gives "他有3家公司".
                if (toco == 0) {
                    holder.setText(R.id.company_count_tv, "查看详情");
                } else {
                    holder.setText(R.id.company_count_tv, StringUtils.orPlaceholder("他有" + toco + "家公司"));
                }

                SimpleDraweeView siv_staff_title = (SimpleDraweeView) holder.getView(R.id.staff_title_iv);
                TextView tv_staff_title = (TextView) holder.getView(R.id.staff_title_tv);

                tv_staff_title.setBackgroundResource(logoBackgrounds[backgroundIndexes[holder.getLayoutPosition()]]);

                // With a logo URL the image is shown and tagged with that URL. Otherwise the image
                // is hidden and the placeholder shows the name's first character, for example "张"
                // for "张三", or "无" when the name is empty.
                if (!StringUtils.isEmptyOrNull(staffBean.getLogo())) {
                    siv_staff_title.setVisibility(View.VISIBLE);
                    siv_staff_title.setTag(staffBean.getLogo());
                    siv_staff_title.setImageURI(staffBean.getLogo());
                } else {
                    siv_staff_title.setVisibility(View.GONE);
                    tv_staff_title.setText(StringUtils.isEmptyOrNull(staffBean.getName()) ? "无" : staffBean.getName().charAt(0) + "");
                }
                break;
        }
    }
}
