package com.talnotra.skyeye.callback;

import com.talnotra.skyeye.bean.BaseInfo;

import java.util.Map;

/**
 * Listener for firm screen actions. Most methods carry only the alis string of the source, so the
 * method name tells the actions apart.
 */
public interface FirmActionCallback
{
    void onSearchSubmitted(String alis);

    void onSearchCleared(String alis);

    void onFilterApplied(String alis);

    void onFilterCleared(String alis);

    void onTabSwitched(String alis);

    void onReportOpened(String alis);

    void onReportClosed(String alis);

    void onShareOpened(String alis);

    void onShareClosed(String alis);

    void onCommentAdded(String alis);

    void onCommentRemoved(String alis);

    void onAttentionAdded(String alis);

    void onAttentionRemoved(String alis);

    void onViewAttached(FirmDetailViewCallback view);

    /**
     * The firm id travels beside its BaseInfo, not inside it.
     */
    void onFirmLoaded(long firmId, BaseInfo info);

    void onFormSubmitted(String alis, Map values);

    void onTagSelected(String alis);

    void onRefresh();
}
