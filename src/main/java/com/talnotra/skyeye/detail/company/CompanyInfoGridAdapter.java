/*
 * Overrides the three hooks of ComDetailBaseGVAdapter for one grid of the company detail screen,
 * supplying the color resource G4, ten labels and ten icon selectors, and passes the items and
 * type to the base constructor unchanged.
 */
package com.talnotra.skyeye.detail.company;

import android.content.Context;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComCountBean;

import java.util.List;

public class CompanyInfoGridAdapter extends ComDetailBaseGVAdapter {
    public CompanyInfoGridAdapter(Context context, List<ComCountBean> items, int type) {
        super(context, items, type);
    }

    @Override
    protected int createColorId() {
        return R.color.G4;
    }
    @Override
    protected String[] createNames() {
        return new String[]{"招聘信息","债券信息","税务评级","购地信息",
                "招投标","资质证书","抽查检查","产品信息",
                "进出口信用","微信公众号",};
    }

    @Override
    protected int[] createIconIds() {
        // Ten selectors in the same order as the ten labels in createNames, so a new section needs
        // an entry added at the same index in both arrays.
        return new int[]{R.drawable.jobsinfo_icon_selector,R.drawable.bondinfo_icon_selector,
                R.drawable.taxrate_icon_selector,R.drawable.purchaseland_icon_selector,
                R.drawable.bidinfo_icon_selector,R.drawable.qualification_icon_selector,
                R.drawable.spotcheck_icon_selector,R.drawable.productinfo_icon_selector,
                R.drawable.company_importex_selector,R.drawable.company_wechat_selector};
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell cells apart.
        return 0;
    }
}
