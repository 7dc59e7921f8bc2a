package com.talnotra.skyeye.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.talnotra.skyeye.bean.RecycleBin;

/**
 *  带复用池的PagerAdapter，对于使用ViewPager需要频繁加载同一布局文件的子项时很有用
 *  例：<code>
     public class ScreenPagerAdapter extends RecycleBinPagerAdapter {
         private final List<Bitmap> data;

         public ScreenPagerAdapter(List<Bitmap> bitmaps) {
         data = bitmaps;
     }

        @Override
         public int getCount() {
         return data.size();
     }

        @Override
         public int getViewTypeCount() {
         return 1;
     }

        @Override
         public View instantiateView(int position, View convertView, ViewGroup parent) {
         ImageView imageView;
     if(convertView == null) {
         imageView = new ImageView(parent.getContext());
         imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
         imageView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 onBackPressed();
             }
         });
     }else{
         imageView = (ImageView) convertView;
     }
     imageView.setImageBitmap(data.get(position));
     return imageView;
     }
     }
     -> <code/>
 *
 */

public abstract class RecycleBinPagerAdapter extends PagerAdapter {

    final static int INVALID_TYPE = -1;
    private final RecycleBin recycleBin;

    public RecycleBinPagerAdapter() {
        this(new RecycleBin());
    }
    /**
     * getViewTypeCount runs here, before subclass fields are set, so it must not read subclass
     * instance state.
     */
    RecycleBinPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        this.recycleBin.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are scrapped before ViewPager re-queries positions, so pages rebuilt after
        // the change can reuse them.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view;
        // Positions typed INVALID_TYPE bypass the pool and always get a null convertView.
        if(viewType != INVALID_TYPE){
            view = recycleBin.getScrapView(position, viewType);
        }else{
            view = null;
        }
        // The returned view itself is the page key, which is why isViewFromObject compares
        // identity.
        view = instantiateView(position, view, container);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The type is looked up again from the position at removal, so getItemViewType must return
        // what it did when the view was created.
        int viewType = getItemViewType(position);
        if(viewType != INVALID_TYPE){
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Create the view for a specified position.
     *
     * @param position Position within this adapter
     * @param convertView View to recycle, may be null
     * @param container      {@link android.view.ViewGroup} the view will be placed in
     * @return View corresponding to the data at position
     */
    public abstract View instantiateView(int position, View convertView, ViewGroup container);

    /**
     * 复用池的view大小一致时返回1
     * Returns the number of types of View that will be created by
     * {@link #instantiateView(int, View, android.view.ViewGroup)}.  Each type represents a
     * set of views that can be converted in {@link #instantiateView(int, View, android.view.ViewGroup)}.
     * If the adapter always returns the same type of View for all items, this method should
     * return 1.
     * <p/>
     * <p>
     * This method will only be called when setting the
     * adapter.
     * </p>
     *
     * @return The number of types Views that will be created by this adapter
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Get the type of View that will be created by {@link #instantiateView(int, View, android.view.ViewGroup)} for the specified item.需要复用view和显示的不是同一个时设置，默认0
     *
     * @param position The position of the item within the adapter's data set whose view type we want.
     * @return An integer representing the type of View. Two views should share the same type if one
     * can be converted to the other in {@link #instantiateView(int, View, android.view.ViewGroup)}. Note: Integers
     * must be in the range 0 to {@link #getViewTypeCount()}.
     */
    public int getItemViewType(int position) {
        return 0;
    }
}
