// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central.
// share() hands the content on as a plain ACTION_SEND intent (text, and the web page's title,
// description and link, and an image's URL; a bitmap, bytes or a resource go as the picture stream), then
// reports the outcome to the callback: success unless a run set another with setResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_ERROR = 2;

    private static int sResult = RESULT_SUCCESS;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** Sets the outcome every later share reports: RESULT_SUCCESS, RESULT_CANCEL or RESULT_ERROR. */
    public static void setResult(int result) {
        sResult = result;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        StringBuilder content = new StringBuilder();
        append(content, text);
        if (web != null) {
            append(content, web.getTitle());
            append(content, web.getDescription());
            append(content, web.toUrl());
        }
        if (image != null) {
            append(content, image.getUrl());
        }
        // The platform only labels the callbacks and the error text: the intent is not aimed at
        // that platform's app, as a share through the Umeng SDK would be.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content.toString());
        Uri stream = image == null ? null : image.toStream();
        if (stream != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, stream);
        }
        if (web != null && web.getTitle() != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        // The outcome is reported as soon as the intent is started, not when the user finishes
        // sharing as in the Umeng SDK.
        if (callback == null) {
            return;
        }
        if (sResult == RESULT_CANCEL) {
            callback.onCancel(platform);
        } else if (sResult == RESULT_ERROR) {
            callback.onError(platform, new Throwable("share to " + platform + " failed"));
        } else {
            callback.onResult(platform);
        }
    }

    private static void append(StringBuilder content, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (content.length() > 0) {
                content.append('\n');
            }
            content.append(part);
        }
    }
}
