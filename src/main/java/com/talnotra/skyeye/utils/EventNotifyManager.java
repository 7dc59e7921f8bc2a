/*
 * Sends add and remove events for an id to every DetailItemHolder registered under that id.
 * register and onDataChanged share the holders map under the instance lock, while the callbacks
 * run outside the lock on a snapshot.
 */
package com.talnotra.skyeye.utils;

import com.talnotra.skyeye.callback.DetailItemHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 公司或人物被加入、移出关系图时，通知按 id 注册的按钮更新状态
 */
public class EventNotifyManager {

    private static EventNotifyManager instance;

    /**
     * Lists are created on demand and kept even after they are emptied. A holder and its view stay
     * referenced until a later register call with the same view replaces it.
     */
    private final Map<Long, List<DetailItemHolder>> holders = new HashMap<Long, List<DetailItemHolder>>();

    private EventNotifyManager() {
    }

    public static synchronized EventNotifyManager getInstance() {
        if (instance == null) {
            instance = new EventNotifyManager();
        }
        return instance;
    }

    /**
     * A view registers under one id at a time: a recycled row view drops its earlier id.
     */
    public synchronized void register(long id, DetailItemHolder holder) {
        for (List<DetailItemHolder> list : holders.values()) {
            Iterator<DetailItemHolder> iterator = list.iterator();
            while (iterator.hasNext()) {
                // Matched by view identity, so a new holder for the same view replaces the old
                // one, even under the same id. Example: if view V is registered under 5 and then
                // under 9, onDataChanged(5) no longer reaches V.
                if (iterator.next().getView() == holder.getView()) {
                    iterator.remove();
                }
            }
        }
        List<DetailItemHolder> list = holders.get(id);
        if (list == null) {
            list = new ArrayList<DetailItemHolder>();
            holders.put(id, list);
        }
        list.add(holder);
    }

    public void addListener(long id, DetailItemHolder holder) {
        register(id, holder);
    }

    /**
     * removed false: the id was added (onAdded); true: it was removed (onRemoved).
     */
    public void onDataChanged(long id, boolean removed) {
        List<DetailItemHolder> list;
        synchronized (this) {
            List<DetailItemHolder> registered = holders.get(id);
            if (registered == null) {
                return;
            }
            // Copied so that callbacks can call register without changing the list being iterated,
            // and so that no lock is held while they run.
            list = new ArrayList<DetailItemHolder>(registered);
        }
        for (DetailItemHolder holder : list) {
            if (removed) {
                holder.onRemoved(id, holder.getView());
            } else {
                holder.onAdded(id, holder.getView());
            }
        }
    }
}
