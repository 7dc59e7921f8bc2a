/*
 * Keeps order, source and load state in static fields, shared process-wide, and acts as an
 * EventBus subscriber. getInstance creates the instance lazily and registers it with the default
 * EventBus if it is not registered yet. Once registered, it receives PersonAddAction,
 * FirmAddAction and DataDeleteAction on the main thread and calls resetKeyword on each. The
 * instance getters and setters read and write static fields, so every caller sees the same values.
 */
package com.talnotra.skyeye.config;

import com.talnotra.skyeye.event.DataDeleteAction;
import com.talnotra.skyeye.event.FirmAddAction;
import com.talnotra.skyeye.event.PersonAddAction;
import com.talnotra.skyeye.utils.LogUtils;

import de.greenrobot.event.EventBus;

public class DiscoverAPI {

    public static final String CHARSET = "UTF-8";
    public static final String CONTENT_TYPE_JSON = "application/json";
    public static String orderNo;
    private final static String TAG = "DiscoverAPI";
    public static boolean enabled = false;
    public static boolean debugMode = true;
    public static boolean logEnabled = true;
    private static String userToken;
    private static String channel;
    private static DiscoverAPI instance;
    private static boolean loaded = false;
    public static int retryCount = 0;
    private static boolean initialized = false;
    public static String orderId = "";
    private static String source = "";
    public float scaleX = 1;
    public float scaleY = 1;

    public static DiscoverAPI getInstance() {
        if (instance != null) {
            // Registration is checked on every call, so a subscription removed elsewhere is
            // restored the next time getInstance runs.
            if (!EventBus.getDefault().isRegistered(instance)) {
                EventBus.getDefault().register(instance);
            }
        } else {
            instance = new DiscoverAPI();
            if (!EventBus.getDefault().isRegistered(instance)) {
                EventBus.getDefault().register(instance);
            }
        }
        return instance;

    }

    public static void setOrderId(String orderId){
        LogUtils.info(TAG+"---setOrderId: "+orderId);
        DiscoverAPI.orderId = orderId;
    }
    /**
     * Turns a null orderId into "". The field starts as "".
     */
    public String getOrderId(){
        if(orderId==null) return "";
        return orderId;
    }

    public String getOrderNo(){
        return orderNo;
    }
    public void setOrderNo(String orderNo){
        this.orderNo = orderNo;
    }
    public void setSource(String source){
        this.source= source;
    }
    public String getSource(){
        return source;
    }

    /**
     * EventBus delivers events on the main thread to methods named onEventMainThread, choosing the
     * method by parameter type.
     */
    public void onEventMainThread(PersonAddAction personAddAction) {
        personAddAction.resetKeyword();
    }
    public void onEventMainThread(FirmAddAction firmAddAction) {
        firmAddAction.resetKeyword();
    }
    public void onEventMainThread(DataDeleteAction dataDeleteAction) {
        dataDeleteAction.resetKeyword();
    }
    /**
     * loaded is static, so one flag is shared by all callers.
     */
    public void setLoaded(boolean loaded){
        DiscoverAPI.loaded = loaded;
    }
    public boolean isLoaded(){
        return loaded;

    }

}
