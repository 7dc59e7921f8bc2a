/*
 * Models a paged ICP search result over the RBResponse status. data holds a total and a list of
 * items, each with seven String fields in snake_case names such as company_name and web_site,
 * paired with getters and setters of matching names. As in SearchBondBean, total is stored
 * separately and is not computed from the list.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

/**
 * description:  搜索-ICP
 */
public class SearchIcpBean extends RBResponse{

    /**
     * Null until set, so read getData() with a null check before reaching total or items.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list, not a copy; the result is null when none was set.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private String company_name;
            private String graph_id;
            private String web_name;
            private String company_type;
            /**
             * examine_date is kept as text, so compareTo on it orders by characters rather than by
             * date unless all values share one fixed-width format.
             */
            private String examine_date;
            /**
             * The field and its accessors keep the spelling liscense; a rename must change the
             * field and both accessors together.
             */
            private String liscense;
            private String web_site;

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getGraph_id() {
                return graph_id;
            }

            public void setGraph_id(String graph_id) {
                this.graph_id = graph_id;
            }
            public String getWeb_name() {
                return web_name;
            }

            public void setWeb_name(String web_name) {
                this.web_name = web_name;
            }

            public String getExamine_date() {
                return examine_date;
            }

            public void setExamine_date(String examine_date) {
                this.examine_date = examine_date;
            }

            public String getCompany_type() {
                return company_type;
            }

            public void setCompany_type(String company_type) {
                this.company_type = company_type;
            }

            public String getLiscense() {
                return liscense;
            }

            public void setLiscense(String liscense) {
                this.liscense = liscense;
            }

            public String getWeb_site() {
                return web_site;
            }

            public void setWeb_site(String web_site) {
                this.web_site = web_site;
            }
        }
    }
}
