/*
 * Supplies the cells of a company dimension grid. Each cell shows an icon, a name, an optional
 * count and an optional badge, and subclasses supply the fallback names, the icon for each
 * position and the count colour. The constructor calls the three create hooks once, before any
 * subclass field initializers or constructor body run, so a hook must not depend on them. getCount
 * pads the data to whole rows of four. getView then handles three cases: a null list shows the
 * fallback names greyed out, padding positions are blanked, and real entries are greyed or
 * coloured by their count.
 */
package com.talnotra.skyeye.detail.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComCountBean;

import java.util.List;

/**
 * 企业详情页顶部维度网格的适配器基类
 */
public abstract class ComDetailBaseGVAdapter extends BaseAdapter {

    protected Context context;
    /**
     * Fallback labels, used only when countBeans is null. They also set the cell count in that
     * case.
     */
    protected String[] names;
    /**
     * Index 0 is the badge for bean type 1 and index 1 is the badge for type 2.
     */
    protected int[] labelIcons = {
            R.drawable.info_new_icon, R.drawable.info_hot_icon
    };
    /**
     * Indexed by grid position. The array must be at least as long as names for the fallback case,
     * and at least countBeans.size() otherwise.
     */
    protected int[] iconIds;
    protected int colorId;
    protected int type;

    /**
     * Padding positions beyond its size have no bean. getItem returns null for them and getView
     * blanks them.
     */
    protected List<ComCountBean> countBeans;

    /**
     * A null list gives names.length fallback cells. An empty list gives no cells at all.
     */
    public ComDetailBaseGVAdapter(Context context, List<ComCountBean> countBeans,int type) {
        this.countBeans = countBeans;
        this.context = context;
        this.type=type;
        names = createNames();
        iconIds = createIconIds();
        colorId = createColorId();
    }

    protected abstract int[] createIconIds();

    protected abstract String[] createNames();

    protected abstract int createColorId();

    /**
     * Examples: 6 beans give (6 / 4 + 1) * 4 = 8 cells, 8 beans give 8, an empty list gives 0 and
     * a null list gives names.length.
     */
    @Override
    public int getCount() {
        // 补齐为 4 的倍数
        if (countBeans == null) {
            return names.length;
        } else {
            if (countBeans.size() % 4 == 0) {
                return countBeans.size();
            } else {
                return (countBeans.size() / 4 + 1) * 4;
            }
        }
    }

    /**
     * Returns null for padding positions, where position is at least countBeans.size().
     */
    @Override
    public Object getItem(int position) {
        if( countBeans==null  ||  countBeans.size() == 0  || position > countBeans.size()-1){
            return null;
        }
        return countBeans.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell view is inflated only once and keeps its holder as its tag. Later calls reuse the
        // view, so every branch below has to set each state it relies on.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_detail_dimensionality, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // In practice reached only with a null list, because an empty list has a count of 0. Every
        // position then comes from names and iconIds, and the cell is greyed out.
        if (countBeans == null || countBeans.size() == 0) {
            holder.itemCompanyModuleNameTv.setText(names[position]);
            holder.itemCompanyModuleIconIv.setBackgroundResource(iconIds[position]);
            holder.itemCompanyModuleCountTv.setVisibility(View.GONE);
            holder.itemCompanyModuleLabelIv.setVisibility(View.GONE);
            holder.itemCompanyModuleIconIv.setEnabled(false);
            holder.itemCompanyModuleNameTv.setEnabled(false);

        } else {
            // Padding cells hide all four child views but keep the cell itself, so the last row
            // still fills four columns.
            if (position > countBeans.size() - 1) {
                holder.itemCompanyModuleLabelIv.setVisibility(View.GONE);
                holder.itemCompanyModuleCountTv.setVisibility(View.GONE);
                holder.itemCompanyModuleIconIv.setVisibility(View.GONE);
                holder.itemCompanyModuleNameTv.setVisibility(View.GONE);
            } else {
                ComCountBean comCountBean = countBeans.get(position);
                // Shown again because a reused view may come from a padding cell that hid them.
                holder.itemCompanyModuleIconIv.setVisibility(View.VISIBLE);
                holder.itemCompanyModuleNameTv.setVisibility(View.VISIBLE);
                holder.itemCompanyModuleCountTv.setText(comCountBean.getCount());
                // 数量在等于0 和 null的时候灰掉
                if ("0".equalsIgnoreCase(comCountBean.getCount()) || comCountBean.getCount() == null) {
                    holder.itemCompanyModuleIconIv.setEnabled(false);
                    holder.itemCompanyModuleNameTv.setEnabled(false);
                    holder.itemCompanyModuleCountTv.setTextColor(App.getInstance().getResources().getColor(R.color.A5));
                    // Writes back into the bean, so the isShowCount test below hides a zero or
                    // null count. The bean keeps that false flag on later binds.
                    comCountBean.setShowCount(false);
                } else {
                    holder.itemCompanyModuleIconIv.setEnabled(true);
                    holder.itemCompanyModuleNameTv.setEnabled(true);
                    // The isShowCount test below decides the final visibility, overriding this.
                    holder.itemCompanyModuleCountTv.setVisibility(View.VISIBLE);
                    holder.itemCompanyModuleCountTv.setTextColor(App.getInstance().getResources().getColor(colorId));
                    holder.itemCompanyModuleCountTv.setText(comCountBean.getCount());
                    // Only cells with a non-zero count receive the A10 background here.
                    holder.itemCompanyModuleRl.setBackgroundColor(App.getInstance().getResources().getColor(R.color.A10));
                }
                if (comCountBean.isShowCount()) {
                    holder.itemCompanyModuleCountTv.setVisibility(View.VISIBLE);
                } else {
                    holder.itemCompanyModuleCountTv.setVisibility(View.GONE);
                }
                // Type 1 shows labelIcons[0], type 2 shows labelIcons[1], and any other value
                // hides the badge. Placing default first does not change which values it matches.
                switch (comCountBean.getType()) {
                    default:
                        holder.itemCompanyModuleLabelIv.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.itemCompanyModuleLabelIv.setVisibility(View.VISIBLE);
                        holder.itemCompanyModuleLabelIv.setBackgroundResource(labelIcons[0]);
                        break;
                    case 2:
                        holder.itemCompanyModuleLabelIv.setVisibility(View.VISIBLE);
                        holder.itemCompanyModuleLabelIv.setBackgroundResource(labelIcons[1]);
                        break;
                }
                holder.itemCompanyModuleNameTv.setText(comCountBean.getName());
                // The icon follows the grid position, not the bean, so reordering countBeans
                // changes names but not icons.
                holder.itemCompanyModuleIconIv.setBackgroundResource(iconIds[position]);
            }

        }
        return convertView;
    }

    private String getResString(int id) {
        return App.getInstance().getResources().getString(id);
    }

    static class ViewHolder {
        @Bind(R.id.item_company_module_label_iv)
        ImageView itemCompanyModuleLabelIv;
        @Bind(R.id.item_company_module_count_tv)
        TextView itemCompanyModuleCountTv;
        @Bind(R.id.item_company_module_icon_iv)
        ImageView itemCompanyModuleIconIv;
        @Bind(R.id.item_company_module_name_tv)
        TextView  itemCompanyModuleNameTv;
        @Bind(R.id.item_company_module_rl)
        RelativeLayout itemCompanyModuleRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
