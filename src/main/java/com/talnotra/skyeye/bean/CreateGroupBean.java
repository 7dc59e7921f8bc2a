/*
 * Response with an int result in data, plus a Gson helper that parses a JSON array of these
 * responses into a list.
 */
package com.talnotra.skyeye.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CreateGroupBean extends RBResponse {

    private int data;

    public static List<CreateGroupBean> arrayCreateGroupBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds CreateGroupBean objects.
        Type listType = new TypeToken<ArrayList<CreateGroupBean>>() {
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
