/*
 * Supplies the cells of a company dimension grid from a list of stock count beans, with subclasses
 * giving the fallback names, the icon for each position and the count colour through hooks the
 * constructor calls once. Unlike the padded grid adapter, getCount is the list size with no
 * padding, so every position in getView has a bean. A null list shows the fallback names greyed
 * out. Otherwise each cell is greyed or coloured by its count, and the count is shown or hidden by
 * the bean's own showCount flag, which this class never changes.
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
 * 企业详情页顶部维度网格的适配器基类（堆栈）
 */
public abstract class ComDetailStackBaseGVAdapter extends BaseAdapter {

    protected Context context;
    protected String[] names;
    protected int[] labelIcons = {
            R.drawable.info_new_icon, R.drawable.info_hot_icon
    };
    protected int[] iconIds;
    protected int colorId;

    /**
     * Null selects the fallback names. An empty list yields no cells.
     */
    protected List<ComCountBean> stockBeans;

    /**
     * The create hooks run here before the subclass constructor body, so they cannot rely on
     * subclass fields set there.
     */
    public ComDetailStackBaseGVAdapter(Context context, List<ComCountBean> stockBeans) {
        this.stockBeans = stockBeans;
        this.context = context;
        names = createNames();
        iconIds = createIconIds();
        colorId = createColorId();
    }

    protected abstract int[] createIconIds();

    protected abstract String[] createNames();

    protected abstract int createColorId();

    /**
     * Examples: 6 beans give 6 cells, an empty list gives 0 and a null list gives names.length.
     */
    @Override
    public int getCount() {
        if (stockBeans == null) {
            return names.length;
        } else {
            return stockBeans.size();
        }
    }

    /**
     * Any other case reads stockBeans directly, so position must be below its size.
     */
    @Override
    public Object getItem(int position) {
        return stockBeans==null || stockBeans.size()==0 ?null :stockBeans.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated once for each recycled view. The holder kept in the tag avoids repeated
            // lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_detail_dimensionality, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reached with a null list, where getCount returned names.length, so iconIds must be at
        // least that long.
        if (stockBeans == null || stockBeans.size() == 0) {
            holder.itemCompanyModuleNameTv.setText(names[position]);
            holder.itemCompanyModuleIconIv.setBackgroundResource(iconIds[position]);
            holder.itemCompanyModuleCountTv.setVisibility(View.GONE);
            holder.itemCompanyModuleLabelIv.setVisibility(View.GONE);
            holder.itemCompanyModuleIconIv.setEnabled(false);
            holder.itemCompanyModuleNameTv.setEnabled(false);

        } else {
                // getCount equals the list size, so every position has a bean and no padding case
                // is needed.
                ComCountBean comStockCountBean = stockBeans.get(position);
                holder.itemCompanyModuleCountTv.setText(comStockCountBean.getCount());
                // 数量在等于0 和 null的时候灰掉
                if ("0".equalsIgnoreCase(comStockCountBean.getCount()) || comStockCountBean.getCount() == null) {
                    holder.itemCompanyModuleIconIv.setEnabled(false);
                    holder.itemCompanyModuleNameTv.setEnabled(false);
                    holder.itemCompanyModuleCountTv.setTextColor(App.getInstance().getResources().getColor(R.color.A5));
                } else {
                    holder.itemCompanyModuleIconIv.setEnabled(true);
                    holder.itemCompanyModuleNameTv.setEnabled(true);
                    // Overridden by the isShowCount test below, which sets the final visibility.
                    holder.itemCompanyModuleCountTv.setVisibility(View.VISIBLE);
                    holder.itemCompanyModuleCountTv.setTextColor(App.getInstance().getResources().getColor(colorId));
                    holder.itemCompanyModuleCountTv.setText(comStockCountBean.getCount());
                    // Only non-zero cells receive the A10 background here.
                    holder.itemCompanyModuleRl.setBackgroundColor(App.getInstance().getResources().getColor(R.color.A10));
                }
                if (comStockCountBean.isShowCount()) {
                    holder.itemCompanyModuleCountTv.setVisibility(View.VISIBLE);
                } else {
                    holder.itemCompanyModuleCountTv.setVisibility(View.GONE);
                }
                // Type 1 shows the first badge, type 2 shows the second, and any other type hides
                // it.
                switch (comStockCountBean.getType()) {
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
                holder.itemCompanyModuleNameTv.setText(comStockCountBean.getName());
                // The icon is chosen by position, so iconIds must cover stockBeans.size().
                holder.itemCompanyModuleIconIv.setBackgroundResource(iconIds[position]);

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
