/*
 * Nests under data a list of ResultBean entries. Each entry has a name, id, logo, two ints (toco
 * and type) and a list of CapitalBean entries. CapitalBean and CapitalActlBean are nested inside
 * ResultBean, and each holds three Strings read by getters.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class HolderInfoBean extends RBResponse {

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

            /**
             * May be null when unset. Each CapitalBean holds amomon, percent and time as Strings,
             * so percent needs parsing before arithmetic.
             */
            private List<CapitalBean> capital;
            private String name;
            private String id;
            private String logo;
            /**
             * toco and type are ints that read 0 both when unset and when explicitly 0.
             */
            private int toco;
            private int type;

            public List<CapitalBean> getCapital() {
                return capital;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public int getToco() {
                return toco;
            }

            public int getType() {
                return type;
            }

            /**
             * Holds amomon and time like CapitalBean, but paymet in place of percent; all three
             * are Strings.
             */
            public static class CapitalActlBean {

                private String amomon;
                private String paymet;
                private String time;

                public String getAmomon() {
                    return amomon;
                }

                public String getPaymet() {
                    return paymet;
                }

                public String getTime() {
                    return time;
                }
            }

            public static class CapitalBean {

                private String amomon;
                private String percent;
                private String time;

                public String getAmomon() {
                    return amomon;
                }

                public String getPercent() {
                    return percent;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
