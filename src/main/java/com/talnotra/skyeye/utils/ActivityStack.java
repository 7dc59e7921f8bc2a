/*
 * Keeps one process-wide record of activities keyed by name, so one screen can check for or close
 * another. Every method locks on the single instance. Finishing a page also drops its entry, while
 * remove only forgets it.
 */
package com.talnotra.skyeye.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按名称记录打开的页面，便于从别的页面关闭它们
 */
public class ActivityStack {

    private static ActivityStack instance;

    /**
     * Insertion-ordered, so finishOthers and finishAll finish the earliest-registered pages first.
     * Entries hold strong references until they are removed.
     */
    private final Map<String, Activity> activities = new LinkedHashMap<String, Activity>();

    private ActivityStack() {
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * A second page under the same name replaces the first in the record.
     */
    public synchronized void addActivity(String name, Activity activity) {
        // Removing first moves a re-added name to the end of the order; a plain put would keep its
        // old position.
        activities.remove(name);
        activities.put(name, activity);
    }

    public synchronized boolean hasActivity(String name) {
        Activity activity = activities.get(name);
        // A page that is already finishing counts as absent, even while it is still recorded.
        return activity != null && !activity.isFinishing();
    }

    /**
     * Drops the page from the record without finishing it.
     */
    public synchronized void remove(String name) {
        activities.remove(name);
    }

    public synchronized void finishActivity(String name) {
        Activity activity = activities.remove(name);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public synchronized void finishOthers(String name) {
        // Iterates over a copy of the keys, because finishActivity removes entries and would break
        // iteration over the live key set.
        List<String> names = new ArrayList<String>(activities.keySet());
        for (String other : names) {
            if (!other.equals(name)) {
                finishActivity(other);
            }
        }
    }

    public synchronized void finishAll() {
        List<String> names = new ArrayList<String>(activities.keySet());
        for (String name : names) {
            finishActivity(name);
        }
    }
}
