package com.talnotra.skyeye.callback;

import com.talnotra.skyeye.bean.BaseInfo;

import java.util.List;

/**
 * Loads firm data and sends follow and monitor requests. Nearly every method is keyed by firm id.
 */
public interface FirmDataCallback
{
    void onStoreAttached(ViewStateStore store);

    void loadDishonest(String keyWords, long firmId, boolean findHistory);

    /**
     * Follows the firm under the first tag of the list.
     */
    void followWithTag(List<Integer> tags, long firmId);

    void loadDetail(long firmId);

    void requestRealtimeUpdate(long firmId, BaseInfo info);

    void cancelMonitor(long firmId);

    void follow(long firmId);

    void loadFollowTags(long firmId);

    void cancelFollow(long firmId);

    void loadUpdateTime(long firmId);

    void monitor(long firmId);

    void onReset();
}
