/*
 * Nests under data a list of job/name items and an int count. ItemsBean defines value equality, so
 * duplicate items can be found in hash sets or with contains.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class GetDjgBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;
        private int count;

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getCount() {
            return count;
        }

        public static class ItemsBean {

            private String job;
            private String name;

            public String getJob() {
                return job;
            }

            public String getName() {
                return name;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // Uses getClass() rather than instanceof, so a subclass instance never equals an
                // ItemsBean, which keeps equals symmetric.
                if (o == null || getClass() != o.getClass()) return false;

                ItemsBean that = (ItemsBean) o;

                if (job != null ? !job.equals(that.job) : that.job != null) return false;
                return name != null ? name.equals(that.name) : that.name == null;
            }

            @Override
            public int hashCode() {
                // A null field hashes as 0. For job "a" and name "b" the result is 31*97+98 =
                // 3105. Equal items always hash alike because equals and hashCode use the same two
                // fields.
                int result = job != null ? job.hashCode() : 0;
                result = 31 * result + (name != null ? name.hashCode() : 0);
                return result;
            }
        }
    }
}
