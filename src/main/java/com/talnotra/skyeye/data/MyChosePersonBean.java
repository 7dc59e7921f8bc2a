/*
 * Pairs one item from a GetDjgBean result with a selection flag, so a list of people can track
 * which ones are picked. Serialization of the whole pair works only if the wrapped item is
 * serializable too.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.bean.GetDjgBean;

import java.io.Serializable;

/**
 * 自定义去担任主要人员列表的集合对象
 */

public class MyChosePersonBean implements Serializable{
    private GetDjgBean.DataBean.ItemsBean itemsBean;
    private boolean isSelect;

    public MyChosePersonBean(GetDjgBean.DataBean.ItemsBean  itemsBean, boolean isSelect) {
        this.itemsBean = itemsBean;
        this.isSelect = isSelect;
    }

    public GetDjgBean.DataBean.ItemsBean  getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(GetDjgBean.DataBean.ItemsBean  itemsBean) {
        this.itemsBean = itemsBean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof MyChosePersonBean)) return false;

        MyChosePersonBean that = (MyChosePersonBean) o;

        // Equality covers the flag as well as the item, so the same item selected and unselected
        // are two different values. A lookup must use the current flag.
        if (isSelect() != that.isSelect()) return false;
        return getItemsBean() != null ? getItemsBean().equals(that.getItemsBean()) : that.getItemsBean
                () == null;

    }

    @Override
    public int hashCode() {
        // Mirrors equals: a null item hashes as 0, then the flag adds 1. For example, a null item
        // that is selected gives 0*31+1 = 1. Toggling the flag while the bean sits in a hash set
        // changes its hash.
        int result = getItemsBean() != null ? getItemsBean().hashCode() : 0;
        result = 31 * result + (isSelect() ? 1 : 0);
        return result;
    }
}
