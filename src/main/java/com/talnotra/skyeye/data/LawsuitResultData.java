/*
 * A page of lawsuit items together with the page size and total count from the same response.
 */
package com.talnotra.skyeye.data;

import java.util.List;

public class LawsuitResultData {

    public int pagesize;
    public int total;
    public List<LawsuitDetailData> items;
}
