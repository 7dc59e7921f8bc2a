package com.talnotra.skyeye.callback;

import com.talnotra.skyeye.bean.BaseInfo;

import java.util.Map;

/**
 * Requests for the firm detail screen. Most methods take only the URL to request, so the method
 * name tells the requests apart.
 */
public interface FirmActionCallback
{
    void requestFollowWithTag(String url);

    void requestMonitor(String url);

    void requestCancelMonitor(String url);

    void requestFollowTags(String url);

    void requestCancelFollow(String url);

    void requestFollow(String url);

    void requestFollowState(String url);

    void requestCourt(String url);

    void requestDishonest(String url);

    void requestUpdate(String url);

    void requestUpdateTime(String url);

    void requestWebRecords(String url);

    void requestViewNow(String url);

    void onViewAttached(FirmDetailViewCallback view);

    /**
     * The firm id travels beside its BaseInfo, not inside it.
     */
    void requestRealtimeUpdate(long firmId, BaseInfo info);

    void postFollow(String url, Map values);

    void requestFirmDetail(String url);

    void onRefresh();
}
