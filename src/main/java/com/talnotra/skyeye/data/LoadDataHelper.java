/*
 * Process-wide singleton that fetches firm brand data with a GET request and passes the reply
 * string to a callback. One listener field is shared by all requests. recycle clears it so that
 * replies arriving later are dropped.
 */
package com.talnotra.skyeye.data;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.callback.TextStateCallback;
import com.talnotra.skyeye.network.RequestManager;

public class LoadDataHelper {

    /**
     * Only the most recent listener is kept. A reply to an earlier request goes to whichever
     * listener is stored when that reply arrives.
     */
    private TextStateCallback mILoadDataListener;
    private LoadDataHelper() {
    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily. The JVM's
     * class initialization makes that creation happen once.
     */
    public static LoadDataHelper getInstance() {
        return LoadDataHelperHolder.INSTANCE;
    }

    private static class LoadDataHelperHolder {
        private static final LoadDataHelper INSTANCE = new LoadDataHelper();
    }
    /**
     * After this call, any pending success or error reply finds a null listener and is ignored.
     */
    public void recycle(){
        mILoadDataListener = null;
    }
    /**
     * Success always reports isLoadMore as false. The response is passed on even when it is null.
     */
    public void requestFirmBrandsData(String url, TextStateCallback listener) {
        mILoadDataListener = listener;
        RequestManager.getRequest(url, 39, new RequestManager.StringResponseListener.StringCallback() {
            @Override
            public void onGetResponseSuccess(int requestCode, String response) {
                if (mILoadDataListener != null) {
                    mILoadDataListener.onDataLoaded(response,false);
                }
            }

            @Override
            public void onGetResponseError(int requestCode, VolleyError error) {
                if (mILoadDataListener != null) {
                    mILoadDataListener.onLoadFailed("网络异常");
                }
            }
        });
    }

}
