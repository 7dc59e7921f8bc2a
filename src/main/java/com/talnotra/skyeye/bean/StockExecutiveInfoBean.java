/*
 * Response whose data holds a total and a list of executive records, with all fields public and no
 * accessors.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class StockExecutiveInfoBean extends RBResponse {


    public StockExecutiveInfoBean.DataBeanList data;

    public static class DataBeanList {

        public int total;
        public List<DataBean> dataList;
    }

    /**
     * Implements Serializable so a record can pass through Java serialization on its own. No
     * serialVersionUID is declared, so the computed one changes whenever fields change, and older
     * serialized forms stop reading.
     */
    public static class DataBean implements Serializable{
        /**
         * 高管姓名
         */
        public String name;
        /**
         * 职务
         */
        public String position;
        /**
         * 学历
         */
        public String education;
        /**
         * 薪酬
         */
        public String salary;
        /**
         * 任期
         */
        public String term;
        /**
         * 性别
         */
        public String sex;
        /**
         * 年龄
         */
        public String age;
        /**
         * 描述
         */
        public String resume;
        /**
         * 报告期
         */
        public String reportDate;
        /**
         * 持股数
         */
        public String numberOfShares;
        /**
         * 团队成员
         */
        public String managerGroup;

        /**
         * cType and id are primitives and read as 0 when unset, while graphId stays null.
         */
        public int cType;
        public String graphId;
        public long id;
    }


}
