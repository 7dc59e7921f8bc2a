/*
 * Runs a two-step load. The constructor gets a request for url from RequestManager with this
 * object as the callback. onSuccess takes an image URL from the parsed bean and loads it through
 * the shared Volley ImageLoader. Only a loaded bitmap reaches the ImageResponseCallback, together
 * with the bean and the first url; failures at any step are only logged or dropped, and the
 * callback hears nothing.
 */
package com.talnotra.skyeye.widget;

import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.talnotra.skyeye.bean.PosterInfoBean;
import com.talnotra.skyeye.bean.QuereRedBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.callback.ImageResponseCallback;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;

/**
 * 海报 / 红包请求：先请求 url 得到图片地址，再下载图片，两者都成功后连同 url 交给回调。
 * forceRefresh 为 true 时不用 Volley 的 HTTP 缓存。
 */
public class RedPacketRequest implements RequestManager.RequestCallback {
    private static final int CODE_POSTER = 9301;
    private static final int CODE_RED_PACKET = 9302;

    private final ImageResponseCallback callback;
    private final String url;
    private final boolean forceRefresh;

    public RedPacketRequest(ImageResponseCallback callback, String url, boolean forceRefresh) {
        this.callback = callback;
        this.url = url;
        this.forceRefresh = forceRefresh;
        // url must not be null. A url containing "/red/", such as ".../red/12", is parsed as
        // QuereRedBean with CODE_RED_PACKET; any other url is parsed as PosterInfoBean with
        // CODE_POSTER.
        boolean redPacket = url.contains("/red/");
        Request request = RequestManager.getRequest(url, null, redPacket ? QuereRedBean.class : PosterInfoBean.class,
                redPacket ? CODE_RED_PACKET : CODE_POSTER, this, false);
        if (request != null) {
            // Turning off Volley's cache for this request is how forceRefresh takes effect.
            request.setShouldCache(!forceRefresh);
        }
    }

    @Override
    public void onSuccess(int responseCode, final RBResponse response) {
        // A missing or not-OK response ends the chain without any call to the callback.
        if (response == null || !response.isOk()) {
            return;
        }
        String imgUrl = null;
        if (response instanceof PosterInfoBean && ((PosterInfoBean) response).getData() != null) {
            imgUrl = ((PosterInfoBean) response).getData().getImgUrl();
        } else if (response instanceof QuereRedBean && ((QuereRedBean) response).getData() != null) {
            imgUrl = ((QuereRedBean) response).getData().getImgUrl();
        }
        if (StringUtils.isEmptyOrNull(imgUrl)) {
            return;
        }
        RequestManager.getImageLoader().get(imgUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
                Bitmap bitmap = container.getBitmap();
                // Volley's ImageLoader may call this first at once with a null bitmap while the
                // download runs, then again with the image, so only a non-null bitmap is passed
                // on.
                if (bitmap != null && callback != null) {
                    callback.onImageLoaded(response, bitmap, url);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.warn("海报图片加载失败：" + url);
            }
        });
    }

    @Override
    public void onError(int responseCode, VolleyError error) {
        LogUtils.warn("海报请求失败：" + url + (forceRefresh ? " (force)" : ""));
    }
}
