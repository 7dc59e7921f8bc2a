// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), not served by Maven Central: one
// dictation result as the SDK's JSON ("sn", "ls", "ws" -> "cw" -> "w").
package com.iflytek.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    /** The result of dictating text, as one word in one segment, sentence 1, last. */
    static RecognizerResult of(String text) {
        try {
            JSONObject word = new JSONObject().put("sc", 0).put("w", text);
            JSONObject segment = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            JSONObject result = new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(segment));
            return new RecognizerResult(result.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getResultString() {
        return resultString;
    }
}
