package com.talnotra.skyeye.callback;

import android.view.View;

/**
 * Holds one view. Subclasses react when the firm or person with the id it is registered under is
 * added to or removed from the graph.
 */
public abstract class DetailItemHolder
{

    private View view;

    public DetailItemHolder(View view)
    {
        this.view = view;
    }

    public View getView()
    {
        return view;
    }

    public void setView(View view)
    {
        this.view = view;
    }

    public abstract void onAdded(long id, View view);

    public abstract void onRemoved(long id, View view);
}
