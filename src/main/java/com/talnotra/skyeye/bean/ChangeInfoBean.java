/*
 * Groups two record types as nested classes. ResultBean holds a change time, the changed item, and
 * the content before and after the change. ChangeItemBean holds a key and value string pair.
 */
package com.talnotra.skyeye.bean;

/**
 * Unlike the response beans, this class does not extend RBResponse and has no fields. It only
 * serves as a namespace for the nested types, which are reached as
 * ChangeInfoBean.DataBean.ResultBean and ChangeInfoBean.DataBean.ChangeItemBean.
 */
public class ChangeInfoBean {

    public static class DataBean {

        public static class ResultBean {

            private String changeTime;
            private String changeItem;
            private String contentBefore;
            private String contentAfter;

            public String getChangeTime() {
                return changeTime;
            }

            public String getChangeItem() {
                return changeItem;
            }

            public String getContentBefore() {
                return contentBefore;
            }

            public String getContentAfter() {
                return contentAfter;
            }
        }

        public static class ChangeItemBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
