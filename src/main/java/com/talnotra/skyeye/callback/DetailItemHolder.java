package com.talnotra.skyeye.callback;

import android.view.View;

/**
 * Holds one view. Subclasses react when it is bound to or unbound from an id.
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

    public abstract void onBind(long id, View view);

    public abstract void onUnbind(long id, View view);
}
