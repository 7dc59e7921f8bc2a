/*
 * List item for a recycler view that wraps one holder result. The constructor passes the given row
 * type to setItemType.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.adapters.section.BaseRvData;
import com.talnotra.skyeye.bean.HolderInfoBean;

public class FirmHolderRvData extends BaseRvData {
        /**
         * Row types meant for setItemType: 0 for a normal entry, 1 for a "more" row.
         */
        public static final int NORMAL_TYPE = 0;
    public static final int MORE_TYPE = 1;
    private HolderInfoBean.DataBean.ResultBean  resultBean;

    public FirmHolderRvData(HolderInfoBean.DataBean.ResultBean bean,int type){
        this.resultBean =bean;
        setItemType(type);
    }

    public HolderInfoBean.DataBean.ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(HolderInfoBean.DataBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }
}
