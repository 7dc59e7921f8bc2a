/*
 * Holds a boolean data flag on top of RBResponse and can turn a JSON array string into a list of
 * these beans with Gson.
 */
package com.talnotra.skyeye.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RemoveFollowGroupBean extends RBResponse{
    private boolean data;

    /**
     * The anonymous TypeToken subclass keeps the generic ArrayList type at runtime, so Gson builds
     * RemoveFollowGroupBean elements rather than maps. A null input makes Gson return null, and
     * malformed text throws JsonSyntaxException.
     */
    public static List<RemoveFollowGroupBean> arrayRemoveFollowGroupBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<RemoveFollowGroupBean>>() {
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
