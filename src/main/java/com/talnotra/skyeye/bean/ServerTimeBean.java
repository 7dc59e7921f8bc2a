/*
 * Response carrying a server timestamp as a long in data, with a Gson parser for a JSON array of
 * such responses.
 */
package com.talnotra.skyeye.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ServerTimeBean extends RBResponse {

    /**
     * A primitive long, so a missing data key leaves 0 rather than null.
     */
    private long data;

    public static List<ServerTimeBean> arrayServerTimeBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ServerTimeBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }
}
