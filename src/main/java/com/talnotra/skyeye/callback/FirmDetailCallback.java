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
 * Same methods as FirmDetailViewCallback, except that this lacks onFollowTagsFailed.
 */
public interface FirmDetailCallback
{

	public void onListLoaded(List<String> data, String tag);

	public void onStateChanged(boolean hasCourtCases, String total);

	public void onFollowStateLoaded(int state);

	/**
	 * onCancelAttention and onCancelMonitorResult share a payload type. So do onAttentionResult and
	 * onMonitorResult, and onUpdateResult and onUpdateTimeLoaded. Implementers must tell them apart
	 * by method, not by type.
	 */
	public void onCancelAttention(CancelFollowBean data);

	public void onAttentionResult(FirmAttentionResultData data);

	public void onUpdateRequested(RequestUpdateFirmDetailResultData data);

	public void onFollowTagsLoaded(FirmFollowTagListData data);

	public void onCancelMonitorResult(CancelFollowBean data);

	public void onMonitorResult(FirmAttentionResultData data);

	public void onUpdateResult(UpdateResultData data);

	public void onUpdateTimeLoaded(UpdateResultData data);

	public void onUpdateTimeFailed(int data);

	public void onDetailLoaded(FirmDetailInfo data);

	public void onWebRecordsLoaded(FirmDetailWebrecordsData data);

	public void onDisHonestLoaded(FirmDisHonestData data);

	public void onDetailResponse();

	public void onMessage(String message);

	public void onLoginRequired();
}
