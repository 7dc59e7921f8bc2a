/*
 * Stores view-now data for the firm detail screen and exposes saved firm and person maps keyed by
 * string; FirmDataCallback gets it through onStoreAttached.
 */
package com.talnotra.skyeye.callback;

import com.talnotra.skyeye.bean.FirmDetailInfo;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;

import java.util.List;
import java.util.Map;

public interface ViewStateStore
{
    void setViewNowList(List<String> viewNowList);

    void setViewNowData(FirmDetailInfo data);

    List<String> getViewNowList();

    Map<String, SkyEyeSavedFirmData> getFirmInfos();

    Map<String, SkyEyeSavedPersonData> getPersonInfos();
}
