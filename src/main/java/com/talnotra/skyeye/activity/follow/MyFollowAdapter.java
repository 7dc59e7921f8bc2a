/*
 * Supplies the rows of a list of followed companies from a list of ListBean items that callers
 * replace, extend, trim or empty. Every change calls notifyDataSetChanged so the list view
 * redraws. getView recycles row views: a new row is inflated only when none is offered, and its
 * ViewHolder, filled by the generated binder, is kept as the row's tag. Each row shows name,
 * address, legal person and category with a fixed placeholder for empty values, and shows a
 * monitoring icon only when the item's ismonitor is 2. getItem and getItemId return constants, so
 * callers read items through getData.
 */
package com.talnotra.skyeye.activity.follow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.MyFollowListBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFollowAdapter extends BaseAdapter {
   private List<MyFollowListBean.DataBean.ListBean> data;
   private Context context;

   /* Constructor */
   public MyFollowAdapter(Context context) {
      this.context = context;
      data = new ArrayList<>();
   }

   /* Adapter Logic */

   public boolean updateList(List<MyFollowListBean.DataBean.ListBean> newData, boolean appendMode) {
      // Append mode adds newData after the current items; otherwise the current list is cleared
      // and the field then points at newData itself, so later removeItem and clear calls change
      // the caller's list.
      if (appendMode) {
         data.addAll(newData);
         appendMode = false;
      } else {
         if (data != null) {
            data.clear();
            data = newData;
         }
      }

      notifyDataSetChanged();

      // This is false on both paths: append resets it, and the replace path only runs when it was
      // already false.
      return appendMode;
   }

   /**
    * position must lie between 0 and size-1, or List.remove throws IndexOutOfBoundsException.
    */
   public void removeItem(int position) {
      data.remove(position);
      notifyDataSetChanged();
   }

   public void clear() {
      data.clear();
      notifyDataSetChanged();
   }

   public List<MyFollowListBean.DataBean.ListBean> getData() {
      return data;
   }

   @Override public int getCount() {
      // data becomes null only if updateList replaces it with a null list; the count then reads 0.
      return data == null ? 0 : data.size();
   }

   @Override public Object getItem(int position) {
      return null;
   }

   @Override public long getItemId(int position) {
      return 0;
   }

   @Override public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // A null convertView means no recycled row is available, so one is inflated and its holder
      // saved as the tag for reuse.
      if (convertView == null) {
         convertView = View.inflate(context, R.layout.my_follow_list_item, null);
         holder = new ViewHolder(convertView);
         convertView.setTag(holder);
      } else {
         holder = (ViewHolder) convertView.getTag();
      }

      // Each text falls back to the placeholder when StringUtils reports the value as empty or
      // null; the item is fetched again for each getter.
      holder.com1FirName.setText(StringUtils.isEmptyOrNull(data.get(position).getName()) ? "未公开" : data.get(position).getName());
      holder.com1FirAddress.setText(StringUtils.isEmptyOrNull(data.get(position).getBase()) ? "未公开" : data.get(position).getBase());
      holder.com1Line2Legal.setText(StringUtils.isEmptyOrNull(data.get(position).getLegalPerson()) ? "未公开" : data.get(position).getLegalPerson());
      holder.com1Line3Industry.setText(StringUtils.isEmptyOrNull(data.get(position).getCategory()) ? "未公开" : data.get(position).getCategory());
      // Only ismonitor == 2 shows the icon; any other value uses GONE, so the icon takes no space
      // in the row.
      holder.ivIconMonitoring.setVisibility(data.get(position).getIsmonitor() ==2 ? View.VISIBLE : View.GONE);

      return convertView;
   }

   /**
    * Fields are filled by the generated binder when the constructor calls ButterKnife.bind; the
    * three LinearLayouts are bound but never changed here.
    */
   static class ViewHolder {
      @Bind(R.id.com1_fir_name) TextView com1FirName;
      @Bind(R.id.com1_fir_address) TextView com1FirAddress;
      @Bind(R.id.com1_line1) LinearLayout com1Line1;
      @Bind(R.id.com1_line2_legal) TextView com1Line2Legal;
      @Bind(R.id.com1_line2) LinearLayout com1Line2;
      @Bind(R.id.com1_line3_industry) TextView com1Line3Industry;
      @Bind(R.id.com1_line3) LinearLayout com1Line3;
      @Bind(R.id.iv_icon_monitoring)
      ImageView ivIconMonitoring;

      ViewHolder(View view) {
         ButterKnife.bind(this, view);
      }
   }
}
