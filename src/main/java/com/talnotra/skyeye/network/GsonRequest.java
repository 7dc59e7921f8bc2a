/*
 * Sends a Volley request whose body is the params map serialized as JSON, and parses the reply
 * with Gson into the given class. The constructor builds the body string once, with rewrites for
 * some endpoints, and getBody encodes it as UTF-8 on each send. parseNetworkResponse logs the
 * reply and parses it. It can also write the raw bytes to a cache file named by the MD5 hex of the
 * URL, then reports the headers to the MapCallback and returns either success or a ParseError.
 * RequestManager reads that same cache file before it enqueues a request, so a cached reply
 * reaches the callback before the network one.
 */
package com.talnotra.skyeye.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.callback.MapCallback;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.Md5Helper;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

/**
 * 使用Gson进行数据的解析，自动转化为相应的对象。
 */
public class GsonRequest<T> extends Request<T> {
    private static final String JSON_CONTENT_TYPE = String
            .format("application/json; charset=%s", "utf-8");
    private final Gson gson;
    private final Class<? extends T> clazz;
    private final Map<String, String> params;
    private final Response.Listener<T> listener;
    /**
     * Null when params was null, so getBody then sends no body; RequestManager passes null params
     * for GET.
     */
    private String requestBody;
    /**
     * When true, a reply is written to the cache only if its text contains "state":"ok".
     */
    private boolean shouldCache;
    private MapCallback responseHandler;

    public GsonRequest(int method, String url, Map<String, String> params, Class<? extends T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener, boolean shouldCache, MapCallback responseHandler) {
        super(method, url, errorListener);
        gson = new Gson();
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
        this.shouldCache = shouldCache;
        this.responseHandler = responseHandler;

        if (params != null) {
            JSONObject jsonObject = new JSONObject(params);

            // The JSONObject holds each value as a string, so a value like "[1,2]" comes out
            // quoted; removing the quote before [ and after ] turns it into a real JSON array.
            if (url.contains("https://api.service.example/services/v3/user/dofollow")) {
                requestBody = jsonObject != null ? jsonObject.toString().replace("\"[", "[").replace("]\"", "]") : null;
            } else if (url.contains("https://api.service.example/services/v3/reportV2/createOrder")) {
                // Same unquoting as above, then each #@# in the text becomes a double quote.
                requestBody = jsonObject != null ? jsonObject.toString().replace("\"[", "[").replace("]\"", "]").replaceAll("#@#", "\"") : null;
            } else if (url.contains("https://api.service.example/services/v3/search/linkman")) {
                if (jsonObject != null) {
                    // Unwraps the data parameter into a bare array: {"data":"[1]"} loses its
                    // prefix to give [1]"}, then ]" becomes ] to give [1]}, and the substring
                    // below drops the trailing brace, leaving [1]. Each RA also becomes a double
                    // quote.
                    String requestBodyTmp = jsonObject.toString().replace("{\"data\":\"[", "[").replace("]\"", "]").replaceAll("RA", "\"");
                    requestBody = requestBodyTmp.substring(0, requestBodyTmp.length() - 1);
                } else {
                    requestBody = null;
                }
            } else {
                requestBody = jsonObject != null ? jsonObject.toString() : null;
            }
        }
    }

    public Gson getGson() {
        return gson;
    }

    public Class<? extends T> getClazz() {
        return clazz;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            LogUtils.debug("网络请求状态码：" + response.statusCode);
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            // Splits long replies so each log line holds at most 2000 chars; a 4500-char reply is
            // logged in pieces at offsets 0, 2000 and 4000, the last one 500 chars long.
            int maxL = 2000;
            if (json.length() > maxL) {
                for (int i = 0; i < json.length(); i = i + maxL) {
                    if (i + maxL < json.length())
                        LogUtils.debug("网络请求数据" + i + ":" + json.substring(i, i + maxL));
                    else
                        LogUtils.debug("网络请求数据" + i + ":" + json.substring(i, json.length()));
                }
            } else {
                LogUtils.debug("网络请求数据:" + json);
            }
            // After a syntax error parsed stays null and the error is delivered to the error
            // listener instead of a success.
            T parsed = null;
            JsonSyntaxException parseError = null;
            try {
                parsed = gson.fromJson(json, clazz);
                // Caching happens only after parsing succeeds; a failed write is logged by the
                // IOException catch below, and the parsed reply is still delivered.
                if (shouldCache && json.contains("\"state\":\"ok\"")) {
                    if (!FileUtils3.writeBytesToFile(response.data, new File(App.getInstance().getCacheDir(), "" + Md5Helper.md5Hex(getUrl())).getPath(), false)) {
                        throw new IOException("cache file not written");
                    }
                    LogUtils.info("网络请求数据:成功缓存到本地!");
                }
            } catch (JsonSyntaxException jsonSyntaxException) {
                jsonSyntaxException.printStackTrace();
                LogUtils.warn("网络请求数据:数据解析为Bean失败!+" + json);
                parseError = jsonSyntaxException;
            } catch (IOException e) {
                LogUtils.warn("网络请求数据:数据解析本地存储失败!");
                e.printStackTrace();
            }
            // Runs for every decoded reply, before either the success or the parse error is
            // returned.
            if (responseHandler != null) {
                responseHandler.onResponseHeaders(response.headers, response.statusCode);
            }
            if (parseError != null) {
                return Response.error(new ParseError(parseError));
            }
            // Cache metadata for Volley comes from the reply's HTTP headers via HttpHeaderParser.
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Returns content type of request's body.
     */
    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    /**
     * Returns content type of request's body.
     */
    @Override
    public String getBodyContentType() {
        return JSON_CONTENT_TYPE;
    }

    /**
     * Together with getPostBodyContentType, routes Volley's older POST hooks to the same JSON body
     * and content type.
     */
    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    /**
     * Returns the raw POST or PUT body to be sent.
     */
    @Override
    public byte[] getBody() {
        try {
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    requestBody, "utf-8");
            return null;
        }
    }
}
