/*
 * Keeps the app's settings in one private SharedPreferences file, reached through a single lazily
 * created instance, with typed getters and setters for login state, user profile, report and menu
 * visibility switches, one-time guide flags and cached server JSON. Every accessor goes through a
 * few private helpers that open the file by prefsName on each call and write with commit(), so a
 * value is on disk before the setter returns. Keys never written fall back to fixed defaults:
 * false or a chosen boolean, 0 for numbers and the string "0" for most text. logout and
 * getLastRefreshTime treat "0" as "not set". Search history alone lives in a second file and is
 * written with apply().
 */
package com.talnotra.skyeye.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.talnotra.skyeye.App;

import java.util.Date;
import java.util.Set;

/**
 * 应用程序设置类：读取/存储SharedPreferences
 */
public class AppPreferences {
    /**
     * Name of the file that every accessor except the search-history ones opens; changing it makes
     * all stored values read as their defaults.
     */
    private static final String prefsName = "skyEyeSP";

    /**
     * The key strings below are what gets saved on the device, so each must stay exactly as
     * written; an edited key no longer finds values stored under the old text.
     */
    private static final String hotCaseResultJsonKey = "HOTCASERESULT_JSON";
    /**
     * Used only as a prefix: the type number is appended, so each type gets its own stored slot.
     */
    private static final String hotSearchResultJsonKey = "HOTSEARCHRESULT_JSON";
    private static final String loginPhoneImeiKey = "login_phone_imei";
    private static final String advertTimeKey = "advert_time";
    private static final String advertUrlKey = "advert_url";
    private static final String advertKey = "advert";

    private static final String integrityKey = "integrity";
    private static final String headPicUrlKey = "headpicurl";
    private static final String industryKey = "industry";
    private static final String postKey = "post";
    private static final String companyNameKey = "companyname";
    private static final String nicknameKey = "nickname";
    private static final String showScanNetStateKey = "show_scan_net_state";
    private static final String showScanEyeMessageKey = "show_scan_eye_message";
    private static final String showScanEyeKey = "show_scan_eye";
    private static final String showMeMenuKey = "show_me_menu";
    private static final String showOrderInviteKey = "show_order_invite";
    private static final String showLegalReportKey = "show_legal_report";
    private static final String showBaseReportKey = "show_base_report";
    private static final String showDjgReportKey = "show_djg_report";
    private static final String showPerReportKey = "show_per_report";
    private static final String mimeOnumKey = "mime_onum";
    private static final String mimeVnumKey = "mime_vnum";
    private static final String isExpiredKey = "is_expired";
    private static final String remainingDayKey = "remaining_day";
    private static final String downloadIdKey = "download_id";
    private static final String appidFlagKey = "appid_flag";
    private static final String redEnvelopeIdKey = "red_envelope_id";
    private static final String flagshipReportShowKey = "flagship_report_show";
    private static final String contactsBeforeKey = "contacts_before";
    private static final String contactsTimeKey = "contacts_time";
    private static final String contactsDataKey = "contacts_data";
    private static final String headSpotKey = "head_spot";
    private static final String redSpotKey = "red_spot";
    private static final String speechIsShowKey = "speech_is_show";
    private static final String mapSearchGuideV1Key = "map_search_guide_v1";
    private static final String mapMoreGuideV1Key = "map_more_guide_v1";
    private static final String channelKeyKey = "channel_key";
    private static final String deviceTokenKey = "device_token";
    private static final String loginTypeReporterKey = "login_type_reporter";
    private static final String openInstallFirstKey = "openinstall_first";
    private static final String orderEmailKey = "order_email";
    private static final String newUserKey = "new_user";
    private static final String neverClickAddKey = "never_click_add";
    private static final String isShowHintViewKey = "is_show_hint_view";
    /**
     * Read and written as an int through setHotCaseUpdateId and getHotCaseUpdateId.
     */
    private static final String hotCaseUpdateIdKey = "hot_case_uodate_id";
    /**
     * X and Y are saved together in one commit by setEndLocation and read back as a pair.
     */
    private static final String endLocationXKey = "endLocationX";
    private static final String endLocationYKey = "endLocationY";
    private static final String loginKeyTokenKey = "login_key_token";
    private static final String loginTypeVipKey = "login_type_vip";
    private static final String firstLoginKey = "isFirstLogin";
    private static final String loginKey = "isLogin";
    private static final String loginPhoneNumberKey = "login_phone_number";
    private static final String loginLastTimeKey = "login_last_time";
    private static final String loginVipExpiredTimeKey = "login_vip_expiredtime";
    private static final String loginUserTypeKey = "login_user_type";
    private static final String userStateKey = "user_state";

