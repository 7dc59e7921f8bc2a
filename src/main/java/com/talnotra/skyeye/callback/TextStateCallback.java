package com.talnotra.skyeye.callback;

public interface TextStateCallback
{
    void onLoadFailed(String message);

    /**
     * isLoadMore tells whether the response answers a load-more request or the first page.
     */
    void onDataLoaded(String json, boolean isLoadMore);
}
