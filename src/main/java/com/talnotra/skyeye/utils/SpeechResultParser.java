/*
 * Joins the first candidate word of every ws entry into one string. Parsing is lenient: a missing
 * ws gives "", an entry without cw is skipped, and a missing w adds nothing because optString
 * returns "".
 */
package com.talnotra.skyeye.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析语音听写结果 JSON：把 ws 中每个词的第一个候选 cw[0].w 依次拼接
 */
public class SpeechResultParser {

    /**
     * Malformed JSON gives what was read up to the fault, or "".
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        if (json == null) {
            return "";
        }
        try {
            JSONObject result = new JSONObject(json);
            JSONArray words = result.optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    // Example: {"ws":[{"cw":[{"w":"a"}]},{"cw":[{"w":"b"}]}]} gives "ab"; any
                    // further candidates in a cw array are ignored.
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return text.toString();
    }

    public static String parse(String json) {
        return parseIatResult(json);
    }

    public static String parseResult(String json) {
        return parseIatResult(json);
    }
}
