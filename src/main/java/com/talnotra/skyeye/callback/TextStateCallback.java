package com.talnotra.skyeye.callback;

public interface TextStateCallback
{
    void onTextChanged(String text);

    /**
     * willExpand tells which way the text is being toggled.
     */
    void onTextToggled(String text, boolean willExpand);
}
