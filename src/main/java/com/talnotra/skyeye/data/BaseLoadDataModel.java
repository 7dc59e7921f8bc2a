/*
 * Sends a GET request for a URL and hands the raw reply, with the caller's load-more flag, to the
 * callback given at construction. Every request made through one instance reports to that same
 * callback.
 */
package com.talnotra.skyeye.data;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.callback.TextStateCallback;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;

public class BaseLoadDataModel {
    /**
     * Set once by the constructor. Every success and failure of every request made by this
     * instance goes here.
     */
    private TextStateCallback loadDataListener;

    public BaseLoadDataModel(TextStateCallback loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    /**
     * A null response body produces no callback at all. A caller waiting for onDataLoaded or
     * onLoadFailed then hears nothing.
     */
    public void loading(String api, final boolean isLoadMore) {
        LogUtils.log("load url = " + api);
        RequestManager.getRequest(api, 31, new RequestManager.StringResponseListener.StringCallback() {
            @Override
            public void onGetResponseSuccess(int requestCode, String response) {
                if (response != null) {
                    loadDataListener.onDataLoaded(response, isLoadMore);
                }
            }

            @Override
            public void onGetResponseError(int requestCode, VolleyError error) {
                // Any request error ends up here with the same fixed message, whatever the error
                // was.
                loadDataListener.onLoadFailed("网络异常");
            }
        });
    }
}
