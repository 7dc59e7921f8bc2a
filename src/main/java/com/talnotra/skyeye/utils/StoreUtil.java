/*
 * Saves objects as JSON strings in one private SharedPreferences file using Gson and reads them
 * back. Values written by put() are read under the same key by getList() for arrays or by get()
 * for single objects. A key that was never written reads as an empty string, which Gson turns into
 * null, so the readers fall back to an empty list or a new instance.
 */
package com.talnotra.skyeye.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreUtil {
    /**
     * Name of the preferences file that all three methods share.
     */
    private static String spKey = "StoreUtilSPKey";

    public static void put(String key, Object data) {//存储对象数据转成json保存
        SharedPreferences sharedPreferences = UiUtils.getAppContext().getSharedPreferences(spKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String data2String = gson.toJson(data);
        editor.putString(key, data2String);
        // commit() writes to disk synchronously on the calling thread before returning.
        editor.commit();
        LogUtils.log("StoreUtil:" + data2String);
    }

    /**
     * arrayType is the array class, such as Foo[].class; the parsed array is copied into an
     * ArrayList, so callers get a list they can change.
     */
    public static <T> List<T> getList(String key, Class<T[]> arrayType) {//读取字符转成坐对象数据
        String data2string;
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = UiUtils.getAppContext().getSharedPreferences(spKey, Context.MODE_PRIVATE);
        data2string = sharedPreferences.getString(key, "");
        List<T> objs = new ArrayList<>();
        T[] arr = gson.fromJson(data2string, arrayType);
        if (arr != null) {
            objs.addAll(Arrays.asList(arr));
        }
        return objs;
    }

    public static <T extends Cloneable> T get(String key, Class<T> type) throws Exception {
        String data2String;
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = UiUtils.getAppContext().getSharedPreferences(spKey, Context.MODE_PRIVATE);
        data2String = sharedPreferences.getString(key, "");
        T obj = null;
        obj = gson.fromJson(data2String, type);
        if (obj == null) {
            // This fallback needs an accessible no-argument constructor, and its failures
            // propagate as the declared Exception.
            return type.newInstance();
        }
        return obj;
    }

}
