/*
 * Models a person-relations response in which DataBean holds a know list of name and id pairs and
 * a relation list. Each RelationBean groups related companies and related humans with a separate
 * relatedCompaniesNum. Everything is set only reflectively, and every getter returns its field by
 * reference.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class PersonListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<KnowBean> know;
        /**
         * A list, so one response can hold several groups, each with its own companies, humans and
         * count.
         */
        private List<RelationBean> relation;

        public List<KnowBean> getKnow() {
            return know;
        }

        public List<RelationBean> getRelation() {
            return relation;
        }

        public static class KnowBean {

            private String name;
            /**
             * KnowBean keeps its id as a String, while RelatedHumansBean and RelatedCompaniesBean
             * use long ids, so matching a known entry to a related one needs a conversion.
             */
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        public static class RelationBean {

            private List<RelatedCompaniesBean> relatedCompanies;
            private List<RelatedHumansBean> relatedHumans;
            /**
             * An independent count, not derived from relatedCompanies, so it can differ from the
             * list's size: three entries may arrive with relatedCompaniesNum 12.
             */
            private int relatedCompaniesNum;

            public List<RelatedCompaniesBean> getRelatedCompanies() {
                return relatedCompanies;
            }

            public List<RelatedHumansBean> getRelatedHumans() {
                return relatedHumans;
            }

            public int getRelatedCompaniesNum() {
                return relatedCompaniesNum;
            }

            public static class RelatedCompaniesBean {

                private String base;
                private String category;
                private String legalPerson;
                private String name;
                private long id;

                public String getBase() {
                    return base;
                }

                public String getCategory() {
                    return category;
                }

                public String getLegalPerson() {
                    return legalPerson;
                }

                public String getName() {
                    return name;
                }

                public long getId() {
                    return id;
                }
            }

            public static class RelatedHumansBean {

                private String name;
                /**
                 * A primitive long that reads 0 when omitted.
                 */
                private long id;

                public String getName() {
                    return name;
                }

                public long getId() {
                    return id;
                }
            }
        }
    }
}
