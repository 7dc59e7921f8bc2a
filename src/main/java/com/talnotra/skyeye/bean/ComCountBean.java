/*
 * Pairs a label and a count with an int type and a showCount flag. The three constructors chain,
 * and each one adds one field on top of the shorter constructor.
 */
package com.talnotra.skyeye.bean;

public class ComCountBean {

    private String name;
    private String count;
    private int type;
    /**
     * Defaults to true, so new ComCountBean("a", "3") shows its count and has type 0. Only the
     * four-argument constructor or setShowCount can turn it off.
     */
    private boolean showCount = true;

    public ComCountBean(String name, String count) {
        this.name = name;
        this.count = count;
    }

    public ComCountBean(String name, String count, int type) {
        this(name, count);
        this.type = type;
    }

    public ComCountBean(String name, String count, int type, boolean showCount) {
        this(name, count, type);
        this.showCount = showCount;
    }

    public String getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public int getType() {
        return type;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }
}
