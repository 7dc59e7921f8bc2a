/*
 * Groups one product record, DataBean.ResultBean, with name, brand, company and specifications
 * strings; the enclosing classes declare no fields.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;

public class ScanImageCodeBean {

    public static class DataBean {

        /**
         * Serializable without a serialVersionUID, so adding or removing a field changes the
         * computed one and breaks reading older serialized copies.
         */
        public static class ResultBean implements Serializable {

            private String name;
            private String brand;
            private String companyName;
            private String specifications;

            public String getName() {
                return name;
            }

            public String getBrand() {
                return brand;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getSpecifications() {
                return specifications;
            }
        }
    }
}
