package com.talnotra.skyeye.callback;

public interface TextCallback
{
    /**
     * Text with its length, or onEmpty when there is none.
     */
    void onTextAt(int len, String str);

    void onEmpty();
}
