/*
 * Response whose data object wraps a total and items, each with party1, party2, bltntypename,
 * courtcode, publishdate and content, all strings.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchCourtBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            /**
             * party1 and party2 are separate scalar fields rather than a list, so a record carries
             * at most two parties.
             */
            private String party1;
            private String party2;
            private String bltntypename;
            private String courtcode;
            /**
             * publishdate is a String here, while SearchDishonestBean keeps a field of the same
             * name as a long, so the two cannot be compared directly.
             */
            private String publishdate;
            private String content;

            public String getParty1() {
                return party1;
            }

            public String getParty2() {
                return party2;
            }

            public String getBltntypename() {
                return bltntypename;
            }

            public String getCourtcode() {
                return courtcode;
            }

            public String getPublishdate() {
                return publishdate;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
