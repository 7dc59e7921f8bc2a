/*
 * Overrides ComDetailBaseGVAdapter's hooks for the intellectual-property grid: color G5 plus four
 * labels with four icon selectors in matching order.
 */
package com.talnotra.skyeye.detail.company;

import android.content.Context;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComCountBean;

import java.util.List;

public class IntellectualPropertyGridAdapter extends ComDetailBaseGVAdapter {
    public IntellectualPropertyGridAdapter(Context context, List<ComCountBean> items,int type) {
        super(context, items,type);
    }
    @Override
    protected int createColorId() {
        return R.color.G5;
    }
    @Override
    protected String[] createNames() {
        return new String[]{"商标信息","专利信息",
                "著作权","网站备案",};
    }

    @Override
    protected int[] createIconIds() {
        // Order matches the four labels in createNames one for one.
        return new int[]{R.drawable.trademark_icon_selector,R.drawable.patent_icon_selector,
                R.drawable.copyreg_icon_selector,R.drawable.icpinfo_icon_selector};
    }

    @Override
    public long getItemId(int position) {
        // Every cell returns id 0.
        return 0;
    }
}
