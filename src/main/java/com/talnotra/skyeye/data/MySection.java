/*
 * Adapts Section to Tm items. One constructor makes a header entry with its title; the other makes
 * an entry holding one Tm.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.adapters.section.Section;
import com.talnotra.skyeye.bean.Tm;

/**
 * 商标信息数据封装
 */

public class MySection extends Section<Tm> {

    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySection(Tm object) {
        super(object);

    }
}
