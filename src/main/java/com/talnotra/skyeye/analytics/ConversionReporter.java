/*
 * Reports an app conversion event, such as activation or payment, as one signed HTTP GET.
 * reportConversion hashes the lowercased device ID and builds muid and conv_time parameters. It
 * signs the full request URL with the secret key by MD5 and appends that signature. It then XORs
 * the result with the sign token and Base64-encodes it into a single v parameter, which is sent
 * with the plain conversion-type parameters. The helpers are called once each in that fixed order,
 * only sendConversion touches the network, and the response callbacks just log the outcome.
 */
package com.talnotra.skyeye.analytics;

import android.util.Base64;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.Md5Helper;
import com.talnotra.skyeye.utils.StringUtils;

import java.net.URLEncoder;

/**
 * 转化数据上报腾讯广点通
 */

public class ConversionReporter implements RequestManager.StringResponseListener.StringCallback {

    /**
     * APP应用检测 ID
     */
    private final String appId = "GDT_APP_ID";

    /**
     * Secret Key
     */
    private final String secretKey = "GDT_SECRET_KEY";

    /**
     * token
     */
    private final String signToken = "GDT_SIGN_TOKEN";

    /**
     * 广告主 ID
     */
    private final String advertiserId = "GDT_ADVERTISER_ID";

    /**
     * 应用类型
     */
    private final String appType = "android";

    /**
     * 用户激活
     */
    public static final String ACTIVITE_TYPE = "MOBILEAPP_ACTIVITE";

    /**
     * 注册
     */
    public static final String REGISTER_TYPE = "MOBILEAPP_REGISTER";

    /**
     * 加入购物车
     */
    public static final String ADDTOCART_TYPE = "MOBILEAPP_ADDTOCART";

    /**
     * 付费
     */
    public static final String COST_TYPE = "MOBILEAPP_COST";

    /**
     * 对外开放的方法 上报转化数据 比如用户激活、付费等
     *
     * @param convType 上报类型
     */
    public void reportConversion(String convType) {
        // Without a device ID there is no muid to send, so the event is dropped silently rather
        // than reported.
        if (StringUtils.isEmptyOrNull(DeviceUtils.getDeviceId())) {
            return;
        }
        //设备ID
        String muidMd5 = buildMuidMd5(DeviceUtils.getDeviceId());
        //转化发生时间
        String convTime = buildConvertTime();
        //[muid + 转化发生时间]
        String md5Rule1 = buildMuidParams(muidMd5, convTime);
        //URL Encode
        String encodedUrl = urlEncode(
                buildConvUrl(appId, md5Rule1));
        //Hash Rule 1
        String sign1Rule = buildSignSource(encodedUrl, secretKey);
        //MD5 Hash 1
        String md5_hash = hashString(sign1Rule);
        //添加签名参数
        String preparedUrl = appendSignature(md5Rule1, md5_hash);
        //Sign and Encode
        String encodedSign = signAndEncode(preparedUrl, signToken);
        //Conversion 类型
        String convRule = buildTypeParams(convType, appType, advertiserId);

        // Only the v parameter is signed and obscured; conv_type, app_type and advertiser_id
        // travel in clear after it.
        sendConversion(appId, encodedSign, convRule);
    }

    private String buildMuidMd5(String deviceId) {
        //全部小写后MD5加密
        return Md5Helper.md5Hex(deviceId.toLowerCase());
    }

    private String buildConvertTime() {
        // Milliseconds since the epoch, taken at call time, so each report's signature covers its
        // own time.
        return String.valueOf(System.currentTimeMillis());
    }

    private String buildMuidParams(String muidParam, String convertTimeParam) {
        return "muid=" + muidParam + "&conv_time=" + convertTimeParam;
    }

    private String buildConvUrl(String appId, String baseParams) {
        return "http://t.gdt.qq.com/conv/app/" + appId + "/conv?" + baseParams;
    }

    private String urlEncode(String url) {
        return URLEncoder.encode(url);
    }

    /**
     * The signing input is the secret, the HTTP method and the URL-encoded full URL joined by '&',
     * so any change to the app ID, muid or conv_time changes the hash.
     */
    private String buildSignSource(String encodedUrl, String secretKey) {
        return secretKey + "&" + "GET" + "&" + encodedUrl;
    }

    private String hashString(String md5Rule) {
        return Md5Helper.md5Hex(md5Rule);
    }

    private String appendSignature(String pre, String signature) {
        // The signature is appended to the unencoded muid and conv_time string, not to the full
        // URL, giving muid=...&conv_time=...&sign=<md5>.
        return pre + "&sign=" + URLEncoder.encode(signature);
    }

    private String signAndEncode(String preparedUrl, String signToken) {
        //XOR
        String xored = xorBytes(preparedUrl, signToken);
        String encoded = new String(Base64.encode(xored.getBytes(), Base64.DEFAULT));
        // Base64.DEFAULT breaks its output into lines; stripping whitespace leaves one continuous
        // value before it is URL-encoded into the v parameter.
        String replaceAll = encoded.replaceAll("[\\s*\t\n\r]", "");
        return replaceAll;
    }

    private String buildTypeParams(String convType, String appType, String advertiserId) {
        return "conv_type=" + convType + "&app_type=" + appType + "&advertiser_id=" + advertiserId;
    }

    private void sendConversion(String appid, String paramsEncoded, String convType) {
        //发送授权的数据
        String url = "http://t.gdt.qq.com/conv/app/" + appid + "/conv?v=" + URLEncoder.encode(paramsEncoded) + "&" + convType;
        // This object is passed as the callback, so the outcome arrives in onGetResponseSuccess or
        // onGetResponseError below.
        RequestManager.getRequest(url, 11111, this);
    }

    /**
     * 将两个字符串的字节循环异或，较短者循环使用
     *
     * @param first       String1
     * @param pseudoByte1 String2
     * @return 异或结果
     */
    private String xorBytes(String first, String pseudoByte1) {
        byte[] pseudoBytes;
        byte[] rawBytes = first.getBytes();
        byte[] pseudoBytes1 = pseudoByte1.getBytes();
        pseudoBytes = pseudoBytes1;

        // Whichever string is longer becomes rawBytes and sets the result length, and the shorter
        // one is repeated as the key. For example, 5 raw bytes with a 3-byte key give result[3] =
        // raw[3]^key[0] and result[4] = raw[4]^key[1].
        if (rawBytes.length < pseudoBytes.length) {
            byte[] tmp = rawBytes;
            rawBytes = pseudoBytes;
            pseudoBytes = tmp;
        }

        byte[] resultBytes = new byte[rawBytes.length];
        int pc = 0;
        // Below the key length pc % length equals pc, so this first loop gives the same values the
        // second loop would.
        while (pc < pseudoBytes.length) {
            resultBytes[pc] = (byte) (rawBytes[pc] ^ pseudoBytes[pc]);
            pc++;
        }
        while (pc < rawBytes.length) {
            resultBytes[pc] = (byte) (rawBytes[pc] ^ pseudoBytes[pc % pseudoBytes.length]);
            pc++;
        }
        return new String(resultBytes);
    }

    @Override
    public void onGetResponseSuccess(int i, String s) {
        LogUtils.log("GDT成功:\n" + s);
    }

    @Override
    public void onGetResponseError(int i, VolleyError volleyError) {
        LogUtils.log("GDT失败:\n");
    }
}
