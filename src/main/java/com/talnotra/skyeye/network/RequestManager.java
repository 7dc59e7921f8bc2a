package com.talnotra.skyeye.network;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.callback.MapCallback;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.Md5Helper;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.io.File;
import java.io.FileReader;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;

/**
 * Class to perform different types of Volley requests
 */
public class RequestManager {

    /**
     * Requests in flight, keyed by responseCode. While a code is tracked, new calls with that code
     * are ignored and return the tracked request. An entry is removed when its listener sees
     * success or error, or by cancel(tag).
     */
    private static final HashMap<Integer, Request> requests = new HashMap<>();
    private static RequestQueue requestQueue;
    private static ImageLoader imageLoader;
    private static boolean initialized;


    static {
        // Built once when the class loads. Every request and image load goes through a stack whose
        // TLS trust comes from the certificate in R.raw.api2.
        requestQueue = Volley.newRequestQueue(App.getInstance(), new SslHurlStack(R.raw.api2).createHurlStack());
        imageLoader = new ImageLoader(requestQueue, new DiskImageCache(App.getInstance()));
    }


    /**
     * Sends a GET Request with no parameters.
     *
     * @param url          - URL to GET
     * @param responseCode - Response that will be associated with the request
     * @param callback     - Callback that will receive the response
     * @return Request
     * @see RequestQueue
     */
    public static Request getRequest(String url, int responseCode,
                                     StringResponseListener.StringCallback callback) {
        return getRequest(url, null, responseCode, callback);
    }

    /**
     * Sends a GET Request with parameters.
     *
     * @param url          - URL to GET
     * @param params       - Params that will be added to query in URL
     * @param responseCode - Response that will be associated with the request
     * @param callback     - Callback that will receive the response
     * @return Request
     * @see RequestQueue
     */
    public static Request getRequest(String url, Map<String, String> params, int responseCode,
                                     StringResponseListener.StringCallback callback) {
        return enqueueStringRequest(Request.Method.GET, url, params, responseCode, callback);
    }

    /**
     * Defaults: no caching, default headers, no response handler.
     */
    public static Request getRequest(String url, Map<String, String> params, Class<? extends RBResponse> clazz, int responseCode,
                                     RequestCallback callback) {
        return getRequest(url, params, clazz, responseCode, callback, false, null, null);
    }

    public static Request getRequest(String url, Map<String, String> params, Class<? extends RBResponse> clazz, int responseCode,
                                     RequestCallback callback, boolean shouldCache) {
        return getRequest(url, params, clazz, responseCode, callback, shouldCache, null, null);
    }

    public static Request getRequest(String url, Map<String, String> params, Class<? extends RBResponse> clazz, int responseCode,
                                     RequestCallback callback, boolean shouldCache, Map<String, String> headers) {
        return getRequest(url, params, clazz, responseCode, callback, shouldCache, headers, null);
    }

    public static Request getRequest(String url, Map<String, String> params, Class<? extends RBResponse> clazz, int responseCode,
                                     RequestCallback callback, boolean shouldCache, Map<String, String> headers,
                                     MapCallback responseHandler) {
        return enqueueRequest(Request.Method.GET, url, params, clazz, responseCode, callback, shouldCache, headers, responseHandler);
    }

    /**
     * Send a POST Request with parameters.
     *
     * @param url          - URL to POST
     * @param params       - Params that will be sent with the POST
     * @param clazz        - Class type that the response is expected to be in
     * @param responseCode - Response that will be associated with the request
     * @param callback     - Callback that will receive the response
     * @return Request
     * @see RequestQueue
     */
    public static Request postRequest(String url, Map<String, String> params, Class<? extends RBResponse> clazz, int responseCode,
                                      RequestCallback callback) {
        // Unlike the GET overloads, this POST overload writes successful responses to the cache by
        // default.
        return enqueueRequest(Request.Method.POST, url, params, clazz, responseCode, callback, true, null, null);
    }


    /**
     * Send a POST Request with JSON body.
     *
     * @param url          - URL to POST
     * @param params       - Params that will be sent with the POST
     * @param clazz        - Class type that the response is expected to be in
     * @param responseCode - Response that will be associated with the request
     * @param callback     - Callback that will receive the response
     * @return Request
     * @see RequestQueue
     */
    public static Request postRequest(String url, Map<String, String> params, Class<? extends RBResponse> clazz, int responseCode,
                                      RequestCallback callback, boolean shouldCache) {
        return enqueueRequest(Request.Method.POST, url, params, clazz, responseCode, callback, shouldCache, null, null);
    }

