/*
 * Response bean holding a boolean data flag, with a Gson helper that parses a JSON array of such
 * beans.
 */
package com.talnotra.skyeye.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CancelFollowBean extends RBResponse {

    private boolean data;

    /**
     * The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
     * CancelFollowBean objects rather than generic maps.
     */
    public static List<CancelFollowBean> arrayCancelFollowBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<CancelFollowBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

}
