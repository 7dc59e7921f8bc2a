/*
 * Models a response whose data carries two string flags, showInviteMenu and showInviteOrder;
 * because they are text, callers compare strings rather than reading booleans.
 */
package com.talnotra.skyeye.bean;

public class InviteCtrlBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String showInviteMenu;
        private String showInviteOrder;

        public String getShowInviteMenu() {
            return showInviteMenu;
        }

        public String getShowInviteOrder() {
            return showInviteOrder;
        }
    }
}
