/*
 * Exposes a getter for a list of RelatedPersonFirm entries on top of RBResponse; there is no
 * setter.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

/**
 * description:  人脉详情页面返回的实体数据
 */
public class PersonDetailResultData extends RBResponse {
    private List<RelatedPersonFirm> data;

    public List<RelatedPersonFirm> getData() {
        return data;
    }

}
