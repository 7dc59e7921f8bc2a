/*
 * Holds a patent-list response in which DataBean wraps a list of ItemsBean records made entirely
 * of Strings. Unlike most beans here, ItemsBean has setters, so callers can build or edit a record
 * in code. Because it is Serializable, such a record can be handed on by Java serialization.
 * Otherwise the fields are filled reflectively from the response.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class PatentBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Setters cover every field except patentNum. patentNum can only arrive from the
         * reflective fill and stays null on an ItemsBean built by hand.
         */
        public static class ItemsBean implements Serializable {

            private String abstracts;
            private String address;
            private String agency;
            private String agent;
            private String applicantName;
            private String applicationPublishNum;
            private String applicationPublishTime;
            /**
             * applicationPublishTime and applicationTime are kept as sent, with no parsing or
             * format check, so ordering by them compares text.
             */
            private String applicationTime;
            private String inventor;
            private String patentName;
            private String patentNum;
            /**
             * The accessors keep this field name as written, giving getmComId and setmComId rather
             * than a capitalized form.
             */
            private String mComId;

            public String getAbstracts() {
                return abstracts;
            }

            public String getAddress() {
                return address;
            }

            public String getAgency() {
                return agency;
            }

            public String getAgent() {
                return agent;
            }

            public String getApplicantName() {
                return applicantName;
            }

            public String getApplicationPublishNum() {
                return applicationPublishNum;
            }

            public String getApplicationPublishTime() {
                return applicationPublishTime;
            }

            public String getApplicationTime() {
                return applicationTime;
            }

            public String getInventor() {
                return inventor;
            }

            public String getPatentName() {
                return patentName;
            }

            public String getPatentNum() {
                return patentNum;
            }

            public String getmComId() {
                return mComId;
            }

            /**
             * Each setter replaces its field outright with no checks, so null or empty text is
             * stored as given.
             */
            public void setAbstracts(String abstracts) {
                this.abstracts = abstracts;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAgency(String agency) {
                this.agency = agency;
            }

            public void setAgent(String agent) {
                this.agent = agent;
            }

            public void setApplicantName(String applicantName) {
                this.applicantName = applicantName;
            }

            public void setApplicationPublishNum(String applicationPublishNum) {
                this.applicationPublishNum = applicationPublishNum;
            }

            public void setApplicationPublishTime(String applicationPublishTime) {
                this.applicationPublishTime = applicationPublishTime;
            }

            public void setApplicationTime(String applicationTime) {
                this.applicationTime = applicationTime;
            }

            public void setInventor(String inventor) {
                this.inventor = inventor;
            }

            public void setPatentName(String patentName) {
                this.patentName = patentName;
            }

            /**
             * Lets a caller attach mComId after the record exists, even when the response omitted
             * it, without touching the other fields.
             */
            public void setmComId(String mComId) {
                this.mComId = mComId;
            }
        }
    }
}