    /**
     * Send a POST Request with JSON body.
     *
     * @param url          - URL to POST
     * @param params       - Params that will be sent with the POST
     * @param clazz        - Class type that the response is expected to be in
     * @param responseCode - Response that will be associated with the request
     * @param callback     - Callback that will receive the response
     * @return Request
     * @see RequestQueue
     */
    public static Request postJsonRequest(String url, Map<String, Object> params, Class<? extends RBResponse> clazz, int responseCode,
                                          RequestCallback callback, boolean shouldCache) {
        return enqueueJsonRequest(Request.Method.POST, url, params, clazz, responseCode, callback, shouldCache, null, null);
    }

    public static Request postJsonArrayRequest(String url, JSONArray array, Class<? extends RBResponse> clazz, int responseCode,
                                               RequestCallback callback, boolean shouldCache) {
        return enqueueJsonArrayRequest(Request.Method.POST, url, array, clazz, responseCode, callback, shouldCache, null, null);
    }

    private static Request enqueueStringRequest(int method, String url, Map<String, String> params,
                                                int responseCode, final StringResponseListener.StringCallback callback) {
        // Deduplication is by responseCode, not URL. A call for another URL that uses a code
        // already in flight is dropped.
        Request request = requests.get(responseCode);

        if (request == null) {
            if (params != null) {
                url += buildQueryString(params);
            }

            request = newStringRequest(method, url, responseCode, callback);
            request = addToQueue(request, responseCode);
        } else {
            LogUtils.info("Hi guy,the request (RequestCode is " + responseCode + ")  is already in-flight , So Ignore!");
        }
        return request;
    }

    private static Request enqueueRequest(int method, String url, Map<String, String> params, Class<? extends RBResponse> clazz,
                                          int responseCode, RequestCallback callback, boolean shouldCache,
                                          Map<String, String> headers, MapCallback responseHandler) {
        Request request = requests.get(responseCode);
        if (request == null) {
            if (method == Request.Method.GET) {
                // buildQueryString(null) returns "", so the URL is unchanged then. params is
                // cleared so GsonRequest builds no JSON body for a GET.
                url += buildQueryString(params);
                params = null;
            }
            request = newGsonRequest(method, url, params, clazz, responseCode, callback, shouldCache, headers, responseHandler);
            // The cache file is keyed by the final URL, so this must run after the query is
            // appended. The callback may get onSuccess twice: first from cache, synchronously,
            // then from the network.
            loadCache(request, responseCode, callback);
            request = addToQueue(request, responseCode);
        } else {
            LogUtils.info("Hi guy,the request (RequestCode is " + responseCode + ")  is already in-flight , So Ignore!");
        }
        return request;
    }


    private static Request enqueueJsonRequest(int method, String url, Map<String, Object> params, Class<? extends RBResponse> clazz,
                                              int responseCode, RequestCallback callback, boolean shouldCache,
                                              Map<String, String> headers, MapCallback responseHandler) {
        Request request = requests.get(responseCode);
        if (request == null) {
            request = newJsonRequest(method, url, params, clazz, responseCode, callback, shouldCache, headers, responseHandler);
            // loadCache delivers only when the request is a GsonRequest.
            loadCache(request, responseCode, callback);
            request = addToQueue(request, responseCode);
        } else {
            LogUtils.info("Hi guy,the request (RequestCode is " + responseCode + ")  is already in-flight , So Ignore!");
        }
        return request;
    }

    private static Request enqueueJsonArrayRequest(int method, String url, JSONArray array, Class<? extends RBResponse> clazz,
                                                   int responseCode, RequestCallback callback, boolean shouldCache,
                                                   Map<String, String> headers, MapCallback responseHandler) {
        Request request = requests.get(responseCode);
        if (request == null) {
            request = newJsonArrayRequest(method, url, array, clazz, responseCode, callback, shouldCache, headers, responseHandler);
            loadCache(request, responseCode, callback);
            request = addToQueue(request, responseCode);
        } else {
            LogUtils.info("Hi guy,the request (RequestCode is " + responseCode + ")  is already in-flight , So Ignore!");
        }
        return request;
    }

