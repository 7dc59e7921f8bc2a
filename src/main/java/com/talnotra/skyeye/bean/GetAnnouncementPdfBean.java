/*
 * Wraps a single url string inside the data field of an RBResponse.
 */
package com.talnotra.skyeye.bean;

public class GetAnnouncementPdfBean extends RBResponse {

    public AnnouncementPdfUrl data;

    public static class AnnouncementPdfUrl {
        public String url;
    }
}
