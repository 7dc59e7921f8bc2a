/*
 * Response describing one company and its links: the data object holds the company's id, name and
 * logo plus a legal-person object and lists of staff, two kinds of shareholders, outbound
 * investments and branches. Each nested type is a small read-only record of id, name and usually
 * logo, filled by reflection since none has setters. Any list or object whose key is missing stays
 * null.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchToAddCompanyInfo extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is a String here, while StaffBean and the search beans use long ids, so cross-lookups
         * need a conversion.
         */
        private String id;
        private String name;
        private String logo;
        private LegalPersonMapBean legalPersonMap;
        private List<StaffListBean> staffList;
        /**
         * The underscores in shareholderList_H and shareholderList_C are part of the JSON key
         * under Gson's default naming, so the names must stay as they are.
         */
        private List<ShareholderListHBean> shareholderList_H;
        private List<ShareholderListCBean> shareholderList_C;
        private List<OutboundInvestmentListBean> outboundInvestmentList;
        private List<BranchListBean> branchList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public LegalPersonMapBean getLegalPersonMap() {
            return legalPersonMap;
        }

        public List<StaffListBean> getStaffList() {
            return staffList;
        }

        public List<ShareholderListHBean> getShareholderList_H() {
            return shareholderList_H;
        }

        public List<ShareholderListCBean> getShareholderList_C() {
            return shareholderList_C;
        }

        public List<OutboundInvestmentListBean> getOutboundInvestmentList() {
            return outboundInvestmentList;
        }

        public List<BranchListBean> getBranchList() {
            return branchList;
        }

        /**
         * A single object, not a list, so at most one legal person is held.
         */
        public static class LegalPersonMapBean {

            private String id;
            private String name;
            private String logo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class StaffListBean {

            private String id;
            private String name;
            private String logo;
            /**
             * typeJoin is one String here, while StaffBean keeps a List<String> under the same
             * name.
             */
            private String typeJoin;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getTypeJoin() {
                return typeJoin;
            }
        }

        /**
         * ShareholderListHBean and ShareholderListCBean have the same fields but are separate
         * types, so a list of one cannot be assigned to the other.
         */
        public static class ShareholderListHBean {

            private String id;
            private String name;
            private String logo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class ShareholderListCBean {

            private String id;
            private String name;
            private String logo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class OutboundInvestmentListBean {

            private String id;
            private String name;
            private String logo;
            /**
             * lpname is the only field beyond id, name and logo in this record.
             */
            private String lpname;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getLpname() {
                return lpname;
            }
        }

        /**
         * Branch entries carry only id and name, with no logo.
         */
        public static class BranchListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
