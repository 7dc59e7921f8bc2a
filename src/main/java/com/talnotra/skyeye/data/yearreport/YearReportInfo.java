/*
 * Groups one report's base info with five row lists under a companyId. Nothing in this class sets
 * any field, so each field, lists included, may be null.
 */
package com.talnotra.skyeye.data.yearreport;

import java.util.List;

/**
 * One annual report, as the holders under holder.yearreport show it.
 */
public class YearReportInfo {
    public String companyId;
    public YearReportBaseInfo baseInfo;
    public List<WebInfo> webInfoList;
    public List<Shareholder> shareholderList;
    public List<OutGuaranteeInfo> outGuaranteeInfoList;
    public List<OutboundInvestment> outboundInvestmentList;
    public List<ChangeRecord> changeRecordList;
}
