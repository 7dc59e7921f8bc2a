/*
 * Models a response whose data carries a list of job postings, each a CompanyEmploymentListBean
 * with text details such as city, title, salary and source, plus a numeric id, startdate and
 * enddate. Only the posting class is Serializable, and it has a setter for every field. A single
 * posting can therefore be built or edited in memory and passed through Java serialization apart
 * from the response that carried it.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class JobListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Returned as the list instance the bean holds, so a caller that sorts or filters it in
         * place changes this response.
         */
        private List<CompanyEmploymentListBean> companyEmploymentList;

        public List<CompanyEmploymentListBean> getCompanyEmploymentList() {
            return companyEmploymentList;
        }

        /**
         * As a static nested class, it serializes without the enclosing JobListBean or DataBean,
         * which are not Serializable themselves. No serialVersionUID is declared, so the runtime
         * derives one from the class shape; adding or removing fields breaks reading instances
         * written before the change.
         */
        public static class CompanyEmploymentListBean implements Serializable {

            private String city;
            private String companyName;
            private String description;
            private String district;
            private String education;
            private String employerNumber;
            private String experience;
            /**
             * The salary is kept as the received text, not as a number, so callers that need a
             * numeric value must parse it.
             */
            private String oriSalary;
            private String source;
            private String title;
            private String urlPath;
            /**
             * The three long fields default to 0 when never set, so a startdate or enddate of 0
             * can't be told apart from a missing one.
             */
            private long enddate;
            private long id;
            private long startdate;

            public String getCity() {
                return city;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getDescription() {
                return description;
            }

            public String getDistrict() {
                return district;
            }

            public String getEducation() {
                return education;
            }

            public String getEmployerNumber() {
                return employerNumber;
            }

            public String getExperience() {
                return experience;
            }

            public String getOriSalary() {
                return oriSalary;
            }

            public String getSource() {
                return source;
            }

            public String getTitle() {
                return title;
            }

            public String getUrlPath() {
                return urlPath;
            }

            public long getEnddate() {
                return enddate;
            }

            public long getId() {
                return id;
            }

            public long getStartdate() {
                return startdate;
            }

            /**
             * The setters do no validation; null or empty strings are stored as given.
             */
            public void setCity(String city) {
                this.city = city;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public void setEmployerNumber(String employerNumber) {
                this.employerNumber = employerNumber;
            }

            public void setEnddate(long enddate) {
                this.enddate = enddate;
            }

            public void setExperience(String experience) {
                this.experience = experience;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setOriSalary(String oriSalary) {
                this.oriSalary = oriSalary;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setStartdate(long startdate) {
                this.startdate = startdate;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrlPath(String urlPath) {
                this.urlPath = urlPath;
            }
        }
    }
}
