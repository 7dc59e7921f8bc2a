package com.talnotra.skyeye.callback;

public interface TextCallback
{
    /**
     * The clicked item's position and the text it shows; onDismissed when the popup closes.
     */
    void onItemClicked(int position, String text);

    void onDismissed();
}
