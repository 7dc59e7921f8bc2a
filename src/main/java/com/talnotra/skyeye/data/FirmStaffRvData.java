/*
 * List item for a recycler view that wraps one staff result. The constructor passes the given row
 * type to setItemType.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.adapters.section.BaseRvData;
import com.talnotra.skyeye.bean.StaffBean;

public class FirmStaffRvData extends BaseRvData {
    /**
     * Row types meant for setItemType: 0 for a normal entry, 1 for a "more" row.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int MORE_TYPE = 1;
    private StaffBean.DataBean.ResultBean  resultBean;

    public FirmStaffRvData(StaffBean.DataBean.ResultBean bean,int type){
        this.resultBean =bean;
        setItemType(type);
    }
    public StaffBean.DataBean.ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(StaffBean.DataBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }
}
