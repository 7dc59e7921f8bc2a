/*
 * Gathers the parts of a company detail record: recent changes, annual reports, abnormal records,
 * lawsuits, investments, staff, investors, trademarks, branches and base info. Some fields are
 * public and others private, and each has a plain getter and setter. Each setter stores the
 * reference it is given and each getter hands that same reference back. A caller that changes a
 * list after setting or getting it therefore changes what this object holds.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class FirmDetailInfo {
    //近期工商变更
    public List<ComChanInfoList> comChanInfoList;
    // 近期年报
    public List<AnnuRepYearList> annuRepYearList;
    // 法律文书总数
    public int lawSuitTotal;
    // 法律文书列表
    public List<LawSuit> mLawSuit;

    public List<AnnuRepYearList> getAnnuRepYearList() {
        return annuRepYearList;
    }

    public void setAnnuRepYearList(List<AnnuRepYearList> annuRepYearList) {
        this.annuRepYearList = annuRepYearList;
    }

    public List<ComChanInfoList> getComChanInfoList() {
        return comChanInfoList;
    }

    public void setComChanInfoList(List<ComChanInfoList> comChanInfoList) {
        this.comChanInfoList = comChanInfoList;
    }

    public List<ComAbnoInfoList> comAbnoInfoList;

    public List<ComAbnoInfoList> getComAbnoInfoList() {
        return comAbnoInfoList;
    }

    public void setComAbnoInfoList(List<ComAbnoInfoList> comAbnoInfoList) {
        this.comAbnoInfoList = comAbnoInfoList;
    }

    public int getLawSuitTotal() {
        return lawSuitTotal;
    }

    public void setLawSuitTotal(int lawSuitTotal) {
        this.lawSuitTotal = lawSuitTotal;
    }

    private List<InvestList> investList;

    public List<InvestList> getInvestList() {
        return investList;
    }

    public void setInvestList(List<InvestList> investList) {
        this.investList = investList;
    }

    /**
     * The accessor names keep the field's m prefix, giving getmLawSuit and setmLawSuit.
     */
    public List<LawSuit> getmLawSuit() {
        return mLawSuit;
    }

    public void setmLawSuit(List<LawSuit> mLawSuit) {
        // Stores the caller's list as is, with no copy and no null check, the same as every other
        // setter here.
        this.mLawSuit = mLawSuit;

    }

    private List<StaffList> staffList;

    public List<StaffList> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<StaffList> staffList) {
        this.staffList = staffList;
    }


    private List<InvestorInfo> investorList;

    public List<InvestorInfo> getInvestorList() {
        return investorList;
    }

    public void setInvestorList(List<InvestorInfo> investorList) {
        this.investorList = investorList;
    }


    private List<Tm> tmList;

    public List<Tm> getTmList() {
        return tmList;
    }

    public void setTmList(List<Tm> tmList) {
        this.tmList = tmList;
    }

    private List<BranchList> branchList;

    public List<BranchList> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<BranchList> branchList) {
        this.branchList = branchList;
    }


    /**
     * Starts as null until setBaseInfo is called, so callers of getBaseInfo must handle null.
     */
    private BaseInfo baseInfo;

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }
}
