/*
 * Arranges one mortgage detail into a list of exactly three slots: base info, pawn list and people
 * list, in that order. The constructor fills the slots and getDataList returns the list itself.
 */
package com.talnotra.skyeye.bean;

import java.util.ArrayList;
import java.util.List;

public class MortgageDetailELVBean {

    private List<MortgageBean.DataBean.ItemsBean.BaseInfoBean> mBaseInfoList;
    private List<MortgageBean.DataBean.ItemsBean.PawnInfoListBean> mPawnInfoList;
    private List<MortgageBean.DataBean.ItemsBean.PeopleInfoBean> mPeopleInfoList;

    /**
     * A raw list whose entries are lists of different element types, so a reader must know each
     * slot's position to cast it.
     */
    private List dataList;

    /**
     * The single base-info bean is wrapped in a one-item list, while the other two lists are kept
     * by reference. A null input leaves its slot null but still takes up a place. For example, a
     * null base, a two-item pawn list and null people give [null, pawnList, null].
     */
    public MortgageDetailELVBean(MortgageBean.DataBean.ItemsBean.BaseInfoBean baseInfoBean,
                                 List<MortgageBean.DataBean.ItemsBean.PawnInfoListBean> pawnInfoList,
                                 List<MortgageBean.DataBean.ItemsBean.PeopleInfoBean> peopleInfoList) {
        dataList=new ArrayList();

        if(baseInfoBean!=null){
            mBaseInfoList=new ArrayList<>();
            mBaseInfoList.add(baseInfoBean);
        }
        if(pawnInfoList!=null){
            mPawnInfoList=pawnInfoList;
        }
        if(peopleInfoList!=null){
            mPeopleInfoList=peopleInfoList;
        }

        // The add order fixes the positions: index 0 is base info, 1 is pawns and 2 is people.
        // Code that reads by index relies on this order.
        dataList.add(mBaseInfoList);
        dataList.add(mPawnInfoList);
        dataList.add(mPeopleInfoList);
    }

    public List getDataList() {
        return dataList;
    }

    /**
     * Replaces the whole list, so the three-slot layout holds only if the caller's list keeps it.
     */
    public void setDataList(List dataList) {
        this.dataList = dataList;
    }
}
