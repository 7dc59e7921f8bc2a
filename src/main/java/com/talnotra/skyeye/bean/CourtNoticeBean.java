/*
 * Holds a page of announcements and a total count directly on the top-level object, with no data
 * wrapper. Each CourtAnnouncementsBean carries its text fields and a list of ComBean entries that
 * pair an id with a name. Both nested types are Serializable, so an announcement can be written
 * out whole with Java serialization.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class CourtNoticeBean extends RBResponse {

    private List<CourtAnnouncementsBean> courtAnnouncements;
    /**
     * Set independently of courtAnnouncements; nothing here keeps it equal to the list size, and
     * it reads 0 when unset.
     */
    private int total;

    public List<CourtAnnouncementsBean> getCourtAnnouncements() {
        return courtAnnouncements;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Java serialization also writes companyList, so the list and every ComBean in it must be
     * serializable. With no declared serialVersionUID, adding, removing or retyping a field
     * changes the derived one.
     */
    public static class CourtAnnouncementsBean implements Serializable {

        private List<ComBean> companyList;
        private String bltntypename;
        private String content;
        private String courtcode;
        private String party1;
        private String party2;
        private String publishdate;

        public List<ComBean> getCompanyList() {
            return companyList;
        }

        public String getBltntypename() {
            return bltntypename;
        }

        public String getContent() {
            return content;
        }

        public String getCourtcode() {
            return courtcode;
        }

        public String getParty1() {
            return party1;
        }

        public String getParty2() {
            return party2;
        }

        public String getPublishdate() {
            return publishdate;
        }

        /**
         * Setters store the value as given with no validation, so null or empty strings pass
         * through unchanged.
         */
        public void setBltntypename(String bltntypename) {
            this.bltntypename = bltntypename;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCourtcode(String courtcode) {
            this.courtcode = courtcode;
        }

        public void setParty1(String party1) {
            this.party1 = party1;
        }

        public void setParty2(String party2) {
            this.party2 = party2;
        }

        public void setPublishdate(String publishdate) {
            this.publishdate = publishdate;
        }

        public static class ComBean implements Serializable {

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
