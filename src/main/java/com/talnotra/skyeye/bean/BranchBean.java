/*
 * Response whose data holds a list of results, each a name, an int type and a long id.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class BranchBean extends RBResponse {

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

            private String name;
            /**
             * An int here, while BranchList keeps type as a float.
             */
            private int type;
            private long id;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public long getId() {
                return id;
            }
        }
    }
}
