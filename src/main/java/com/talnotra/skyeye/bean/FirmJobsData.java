/*
 * Holds one page of job listings with a row count, using list items of type
 * CompanyEmploymentListBean.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

/**
 * describe: 招聘
 */

public class FirmJobsData extends RBResponse {

    public DataBean data;

    public static class DataBean {
        public int totalRows;

        public List<CompanyEmploymentListBean> companyEmploymentList;
    }
}
