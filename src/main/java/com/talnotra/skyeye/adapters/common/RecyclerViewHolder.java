/*
 * ViewHolder that looks up each child view by id once and caches it in a SparseArray. Its
 * chainable setters each return this, so a bind can call them one after another on the same
 * holder.
 */
package com.talnotra.skyeye.adapters.common;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.talnotra.skyeye.utils.UiUtils;

/**
 * RecyclerView 通用 ViewHolder：按 id 缓存子 View，并提供常用的设置方法。
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int viewId) {
        View view = views.get(viewId);
        // A missing id is stored as null, which reads as "not cached", so that lookup runs again
        // on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // The cast is unchecked; a wrong V fails with ClassCastException where the caller uses the
        // result.
        return (V) findView(viewId);
    }

    public RecyclerViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setTextColorRes(int viewId, int colorRes) {
        // Resolves the color resource through UiUtils.getColor, then sets the color through
        // setTextColor.
        return setTextColor(viewId, UiUtils.getColor(colorRes));
    }

    public RecyclerViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        findView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        // Hiding uses GONE, so the view also gives up its layout space.
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
