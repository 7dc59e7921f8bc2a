/*
 * Holds a full company detail record as public fields, with its own state and message fields
 * rather than extending RBResponse. A top-level data bean gathers a base-info block and one list
 * for each kind of related record. Each kind has a nested static class, and the base info nests
 * one more bean of per-section counts. None of the classes has methods, so every value is read and
 * set directly and may be null or zero when it was never set.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class FirmDetailDataTest{
    
    public String state;
    public String message;
    public DataBean data;
    
    public static class DataBean{
    
        public BaseInfoBean baseInfo;
        public int lawSuitTotal;
        public List<AnnuRepYearListBean> annuRepYearList;
        public List<ComChanInfoListBean> comChanInfoList;
        /**
         * This list has a wildcard element type, so its elements carry no declared type and a
         * caller must check or cast each one.
         */
        public List<?> comAbnoInfoList;
        public List<LawSuitListBean> lawSuitList;
        public List<InvestListBean> investList;
        public List<InvestorListBean> investorList;
        public List<StaffListBean> staffList;
        public List<TmListBean> tmList;
        public List<BranchListBean> branchList;
    
        /**
         * Mixes long time values, int ids and scores, and text such as the capital amounts.
         * regCapital and actualCapital are strings, so they must be parsed before they can be
         * compared or summed.
         */
        public static class BaseInfoBean{
        
            public int id;
            public String name;
            public long updatetime;
            public int flag;
            public String sourceFlag;
            public int type;
            public String base;
            public long fromTime;
            public String regNumber;
            public String creditCode;
            public String companyOrgType;
            public String regLocation;
            public int legalPersonId;
            public String regCapital;
            public String regStatus;
            public long estiblishTime;
            public long toTime;
            public String industry;
            public String phoneNumber;
            public String businessScope;
            public String orgNumber;
            public String regInstitute;
            public String email;
            public String legalPersonName;
            public int percentileScore;
            public String actualCapital;
            public AllCountBean allCount;
            public int companyId;
            public String bondType;
            public String bondName;
            public String bondNum;
            public int companyType;
            public long approvedTime;
            public int categoryScore;
            public String usedBondName;
            public String orgApprovedInstitute;
            /**
             * A second long time field, separate from updatetime; the two are set on their own and
             * nothing keeps them in step.
             */
            public long updateTimes;
        
            /**
             * Holds one int counter per detail section. An int field starts at 0, so a counter
             * that was never set reads the same as a real count of zero.
             */
            public static class AllCountBean{
            
                public int investorCount;
                public int investCount;
                public int branchCount;
                public int staffCount;
                public int annuRepYear;
                public int lawSuitCount;
                public int bondCount;
                public int comChanInfoCount;
                /**
                 * ComAbnoInfoCount, with a capital C, and comAbnoInfo further down are two
                 * separate counters. Neither one is derived from the other.
                 */
                public int ComAbnoInfoCount;
                public int tmCount;
                public int patentCount;
                public int copyrightRegCount;
                public int comAbnoInfo;
                public int empCount;
                public int companyBidCount;
            }
        }
    
        public static class AnnuRepYearListBean{
        
            public String email;
            public String phoneNumber;
            /**
             * The report year is text, not a number.
             */
            public String reportYear;
            public int id;
        }
    
        public static class ComChanInfoListBean{
        
            /**
             * The change time is a string here, unlike the long time values in the base info, so
             * it can't be ordered numerically without parsing.
             */
            public String changeTime;
            public String changeItem;
            public String contentBefore;
            public String contentAfter;
        }
    
        public static class LawSuitListBean{
        
            public String caseno;
            public String title;
            /**
             * The submit time is also kept as text.
             */
            public String submittime;
            public String court;
            public String doctype;
            public String url;
            public String uuid;
        }
    
        public static class InvestListBean{
        
            public String category;
            public String base;
            public String regStatus;
            public int amount;
            /**
             * Ids in the invest and investor lists are long, while staff and branch ids are int,
             * so code that compares ids across lists has to widen the int values.
             */
            public long id;
            /**
             * pencertileScore is an int field, separate from the percentileScore in the base info.
             */
            public int pencertileScore;
            public String name;
            public String legalPersonName;
            public int type;
        }
    
        public static class InvestorListBean{
        
            public String category;
            public int amount;
            public long id;
            public int pencertileScore;
            public String name;
            public int type;
        }
    
        public static class StaffListBean{
        
            public int type;
            public int id;
            public String name;
            /**
             * Holds a list of strings per staff member, so one person can carry several entries.
             */
            public List<String> typeJoin;
        }
    
        public static class TmListBean{
        
            public String name;
            public String url;
        }
    
        public static class BranchListBean{
        
            public int id;
            public String name;
            public int type;
        }
    }
}
