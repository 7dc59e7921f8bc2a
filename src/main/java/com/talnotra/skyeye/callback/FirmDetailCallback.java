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
 * Same methods as FirmDetailViewCallback, except that this lacks onTagAdded.
 */
public interface FirmDetailCallback
{

	public void onListLoaded(List<String> data, String tag);

	public void onStateChanged(boolean data, String tag);

	public void onCountChanged(int data);

	/**
	 * onCancelAttention and onCancelAttentionResult share a payload type. So do the two attention
	 * methods and the two update-result methods. Implementers must tell them apart by method, not
	 * by type.
	 */
	public void onCancelAttention(CancelFollowBean data);

	public void onAttentionResult(FirmAttentionResultData data);

	public void onUpdateRequested(RequestUpdateFirmDetailResultData data);

	public void onFollowTagsLoaded(FirmFollowTagListData data);

	public void onCancelAttentionResult(CancelFollowBean data);

	public void onAttentionRecorded(FirmAttentionResultData data);

	public void onUpdateResult(UpdateResultData data);

	public void onUpdateRecorded(UpdateResultData data);

	public void onCountLoaded(int data);

	public void onDetailLoaded(FirmDetailInfo data);

	public void onWebRecordsLoaded(FirmDetailWebrecordsData data);

	public void onDisHonestLoaded(FirmDisHonestData data);

	public void onDetailResponse();

	public void onMessage(String message);

	public void onLoginRequired();
}
