// Stand-in for the OpenInstall SDK (com.fm.openinstall), not served by Maven Central.
// Wake-up: reports the parameters of the link in the intent it is given (channel from
// "channelCode", the other query parameters as a JSON object). Install: reports the channel and
// data a run gives with setInstallData, nothing when none was given.
package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenInstall {
    private static final String KEY_CHANNEL = "channelCode";

    private static String sInstallChannel;
    private static String sInstallData;

    private OpenInstall() {
    }

    /** Sets the install parameters that getInstall reports (in the real SDK they come from its server). */
    public static void setInstallData(String channel, String data) {
        sInstallChannel = channel;
        sInstallData = data;
    }

    public static void getInstall(final AppInstallListener listener) {
        final AppData appData = new AppData(sInstallChannel, sInstallData);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallFinish(appData, null);
            }
        });
    }

    /**
     * @return whether the intent carries a link, i.e. whether the listener is called
     */
    public static boolean getWakeUp(Intent intent, AppWakeUpListener listener) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.isOpaque()) {
            return false;
        }
        JSONObject data = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                if (!KEY_CHANNEL.equals(name)) {
                    data.put(name, uri.getQueryParameter(name));
                }
            }
        } catch (JSONException e) {
            listener.onWakeUpFinish(null, new Error(Error.INVALID_DATA, e.getMessage()));
            return true;
        }
        listener.onWakeUpFinish(new AppData(uri.getQueryParameter(KEY_CHANNEL), data.toString()), null);
        return true;
    }
}
