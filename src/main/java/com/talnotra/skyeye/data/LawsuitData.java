/*
 * RBResponse extended with one public LawsuitResultData payload.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.bean.RBResponse;

/**
 * 诉讼处理数据的model层
 */

public class LawsuitData extends RBResponse {
    public LawsuitResultData data;
}
