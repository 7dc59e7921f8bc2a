/*
 * Snapshots the cached watched persons and firms, with today's date, and keeps a list of such
 * snapshots stored under one key through StoreUtil. getSkyEyeRecords loads that list.
 * saveSkyEyeRecord and deleteSkyEyeRecord change it and write it back whole. putToSkyEyeList
 * pushes a snapshot's lists back into the cache. Equality comes from a Gson string of the record
 * with time blanked, so two snapshots of the same lists count as equal.
 */
package com.talnotra.skyeye.data;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.StoreUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SkyEyeRecord implements Comparable<SkyEyeRecord> {
    private final String TAG = "SkyEyeRecord:";
    private String time;// 添加时间
    private List<SkyEyeSavedPersonData> addPersonList;// 添加的人
    private List<SkyEyeSavedFirmData> addFirmList;// 添加的公司

    private static String SkyEyeRecordKey = "SkyEyeRecord";
    private String mHashString;

    @SuppressLint("SimpleDateFormat")
    public SkyEyeRecord() {
        // Formats the current date as year, month and day joined by dots, in the default time
        // zone.
        time = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        addPersonList = DataCacheHelper.getInstance().getPersons();
        // Sorting needs SkyEyeSavedPersonData to be Comparable. It also fixes the order, so the
        // same set of entries yields the same hashString.
        Collections.sort(addPersonList);

        addFirmList = DataCacheHelper.getInstance().getFirms();
        Collections.sort(addFirmList);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<SkyEyeSavedPersonData> getAddPersonList() {
        return addPersonList;
    }

    public void setAddPersonList(List<SkyEyeSavedPersonData> addPersonList) {
        this.addPersonList = addPersonList;
    }

    public List<SkyEyeSavedFirmData> getAddFirmList() {
        return addFirmList;
    }

    public void setAddFirmList(List<SkyEyeSavedFirmData> addFirmList) {
        this.addFirmList = addFirmList;
    }

    public void putToSkyEyeList() {
        DataCacheHelper.getInstance().resetData(addPersonList, addFirmList);// 覆盖偷眼列表
    }

    /**
     * Person ids come first, then firm ids, each converted with String.valueOf. Both groups follow
     * their list order, which the constructor sorted.
     */
    public List<String> IDs() {
        List<String> ids = new ArrayList<String>();
        for (SkyEyeSavedPersonData i : addPersonList) {
            ids.add(String.valueOf(i.id));
        }

        for (SkyEyeSavedFirmData i : addFirmList) {
            ids.add(String.valueOf(i.id));
        }

        return ids;
    }

    @Override
    public String toString() {
        return "SkyEyeRecord [" + hashString() + "]";
    }

    public static void clearSkyEyeRecords() {
        setSkyEyeRecord(new ArrayList<SkyEyeRecord>());
    }

    public static List<SkyEyeRecord> getSkyEyeRecords() {
        ArrayList<SkyEyeRecord> sr;
        try {
            // The cast assumes StoreUtil.getList returns an ArrayList. Any exception, including a
            // failed read or a failed cast, falls back to an empty list.
            sr = (ArrayList<SkyEyeRecord>) StoreUtil.getList(SkyEyeRecordKey, SkyEyeRecord[].class);
        } catch (Exception e) {
            e.printStackTrace();
            sr = new ArrayList<SkyEyeRecord>();
        }
        return sr;
    }

    public static void deleteSkyEyeRecord(SkyEyeRecord skyEyeRecord) {
        List<SkyEyeRecord> skyEyeRecordList = getSkyEyeRecords();
        // contains and remove use equals, so the first stored record with the same hashString is
        // removed, not necessarily this exact instance.
        if (skyEyeRecordList.contains(skyEyeRecord)) {
            skyEyeRecordList.remove(skyEyeRecord);
            setSkyEyeRecord(skyEyeRecordList);
        }
    }

    public static void saveSkyEyeRecord(SkyEyeRecord skyEyeRecord) {
        List<SkyEyeRecord> skyEyeRecordList = getSkyEyeRecords();
        if (!skyEyeRecordList.contains(skyEyeRecord)) {
            // New records go to the front, so the stored list is newest first. A record whose
            // lists match an existing one is not added again.
            skyEyeRecordList.add(0, skyEyeRecord);
            setSkyEyeRecord(skyEyeRecordList);
        }
    }

    private static void setSkyEyeRecord(List<SkyEyeRecord> skyEyeRecord) {
        // Overwrites the whole stored list under the single key.
        StoreUtil.put(SkyEyeRecordKey, skyEyeRecord);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((addFirmList == null) ? 0 : addFirmList.hashCode());
        result = prime * result + ((addPersonList == null) ? 0 : addPersonList.hashCode());
        result = prime * result + ((time == null) ? 0 : time.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SkyEyeRecord sr = (SkyEyeRecord) obj;
        // Equality is decided by compareTo, that is, by hashString, which leaves time out.
        return compareTo(sr) == 0;
    }

    @Override
    public int compareTo(SkyEyeRecord another) {
        return hashString().compareTo(another.hashString());
    }

    public String hashString() {
        // Computed once and cached. Later calls to setTime or the list setters do not change the
        // cached value.
        if (mHashString == null) {
            String ctime = this.time;
            // time is blanked for the serialization and restored right after, so the date does not
            // affect identity. mHashString is still null at that moment, and default Gson omits
            // null fields, so the cache is not included in its own value.
            this.time = "";
            Gson gson = new Gson();
            mHashString = gson.toJson(this);
            this.time = ctime;
        }

        return mHashString;
    }
}
