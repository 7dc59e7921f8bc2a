/*
 * Adds to RBResponse a page of SearchDetailData hits together with company, human, total and page
 * counts. These are reachable as public fields or through getters and setters, and toString dumps
 * everything for logging.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.bean.RBResponse;

import java.util.List;

public class SearchResultData extends RBResponse {


    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getHumanCount() {
        return humanCount;
    }

    public void setHumanCount(int humanCount) {
        this.humanCount = humanCount;
    }

    public int getCompanyCount() {
        return companyCount;
    }

    public void setCompanyCount(int companyCount) {
        this.companyCount = companyCount;
    }

    public List<SearchDetailData> getData() {
        return data;
    }

    public void setData(List<SearchDetailData> data) {
        this.data = data;
    }

    /**
     * total has no getter or setter here. It is read and written only as a field.
     */
    public int companyCount;
    public int totalPage;
    public int humanCount;
    public int total;

    /**
     * Null until set. getData returns this same list, so changes made by callers show up here.
     */
    public List<SearchDetailData> data;

    @Override
    public String toString() {
        // Prints each hit through SearchDetailData.toString, so the output grows with the number
        // of hits on the page.
        return "SearchResultData{" +
                "companyCount=" + companyCount +
                ", totalPage=" + totalPage +
                ", humanCount=" + humanCount +
                ", total=" + total +
                ", data=" + data +
                '}';
    }
}
