/*
 * Sends a GET request to a statistics endpoint, tagging an event name with user, device and
 * channel parameters. The one-argument form passes no extras. The two-argument form builds a fixed
 * parameter map, lets the caller's extras overwrite entries with the same names, and ignores both
 * the success and the error callback.
 */
package com.talnotra.skyeye.utils;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.network.RequestManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PingTracker {

    public static void track(String ch){
        track(ch,null);
    }

    public static void track(String ch, Map<String, String> extra){
        Map<String, String> extras = new HashMap<>();
        extras.put("srctype", "getsret");
        extras.put("ch", ch);
        extras.put("sc","andrperson");
        // The login phone number is sent only when it is neither empty nor the "0" that
        // AppPreferences returns when no number is stored; otherwise an empty string is sent.
        extras.put("mobi", (!StringUtils.isEmptyOrNull(AppPreferences.getInstance().getLoginPhoneNumber())  && !"0".equals(AppPreferences.getInstance().getLoginPhoneNumber())) ? AppPreferences.getInstance().getLoginPhoneNumber() : "");
        extras.put("diviceid", DeviceUtils.getDeviceId());
        // With no stored channel key, the value is the channel alone; otherwise it is the channel,
        // then "_QwQ_", then the stored key.
        extras.put("cid", StringUtils.isEmptyOrNull(AppPreferences.getInstance().getChannelKey()) ? DeviceUtils.getChannel(): DeviceUtils.getChannel()+"_QwQ_"+AppPreferences.getInstance().getChannelKey());
        extras.put("pid", "");
        // Built from the server time in milliseconds, so each request carries a changing value.
        extras.put("rand", App.getServerTimeMillis()+"");
        if(extra!=null) {
            // Merged last, so caller entries replace the fixed ones with the same name.
            extras.putAll(extra);
        }
        // A random int is used as the request tag; both callbacks are empty, so a failed ping is
        // silently dropped.
        RequestManager.getRequest("https://clk.stats.example/pingd", extras, new Random().nextInt(), new RequestManager.StringResponseListener.StringCallback() {
            @Override
            public void onGetResponseSuccess(int requestTag, String body) {
            }

            @Override
            public void onGetResponseError(int requestTag, VolleyError error) {
            }
        });
    }
}
