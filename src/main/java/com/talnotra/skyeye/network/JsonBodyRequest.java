/*
 * Sends a JSON body, built from either a map or a JSON array, through Volley and turns the reply
 * into clazz with Gson. Both public constructors serialize their input to one string and pass it
 * to the private constructor. getBody encodes that string as UTF-8 when Volley asks for it. On the
 * network thread, parseNetworkResponse decodes the reply, parses it, may write the raw bytes to
 * the cache directory and reports the headers to responseHandler. Volley then calls
 * deliverResponse with the parsed value on success.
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
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 以 JSON 对象或 JSON 数组为请求体的请求，返回值用 Gson 解析为 clazz。
 */
public class JsonBodyRequest<T> extends Request<T> {
    private static final String JSON_CONTENT_TYPE = "application/json; charset=utf-8";
    private final Gson gson = new Gson();
    private final Class<? extends T> clazz;
    private final Response.Listener<T> listener;
    private final String requestBody;
    /**
     * Controls only the MD5-named file written in parseNetworkResponse. It has no effect on
     * Volley's own cache, which still follows the response headers.
     */
    private final boolean shouldCache;
    /**
     * Optional. It receives the headers and status code of every reply that decodes, whether or
     * not Gson parsing succeeds.
     */
    private final MapCallback responseHandler;

    public JsonBodyRequest(int method, String url, Map<String, Object> params, Class<? extends T> clazz,
                           Response.Listener<T> listener, Response.ErrorListener errorListener, boolean shouldCache,
                           MapCallback responseHandler) {
        // A null map leaves the body null, so getBody returns null.
        this(method, url, params == null ? null : new JSONObject(params).toString(), clazz, listener, errorListener,
                shouldCache, responseHandler);
    }

    public JsonBodyRequest(int method, String url, JSONArray array, Class<? extends T> clazz,
                           Response.Listener<T> listener, Response.ErrorListener errorListener, boolean shouldCache,
                           MapCallback responseHandler) {
        this(method, url, array == null ? null : array.toString(), clazz, listener, errorListener, shouldCache,
                responseHandler);
    }

    private JsonBodyRequest(int method, String url, String requestBody, Class<? extends T> clazz,
                            Response.Listener<T> listener, Response.ErrorListener errorListener, boolean shouldCache,
                            MapCallback responseHandler) {
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.clazz = clazz;
        this.listener = listener;
        this.shouldCache = shouldCache;
        this.responseHandler = responseHandler;
    }

    @Override
    protected void deliverResponse(T response) {
        // With a null listener the parsed value is dropped; failures still reach the errorListener
        // given to super.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with utf-8 when none is declared. An
            // unknown charset name throws UnsupportedEncodingException, which becomes a ParseError
            // at the bottom without calling responseHandler.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            LogUtils.debug("网络请求数据:" + json);
            T parsed = null;
            JsonSyntaxException parseError = null;
            try {
                // The cache write comes after fromJson inside this try, so a reply that fails to
                // parse is never cached. The state check is a literal substring match with no
                // whitespace, so a reply written as "state": "ok" is parsed but not cached.
                parsed = gson.fromJson(json, clazz);
                // 与 GsonRequest 相同：只缓存 state 为 ok 的返回，文件名为 URL 的 MD5
                if (shouldCache && json.contains("\"state\":\"ok\"")
                        && !FileUtils3.writeBytesToFile(response.data, new File(App.getInstance().getCacheDir(), "" + Md5Helper.md5Hex(getUrl())).getPath(), false)) {
                    // A failed write only logs; the parsed value is still returned.
                    LogUtils.warn("网络请求数据:数据解析本地存储失败!");
                }
            } catch (JsonSyntaxException e) {
                LogUtils.warn("网络请求数据:数据解析为Bean失败!+" + json);
                parseError = e;
            }
            // Runs for both parse outcomes and before the result is returned, so the handler sees
            // the headers even when a ParseError follows.
            if (responseHandler != null) {
                responseHandler.onResponseHeaders(response.headers, response.statusCode);
            }
            if (parseError != null) {
                return Response.error(new ParseError(parseError));
            }
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public String getBodyContentType() {
        return JSON_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // utf-8 matches the charset declared in JSON_CONTENT_TYPE.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }
}
