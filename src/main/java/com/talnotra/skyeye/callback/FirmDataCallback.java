package com.talnotra.skyeye.callback;

import com.talnotra.skyeye.bean.BaseInfo;

import java.util.List;

/**
 * Receives firm data piece by piece. Nearly every method is keyed by firm id.
 */
public interface FirmDataCallback
{
    void onStoreAttached(ViewStateStore store);

    void onNamedIdChanged(String viewAlis, long firmId, boolean attached);

    /**
     * The list comes with postKey, unlike onIdLoaded, which takes a single id.
     */
    void onIdsLoaded(List<Integer> firmIdList, long postKey);

    void onIdLoaded(long firmId);

    void onInfoLoaded(long firmId, BaseInfo info);

    void onTagLoaded(long firmId);

    void onCommentLoaded(long firmId);

    void onShareLoaded(long firmId);

    void onReportLoaded(long firmId);

    void onAttentionChanged(long firmId);

    void onRiskLoaded(long firmId);

    void onReset();
}
