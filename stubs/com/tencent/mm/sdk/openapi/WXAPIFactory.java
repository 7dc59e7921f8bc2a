// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), not served by Maven Central.
// There is no WeChat client here: the API says WeChat is not installed and sends nothing, so no
// payment is ever made (the order stays unpaid).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    /**
     * Both arguments are ignored here, and no call ever reaches a WeChat client, whereas the real
     * SDK binds the API to the given app id.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
