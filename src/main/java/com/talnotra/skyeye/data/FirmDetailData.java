/*
 * One row of a list: an int type tag plus the payload chosen by the constructor. Each constructor
 * sets type and at most one other field. The rest stay null, or 0 for mCount. A reader must read
 * the field that matches the constructor that was used.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.bean.AnnuRepYearList;
import com.talnotra.skyeye.bean.BaseInfo;
import com.talnotra.skyeye.bean.BranchList;
import com.talnotra.skyeye.bean.ComAbnoInfoList;
import com.talnotra.skyeye.bean.InvestList;
import com.talnotra.skyeye.bean.InvestorInfo;
import com.talnotra.skyeye.bean.StaffList;
import com.talnotra.skyeye.bean.Tm;

import java.util.List;

/**
 * 更新列表数据的model对象
 */

public class FirmDetailData {

    /**
     * Private, with only a getter, so it cannot change after construction, unlike the public
     * payload fields.
     */
    private int type;
    public BaseInfo mBaseInfo;
    public List<Tm> mTmList;
    public StaffList mStaffList;
    public InvestorInfo mInvestorInfo;
    public InvestList mInvestList;
    public BranchList mBranchList;
    public ComAbnoInfoList mComAbnoInfoList;
    public AnnuRepYearList mAnnuRepYearList;
    public int mCount;
    public String mTitleName;

    /**
     * Title row: only mTitleName is filled.
     */
    public FirmDetailData( int type, String titleName){
        this.type = type;
        this.mTitleName = titleName;
    }

    /**
     * Because so many overloads take one object argument, a bare null as the second argument is
     * ambiguous and will not compile. It needs a cast to the intended type.
     */
    public FirmDetailData(int type, BaseInfo baseInfo) {
        this.type = type;
        this.mBaseInfo = baseInfo;
    }

    public FirmDetailData(int type, List<Tm> list) {
        this.type = type;
        this.mTmList = list;
    }
    /**
     * Type tag only; every payload field is left null or 0.
     */
    public FirmDetailData(int type) {
        this.type = type;
    }

    public FirmDetailData(int type, StaffList staffList) {
        this.type = type;
        this.mStaffList = staffList;
    }

    public FirmDetailData(int type, InvestorInfo investorInfo) {
        this.type = type;
        this.mInvestorInfo = investorInfo;
    }

    public FirmDetailData(int type, InvestList investList) {
        this.type = type;
        this.mInvestList = investList;
    }

    public FirmDetailData(int type, BranchList branchList) {
        this.type = type;
        this.mBranchList = branchList;
    }

    /**
     * Count row: mCount carries the number and every object field stays null.
     */
    public FirmDetailData(int type, int count) {
        this.type = type;
        this.mCount = count;
    }

    public FirmDetailData(int type, ComAbnoInfoList comAbnoInfoList) {
        this.type = type;
        this.mComAbnoInfoList = comAbnoInfoList;
    }

    public FirmDetailData(int type, AnnuRepYearList annuRepYearList) {
        this.type = type;
        this.mAnnuRepYearList = annuRepYearList;
    }

    public int getType() {
        return type;
    }


}
