/*
 * Reports whether the DataCacheHelper singleton's total count is non-zero.
 */
package com.talnotra.skyeye.event;

import com.talnotra.skyeye.utils.DataCacheHelper;

public class ModeChecker {

    public ModeChecker() {
    }

    public boolean hasCount() {
        return DataCacheHelper.getInstance().getTotalCount() != 0;
    }
}
