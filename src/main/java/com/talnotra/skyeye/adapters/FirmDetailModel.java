/*
 * Sends the network requests behind a firm detail screen and turns their replies into calls on the
 * attached FirmDetailViewCallback. onViewAttached must run first, because every handler drops its
 * result while view is null. Most requests go through RequestManager with this object as the
 * callback and a numeric request code; onSuccess switches on that code, casts the response to the
 * matching bean and picks a handler. Follow, cancel-follow and cancel-monitor instead use a string
 * callback that parses the JSON with Gson. hasCourtCases is the only state kept from a court reply
 * to a later court error.
 */
package com.talnotra.skyeye.adapters;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.talnotra.skyeye.bean.BaseInfo;
import com.talnotra.skyeye.bean.FirmAttentionResultData;
import com.talnotra.skyeye.bean.CancelFollowBean;
import com.talnotra.skyeye.bean.FirmDetailInfo;
import com.talnotra.skyeye.bean.FirmDetailResultData;
import com.talnotra.skyeye.bean.FirmDetailWebrecordsData;
import com.talnotra.skyeye.bean.FirmDisHonestData;
import com.talnotra.skyeye.bean.FirmFollowTagListData;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RequestUpdateFirmDetailResultData;
import com.talnotra.skyeye.bean.UpdateResultData;
import com.talnotra.skyeye.bean.ViewNowData;
import com.talnotra.skyeye.callback.FirmActionCallback;
import com.talnotra.skyeye.callback.FirmDetailViewCallback;
import com.talnotra.skyeye.data.FirmCourtData;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Enterprise Details Model
 */

public class FirmDetailModel implements FirmActionCallback, RequestManager.RequestCallback {

    /**
     * Set by onViewAttached; while it is null, replies are discarded.
     */
    private FirmDetailViewCallback view;
    /**
     * Last court outcome. onError reuses it for code 26, so a failed court request reports the
     * state from the previous reply.
     */
    private boolean hasCourtCases = false;

    @Override
    public void onViewAttached(FirmDetailViewCallback view) {
        this.view = view;
    }

    //firm detail
    @Override
    public void requestFirmDetail(String url) {
        // Code 11 makes onSuccess call onDetailResponse first and then handleFirmDetail. The
        // request is tagged with this model instance.
        RequestManager.getRequest(url, null, FirmDetailResultData.class, 11, this,
                false).setTag(this);
    }

    //web records
    @Override
    public void requestWebRecords(String url) {
        RequestManager.getRequest(url, null, FirmDetailWebrecordsData.class, 14, this,
                false).setTag(this);
    }

    //now views
    @Override
    public void requestViewNow(String url) {
        RequestManager.getRequest(url, null, ViewNowData.class, 22, this,
                false).setTag(this);
    }

    //request realtime update
    @Override
    public void requestRealtimeUpdate(long id, BaseInfo info) {
        // Without base info no request is sent; only a log line is written.
        if (info == null) {
            LogUtils.log("has no base info");
        } else {
            String url = "https://api.firmdata.example/services/v3/realtime/update/" + String.valueOf(id);
            String regNo = "";
            // regNo prefers the trimmed registration number and falls back to the URL-encoded
            // name. It stays empty when neither is usable. When it is set, it carries its own
            // trailing slash.
            if (info.getRegNumber() == null) {
                if (info.getName() != null) {
                    regNo = URLEncoder.encode(info.getName()).trim() + "/";
                }
            } else {
                if (!StringUtils.isEmptyOrNull(info.getRegNumber())) {
                    regNo = trimSpaces(info.getRegNumber()) + "/";
                } else if (info.getName() != null) {
                    regNo = URLEncoder.encode(info.getName()).trim() + "/";
                }
            }
            String other;
            // other takes the first non-null of base, registration location, registration
            // institute and name, or empty if all four are null.
            if (info.getBase() != null) {
                other = info.getBase();
            } else if (info.getRegLocation() != null) {
                other = info.getRegLocation();
            } else if (info.getRegInstitute() != null) {
                other = info.getRegInstitute();
            } else {
                other = info.getName() != null ? info.getName() : "";
            }
            // For example, id 42, registration number 110 and base bj give
            // .../update/42/110/bj.json. With no registration number or name, the same id and base
            // give .../update/42/bj.json.
            url = url + "/" + regNo + URLEncoder.encode(other) + ".json";
            LogUtils.log(url + "");
            RequestManager.getRequest(url, null, RequestUpdateFirmDetailResultData.class, 12, this,
                    false).setTag(this);
        }
    }

    //update
    @Override
    public void requestUpdate(String url) {
        RequestManager.getRequest(url, null, UpdateResultData.class, 13, this,
                false).setTag(this);
    }

    //update time
    @Override
    public void requestUpdateTime(String url) {
        RequestManager.getRequest(url, null, UpdateResultData.class, 10, this,
                false).setTag(this);
    }

    //court proceeding
    @Override
    public void requestCourt(String url) {
        RequestManager.getRequest(url, null, FirmCourtData.class, 26, this,
                false).setTag(this);
    }

