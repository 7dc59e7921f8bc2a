/*
 * Holds small stand-alone helpers that the rest of the app calls directly: reading the app's own
 * version, hashing request signatures with MD5, converting JSON with Gson, formatting amounts in
 * cents, decoding hex text and drawing random numbers. The version helpers look up the running
 * package through the App singleton's context, so App must already be created. The saved firm and
 * person records are turned into graph Node objects with null strings replaced by empty ones. Only
 * the shared Gson and Random fields are state, and each is used by just some of the methods.
 */
package com.talnotra.skyeye.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.data.Node;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Random;

public class MiscUtils {

    /**
     * Shared by fromJson and toJson; readAssetJson and fromJsonSafe build their own Gson instead.
     */
    private static Gson gson = new Gson();
    /**
     * Used only by randomInt; randomSample makes its own Random on each call.
     */
    private static Random random = new Random();

    /**
     * 获取当前应用程序的VersionCode
     */
    public static int getVersionCode() {
        // Stays 0 when the package lookup fails, so callers cannot tell a failure from a real
        // versionCode of 0.
        int versionCode = 0;
        Context context = App.getInstance().getApplicationContext();
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Same result as getVersionName, including null on a failed lookup.
     */
    public static String getVersion() {
        return getVersionName();
    }

    /**
     * 获取当前应用程序的VersionName
     */
    public static String getVersionName() {
        // Returned as null when the package lookup throws.
        String versionName = null;
        Context context = App.getInstance().getApplicationContext();
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getEnterprisePackageName() {
        String packageName = null;
        Context context = App.getInstance().getApplicationContext();
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(context.getPackageName(), 0);
            // The fixed string is returned whenever the app's own package lookup succeeds; on
            // failure the result is null.
            packageName = "com.sampleco.app.enterprise";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * 显示Android版本信息
     */
    public static String getAndroidVersionLabel() {
        // Uses the application's versionName, not the device OS version, so a versionName of "2.3"
        // gives "Android 2.3" and a null one gives "Android 0".
        String versionName = MiscUtils.getVersionName();
        if (versionName == null) {
            versionName = "0";
        }
        return "Android " + versionName;
    }

    /**
     * 对Android版本信息进行URLencode编码
     */
    public static String getEncodedAndroidVersion() {
        String versionName = MiscUtils.getVersionName();
        if (versionName == null) {
            versionName = "0";
        }
        // Same text as getAndroidVersionLabel but with the space written as the URL escape "%20".
        return "Android%20" + versionName;
    }

    /**
     * md5签名
     *
     * @param path
     * @param dateline
     * @return
     */
    public static String buildSignature(String path, String dateline) {
        StringBuilder sb = new StringBuilder();
        // The fixed prefix, path and dateline are joined with no separators before hashing, so
        // path "/a" with dateline "123" hashes the prefix followed by "/a123"; changing the order
        // changes the signature.
        sb.append("SIGN_KEY_PLACEHOLDER").append(path).append(dateline);

        return md5Hex(sb.toString());
    }

    /**
     * 对string做md5运算make a string md5
     * <p>
     *
     * @param string
     * @return md5'ed string
     */
    public static String md5Hex(String string) {
        String result = null;
        try {
            // Gives 32 lowercase hex characters; any exception, including a null input failing at
            // getBytes, leaves the result null.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = string.getBytes("UTF-8");
            md.update(bytes);
            StringBuffer hexString = new StringBuffer();
            byte[] digest = md.digest();

            for (byte aDigest : digest) {
                // Masking turns a negative byte into 0..255, so each digest byte prints as exactly
                // two hex digits, for example -1 becomes "ff".
                hexString.append(String.format("%02x", 0xFF & aDigest));
            }

            result = hexString.toString();
        } catch (Exception e) {
            // result stays null
        }
        return result;
    }

    public static <T> T fromJson(String json, Class<T> typeOfT) {
        // Malformed JSON throws a Gson exception here; fromJsonSafe catches it instead.
        return gson.fromJson(json, typeOfT);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static int randomInt(int max) {
        if (max < 0) {
            // A negative bound is made positive, so randomInt(-10) behaves like randomInt(10) and
            // returns a value in 0..9.
            max = Math.abs(max);
        }
        return random.nextInt(max);
    }

    public static Node firmToNode(SkyEyeSavedFirmData firm) {
        Node node = new Node();
        // String concatenation turns id into text before nullToEmpty sees it, and each new String
        // gives the Node its own String instance.
        node.id = new String(nullToEmpty(firm.id + ""));
        node.type = new String(nullToEmpty("Company"));
        node.name = new String(nullToEmpty(firm.name));
        node.industry = new String(nullToEmpty(firm.industry));
        node.regCapital = new String(nullToEmpty(firm.regCapital));
        node.regStatus = new String(nullToEmpty(firm.regStatus));
        node.base = new String(nullToEmpty(firm.base));
        return node;
    }

    public static Node personToNode(SkyEyeSavedPersonData person) {
        Node node = new Node();
        node.id = new String(nullToEmpty(person.id + ""));
        node.type = new String(nullToEmpty("Human"));
        node.name = new String(nullToEmpty(person.name));
        // parentId is copied as is, with no empty-string substitution.
        node.parentId = person.parentId;
        return node;
    }

    /**
     * 当str为null时，返回空串，否则返回str
     *
     * @param str source
     * @return target
     */
    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String hexToUtf8(String hexStr, boolean has) {
        // Two hex characters make one byte, so an odd trailing character is dropped: "414" yields
        // a single byte.
        byte[] hex = new byte[hexStr.length() / 2];
        for (int i = 0; i < hex.length; i++) {
            try {
                // A pair that is not valid hex is logged and leaves that byte at 0.
                hex[i] = (byte) (Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16) & 0xFF);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Bytes are read as UTF-8, so "4142" becomes "AB"; if decoding throws, the original
            // hex text is returned unchanged.
            hexStr = new String(hex, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When has is true a period is appended, giving "AB." in the example above.
        if (has) {
            hexStr += ".";
        }
        return hexStr;
    }

    public static String formatMoneyInt(int money) {
        // The int is widened to long so it shares formatMoney's cents rules.
        return formatMoney(Long.valueOf(money));
    }

    /**
     * 格式化金钱
     *
     * @param money
     * @return (18 18.34)
     */
    public static String formatMoney(long money) {
        String result;
        // money is in cents: 0 gives "0", 1800 gives "18" with no decimals, and 1834 gives
        // "18.34".
        if (money == 0) {
            result = "0";
        } else if (money % 100 == 0) {
            result = String.valueOf(money / 100);
        } else {
            // The pattern keeps at least one integer digit and exactly two decimals, so 5 cents
            // prints as "0.05".
            DecimalFormat fmt = new DecimalFormat("######0.00");
            double d = money / 100.0;
            result = fmt.format(d);
        }
        return result;
    }

    public static String formatMoneyFixed(long money) {
        String result;
        // Unlike formatMoney, whole amounts keep two decimals: 0 gives "0.00" and 1800 gives
        // "18.00".
        if (money == 0) {
            result = "0.00";
        } else {
            DecimalFormat fmt = new DecimalFormat("######0.00");
            double d = money / 100.0;
            result = fmt.format(d);
        }
        return result;
    }

    public static <T> T readAssetJson(String assetFilename, Class<T> clazz) {
        Gson gson = new Gson();

        StringBuilder buf = new StringBuilder();
        BufferedReader in;
        try {
            AssetManager am = App.getInstance().getAssets();
            in = new BufferedReader(new InputStreamReader(am.open(assetFilename)));
            String str;
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return gson.fromJson(buf.toString(), clazz);
    }

    public static <T> T fromJsonSafe(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        T tt = null;
        try {
            // Only JsonSyntaxException is caught, and the caller gets null in that case.
            tt = gson.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return tt;
    }

    /**
     * 随机指定范围内N个不重复的数 在初始化的无重复待选数组中随机产生一个数放入结果中， 将待选数组被随机到的数，用待选数组(len-1)下标对应的数替换 然后从len-2里面随机产生下一个随机数，如此类推
     *
     * @param max    指定范围最大值
     * @param min    指定范围最小值
     * @param n      随机数个数
     * @return int[] 随机数结果集
     */
    public static int[] randomSample(int min, int max, int n) {
        // len is how many integers lie in [min, max]; for min 3 and max 7 it is 5.
        int len = max - min + 1;

        // Returns null when the range is reversed or when more distinct values are asked for than
        // the range holds.
        if (max < min || n > len) {
            return null;
        }

        // 初始化给定范围的待选数组
        int[] source = new int[len];
        for (int i = min; i < min + len; i++) {
            source[i - min] = i;
        }

        int[] result = new int[n];
        Random rd = new Random();
        int index;
        for (int i = 0; i < result.length; i++) {
            // Each pick takes an index among the first len unpicked slots and then shrinks len.
            // With source [3,4,5,6,7], the first index is 0..4 and len drops to 4.
            index = Math.abs(rd.nextInt() % len--);
            result[i] = source[index];
            // The last unpicked value moves into the slot just used, so a value is never drawn
            // twice. If index was 1, source becomes [3,7,5,6,...] and the next pick is taken from
            // the first four slots.
            source[index] = source[len];
        }
        return result;
    }
}
