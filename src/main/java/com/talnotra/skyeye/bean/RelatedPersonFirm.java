/*
 * Groups a list of RelatedCompanies and a list of RelatedHumans, each public and also reachable
 * through a getter and a setter.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class RelatedPersonFirm {

    public List<RelatedCompanies> getRelatedCompanies() {
        return relatedCompanies;
    }

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * here.
     */
    public void setRelatedCompanies(List<RelatedCompanies> relatedCompanies) {
        this.relatedCompanies = relatedCompanies;
    }

    public List<RelatedHumans> getRelatedHumans() {
        return relatedHumans;
    }

    public void setRelatedHumans(List<RelatedHumans> relatedHumans) {
        this.relatedHumans = relatedHumans;
    }

    public List<RelatedCompanies> relatedCompanies;
    public List<RelatedHumans> relatedHumans;
}
