/*
 * Pages through a fixed list of ImageViews, adding the view for a position to the pager container
 * and removing it when that page is destroyed.
 */
package com.talnotra.skyeye.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Image Browser PagerAdapter
 */
public class ImagePagerAdapter extends PagerAdapter {
    private List<ImageView> images;//imageview

    public ImagePagerAdapter(List<ImageView> images) {
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        container.removeView(images.get(position % images.size()));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position is reduced modulo the list size to pick the view. A view still attached to
        // another parent is detached first, because a view can have only one parent.
        ImageView img = images.get(position % images.size());
        ViewGroup parent = (ViewGroup) img.getParent();
        if (parent != null) {
            parent.removeView(img);
        }
        container.addView(img);
        return img;
    }

    @Override
    public int getCount() {
        // A null list gives 0 pages; otherwise there is one page per image.
        return images == null ? 0 : (images.size() == 1 ? 1 : images.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