    private static final String firstStartKey = "first_start";
    private static final String discoverCountKey = "discover_count";
    private static final String lastUpdateTimeKey = "last_updata_time";
    private static final String lastRefreshTimeKey = "last_refresh_time";
    private static final String uuidKey = "uuid";
    private static final String searchHistoryKey = "search_history";
    private static final String showGuideEntryKey = "show_guide_entry";
    private static final String firstStartMapKey = "first_start_map";
    private static final String isPushKey = "is_push";
    private static final String shortcutFlagKey = "shortcut_flag";
    private static final String firstOpenHistoryKey = "first_open_history";
    private static final String neverClickDiscoverKey = "never_click_discover";
    private static final String firstStartDetailKey = "first_start_detail";
    private static final String secondStartDetailKey = "second_start_detail";
    private static final String firstDiscoverSuccessKey = "first_discover_success";
    private static final String lastNewsIdKey = "last_news_id";
    /**
     * Created on the first getInstance() call and then reused for the life of the process, so
     * every caller shares the same application reference.
     */
    private static AppPreferences instance;
    /**
     * Taken from App.getInstance() in the constructor; every getSharedPreferences call in this
     * class goes through it.
     */
    private Application application;
    private Context context;
    /**
     * Public and not final; it holds the same text that getString3 returns for a missing key.
     */
    public static String defaultFlag = "0";

