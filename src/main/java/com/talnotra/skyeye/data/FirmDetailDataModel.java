/*
 * Turns one FirmDetailInfo into two maps, firms and persons, keyed by the string form of each id.
 * The entries come from the base info, the legal person, and the staff, investor, investment and
 * branch lists, in that order. Each call to setViewNowData creates new maps. The getters return
 * null until the first call. The id list for the current view is stored separately and does not
 * depend on the maps.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.bean.BaseInfo;
import com.talnotra.skyeye.bean.BranchList;
import com.talnotra.skyeye.bean.FirmDetailInfo;
import com.talnotra.skyeye.bean.InvestList;
import com.talnotra.skyeye.bean.InvestorInfo;
import com.talnotra.skyeye.bean.StaffList;
import com.talnotra.skyeye.callback.ViewStateStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirmDetailDataModel implements ViewStateStore {
    private Map<String,SkyEyeSavedFirmData> firmDataMap;
    private Map<String,SkyEyeSavedPersonData> personDataMap;
    /**
     * Just stored and returned as given; it is never built from the maps.
     */
    private List<String> viewNowList;
    @Override
    public void setViewNowData(FirmDetailInfo bean){
        firmDataMap = new HashMap<>();
        personDataMap = new HashMap<>();
        if (bean.getBaseInfo() != null){
            BaseInfo baseInfo = bean.getBaseInfo();
            addPersonAndFirmInfo(baseInfo.getName(),baseInfo.getId(),baseInfo.getType(),baseInfo.getIndustry(),baseInfo.getRegCapital(),baseInfo.getRegStatus(),baseInfo.getBase());
            // The legal person is always stored as a person with type 2, whatever it really is.
            addPersonAndFirmInfo(baseInfo.getLegalPersonName(),baseInfo.getLegalPersonId(),2);
        }
        // All four lists must be non-null, since size() is called on each one directly.
        if (bean.getStaffList().size() > 0){
            for (StaffList staffList:bean.getStaffList()) {
                addPersonAndFirmInfo(staffList.getName(),staffList.getId(),staffList.getType());
            }
        }
        if (bean.getInvestorList().size() > 0){
            for (InvestorInfo investorInfo:bean.getInvestorList()){
                addPersonAndFirmInfo(investorInfo.getName(),investorInfo.getId(),investorInfo.getType());
            }
        }
        if (bean.getInvestList().size() > 0){
            for (InvestList investList:bean.getInvestList()) {
                addPersonAndFirmInfo(investList.getName(),investList.getId(),investList.getType());
            }
        }
        if (bean.getBranchList().size() > 0){
            for (BranchList branchList:bean.getBranchList()){
                addPersonAndFirmInfo(branchList.getName(),branchList.getId(),branchList.getType());
            }
        }
    }
    @Override
    public Map<String, SkyEyeSavedPersonData> getPersonInfos() {
        return personDataMap;
    }
    @Override
    public Map<String, SkyEyeSavedFirmData> getFirmInfos() {
        return firmDataMap;
    }

    @Override
    public void setViewNowList(List<String> idList) {
        viewNowList = idList;
    }
    @Override
    public List<String> getViewNowList() {
        return viewNowList;
    }

    /**
     * Only a type equal to 1 (1.0f) makes a firm entry, with all its detail strings set to "". Any
     * other value, including 0 or 3, makes a person entry whose stored type is forced to 2. The
     * key is String.valueOf(id), so id 1001 becomes the key "1001".
     */
    private void addPersonAndFirmInfo(String name, long id, float type){
        if (type == 1){
            SkyEyeSavedFirmData data = new SkyEyeSavedFirmData();
            data.name = name;
            data.id = id;
            data.type = 1;
            data.industry = "";
            data.regCapital = "";
            data.regStatus = "";
            data.base = "";
            firmDataMap.put(String.valueOf(id),data);
        }else {
            SkyEyeSavedPersonData data = new SkyEyeSavedPersonData();
            data.name = name;
            data.id = id;
            data.type = 2;
            personDataMap.put(String.valueOf(id),data);
        }
    }
    /**
     * Same split as the short form, but the firm's detail strings are copied through getStr. For a
     * person the four extra values are ignored.
     */
    private void addPersonAndFirmInfo(String name, long id, float type, String industry, String regCapital, String regStatus, String base){
        if (type == 1){
            SkyEyeSavedFirmData data = new SkyEyeSavedFirmData();
            data.name = name;
            data.id = id;
            data.type = 1;
            data.industry = getStr(industry);
            data.regCapital = getStr(regCapital);
            data.regStatus = getStr(regStatus);
            data.base = getStr(base);
            firmDataMap.put(String.valueOf(id),data);
        }else {
            SkyEyeSavedPersonData data = new SkyEyeSavedPersonData();
            data.name = name;
            data.id = id;
            data.type = 2;
            personDataMap.put(String.valueOf(id),data);
        }
    }
    /**
     * Turns null into "" so firm detail fields are never null. Any other string, including an
     * empty one, comes back unchanged.
     */
    private String getStr(String value){
        return value==null?"":value;
    }
}
