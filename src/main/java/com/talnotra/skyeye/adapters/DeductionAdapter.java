/*
 * Lists deduction coupons with their image and count, and marks the coupon whose id equals the
 * selectedId given at construction. getView reuses row holders through the view tag and reads
 * items by the raw position, while getItem shifts positions by one. type and companyId go straight
 * to BaseDataListAdapter.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.DeductionBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataListAdapter;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class DeductionAdapter extends BaseDataListAdapter<DeductionBean.DataBean.CoupanListBean>{
    /**
     * Id of the coupon to mark. It is set once in the constructor and compared with each row's
     * getId().
     */
    private int selectedId;

    public DeductionAdapter(Context context, List<DeductionBean.DataBean.CoupanListBean> items, PullToRefreshListView pullToRefreshListView, int type, long companyId,int selectedId) {
        super(context, items, pullToRefreshListView,type,companyId);
        this.selectedId=selectedId;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 maps to the boxed Integer 0 rather than a coupon. Position 3, for example,
        // returns items.get(2).
        if(position>0){
            return items.get(position-1);
        }else{
            return   0;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view==null){
            view=View.inflate(context, R.layout.item_deduction,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) view.getTag();
        }
        DeductionBean.DataBean.CoupanListBean coupanListBean=items.get(i);
        String url=coupanListBean.getImage();
        // An empty url clears the image.
        if (!StringUtils.isEmptyOrNull(url)){
            viewHolder.itemDeductionIv.setImageURI(Uri.parse(url));
        }else{
            // Passing null matters for recycled rows, which would otherwise keep the previous
            // coupon's image.
            viewHolder.itemDeductionIv.setImageURI((Uri) null);
        }


       // Concatenating an empty string turns the count into a String, so setText shows it as text.
       viewHolder.itemDeductionCountTv.setText(coupanListBean.getNum()+"");
        // Only the row whose coupon id equals selectedId shows the marker. Every other row hides
        // it, which also clears a marker left on a recycled view.
        if (selectedId==coupanListBean.getId()){
            viewHolder.selectIv.setVisibility(View.VISIBLE);
        }else{
            viewHolder.selectIv.setVisibility(View.GONE);
        }

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.item_deduction_iv)
        SimpleDraweeView itemDeductionIv;
        @Bind(R.id.item_deduction_count_tv)
        TextView itemDeductionCountTv;
        @Bind(R.id.select_iv)
        TextView selectIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