    /**
     * Returns null, not an empty set, when the key has never been written.
     */
    private Set<String> getStringSet2(String key) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return sp.getStringSet(key, null);
    }

    /**
     * Writes one set with a synchronous commit; the returned success flag is not checked.
     */
    private void putStringSet(String key, Set<String> value) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    //懒汉式-非线程安全
    public static AppPreferences getInstance() {
        // The first call builds the instance, and with it the App reference, so App must already
        // exist by then.
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /**
     * Missing keys read as false; use getBooleanOrDefault where a fresh install should report
     * true.
     */
    private boolean getBoolean2(String key) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    /**
     * mDefault is used only while the key has never been written; after any write the stored value
     * wins, even if it equals the default.
     */
    private boolean getBooleanOrDefault(String key, boolean mDefault) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return sp.getBoolean(key, mDefault);
    }

    /**
     * commit() writes to disk on the calling thread before returning; its boolean result is
     * dropped.
     */
    private void putBoolean(String key, boolean value) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Missing keys read as 0, so a stored 0 cannot be told apart from "never saved".
     */
    private int getInt2(String key) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    private void putInt(String key, int value) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * A missing key yields "0" instead of null, so callers can call equals() without a null check,
     * but a stored "0" is treated the same as absent.
     */
    private String getString3(String key) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return sp.getString(key, "0");
    }

    /**
     * Per the SharedPreferences contract, passing null removes the key, so the next getString3
     * returns "0".
     */
    private void putString2(String key, String value) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Missing keys read as 0L.
     */
    private long getLong2(String key) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return sp.getLong(key, 0L);
    }

    /**
     * Takes a boxed Long, so a null argument throws NullPointerException when putLong unboxes it.
     */
    private void putLong(String key, Long value) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }


    /**
     * Private so that instances come only from getInstance(); if App.getInstance() returns null,
     * the next line throws.
     */
    private AppPreferences() {
        //获取Application Context
        application = App.getInstance();
        context = application.getApplicationContext();
    }

    /**
     * 设置红点标识
     */
    public void setRedSpot(boolean isRedSpot) {
        putBoolean(redSpotKey, isRedSpot);
    }

    /**
     * 获取红点标识
     */
    public boolean isRedSpot() {
        // Reads false until setRedSpot has stored a value.
        return getBoolean2(redSpotKey);
    }

    /**
     * 设置红点标识
     */
    public void setHeadSpot(boolean isHeadSpot) {
        putBoolean(headSpotKey, isHeadSpot);
    }

    /**
     * 获取红点标识
     */
    public boolean isHeadSpot() {
        // The default here is false, the same as getBoolean2.
        return getBooleanOrDefault(headSpotKey, false);
    }

    /**
     * 记录登录状态
     */
    public void setLoggedIn(boolean isLoggedIn) {
        putBoolean(loginKey, isLoggedIn);
    }

    /**
     * 判断用户是否已登录
     */
    public boolean isLoggedIn() {
        // False on a fresh install; logout writes false back.
        return getBoolean2(loginKey);
    }

    /**
     * 判断是不是首次进入APP
     */
    public void setFirstStart(boolean isFirstStart) {
        putBoolean(firstStartKey, isFirstStart);
    }

    /**
     * 获取是不是首次进入APP
     */
    public boolean isFirstStart() {
        // Opens the file directly so it can use a default of true.
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // A fresh install reports true until setFirstStart(false) is stored.
        return sp.getBoolean(firstStartKey, true);
    }

    /**
     * 保存剩余时间
     */
    public void setRemainingDay(String remainingDay) {
        putString2(remainingDayKey, remainingDay);
    }

    /**
     * 获取剩余时间
     */
    public String getRemainingDay() {
        // "0" both when never set and after logout, which writes "0" back.
        return getString3(remainingDayKey);
    }

    /**
     * 保存下载ID
     */
    public void setDownloadId(long downloadId) {
        putLong(downloadIdKey, downloadId);
    }

    /**
     * 获取下载ID
     */
    public long getDownloadId() {
        // 0 when no ID has been saved.
        return getLong2(downloadIdKey);
    }

    /**
     * 获取MimeOnum
     */
    public String getMimeOnum() {
        // "0" when unset; logout also resets it to "0".
        return getString3(mimeOnumKey);
    }

    /**
     * 获取MimeVnum
     */
    public String getMimeVnum() {
        return getString3(mimeVnumKey);
    }

    /**
     * 设置MimeOnum
     */
    public void setMimeOnum(String mimeOnum) {
        putString2(mimeOnumKey, mimeOnum);
    }

    /**
     * 设置MimeVnum
     */
    public void setMimeVnum(String mimeVnum) {
        putString2(mimeVnumKey, mimeVnum);
    }

    /**
     * 获取是否过期
     */
    public String getIsExpired() {
        // Missing values default to "1", not "0", so a user whose expiry was never stored counts
        // as expired in isVipValid.
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return sp.getString(isExpiredKey, "1");
    }

    /***
     *设置是否过期
     */
    public void setIsExpired(String expired) {
        // isVipValid treats only the exact string "0" as not expired.
        putString2(isExpiredKey, expired);
    }

    /**
     * 判断是不是第一次进入地图界面
     */
    public void setFirstStartMap(boolean isFirstStart) {
        putBoolean(firstStartMapKey, isFirstStart);
    }


    /**
     * 返回首次进入地图界面的状态
     */
    public boolean isFirstStartMap() {
        // True until setFirstStartMap(false) is stored.
        return getBooleanOrDefault(firstStartMapKey, true);
    }

    /**
     * 保存推送开关状态
     */
    public void setPush(boolean isPush) {
        putBoolean(isPushKey, isPush);
    }

    /**
     * 获取推送开关状态
     */
    public boolean isPush() {
        // Defaults to true, so push counts as on until the user switches it off.
        return getBooleanOrDefault(isPushKey, true);
    }

    /**
     * 保存桌面快捷方式状态
     */
    public void setShortcutFlag(boolean isShortcutFlag) {
        putBoolean(shortcutFlagKey, isShortcutFlag);
    }

    /**
     * 获取桌面快捷方式状态
     */
    public boolean isShortcutFlag() {
        // False until a shortcut flag has been stored.
        return getBooleanOrDefault(shortcutFlagKey, false);
    }

    // 判断是否是第一次打开历史记录界面
    public void setFirstOpenHistory(boolean isFirstOpenHistory) {
        putBoolean(firstOpenHistoryKey, isFirstOpenHistory);
    }

    public boolean isFirstOpenHistory() {
        // True until setFirstOpenHistory(false) is stored.
        return getBooleanOrDefault(firstOpenHistoryKey, true);
    }

    /**
     * 设置是否是第一次点击发现页
     */
    public void setNeverClickDiscover(boolean isFirstClick) {
        putBoolean(neverClickDiscoverKey, isFirstClick);
    }

    /**
     * 是否是第一次点击发现页
     */
    public boolean isNeverClickDiscover() {
        // True on a fresh install.
        return getBooleanOrDefault(neverClickDiscoverKey, true);
    }

    /**
     * 设置是否是第一次点击添加
     */
    public void setNeverClickAdd(boolean isFirstClick) {
        putBoolean(neverClickAddKey, isFirstClick);
    }

    /**
     * 是否是第一次点击添加
     */
    public boolean isNeverClickAdd() {
        // True on a fresh install.
        return getBooleanOrDefault(neverClickAddKey, true);
    }

    /**
     * 设置是否是第一次进入详情页
     */
    public void setFirstStartDetail(boolean isFirstStartDetail) {
        // Has its own key, separate from the second-visit flag below; each is set and read on its
        // own.
        putBoolean(firstStartDetailKey, isFirstStartDetail);
    }

    /**
     * 是否是第二次进入详情页
     */
    public boolean isSecondStartDetail() {
        // Defaults to true, as the first-visit flag does.
        return getBooleanOrDefault(secondStartDetailKey, true);
    }

    /**
     * 设置是否是第二次进入详情页
     */
    public void setSecondStartDetail(boolean isSecondStartDetail) {
        putBoolean(secondStartDetailKey, isSecondStartDetail);
    }

    /**
     * 是否是第一次进入详情页
     */
    public boolean isFirstStartDetail() {
        return getBooleanOrDefault(firstStartDetailKey, true);
    }

    /**
     * 设置是否是第一次发现成功
     */
    public void setFirstDiscoverSuccess(boolean isFirstDiscoverSuccess) {
        putBoolean(firstDiscoverSuccessKey, isFirstDiscoverSuccess);
    }

    /**
     * 是否是第一次发现成功
     */
    public boolean isFirstDiscoverSuccess() {
        // True until setFirstDiscoverSuccess(false) is stored.
        return getBooleanOrDefault(firstDiscoverSuccessKey, true);
    }

    /**
     * 保存已读的最新资讯ID
     */
    public void setLastNewsId(int newsId) {
        putInt(lastNewsIdKey, newsId);
    }

    /**
     * 获得已读的最新资讯ID
     */
    public int getLastNewsId() {
        // 0 when no news ID has been saved.
        return getInt2(lastNewsIdKey);
    }

    /**
     * 设置首次登录标记
     */
    public void setFirstLogin() {
        // Only ever stores true; nothing in this class writes false to this key.
        putBoolean(firstLoginKey, true);
    }

    /**
     * 获取首次登录标记
     */
    public boolean isFirstLogin() {
        // False until setFirstLogin() has been called once.
        return getBoolean2(firstLoginKey);
    }

    /**
     * 判断是否是未过期的VIP用户
     */
    public boolean isVipValid() {
        // Both conditions must hold. For example, VIP flag true and isExpired never written gives
        // "1", so the result is false; VIP true with isExpired "0" gives true.
        return getBoolean2(loginTypeVipKey) && getIsExpired().equals("0");
    }

    /**
     * 判断是否是VIP用户
     */
    public boolean isLoginTypeVip() {
        // Ignores expiry; use isVipValid when expiry matters.
        return getBoolean2(loginTypeVipKey);
    }

    /**
     * 保存imei
     */
    public void setLoginPhoneImei(String imei) {
        putString2(loginPhoneImeiKey, imei);
    }

    /**
     * 获得imei
     */
    public String getLoginPhoneImei() {
        // "0" when no IMEI has been stored.
        return getString3(loginPhoneImeiKey);
    }

    /**
     * 保存热门搜索返回的JSON数据
     */
    public void setHotSearchResultJson(String searchResult, int type) {
        // The key is the prefix plus the type. For example, type 2 stores under
        // hotSearchResultJsonKey followed by "2", so the types never overwrite each other.
        putString2(hotSearchResultJsonKey + type, searchResult);
    }

    /**
     * 获取热门搜索返回的JSON数据
     */
    public String getHotSearchResultJson(int type) {

        // Returns "0" when nothing is cached for that type, so callers must check for it before
        // parsing the result as JSON.
        return getString3(hotSearchResultJsonKey + type);
    }

    /**
     * 保存热门案件返回的JSON数据
     */
    public void setHotCaseResultJson(String json) {
        putString2(hotCaseResultJsonKey, json);
    }

    /**
     * 获取热门案件返回的JSON数据
     */
    public String getHotCaseResultJson() {
        // "0" when no JSON has been cached yet, not an empty JSON document.
        return getString3(hotCaseResultJsonKey);
    }

    /**
     * 保存UUID
     */
    public void setUuid(String appUUID) {
        putString2(uuidKey, appUUID);
    }

    /**
     * 获取UUID
     */
    public String getUuid() {
        // "0" until setUuid has stored a value.
        return getString3(uuidKey);
    }

    /**
     * 保存最近刷新时间
     */
    public void updateLastRefreshTime() {
        // Stores only the time of day, in the HH:mm:ss pattern, with no date part.
        putString2(lastRefreshTimeKey, DateUtils.formatCurrentTime("HH:mm:ss"));
    }

    /**
     * 获取最近刷新时间，未保存时返回当前时间
     */
    public String getLastRefreshTime() {
        // "0" means no refresh time was ever stored; the key is read twice, once to test it and
        // once to return it.
        if (!getString3(lastRefreshTimeKey).equals("0")) {
            return getString3(lastRefreshTimeKey);
        }
        // The fallback uses the same HH:mm:ss pattern but is not saved, so each call without a
        // stored value returns a new current time.
        String str = DateUtils.formatDate(new Date(), "HH:mm:ss");
        return str;
    }

    /**
     * 存储用户账号VIP类型
     */
    public void setLoginTypeVip(boolean isLoginTypeVip) {
        putBoolean(loginTypeVipKey, isLoginTypeVip);
    }

    /**
     * 存储用户登录时间
     */
    public void setLoginLastTime(String lastTime) {
        putString2(loginLastTimeKey, lastTime);
    }

    /**
     * 获取用户登录时间
     */
    public String getLoginLastTime() {
        // "0" when no login time has been saved.
        return getString3(loginLastTimeKey);
    }

    /**
     * 记录用户发现的次数
     */
    public void incrementDiscoverCount() {
        // Reads the current count and writes count + 1 in a separate commit. For example, stored 4
        // becomes 5, and a missing key (0) becomes 1. Integer.MAX_VALUE would wrap to
        // Integer.MIN_VALUE.
        putInt(discoverCountKey, getDiscoverCount() + 1);
    }

    /**
     * 获取用户发现的次数
     */
    public int getDiscoverCount() {
        return getInt2(discoverCountKey);
    }

    /**
     * 保存登陆用户手机号码
     */
    public void setLoginPhoneNumber(String phone) {
        putString2(loginPhoneNumberKey, phone);
    }

    /**
     * 获取登陆用户手机号码
     */
    public String getLoginPhoneNumber() {
        // "0" both before any login and after logout; PingTracker treats "0" as having no number.
        return getString3(loginPhoneNumberKey);
    }

    /**
     * 保存VIP用户过期时间
     */
    public void setLoginVipExpiredTime(String expiredTime) {
        putString2(loginVipExpiredTimeKey, expiredTime);
    }

    /**
     * 获取VIP用户过期时间
     */
    public String getLoginVipExpiredTime() {
        // "0" when no expiry time has been saved.
        return getString3(loginVipExpiredTimeKey);
    }


    /**
     * 保存登录用户类型
     */
    public void setLoginUserType(int loginUserType) {
        putInt(loginUserTypeKey, loginUserType);
    }

    /**
     * 获取登录用户类型
     */
    public int getLoginUserType() {
        // 0 when no user type has been saved.
        return getInt2(loginUserTypeKey);
    }

    /**
     * 保存用户判断是否能请求接口的token
     */
    public void setLoginKeyToken(String token) {
        putString2(loginKeyTokenKey, token);
    }

    /**
     * 获取用户判断是否能请求接口的token
     */
    public String getLoginKeyToken() {
        // Opens the file directly so it can use a custom default.
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // A token that was never written reads as a single space, while clearLoginKeyToken stores
        // an empty string, so a comparison with "" tells the two cases apart.
        return sp.getString(loginKeyTokenKey, " ");
    }

    /**
     * 清空用户判断是否能请求接口的token
     */
    public void clearLoginKeyToken() {
        // Stores an empty string rather than removing the key.
        setLoginKeyToken("");
    }

    /**
     * 退出登录清除各种变量
     * 清除Token
     * 清除手机号
     */
    public void logout() {
        // Each setter below commits on its own, so these keys are written one after another, not
        // as one batch. Profile fields such as nickname, company, post, industry and integrity,
        // plus contacts and device or channel data, keep their values.
        setLoginPhoneNumber("0");
        setLoggedIn(false);
        clearLoginKeyToken();
        setLoginTypeVip(false);
        setLoginTypeReporter(false);
        setRemainingDay("0");
        setMimeVnum("0");
        setMimeOnum("0");
        // The head picture is reset to an empty string, while a fresh install reads "0", so
        // callers can see either value when no picture is set.
        setHeadPicUrl("");
    }

    /**
     * 保存结束位置坐标
     */
    public void setEndLocation(int[] location) {
        // Both coordinates go through one editor and one commit. The array needs at least two
        // elements (index 1 is read), and any further elements are ignored.
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(endLocationXKey, location[0]);
        editor.putInt(endLocationYKey, location[1]);
        editor.commit();
    }

    /**
     * 获取结束位置坐标
     */
    public int[] getEndLocation() {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // A new array is returned on each call, so a caller can change it freely; coordinates that
        // were never saved read as 0, giving {0, 0}.
        int[] location = new int[2];
        location[0] = sp.getInt(endLocationXKey, 0);
        location[1] = sp.getInt(endLocationYKey, 0);
        return location;
    }

    /**
     * 保存热点信息Id
     */
    public void setHotCaseUpdateId(int hotCaseUpdateId) {
        putInt(hotCaseUpdateIdKey, hotCaseUpdateId);
    }

    /**
     * 获取热点信息Id
     */
    public int getHotCaseUpdateId() {
        return getInt2(hotCaseUpdateIdKey);
    }

    /**
     * 保存提示视图的显示标记
     */
    public void setShowHintView(int showHintView) {
        putInt(isShowHintViewKey, showHintView);
    }

    /**
     * 获取提示视图的显示标记
     */
    public int getShowHintView() {
        // 0 when no hint-view flag has been saved.
        return getInt2(isShowHintViewKey);
    }

    /**
     * 判断是否是新用户
     */
    public String getNewUser() {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // Defaults to "1", unlike most string getters here, which default to "0".
        return sp.getString(newUserKey, "1");
    }

    /**
     * 保存是否是新用户
     */
    public void setNewUser(String newUser) {
        // Writes directly with its own editor and commit instead of going through putString2.
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(newUserKey, newUser);
        editor.commit();
    }

    /**
     * 保存邮箱地址
     */
    public void setOrderEmail(String s) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(orderEmailKey, s);
        editor.commit();
    }

    /**
     * 获取邮箱地址
     */
    public String getOrderEmail() {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // Defaults to an empty string when no email has been saved.
        return sp.getString(orderEmailKey, "");
    }

    /**
     * 用来存储用户的身份是否是报告员
     */
    public void setLoginTypeReporter(boolean isLoginTypeReporter) {
        putBoolean(loginTypeReporterKey, isLoginTypeReporter);
    }

    /**
     * 用来获取用户的身份是否是报告员
     */
    public boolean isLoginTypeReporter() {
        // False until set; logout writes false back.
        return getBooleanOrDefault(loginTypeReporterKey, false);
    }

    /**
     * 设备唯一标识
     */
    public void setDeviceToken(String token) {
        putString2(deviceTokenKey, token);
    }

    /**
     * 设备唯一标识
     */
    public String getDeviceToken() {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // Empty string when unset; PingTracker checks this value for emptiness.
        return sp.getString(deviceTokenKey, "");
    }

    /**
     * 渠道唯一标识
     */
    public void setChannelKey(String channel) {
        putString2(channelKeyKey, channel);
    }

    /**
     * 渠道唯一标识
     */
    public String getChannelKey() {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // Empty string when unset; PingTracker adds this key to its channel parameter only when it
        // is non-empty.
        return sp.getString(channelKeyKey, "");
    }

    /**
     * 语音开关
     */
    public void setSpeechShow(boolean isShow) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(speechIsShowKey, isShow);
        editor.commit();
    }

    /**
     * 获取语音开关状态
     */
    public boolean isSpeechShow() {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // Defaults to true, so the switch counts as on until setSpeechShow(false) is stored.
        return sp.getBoolean(speechIsShowKey, true);
    }

    /**
     * 保存通信录联系人
     */
    public void setContactsData(String data) {
        putString2(contactsDataKey, data);
    }

    /**
     * 获取通信录联系人
     */
    public String getContactsData() {
        // "0" when no contacts have been stored.
        return getString3(contactsDataKey);
    }

    /**
     * 保存最近更新通信录时间
     */
    public void setContactsTime(Long time) {
        // Takes a boxed Long, so passing null throws when putLong unboxes it.
        putLong(contactsTimeKey, time);
    }

    /**
     * 获取最近更新通信录时间
     */
    public long getContactsTime() {
        // 0 when no update time has been saved.
        return getLong2(contactsTimeKey);
    }

    /**
     * 保存之前的联系人数据
     */
    public void setContactsBefore(String contactsBefore) {
        putString2(contactsBeforeKey, contactsBefore);
    }

    /**
     * 获取之前的联系人数据
     */
    public String getContactsBefore() {
        // "0" when nothing has been stored.
        return getString3(contactsBeforeKey);
    }

    /**
     * 保存旗舰报告是否显示
     */
    public void setFlagshipReportShow(boolean isShow) {
        putBoolean(flagshipReportShowKey, isShow);
    }

    /**
     * 获取旗舰报告是否显示
     */
    public boolean isFlagshipReportShow() {
        // False until setFlagshipReportShow(true) is stored.
        return getBooleanOrDefault(flagshipReportShowKey, false);
    }

    /**
     * 保存红包ID
     */
    public void setRedEnvelopeId(int redEnvelopeId) {
        putInt(redEnvelopeIdKey, redEnvelopeId);
    }

    /**
     * 获取红包ID
     */
    public int getRedEnvelopeId() {
        // 0 when no ID has been saved.
        return getInt2(redEnvelopeIdKey);
    }

    /**
     * 保存appid标识
     */
    public void setAppidFlag(boolean flag) {
        putBoolean(appidFlagKey, flag);
    }

    /**
     * 获取appid标识
     */
    public boolean isAppidFlag() {
        // False until setAppidFlag(true) is stored.
        return getBooleanOrDefault(appidFlagKey, false);
    }

    /**
     * 保存搜索记录
     */
    public void setSearchHistory(String str, int i) {
        // Uses a separate file whose name is searchHistoryKey, not prefsName. Each entry is keyed
        // by that prefix plus the index i.
        SharedPreferences preferences = application.getSharedPreferences(searchHistoryKey, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // apply() updates memory at once and writes to disk in the background, unlike the commit()
        // used everywhere else in this class.
        editor.putString(searchHistoryKey + i, str).apply();
    }

    /**
     * 获取搜索记录
     */
    public String getSearchHistory(int i) {
        SharedPreferences preferences = application.getSharedPreferences(searchHistoryKey, Activity.MODE_PRIVATE);
        // Missing entries return an empty string, not "0".
        return preferences.getString(searchHistoryKey + i, "");
    }

    /**
     * 清空全部搜索记录
     */
    public void clearSearchHistory(int i) {
        SharedPreferences preferences = application.getSharedPreferences(searchHistoryKey, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // clear() removes every entry in the search-history file in one step; the main prefsName
        // file is left untouched.
        editor.clear().apply();
    }

    /**
     * 版本更新标识
     */
    private final String upFlagKey = "up_flag";

    /**
     * 是否需要更新
     */
    public boolean isUpFlag() {
        // True until setUpFlag(false) is stored.
        return getBooleanOrDefault(upFlagKey, true);
    }

    /**
     * 更新标识
     */
    public void setUpFlag(boolean flag) {
        putBoolean(upFlagKey, flag);
    }

    /**
     * 新手引导标记
     */
    private final String homeGuideV1Key = "home_guide_v1";

    /**
     * 获取首页引导
     */
    public boolean isHomeGuideV1() {
        // Like all the guide flags below, this defaults to true and stays true until its setter
        // stores false.
        return getBooleanOrDefault(homeGuideV1Key, true);
    }

    /**
     * 设置首页的引导
     */
    public void setHomeGuideV1(boolean homeGuideV1) {
        putBoolean(homeGuideV1Key, homeGuideV1);
    }

    /**
     * 引导标志位--首页关注
     */
    private final String homeAttentionV1Key = "home_attention_v1";

    /**
     * 获取首页引导
     */
    public boolean isHomeAttentionV1() {
        return getBooleanOrDefault(homeAttentionV1Key, true);
    }

    /**
     * 设置首页的引导
     */
    public void setHomeAttentionV1(boolean homeAttentionV1) {
        putBoolean(homeAttentionV1Key, homeAttentionV1);
    }

    /**
     * 引导标志位--首页扫一扫
     */
    private final String homeScanV1Key = "home_scan_v1";

    /**
     * 获取首页引导
     */
    public boolean isHomeScanV1() {
        return getBooleanOrDefault(homeScanV1Key, true);
    }

    /**
     * 设置首页的引导
     */
    public void setHomeScanV1(boolean homeScanV1) {
        putBoolean(homeScanV1Key, homeScanV1);
    }

    /**
     * 引导标志位--地图搜索引导
     */
    public boolean isMapSearchGuideV1() {
        // Uses mapSearchGuideV1Key from the static key list, not an instance field like the
        // home-page guide keys above.
        return getBooleanOrDefault(mapSearchGuideV1Key, true);
    }

    /**
     * 设置地图引导
     */
    public void setMapSearchGuideV1(boolean mapSearchGuideV1) {
        putBoolean(mapSearchGuideV1Key, mapSearchGuideV1);
    }

    /**
     * 引导标志位--地图更多引导
     */
    public boolean isMapMoreGuideV1() {
        return getBooleanOrDefault(mapMoreGuideV1Key, true);
    }

    /**
     * 设置地图更多引导
     */
    public void setMapMoreGuideV1(boolean mapMoreGuideV1) {
        putBoolean(mapMoreGuideV1Key, mapMoreGuideV1);
    }

    /**
     * 设置个人报告的显示状态
     */
    public void setShowPerReport(boolean showPerReport) {
        putBoolean(showPerReportKey, showPerReport);

    }

    /**
     * 得到个人报告的显示状态
     */
    public boolean isShowPerReport() {
        // The report visibility switches default to true; order invite and scan eye below default
        // to false.
        return getBooleanOrDefault(showPerReportKey, true);
    }

    /**
     * 设置关联企业的显示状态
     */
    public void setShowDjgReport(boolean showDjgReport) {
        putBoolean(showDjgReportKey, showDjgReport);
    }

    /**
     * 得到关联企业的显示状态
     */
    public boolean isShowDjgReport() {
        return getBooleanOrDefault(showDjgReportKey, true);
    }

    /**
     * 设置企业信息的显示状态
     */
    public void setShowBaseReport(boolean showBaseReport) {
        putBoolean(showBaseReportKey, showBaseReport);
    }

    /**
     * 得到企业信息的显示状态
     */
    public boolean isShowBaseReport() {
        return getBooleanOrDefault(showBaseReportKey, true);
    }

    /**
     * 设置法律诉讼的显示状态
     */
    public void setShowLegalReport(boolean showLegalReport) {
        putBoolean(showLegalReportKey, showLegalReport);
    }

    /**
     * 得到法律诉讼的显示状态
     */
    public boolean isShowLegalReport() {
        return getBooleanOrDefault(showLegalReportKey, true);
    }

    /**
     * 设置订单邀请的显示状态
     */
    public void setShowOrderInvite(boolean showOrderInvite) {
        putBoolean(showOrderInviteKey, showOrderInvite);
    }

    /**
     * 得到订单邀请的显示状态
     */
    public boolean isShowOrderInvite() {
        // Defaults to false, unlike the report switches above it.
        return getBooleanOrDefault(showOrderInviteKey, false);
    }

    /**
     * 设置我的页面菜单的显示状态
     */
    public void setShowMeMenu(boolean showMeMenu) {
        putBoolean(showMeMenuKey, showMeMenu);
    }

    /**
     * 得到我的页面菜单的显示状态
     */
    public boolean isShowMeMenu() {
        // True until setShowMeMenu(false) is stored.
        return getBooleanOrDefault(showMeMenuKey, true);
    }

    public void setShowScanEye(boolean isShow){
        putBoolean(showScanEyeKey,isShow);
    }

    public void setShowScanEyeMessage(String url){
        // The url argument is stored under the scan-eye message key.
        putString2(showScanEyeMessageKey,url);
    }

    public boolean isShowScanEye(){
        // False until setShowScanEye(true) is stored.
        return getBooleanOrDefault(showScanEyeKey,false);
    }

    public String getShowScanEyeMessage(){
       // "0" when no message has been stored.
       return getString3(showScanEyeMessageKey);
    }

    public void setShowScanNetState(boolean isShow){
        putBoolean(showScanNetStateKey,isShow);
    }

    public boolean isShowScanNetState(){
        // True until setShowScanNetState(false) is stored.
        return getBooleanOrDefault(showScanNetStateKey,true);
    }
    /**
     * The profile setters below each commit on their own; logout resets only the head picture URL
     * among them.
     */
    public void setNickname(String nickname) {
        putString2(nicknameKey, nickname);
    }

    public void setCompanyName(String companyName) {
        putString2(companyNameKey, companyName);
    }

    public void setPost(String post) {
        putString2(postKey, post);
    }

    public void setIndustry(String industry) {
        putString2(industryKey, industry);
    }

    public void setHeadPicUrl(String headPicUrl) {
        putString2(headPicUrlKey, headPicUrl);
    }

    public void setIntegrity(String integrity) {
        putString2(integrityKey, integrity);
    }

    public String getNickname() {
        // Each profile getter returns "0" when its field was never saved.
        return getString3(nicknameKey);
    }

    public String getCompanyName() {
        return getString3(companyNameKey);
    }

    public String getPost() {
        return getString3(postKey);
    }

    public String getIndustry() {
        return getString3(industryKey);
    }
    public String getHeadPicUrl() {
        // Returns "" after logout but "0" on a fresh install.
        return getString3(headPicUrlKey);
    }

    public String getIntegrity() {
        return getString3(integrityKey);
    }

    public boolean isOpenInstallFirst() {
        // True until setOpenInstallFirst(false) is stored.
        return getBooleanOrDefault(openInstallFirstKey, true);
    }

    public void setOpenInstallFirst(boolean isFirst) {
        putBoolean(openInstallFirstKey, isFirst);
    }

    public void setAdvert(int advert){
        putInt(advertKey,advert);
    }

    public int getAdvert(){
       // 0 when no advert value has been saved.
       return getInt2(advertKey);
    }

    public void setAdvertUrl(String url){
        putString2(advertUrlKey,url);

    }

    public String getAdvertUrl(){
        // "0" when no URL has been saved.
        return getString3(advertUrlKey);
    }
    public void setAdvertTime(int advertTime){
        putInt(advertTimeKey,advertTime);
    }

    public int getAdvertTime(){
       // 0 when no advert time has been saved.
       return getInt2(advertTimeKey);
    }

}
