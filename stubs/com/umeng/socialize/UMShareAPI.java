// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central.
// Sign-in through a platform (getPlatformInfo) reports the profile a run gives with
// setPlatformInfo and marks the platform authorized; without one it reports an error.
// deleteOauth drops the authorization.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI sInstance;
    private static final Map<SHARE_MEDIA, Map<String, String>> sPlatformInfo = new EnumMap<>(SHARE_MEDIA.class);

    private final EnumSet<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Sets the profile (keys such as openid, screen_name, gender, city, profile_image_url) a platform gives; null removes it. */
    public static void setPlatformInfo(SHARE_MEDIA platform, Map<String, String> info) {
        if (info == null) {
            sPlatformInfo.remove(platform);
        } else {
            sPlatformInfo.put(platform, new HashMap<>(info));
        }
    }

    /** Results come back at once here, so nothing waits for an activity result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Only platforms signed in through getPlatformInfo in this process count, whereas the Umeng
     * SDK checks the authorization it keeps on the device.
     */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorized.remove(platform);
        if (listener != null) {
            listener.onStart(platform);
            listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
        }
    }

    /**
     * The listener gets onStart and then onComplete or onError before this returns, whereas Umeng
     * opens the platform's app and answers later.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
        }
        Map<String, String> info = sPlatformInfo.get(platform);
        if (info == null) {
            if (listener != null) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                        new Throwable("no " + platform + " account on this device"));
            }
            return;
        }
        authorized.add(platform);
        if (listener != null) {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(info));
        }
    }

    public void release() {
    }
}
