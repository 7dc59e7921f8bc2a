/*
 * Nests under data a list of ItemsBean records, each with String fields, a long regDate and a list
 * of CompanyBean id/name pairs. The field stateX is bound to the external key state through Gson's
 * @SerializedName, while every other field maps by its own name. ItemsBean and CompanyBean are
 * both Serializable, so a record and its company list can go through Java serialization together.
 * The setters let code build or edit a record.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EquityPledgeBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {

            /**
             * When an ItemsBean goes through Java serialization, this list object and each
             * CompanyBean in it must be serializable, or writing fails with
             * NotSerializableException.
             */
            private List<CompanyBean> companyList;
            private String certifNumber;
            private String certifNumberR;
            private String equityAmount;
            private String pledgee;
            private String pledgor;
            private String regNumber;
            /**
             * Gson reads and writes this field under the key state. Renaming stateX keeps the Gson
             * mapping intact, but changing the annotation string breaks it.
             */
            @SerializedName("state")
            private String stateX;
            /**
             * A long, so an absent value reads as 0 rather than null.
             */
            private long regDate;

            public List<CompanyBean> getCompanyList() {
                return companyList;
            }

            public String getCertifNumber() {
                return certifNumber;
            }

            public String getCertifNumberR() {
                return certifNumberR;
            }

            public String getEquityAmount() {
                return equityAmount;
            }

            public String getPledgee() {
                return pledgee;
            }

            public String getPledgor() {
                return pledgor;
            }

            public String getRegNumber() {
                return regNumber;
            }

            public String getStateX() {
                return stateX;
            }

            public long getRegDate() {
                return regDate;
            }

            public void setCertifNumber(String certifNumber) {
                this.certifNumber = certifNumber;
            }

            public void setCertifNumberR(String certifNumberR) {
                this.certifNumberR = certifNumberR;
            }

            public void setEquityAmount(String equityAmount) {
                this.equityAmount = equityAmount;
            }

            public void setPledgee(String pledgee) {
                this.pledgee = pledgee;
            }

            public void setPledgor(String pledgor) {
                this.pledgor = pledgor;
            }

            public void setRegDate(long regDate) {
                this.regDate = regDate;
            }

            public void setRegNumber(String regNumber) {
                this.regNumber = regNumber;
            }

            public void setStateX(String stateX) {
                this.stateX = stateX;
            }

            /**
             * Neither this class nor ItemsBean declares a serialVersionUID. Changing their fields
             * changes the derived value, and older serialized data will not read back.
             */
            public static class CompanyBean implements Serializable {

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
}
