/*
 * Key and value label pair whose setters return this, so new
 * ComLabelBean().setKey(COM_TYPE).setValue(v) builds one in a single expression.
 */
package com.talnotra.skyeye.bean;

public class ComLabelBean {

    private String key;     //标签Key
    private String value;   //标签名

    /**
     * These compile-time constants are inlined into callers, so changing a value means recompiling
     * those callers.
     */
    public final static String COM_TYPE = "comType";
    public final static String OTHER_TYPE = "otherType";
    public final static String BOND_TYPE = "bondType";

    /**
     * Leaves key and value null until they are set.
     */
    public ComLabelBean() {

    }

    public ComLabelBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public ComLabelBean setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public ComLabelBean setValue(String value) {
        this.value = value;
        return this;
    }
}
