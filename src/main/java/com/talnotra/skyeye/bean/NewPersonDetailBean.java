/*
 * Describes a person detail response in which DataBean gathers a name, headUrl and introduction
 * with four lists of related entries and one RiskInfo. HolderListBean, LegalListBean and
 * OfficeListBean share regCapital, logo, name, regStatus, cid and estiblishTime, and each adds
 * fields of its own. PartnersBean links to both a cid and a hid. vipMessage sits beside data at
 * the top level, so it can be read even when data is null. All fields are set only reflectively.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class NewPersonDetailBean extends RBResponse {

    private DataBean data;
    private String vipMessage;

    public DataBean getData() {
        return data;
    }

    public String getVipMessage() {
        return vipMessage;
    }

    public static class DataBean {

        /**
         * Each of the four lists is filled independently and stays null when the response leaves
         * it out, so each one needs its own null check before iteration.
         */
        private List<HolderListBean> holderList;
        private List<LegalListBean> legalList;
        private List<OfficeListBean> officeList;
        private List<PartnersBean> partners;
        /**
         * A single nested object rather than a list. When it is absent, getRiskInfo returns null,
         * and reading external or flag through it throws.
         */
        private RiskInfo riskInfo;
        private String headUrl;
        private String introduction;
        private String name;

        public List<HolderListBean> getHolderList() {
            return holderList;
        }

        public List<LegalListBean> getLegalList() {
            return legalList;
        }

        public List<OfficeListBean> getOfficeList() {
            return officeList;
        }

        public List<PartnersBean> getPartners() {
            return partners;
        }

        public RiskInfo getRiskInfo() {
            return riskInfo;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getName() {
            return name;
        }

        /**
         * Differs from the other two lists by percent and subscribed, both kept as Strings with no
         * numeric parsing here.
         */
        public static class HolderListBean {

            private String percent;
            private String regCapital;
            private String subscribed;
            private String logo;
            private String name;
            private String regStatus;
            private long cid;
            /**
             * A primitive long, so an omitted value reads as 0 and can't be told apart from a real
             * 0.
             */
            private long estiblishTime;

            public String getPercent() {
                return percent;
            }

            public String getRegCapital() {
                return regCapital;
            }

            public String getSubscribed() {
                return subscribed;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getRegStatus() {
                return regStatus;
            }

            public long getCid() {
                return cid;
            }

            public long getEstiblishTime() {
                return estiblishTime;
            }
        }

        /**
         * Same shared fields as HolderListBean, plus legalPersonName.
         */
        public static class LegalListBean {

            private String legalPersonName;
            private String regCapital;
            private String logo;
            private String name;
            private String regStatus;
            private long cid;
            private long estiblishTime;

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getRegCapital() {
                return regCapital;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getRegStatus() {
                return regStatus;
            }

            public long getCid() {
                return cid;
            }

            public long getEstiblishTime() {
                return estiblishTime;
            }
        }

        /**
         * Same shared fields, plus a type String.
         */
        public static class OfficeListBean {

            private String regCapital;
            private String type;
            private String logo;
            private String name;
            private String regStatus;
            private long cid;
            private long estiblishTime;

            public String getRegCapital() {
                return regCapital;
            }

            public String getType() {
                return type;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getRegStatus() {
                return regStatus;
            }

            public long getCid() {
                return cid;
            }

            public long getEstiblishTime() {
                return estiblishTime;
            }
        }

        /**
         * Has no regCapital or logo. It carries headUrl and companyName instead, and two ids, cid
         * and hid, each defaulting to 0.
         */
        public static class PartnersBean {

            private String companyName;
            private String headUrl;
            private String name;
            private long cid;
            private long hid;

            public String getCompanyName() {
                return companyName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getName() {
                return name;
            }

            public long getCid() {
                return cid;
            }

            public long getHid() {
                return hid;
            }
        }

        /**
         * Two primitive ints, both of which read 0 when the object exists but omits them.
         */
        public static class RiskInfo {

            private int external;
            private int flag;

            public int getExternal() {
                return external;
            }

            public int getFlag() {
                return flag;
            }
        }
    }
}
