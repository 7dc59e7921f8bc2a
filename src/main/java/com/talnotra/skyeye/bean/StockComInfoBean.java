/*
 * Holds one company-info response: the inherited RBResponse part plus a single data object
 * describing a listed company, such as its names, industry, capital and controllers, with four
 * nested person records. Every field is private, with only a getter and no setter or constructor,
 * so nothing here assigns them. A field that is never filled keeps Java's default: null for
 * objects and 0 for the int cType. Callers reach values by chaining getters, so any step of
 * getData().getChairman().getName() can yield null.
 */
package com.talnotra.skyeye.bean;

public class StockComInfoBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Values that look numeric, such as registeredCapital and employeesNum, are kept as String, so
     * any arithmetic needs the caller to parse them and to handle text that is not a number.
     */
    public static class DataBean {

        private String companyName;
        private String engName;
        private String usedName;
        private String industry;
        private String mainBusiness;
        private String registeredCapital;
        private String employeesNum;
        private String controllingShareholder;
        private String actualController;
        private String finalController;
        /**
         * The four role objects below are separate classes with the same id, name and cType shape;
         * because they are distinct types, an instance of one cannot be assigned to a field of
         * another.
         */
        private ChairmanBean chairman;
        private SecretariesBean secretaries;
        private LegalBean legal;
        private GeneralManagerBean generalManager;

        public String getCompanyName() {
            return companyName;
        }

        public String getEngName() {
            return engName;
        }

        public String getUsedName() {
            return usedName;
        }

        public String getIndustry() {
            return industry;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        public String getEmployeesNum() {
            return employeesNum;
        }

        public String getControllingShareholder() {
            return controllingShareholder;
        }

        public String getActualController() {
            return actualController;
        }

        public String getFinalController() {
            return finalController;
        }

        public ChairmanBean getChairman() {
            return chairman;
        }

        public SecretariesBean getSecretaries() {
            return secretaries;
        }

        public LegalBean getLegal() {
            return legal;
        }

        public GeneralManagerBean getGeneralManager() {
            return generalManager;
        }

        /**
         * cType is a primitive int, so an absent value reads as 0 and cannot be told apart from a
         * real 0.
         */
        public static class ChairmanBean {

            private String id;
            private String name;
            private int cType;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCType() {
                return cType;
            }
        }

        public static class SecretariesBean {

            private String id;
            private String name;
            private int cType;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCType() {
                return cType;
            }
        }

        public static class LegalBean {

            private String id;
            private String name;
            private int cType;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCType() {
                return cType;
            }
        }

        public static class GeneralManagerBean {

            private String id;
            private String name;
            private int cType;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCType() {
                return cType;
            }
        }
    }
}
