/*
 * Fetches a URL through Volley and passes the body to the listener as a plain String, with no
 * parsing.
 */
package com.talnotra.skyeye.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * 返回原始文本的请求，没有声明编码时按 utf-8 解码。
 */
public class TextRequest<T> extends Request<String> {
    private final Response.Listener<String> listener;

    public TextRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // An unknown declared charset falls back to the platform default instead of failing,
            // so this request never produces a ParseError.
            parsed = new String(response.data);
        }
        // The cache entry is built from the reply's headers, so Volley caches this text under the
        // same rules as any other response.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