    //dishonest records
    @Override
    public void requestDishonest(String url) {
        // Unlike the other tagged requests, this one carries a fixed string tag rather than this
        // instance.
        RequestManager.getRequest(url, null, FirmDisHonestData.class, 34, this,
                false).setTag("FirmDetailFragmentCopy");
    }

    //attention
    @Override
    public void requestFollow(String url) {
        // Code 37 here goes to a string callback, not onSuccess. The body is parsed with Gson into
        // the same bean type that postFollow receives. A null body or a network error sends
        // nothing to the view.
        RequestManager.getRequest(url, 37, new RequestManager.StringResponseListener.StringCallback() {
            @Override
            public void onGetResponseSuccess(int requestCode, String response) {
                if (response != null) {
                    Gson gson = new Gson();
                    FirmAttentionResultData bean = gson.fromJson(response, FirmAttentionResultData.class);
                    handleDoAttention(bean);
                }
            }

            @Override
            public void onGetResponseError(int requestCode, VolleyError error) {
            }
        });
    }

    //is attention
    @Override
    public void requestFollowState(String url) {
        // Code 35 routes to handleAttentionStatus. This request is sent without a tag, as are the
        // follow-tag, post-follow, tagged-follow and monitor requests.
        RequestManager.getRequest(url, null, FirmAttentionResultData.class, 35, this,
                false);
    }

    //cancel follow
    @Override
    public void requestCancelFollow(String url) {
        // Cancel-follow (code 38) follows the requestFollow pattern: the reply becomes a
        // CancelFollowBean for handleCancelAttention, and errors are ignored.
        RequestManager.getRequest(url, 38, new RequestManager.StringResponseListener.StringCallback() {
            @Override
            public void onGetResponseSuccess(int requestCode, String response) {
                if (response != null) {
                    Gson gson = new Gson();
                    CancelFollowBean bean = gson.fromJson(response, CancelFollowBean.class);
                    handleCancelAttention(bean);
                }
            }

            @Override
            public void onGetResponseError(int requestCode, VolleyError error) {
            }
        });
    }

    //cancel
    @Override
    public void requestCancelMonitor(String url) {
        // Cancel-monitor (code 54) parses the same CancelFollowBean shape but reports through
        // onCancelMonitorResult instead.
        RequestManager.getRequest(url, 54, new RequestManager.StringResponseListener.StringCallback() {
            @Override
            public void onGetResponseSuccess(int requestCode, String response) {
                if (response != null) {
                    Gson gson = new Gson();
                    CancelFollowBean bean = gson.fromJson(response, CancelFollowBean.class);
                    notifyCancelMonitor(bean);
                }
            }

            @Override
            public void onGetResponseError(int requestCode, VolleyError error) {
            }
        });
    }

    //follow tags
    @Override
    public void requestFollowTags(String url) {
        RequestManager.getRequest(url, null, FirmFollowTagListData.class, 48, this,
                false);
    }

    //follow with post data
    @Override
    public void postFollow(String url, Map map) {
        // Posts the map with code 37, so the reply reaches handleDoAttention just as
        // requestFollow's does.
        RequestManager.postRequest(url, map, FirmAttentionResultData.class, 37, this,
                false);

    }

    //follow tag
    @Override
    public void requestFollowWithTag(String url) {
        RequestManager.getRequest(url, null, FirmAttentionResultData.class, 37, this,
                false);
    }

    //follow without tag
    @Override
    public void requestMonitor(String url) {
        // Code 53 routes to notifyMonitorResult.
        RequestManager.getRequest(url, null, FirmAttentionResultData.class, 53, this,
                false);
    }

