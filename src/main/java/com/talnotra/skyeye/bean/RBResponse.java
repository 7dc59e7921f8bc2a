/*
 * Base status shape shared by the response beans: message, state and special, with state tested
 * against three fixed lower-case words.
 */
package com.talnotra.skyeye.bean;

public class RBResponse {
    private static final String OK = "ok";
    private static final String WARN = "warn";
    private static final String ERROR = "error";

    public String message;
    public String state;
    public String special;
    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Each test is an exact, case-sensitive match. A null or unknown state makes isOk, isWarn and
     * isError all return false, so callers may need a fourth branch.
     */
    public boolean isOk() {
        return OK.equals(state);
    }

    public boolean isWarn() {
        return WARN.equals(state);
    }

    public boolean isError() {
        return ERROR.equals(state);
    }
}
