/*
 * Renders every item of a ListView or RecyclerView, including those off screen, into one tall
 * bitmap, and can save a bitmap as a JPEG. Both capture methods build fresh item views from the
 * adapter. drawItems then measures them at the list's current width, adds up their heights, and
 * draws them top to bottom onto a white ARGB_8888 bitmap.
 */
package com.talnotra.skyeye.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 长截图：把列表的全部条目（包括屏幕外的）画到一张位图上
 */
public class ScreenCapture {

    public static Bitmap captureListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return null;
        }
        List<View> items = new ArrayList<View>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a new view for each position, so the
            // views on screen are not taken over.
            items.add(adapter.getView(i, null, listView));
        }
        return drawItems(items, listView.getWidth());
    }

    @SuppressWarnings("unchecked")
    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return null;
        }
        List<View> items = new ArrayList<View>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created and bound directly rather than through the RecyclerView, so its
            // own views stay untouched; the raw Adapter type is why the unchecked warning is
            // suppressed.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            items.add(holder.itemView);
        }
        return drawItems(items, recyclerView.getWidth());
    }

    /**
     * Measures each view at the given width, stacks them and draws them on white. Null when there
     * is nothing to draw.
     */
    private static Bitmap drawItems(List<View> items, int width) {
        // The width comes from the list, so a list that has not been laid out yet has width 0 and
        // gives null.
        if (width <= 0 || items.isEmpty()) {
            return null;
        }
        int height = 0;
        for (View item : items) {
            item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
            height += item.getMeasuredHeight();
        }
        if (height <= 0) {
            return null;
        }
        // Memory grows with the total height: a list 1080 px wide whose items add up to 10000 px
        // needs 1080 × 10000 × 4 bytes, about 43 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (View item : items) {
            canvas.save();
            // Each item draws from its own 0,0, so the canvas is shifted down by the heights above
            // it and restored afterwards.
            canvas.translate(0, top);
            item.draw(canvas);
            canvas.restore();
            top += item.getMeasuredHeight();
        }
        return bitmap;
    }

    /**
     * JPEG at full quality; an existing file is replaced.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            LogUtils.logException(e);
        } finally {
            // Reached on every path, including when the FileOutputStream constructor threw and fos
            // is still null.
            CloseUtils.closeQuietly(fos);
        }
    }
}