    @Override
    public void onRefresh() {
        // Only logs when a view is attached; no request is sent.
        if (view != null) {
            LogUtils.log("-*- 5");
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        LogUtils.log("request success   requestcode = " + requestCode);
        // A null response is ignored for every code. Codes without a case, such as 38 and 54, fall
        // through silently because they use their own callbacks. Each cast relies on the code
        // having been paired with the matching bean class when the request was sent.
        if (response != null) {
            switch (requestCode) {
                case 11:
                    if (view != null) {
                        view.onDetailResponse();
                    }
                    handleFirmDetail((FirmDetailResultData) response);
                    break;
                case 14:
                    handleWebrecords((FirmDetailWebrecordsData) response);
                    break;
                case 22:
                    handleViewNow((ViewNowData) response);
                    break;
                case 10:
                    handleUpdateResult((UpdateResultData) response);
                    break;
                case 12:
                    handleRequestUpdate((RequestUpdateFirmDetailResultData) response);
                    break;
                case 13:
                    notifyUpdateResult((UpdateResultData) response);
                    break;
                case 35:
                    handleAttentionStatus((FirmAttentionResultData) response);
                    break;
                case 26:
                    handleCourtData((FirmCourtData) response);
                    break;
                case 34:
                    handleDishonest((FirmDisHonestData) response);
                    break;
                case 53:
                    notifyMonitorResult((FirmAttentionResultData) response);
                    break;
                case 37:
                    handleDoAttention((FirmAttentionResultData) response);
                    break;
                case 48:
                    showFollowTags((FirmFollowTagListData) response);
                    break;
            }
        }
    }

    private void showFollowTags(FirmFollowTagListData response) {
        if (view != null) {
            view.onFollowTagsLoaded(response);
        }
    }

    //do follow
    private void handleDoAttention(FirmAttentionResultData bean) {
        if (view != null && bean != null) {
            view.onAttentionResult(bean);
        }
    }

    //cancel follow
    private void handleCancelAttention(CancelFollowBean bean) {
        if (view != null && bean != null) {
            view.onCancelAttention(bean);
        }
    }

    //cancel monitor
    private void notifyCancelMonitor(CancelFollowBean bean) {
        if (view != null && bean != null) {
            view.onCancelMonitorResult(bean);
        }
    }

    //monitor result
    private void notifyMonitorResult(FirmAttentionResultData bean) {
        if (view != null && bean != null) {
            view.onMonitorResult(bean);
        }
    }

    //handle attention status
    private void handleAttentionStatus(FirmAttentionResultData bean) {
        // The follow state is forwarded only when isOk() holds; other replies are dropped.
        if (view != null && bean != null) {
            if (bean.isOk()) {
                view.onFollowStateLoaded(bean.data);
            }
        }
    }

    //dishonest records
    private void handleDishonest(FirmDisHonestData bean) {
        if (view != null) {
            view.onDisHonestLoaded(bean);
        }
    }

    //court proceeding
    private void handleCourtData(FirmCourtData bean) {
        if (view != null) {
            // The flag is reset first, so a reply that is neither a positive count nor a login
            // warning leaves false for onError to reuse.
            hasCourtCases = false;
            // A null bean leaves the flag cleared but reports nothing to the view.
            if (bean != null) {
                // total must parse as an int. For example, total 3 gives onStateChanged(true,
                // "3"), while 0 or an empty total gives (false, ""); a non-numeric total makes
                // parseInt throw. A warn reply whose message is mustlogin in any letter case asks
                // for login and leaves the flag false.
                if (bean.isOk() && !StringUtils.isEmptyOrNull(bean.total) && Integer.parseInt(bean.total) > 0) {
                    hasCourtCases = true;
                    view.onStateChanged(hasCourtCases, bean.total);
                } else if (bean.isWarn() && "mustlogin".equalsIgnoreCase(bean.message)) {
                    view.onLoginRequired();
                } else {
                    hasCourtCases = false;
                    view.onStateChanged(hasCourtCases, "");
                }
            }
        }
    }

    private void handleUpdateResult(UpdateResultData bean) {
        if (view != null) {
            view.onUpdateTimeLoaded(bean);
        }
    }

    private void notifyUpdateResult(UpdateResultData bean) {
        if (view != null) {
            // Only successful update replies reach the view. handleUpdateResult, by contrast,
            // forwards every reply.
            if (bean.isOk()) {
                view.onUpdateResult(bean);
            }
        }
    }

    private void handleRequestUpdate(RequestUpdateFirmDetailResultData bean) {
        if (view != null) {
            view.onUpdateRequested(bean);
        }
    }

    private void handleViewNow(ViewNowData bean) {
        if (bean != null && bean.isOk()) {
            // The reply's message is passed along as the tag for the id list.
            String tag = bean.message;
            List<String> list = bean.data;
            if (view != null) {
                view.onListLoaded(list, tag);
            }
        }
    }

    //web records
    private void handleWebrecords(FirmDetailWebrecordsData bean) {
        if (view != null) {
            view.onWebRecordsLoaded(bean);
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Only codes 10, 26 and 48 report a failure; errors on other codes are dropped. Code 10
        // passes the fixed value 8 to onUpdateTimeFailed.
        if (view != null) {
            switch (requestCode) {
                case 10:
                    view.onUpdateTimeFailed(8);
                    break;
                case 26:
                    view.onStateChanged(hasCourtCases, "");
                    break;
                case 48:
                    view.onFollowTagsFailed("");
                    break;
            }
        }
    }


    //handle firm detail
    private void handleFirmDetail(FirmDetailResultData bean) {
        if (view != null) {
            // bean is non-null here because onSuccess filters out null responses. A warn reply
            // whose message equals mustlogin exactly (case-sensitive, unlike the court check) ends
            // handling with onLoginRequired and no detail.
            if (bean.isWarn() && "mustlogin".equals(bean.getMessage())) {
                view.onLoginRequired();
                LogUtils.log("");
            } else {
                // Any other non-empty message is shown first, and the detail is then delivered if
                // present. The presenter's onDetailLoaded uses that detail to start the court
                // request.
                if (!StringUtils.isEmptyOrNull(bean.getMessage())) {
                    view.onMessage(bean.getMessage());
                }
                FirmDetailInfo detail = bean.getData();
                if (detail != null) {
                    LogUtils.log("-*- 2");
                    view.onDetailLoaded(detail);
                }
            }
        } else {
            LogUtils.log("-*- 1");
        }
    }

    /**
     * Throws on null text. requestRealtimeUpdate calls it only after the registration number is
     * non-null and has passed the isEmptyOrNull check.
     */
    public String trimSpaces(String text) {
        text = text.replaceAll("", "");
        return text.trim();
    }

}
