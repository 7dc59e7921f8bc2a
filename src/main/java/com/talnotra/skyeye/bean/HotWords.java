/*
 * Groups three collections under data: hotHuman wraps a list of name entries, hotRelation is a
 * list of links, and hotword is a plain list of Strings. Each HotRelationBean links a FromnodeBean
 * to a TonodeBean under a title, so callers read getFromnode() and getTonode() to get both ends.
 * Any of the three can be null when unset, and hotHuman adds one more level before its list.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class HotWords extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private HotHumanBean hotHuman;
        private List<HotRelationBean> hotRelation;
        private List<String> hotword;

        public HotHumanBean getHotHuman() {
            return hotHuman;
        }

        public List<HotRelationBean> getHotRelation() {
            return hotRelation;
        }

        public List<String> getHotword() {
            return hotword;
        }

        public static class HotHumanBean {

            private List<ResultListBean> resultList;

            public List<ResultListBean> getResultList() {
                return resultList;
            }

            public static class ResultListBean {

                private String name;
                /**
                 * cid and hid are longs that read 0 when unset.
                 */
                private long cid;
                private long hid;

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
        }

        public static class HotRelationBean {

            /**
             * The two ends are different types, and only FromnodeBean has a type field, so code
             * that treats both ends alike cannot read type from tonode.
             */
            private FromnodeBean fromnode;
            private TonodeBean tonode;
            private String title;

            public FromnodeBean getFromnode() {
                return fromnode;
            }

            public TonodeBean getTonode() {
                return tonode;
            }

            public String getTitle() {
                return title;
            }

            public static class FromnodeBean {

                /**
                 * Each node carries both a String companyId and a long id. They are separate
                 * fields, and this class sets no relation between them.
                 */
                private String companyId;
                private long id;
                private String name;
                /**
                 * Reads 0 when unset, which cannot be told apart from an explicit 0.
                 */
                private int type;

                public String getCompanyId() {
                    return companyId;
                }

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }
            }

            public static class TonodeBean {

                private String companyId;
                private long id;
                private String name;

                public String getCompanyId() {
                    return companyId;
                }

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
