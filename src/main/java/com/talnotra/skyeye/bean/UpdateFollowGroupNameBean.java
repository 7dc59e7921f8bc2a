/*
 * Response with an int data value and a Gson parser that turns a JSON array string into a list of
 * such responses.
 */
package com.talnotra.skyeye.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UpdateFollowGroupNameBean extends RBResponse {

    /**
     * Primitive int, so a missing data key leaves 0; the parser below throws on malformed JSON and
     * returns null for null input.
     */
    private int data;

    public static List<UpdateFollowGroupNameBean> arrayUpdateFollowGroupNameBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<UpdateFollowGroupNameBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
