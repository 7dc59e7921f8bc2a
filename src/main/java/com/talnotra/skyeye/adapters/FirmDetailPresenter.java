/*
 * Sits between a FirmDetailCallback screen and a FirmDetailModel. Screen-side calls build request
 * URLs from a firm id and hand them to the model; the model's replies come back through the
 * FirmDetailViewCallback methods here and are forwarded to the screen when one is set. One
 * instance is kept in a static field, which getInstance reuses and recreate replaces. Loading the
 * detail sets off a second step: once the detail arrives, its firm name is used to request court
 * data. onStoreAttached rebuilds local caches of viewed firms and people from a stored view state.
 */
package com.talnotra.skyeye.adapters;

import com.talnotra.skyeye.bean.BaseInfo;
import com.talnotra.skyeye.bean.CancelFollowBean;
import com.talnotra.skyeye.bean.FirmDetailInfo;
import com.talnotra.skyeye.bean.FirmDetailWebrecordsData;
import com.talnotra.skyeye.bean.FirmDisHonestData;
import com.talnotra.skyeye.bean.FirmAttentionResultData;
import com.talnotra.skyeye.bean.FirmFollowTagListData;
import com.talnotra.skyeye.bean.RequestUpdateFirmDetailResultData;
import com.talnotra.skyeye.bean.UpdateResultData;
import com.talnotra.skyeye.callback.FirmActionCallback;
import com.talnotra.skyeye.callback.FirmDataCallback;
import com.talnotra.skyeye.callback.FirmDetailCallback;
import com.talnotra.skyeye.callback.FirmDetailViewCallback;
import com.talnotra.skyeye.callback.ViewStateStore;
import com.talnotra.skyeye.config.DiscoverAPI;
import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.LogUtils;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Enterprise Details Presenter
 */
public class FirmDetailPresenter implements FirmDataCallback, FirmDetailViewCallback {

    private FirmDetailCallback view;
    private FirmActionCallback model;

    /**
     * Shared instance; onReset clears it.
     */
    private static FirmDetailPresenter instance;

    /**
     * Once an instance exists, later calls return it and ignore the view passed in. To bind a
     * different view, use recreate.
     */
    public static FirmDetailPresenter getInstance(FirmDetailCallback view) {
        if (instance == null) {
            instance = new FirmDetailPresenter(view);
        }
        return instance;
    }

    /**
     * Resets the old instance, which only nulls the static field, then builds a fresh presenter
     * and model bound to the given view.
     */
    public static FirmDetailPresenter recreate(FirmDetailCallback view) {
        if (instance != null) {
            LogUtils.log("FirmDetailPresenter /46：recycle presenter = " + instance.toString());
            instance.onReset();
        }
        instance = new FirmDetailPresenter(view);
        return instance;
    }

    private FirmDetailPresenter(FirmDetailCallback view) {
        this.view = view;
        // Each presenter owns its own model and registers itself as the model's view callback, so
        // replies flow from model to presenter to view.
        model = new FirmDetailModel();
        model.onViewAttached(this);
    }

    //******************************* attach model *****************************

    @Override
    public void loadDetail(long id) {
        //load detail
        String url = "https://api.firmdata.example/services/v3/t/details/wapCompany/" + id;
        // Three independent requests start together. Court data is not among them because it needs
        // the firm name from the detail reply; see onDetailLoaded.
        model.requestFirmDetail(url);
        //web records
        url = "https://api.firmdata.example/services/v3/ar/icp/" + id;
        model.requestWebRecords(url);
        url = "https://api.firmdata.example/services/v3/user/isfollow?id=" + id;
        model.requestFollowState(url);
    }

    //views
    @Override
    public void onStoreAttached(ViewStateStore store) {
        if (store == null) {
            return;
        }
        //id list
        List<String> list = store.getViewNowList();
        // The local ids, the scale factor and the data cache are reset before repopulating, so
        // entries from an earlier store are not kept.
        LocalNodeIds.getInstance().clearLocalSet();//clear
        DiscoverAPI.getInstance().scaleX = 1.0f;
        DataCacheHelper.getInstance().reset();

        Map<String, SkyEyeSavedFirmData> firmMap = store.getFirmInfos();
        Map<String, SkyEyeSavedPersonData> personMap = store.getPersonInfos();
        // Only saved firms and people whose key appears in the view-now list are cached. For
        // example, list [a, b] with firm keys {a, c} caches firm a only. An id listed twice adds
        // its entry twice, once per match.
        if (firmMap != null && list != null) {
            for (String savedId : firmMap.keySet()) {
                for (String viewedId : list) {
                    if (savedId.equals(viewedId)) {
                        DataCacheHelper.getInstance().addFirm(firmMap.get(savedId));
                    }
                }
            }
        }
        if (personMap != null && list != null) {
            for (String savedId : personMap.keySet()) {
                for (String viewedId : list) {
                    if (savedId.equals(viewedId)) {
                        DataCacheHelper.getInstance().addPerson(personMap.get(savedId));
                    }
                }
            }
        }
        // Every listed id is registered, including ids with no saved firm or person.
        if (list != null) {
            LocalNodeIds.getInstance().addAllIds(list);
        }
    }

    //load data
    @Override
    public void requestRealtimeUpdate(long id, BaseInfo info) {
        model.requestRealtimeUpdate(id, info);
    }

    //update time
    @Override
    public void loadUpdateTime(long id) {
        String url = "https://api.firmdata.example/services/v3/realtime/updatetime/";
        // For example, id 42 gives .../realtime/updatetime/42.json. The reply comes back through
        // onUpdateTimeLoaded or onUpdateTimeFailed.
        url = url + String.valueOf(id) + ".json";
        model.requestUpdateTime(url);
    }

