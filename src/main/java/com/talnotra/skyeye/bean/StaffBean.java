/*
 * Response whose data object holds a result list of rows with long id, name, logo, two int codes
 * and a typeJoin list.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class StaffBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private long id;
            private String name;
            private String logo;
            /**
             * type and toco are primitive ints, so missing keys read as 0, which cannot be told
             * apart from a real 0.
             */
            private int type;
            private int toco;
            /**
             * typeJoin is a List<String>, unlike the single String of the same name in
             * SearchToAddCompanyInfo.
             */
            private List<String> typeJoin;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public int getType() {
                return type;
            }

            public int getToco() {
                return toco;
            }

            public List<String> getTypeJoin() {
                return typeJoin;
            }
        }
    }
}
