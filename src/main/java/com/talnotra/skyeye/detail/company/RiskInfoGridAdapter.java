/*
 * Overrides ComDetailBaseGVAdapter's hooks for the risk grid: color G3, twelve labels and twelve
 * icon selectors in matching order. The items and type go to the base constructor unchanged.
 */
package com.talnotra.skyeye.detail.company;

import android.content.Context;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComCountBean;

import java.util.List;

public class RiskInfoGridAdapter extends ComDetailBaseGVAdapter {
    public RiskInfoGridAdapter(Context context, List<ComCountBean> items, int type) {
        super(context, items, type);
    }
    @Override
    protected int createColorId() {
        return R.color.G3;
    }

    @Override
    protected String[] createNames() {
        return new String[]{"法律诉讼","法院公告",
                "失信信息","被执行人","行政处罚","严重违法",
                "股权出质","动产抵押","欠税公告","经营异常",
                "开庭公告","司法拍卖",};
    }

    @Override
    protected int[] createIconIds() {
        // Twelve selectors, one per label at the same index; the last two pair with "开庭公告" and
        // "司法拍卖".
        return new int[]{R.drawable.lawsuitinfo_icon_selector,R.drawable.courtnotice_icon_selector,
                R.drawable.dishonest_icon_selector,R.drawable.executed_icon_selector,
                R.drawable.punishment_icon_selector,R.drawable.illlegal_icon_selector,
                R.drawable.equitypledge_icon_selector,R.drawable.mortgage_icon_selector,
                R.drawable.owetax_icon_selector,R.drawable.abnormal_icon_selector,
                R.drawable.com_law_selector,R.drawable.com_sifa_selector};
    }

    @Override
    public long getItemId(int position) {
        // Every position returns id 0.
        return 0;
    }
}