    //reset
    @Override
    public void onReset() {
        if (view != null) {
        }

        if (model != null) {
        }
        // Only the static instance is cleared; the view and model references are left as they
        // were.
        instance = null;
    }

    //dishonest records
    @Override
    public void loadDishonest(String keyWords, long id, boolean findHistory) {
        // keyWords is concatenated as given, and only page 1 is requested; id and findHistory are
        // not used.
        String url = "https://api.firmdata.example/services/v3/t/dishonest/app?keyWords=" + keyWords
                + "&pageNum=1";
        model.requestDishonest(url);
    }

    //follow
    @Override
    public void follow(long id) {
        String url = "https://api.firmdata.example/services/v3/user/dofollow/" + id;
        if (model != null) {
            model.requestFollow(url);
        }

    }

    @Override
    public void loadFollowTags(long id) {
        // The id is not used; the tag list URL is fixed.
        model.requestFollowTags("https://api.firmdata.example/services/v3/user/follow/getTagList");
    }


    @Override
    public void followWithTag(List<Integer> tags, long id) {
        // Only the first tag is sent, so tags must hold at least one element or get(0) throws.
        String url = "https://api.firmdata.example/services/v3/user/dofollow2/" + id + "?tag=" + tags.get(0);
        model.requestFollowWithTag(url);
    }

    @Override
    public void cancelFollow(long id) {
        // tags=1 cancels a follow; cancelMonitor uses the same endpoint with tags=2.
        String url = "https://api.firmdata.example/services/v3/user/cancelFollow?id=" + id + "&tags=1";
        if (model != null) {
            model.requestCancelFollow(url);
        }
    }

    @Override
    public void monitor(long id) {
        // Same endpoint as followWithTag, but without a tag parameter.
        String url = "https://api.firmdata.example/services/v3/user/dofollow2/" + id;
        model.requestMonitor(url);
    }

    @Override
    public void cancelMonitor(long id) {
        String url = "https://api.firmdata.example/services/v3/user/cancelFollow?id=" + id + "&tags=2";
        if (model != null) {
            model.requestCancelMonitor(url);
        }
    }

    //******************************* attach view *****************************
    //login required
    @Override
    public void onLoginRequired() {
        if (view != null) {
            view.onLoginRequired();
        }
    }

    @Override
    public void onMessage(String message) {
        if (view != null) {
            view.onMessage(message);
        }
    }

    @Override
    public void onDetailLoaded(FirmDetailInfo bean) {
        // A detail without base info is neither forwarded to the view nor used to start a court
        // request.
        if (view != null && bean != null && bean.getBaseInfo() != null) {
            String name = bean.getBaseInfo().getName();
            view.onDetailLoaded(bean);
            loadCourtData(name);
        } else {
            LogUtils.log("-*- 3");
        }
    }

    private void loadCourtData(String companyName) {
        if (model != null) {
            // URLEncoder turns spaces into +, which is then replaced by %20 for the path. For
            // example, Acme Co becomes Acme%20Co, and a null name gives an empty segment.
            String url = "https://api.firmdata.example/services/v3/t/court/"
                    + URLEncoder.encode(companyName != null ? companyName : "").replace("+", "%20") + "?pageNum=1&pageSize=1";
            model.requestCourt(url);
        }
    }

    @Override
    public void onWebRecordsLoaded(FirmDetailWebrecordsData firmDetailWebrecordsData) {
        if (view != null) {
            view.onWebRecordsLoaded(firmDetailWebrecordsData);
        }
    }

    @Override
    public void onUpdateTimeFailed(int data) {
        if (view != null) {
            view.onUpdateTimeFailed(data);
        }
    }

    @Override
    public void onListLoaded(List<String> list, String tag) {
        if (view != null) {
            view.onListLoaded(list, tag);
        }
    }

    @Override
    public void onUpdateRequested(RequestUpdateFirmDetailResultData bean) {
        if (view != null) {
            view.onUpdateRequested(bean);
        }
    }

    @Override
    public void onUpdateResult(UpdateResultData bean) {
        if (view != null) {
            view.onUpdateResult(bean);
        }
    }

    @Override
    public void onUpdateTimeLoaded(UpdateResultData bean) {
        if (view != null) {
            view.onUpdateTimeLoaded(bean);
        }
    }

    @Override
    public void onStateChanged(boolean hasCourtCases, String total) {
        if (view != null) {
            view.onStateChanged(hasCourtCases, total);
        }
    }

    //detail response
    @Override
    public void onDetailResponse() {
        if (view != null) {
            view.onDetailResponse();
        }
    }

    @Override
    public void onDisHonestLoaded(FirmDisHonestData bean) {
        if (view != null) {
            view.onDisHonestLoaded(bean);
        }
    }

    @Override
    public void onFollowStateLoaded(int state) {
        if (view != null) {
            view.onFollowStateLoaded(state);
        }
    }

    @Override
    public void onAttentionResult(FirmAttentionResultData data) {
        if (view != null) {
            view.onAttentionResult(data);
        }
    }

    @Override
    public void onMonitorResult(FirmAttentionResultData bean) {
        if (view != null) {
            view.onMonitorResult(bean);
        }
    }

    @Override
    public void onCancelAttention(CancelFollowBean data) {
        if (data != null)
            view.onCancelAttention(data);
    }

    @Override
    public void onCancelMonitorResult(CancelFollowBean data) {
        if (data != null)
            view.onCancelMonitorResult(data);
    }

    @Override
    public void onFollowTagsLoaded(FirmFollowTagListData bean) {
        if (view != null) {
            view.onFollowTagsLoaded(bean);
        }
    }

    @Override
    public void onFollowTagsFailed(String message) {
        // A tag-loading failure is shown to the view as a plain message through onMessage.
        if (view != null) {
            view.onMessage(message);
        }
    }

}
