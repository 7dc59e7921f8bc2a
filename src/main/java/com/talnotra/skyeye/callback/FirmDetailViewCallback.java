package com.talnotra.skyeye.callback;

import com.talnotra.skyeye.bean.CancelFollowBean;
import com.talnotra.skyeye.bean.FirmDetailInfo;
import com.talnotra.skyeye.bean.FirmDetailWebrecordsData;
import com.talnotra.skyeye.bean.FirmDisHonestData;
import com.talnotra.skyeye.bean.FirmAttentionResultData;
import com.talnotra.skyeye.bean.FirmFollowTagListData;
import com.talnotra.skyeye.bean.RequestUpdateFirmDetailResultData;
import com.talnotra.skyeye.bean.UpdateResultData;

import java.util.List;

/**
 * View-side firm detail callbacks. It adds onFollowTagsFailed over FirmDetailCallback.
 */
public interface FirmDetailViewCallback
{

	void onListLoaded(List<String> data, String tag);
	
    void onStateChanged(boolean hasCourtCases, String total);
	
    void onDetailResponse();

    void onFollowStateLoaded(int state);

    void onFollowTagsFailed(String message);
	
    /**
     * onCancelAttention and onCancelMonitorResult take the same bean type. Follow and monitor
     * results, and update and update-time results, pair up the same way, so the method called is
     * what tells them apart.
     */
    void onCancelAttention(CancelFollowBean data);

    void onAttentionResult(FirmAttentionResultData data);

    void onUpdateRequested(RequestUpdateFirmDetailResultData data);

    void onFollowTagsLoaded(FirmFollowTagListData data);

    void onCancelMonitorResult(CancelFollowBean data);

    void onMonitorResult(FirmAttentionResultData data);

    void onUpdateResult(UpdateResultData data);

    void onUpdateTimeLoaded(UpdateResultData data);

    void onUpdateTimeFailed(int data);

    void onDetailLoaded(FirmDetailInfo data);

    void onWebRecordsLoaded(FirmDetailWebrecordsData data);

    void onDisHonestLoaded(FirmDisHonestData data);

    void onLoginRequired();

    void onMessage(String message);

}
