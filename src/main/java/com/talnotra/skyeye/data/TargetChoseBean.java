/*
 * Wraps one report entry together with a selection flag; equality and the hash both use the
 * wrapped entry and the flag.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.bean.MyOrderPaidBean;

/**
 * 重新发送报告时可选的报告对象
 */
public class TargetChoseBean {
    private MyOrderPaidBean.DataBean.ItemsBean.ReportListBean bean;
    private boolean isSelect;

    public TargetChoseBean(MyOrderPaidBean.DataBean.ItemsBean.ReportListBean bean, boolean isSelect) {
        this.bean = bean;
        this.isSelect = isSelect;
    }

    public MyOrderPaidBean.DataBean.ItemsBean.ReportListBean getBean() {
        return bean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * As in MyChosePersonBean, the selection flag is part of equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof TargetChoseBean)) return false;

        TargetChoseBean that = (TargetChoseBean) o;

        // Two wrappers of the same report become unequal once their flags differ.
        if (isSelect() != that.isSelect()) return false;
        return getBean() != null ? getBean().equals(that.getBean()) : that.getBean() == null;
    }

    @Override
    public int hashCode() {
        int result = getBean() != null ? getBean().hashCode() : 0;
        // Because the flag feeds the hash, setSelect changes hashCode. An instance used as a key
        // in a hashed set or map should be removed before toggling and added again afterward.
        result = 31 * result + (isSelect() ? 1 : 0);
        return result;
    }
}