    /**
     * Add Request to queue and track it by its code
     *
     * @param request      - Ready to send request
     * @param responseCode - Response that will be associated with the request
     */
    public static void addRequest(Request<?> request, int responseCode) {
        addToQueue(request, responseCode);
    }

    /**
     * Tracking by code happens after queuing. A later addRequest with the same code replaces the
     * tracked entry.
     */
    private static Request addToQueue(Request<?> request, int responseCode) {


        if (requestQueue != null && request != null) {
            requestQueue.add(request);
        }
        requests.put(responseCode, request);
        return request;
    }

    /**
     * Cancel all requests with the tag from the queue
     *
     * @param tag - Tag used when adding a request to queue
     */
    public static void cancel(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }

        // Volley delivers nothing for cancelled requests, so their listeners never clear tracking.
        // Removing them here lets those codes be sent again.
        Iterator<Map.Entry<Integer, Request>> iterator = requests.entrySet().iterator();
        while (iterator.hasNext()) {
            Object requestTag = iterator.next().getValue().getTag();
            if (requestTag != null && requestTag.equals(tag)) {
                iterator.remove();
            }
        }
    }

    /**
     * @return The imageloader used to load images
     */
    public static ImageLoader getImageLoader() {

        return imageLoader;
    }


    /**
     * Reads the cache file named by the MD5 of the request URL. A missing file, a read or parse
     * failure, or an exception from the callback is only logged. This runs on the calling thread
     * before the request is queued.
     */
    private static void loadCache(Request request, int responseCode, RequestCallback callback) {
        if (callback != null && request != null) {
            try {
                File cache = new File(App.getInstance().getCacheDir(), "" + Md5Helper.md5Hex(request.getUrl()));
                StringWriter writer = new StringWriter();
                FileUtils3.copy(new FileReader(cache), writer);
                if (request instanceof GsonRequest) {
                    GsonRequest gsonRequest = (GsonRequest) request;
                    // The cast holds because every caller passes a Class of an RBResponse subtype.
                    RBResponse response = (RBResponse) gsonRequest.getGson().fromJson(writer.toString(), gsonRequest.getClazz());
                    callback.onSuccess(responseCode, response);
                    LogUtils.info("网络请求数据:读取缓存文件成功");
                }

            } catch (Exception e) {
                LogUtils.warn("No cache response ! \n" + e.getMessage() + "\n" + request.getUrl());
            }
        }
    }

    /**
     * @param params - Params used in request
     * @return Query string for given params
     */
    private static String buildQueryString(Map<String, String> params) {
        // Entries with an empty or null name or value are skipped. URLEncoder turns spaces into
        // "+", which is rewritten to %20, so {"q":"a b"} gives "?q=a%20b". Null params give "".
        // Params whose entries are all skipped give a lone "?".
        String query;
        StringBuilder builder = new StringBuilder();

        if (params != null) {
            builder.append("?");

            for (Map.Entry<String, String> pair : params.entrySet()) {
                String name = pair.getKey();
                String value = pair.getValue();

                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                    continue;
                }

                builder.append(URLEncoder.encode(name).replace("+", "%20"))
                        .append("=")
                        .append(URLEncoder.encode(value).replace("+", "%20"))
                        .append("&");
            }
        }

        query = builder.toString();

        // Only a trailing "&" is cut. A lone "?" (length 1) is left as is.
        if (query.length() > 1 && query.endsWith("&")) {
            query = query.substring(0, query.length() - 1);
        }

        return query;
    }

    /**
     * @param method       - GET or POST
     * @param url          - URL to send request to
     * @param responseCode - Response code associated with request.
     * @param callback     - Callback to receive response
     * @return Request that is ready adding to queue
     */
    private static Request newStringRequest(int method, String url, int responseCode,
                                            StringResponseListener.StringCallback callback) {
        // One listener serves as both success and error listener, so either outcome clears this
        // code's tracking.
        StringResponseListener listener = new StringResponseListener(callback, responseCode);

        // String requests always send the default headers. They are rebuilt on every send, so
        // login changes apply.
        TextRequest<String> request = new TextRequest<String>(method, url, listener, listener) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return RequestManager.getDefaultHeaders();
            }
        };

        // Only header names are logged, never their values.
        if (url != null && RequestManager.getDefaultHeaders() != null) {
            LogUtils.info("网络请求数据:\nURL:" + url + "\n" +
                    "参数:" + null + "\n" +
                    "请求方式:" + (method == Request.Method.GET ? "GET" : "POST") + "\n" +
                    "请求头:" + getDefaultHeaders().keySet().toString() + "\n");
        }
        //不进行重试
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return request;
    }

    /**
     * @param method       - GET or POST
     * @param url          - URL to send request to
     * @param params       - Params to be sent with POST or used with Gson response object
     * @param clazz        - Class type that the response is expected to be sent
     * @param responseCode - Response code associated with request.
     * @param callback     - Callback to receive response
     * @return Request that is ready adding to queue
     */
    private static Request newGsonRequest(int method, String url, Map<String, String> params,
                                          Class<? extends RBResponse> clazz, int responseCode, RequestCallback callback, boolean shouldCache,
                                          @Nullable final Map<String, String> headers, @Nullable MapCallback responseHandler) {
        RBResponseListener listener = new RBResponseListener(callback, responseCode);

        GsonRequest<RBResponse> request = new GsonRequest<RBResponse>(method, url, params, clazz, listener, listener, shouldCache, responseHandler) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Caller headers replace the defaults entirely; nothing is merged. The defaults
                // are built per call, so current login values are used.
                return headers == null ? RequestManager.getDefaultHeaders() : headers;
            }
        };

        if (url != null && RequestManager.getDefaultHeaders() != null) {
            if (params != null) {
                LogUtils.info("网络请求数据:\nURL:" + url + "\n" +
                        "参数:" + params.toString() + "\n" +
                        "请求方式:" + (method == Request.Method.GET ? "GET" : "POST") + "\n" +
                        "请求头:" + getDefaultHeaders().keySet().toString() + "\n" +
                        "是否写入缓存::" + shouldCache);
            } else {
                LogUtils.info("网络请求数据:\nURL:" + url + "\n" +
                        "参数:" + null + "\n" +
                        "请求方式:" + (method == Request.Method.GET ? "GET" : "POST") + "\n" +
                        "请求头:" + getDefaultHeaders().keySet().toString() + "\n" +
                        "是否写入缓存:" + shouldCache);
            }
        }
        //不进行重试
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return request;
    }

    private static Request newJsonRequest(int method, String url, Map<String, Object> params,
                                          Class<? extends RBResponse> clazz, int responseCode, RequestCallback callback,
                                          boolean shouldCache, @Nullable final Map<String, String> headers,
                                          @Nullable MapCallback responseHandler) {
        RBResponseListener listener = new RBResponseListener(callback, responseCode);

        JsonBodyRequest<RBResponse> request = new JsonBodyRequest<RBResponse>(method, url, params, clazz, listener, listener, shouldCache, responseHandler) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers == null ? RequestManager.getDefaultHeaders() : headers;
            }
        };

        if (url != null && RequestManager.getDefaultHeaders() != null) {
            if (params != null) {
                LogUtils.info("网络请求数据:\nURL:" + url + "\n" +
                        "参数:" + params.toString() + "\n" +
                        "请求方式:" + (method == Request.Method.GET ? "GET" : "POST") + "\n" +
                        "请求头:" + getDefaultHeaders().keySet().toString() + "\n" +
                        "是否写入缓存::" + shouldCache);
            } else {
                LogUtils.info("网络请求数据:\nURL:" + url + "\n" +
                        "参数:" + null + "\n" +
                        "请求方式:" + (method == Request.Method.GET ? "GET" : "POST") + "\n" +
                        "请求头:" + getDefaultHeaders().keySet().toString() + "\n" +
                        "是否写入缓存:" + shouldCache);
            }
        }
        //不进行重试
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return request;
    }

    private static Request newJsonArrayRequest(int method, String url, JSONArray params,
                                                Class<? extends RBResponse> clazz, int responseCode, RequestCallback callback,
                                                boolean shouldCache, @Nullable final Map<String, String> headers,
                                                @Nullable MapCallback responseHandler) {
        RBResponseListener listener = new RBResponseListener(callback, responseCode);

        JsonBodyRequest<RBResponse> request = new JsonBodyRequest<RBResponse>(method, url, params, clazz, listener, listener, shouldCache, responseHandler) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers == null ? RequestManager.getDefaultHeaders() : headers;
            }
        };

        if (url != null && RequestManager.getDefaultHeaders() != null) {
            if (params != null) {
                LogUtils.info("网络请求数据:\nURL:" + url + "\n" +
                        "参数:" + params.toString() + "\n" +
                        "请求方式:" + (method == Request.Method.GET ? "GET" : "POST") + "\n" +
                        "请求头:" + getDefaultHeaders().keySet().toString() + "\n" +
                        "是否写入缓存::" + shouldCache);
            } else {
                LogUtils.info("网络请求数据:\nURL:" + url + "\n" +
                        "参数:" + null + "\n" +
                        "请求方式:" + (method == Request.Method.GET ? "GET" : "POST") + "\n" +
                        "请求头:" + getDefaultHeaders().keySet().toString() + "\n" +
                        "是否写入缓存:" + shouldCache);
            }
        }
        //不进行重试
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return request;
    }


    /**
     * Adapts Volley callbacks to StringCallback and clears this request's tracking entry on either
     * outcome.
     */
    public static class StringResponseListener implements Response.ErrorListener, Response.Listener<String> {
        private StringCallback callback;
        private int responseCode = 0;

        public interface StringCallback {
            void onGetResponseError(int responseCode, VolleyError error);

            void onGetResponseSuccess(int responseCode, String response);
        }

        public StringResponseListener(StringCallback callback, int responseCode) {
            this.callback = callback;
            this.responseCode = responseCode;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            // Tracking is cleared before the callback so a retry issued from inside it is not
            // ignored as in flight.
            requests.remove(responseCode);
            if (callback != null) {
                callback.onGetResponseError(responseCode, error);
            }
        }

        @Override
        public void onResponse(String response) {
            handleSuccess(response);
        }

        public void handleSuccess(String response) {
            LogUtils.warn("----onResponse from network!");
            requests.remove(responseCode);
            // A null response clears tracking but calls nothing.
            if (response != null && callback != null) {
                callback.onGetResponseSuccess(responseCode, response);
            }

        }

    }

    private static class RBResponseListener implements Response.ErrorListener, Response.Listener<RBResponse> {

        private RequestCallback callback;
        private int responseCode = 0;

        public RBResponseListener(RequestCallback callback, int responseCode) {
            this.callback = callback;
            this.responseCode = responseCode;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            requests.remove(responseCode);
            if (callback != null) {
                callback.onError(responseCode, error);
            }
        }

        @Override
        public void onResponse(RBResponse response) {
            handleSuccess(response);
        }

        public void handleSuccess(RBResponse response) {
            LogUtils.warn("----onResponse from network!");
            requests.remove(responseCode);
            // A null body (an empty reply) ends here: tracking is cleared and the callback is never
            // told. A body that fails to parse goes to onErrorResponse instead.
            if (response != null && callback != null) {
                callback.onSuccess(responseCode, response);
            }
        }

    }


    /**
     * Errors arrive through onError; cached and network successes both arrive through onSuccess.
     */
    public interface RequestCallback {
        void onError(int responseCode, VolleyError error);

        void onSuccess(int responseCode, RBResponse response);
    }

    /**
     * A new map is built on each call from current preferences, so a login or channel change
     * applies to the next request. channelID is the plain channel when the channel key is empty,
     * and otherwise channel + "_QwQ_" + key.
     */
    public static Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();

        headers.put("Authorization", UiUtils.encryptParams(DeviceUtils.getDeviceId(), AppPreferences.getInstance().getLoginPhoneNumber()));
        headers.put("version", MiscUtils.getVersion());
        headers.put("X-Auth-Token", AppPreferences.getInstance().getLoginKeyToken());
        headers.put("Content-Type", "application/json");
        headers.put("channelID", StringUtils.isEmptyOrNull(AppPreferences.getInstance().getChannelKey()) ? DeviceUtils.getChannel() : DeviceUtils.getChannel() + "_QwQ_" + AppPreferences.getInstance().getChannelKey());
        headers.put("deviceID", DeviceUtils.getDeviceId());
        headers.put("User-Agent", DeviceUtils.getUserAgentName() + "/" + DeviceUtils.getUserAgentVersion());
        return headers;
    }

}
