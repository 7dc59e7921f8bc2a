/*
 * Supplies the company detail tab grid on top of ComDetailBaseGVAdapter. The constructor's type
 * picks matching icon and name arrays, built index by index in the same order. Types 2 to 5 give
 * seven entries. Type 6 keeps those seven positions but puts council and supervisory-board entries
 * where the shareholder and staff entries are. Every other type gets a nine-entry list.
 */
package com.talnotra.skyeye.detail.company;

import android.content.Context;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComCountBean;

import java.util.List;

public class CompanyDetailTabAdapter extends ComDetailBaseGVAdapter {

    public CompanyDetailTabAdapter(Context context, List<ComCountBean> titles, int type) {
        super(context, titles, type);
        this.type = type;
    }

    /**
     * 按类型返回条目的图标
     */
    @Override
    protected int[] createIconIds() {
        // Types 2, 3, 4 and 5 share the seven-entry icon set. The order must match the names
        // returned for the same types in createNames.
        if (type == 5 || type == 2 || type == 3 || type == 4) {
            return new int[]{R.drawable.companyinfo_icon_selector, R.drawable.relation_icon_selector, R.drawable.holderinfo_icon_selector, R.drawable.staff_icon_selector, R.drawable.outinvest_icon_selector, R.drawable.changeinfo_icon_selector, R.drawable.yearreport_icon_selector};
        } else if (type == 6) {
            // Type 6 swaps positions 2 and 3 for council and supervisors icons, matching 理事会 and
            // 监事会 in createNames.
            return new int[]{R.drawable.companyinfo_icon_selector, R.drawable.relation_icon_selector, R.drawable.council_icon_selector, R.drawable.supervisors_icon_selector, R.drawable.outinvest_icon_selector, R.drawable.changeinfo_icon_selector, R.drawable.yearreport_icon_selector};
        }
        // The fallback, used for example by type 1, has nine entries. It inserts an
        // equity-structure entry at index 3 and a nearby-peers entry at the end, so positions
        // after index 2 shift by one compared with the seven-entry sets.
        return new int[]{R.drawable.companyinfo_icon_selector, R.drawable.relation_icon_selector, R.drawable.holderinfo_icon_selector, R.drawable.construction_icon_selector, R.drawable.staff_icon_selector, R.drawable.outinvest_icon_selector, R.drawable.changeinfo_icon_selector, R.drawable.yearreport_icon_selector, R.drawable.nearcompany_icon_selector};
    }

    /**
     * 按类型返回条目的名称
     */
    @Override
    protected String[] createNames() {
        if (type == 5 || type == 2 || type == 3 || type == 4) {
            return new String[]{"工商信息", "企业关系", "股东信息", "主要人员", "对外投资", "变更记录", "企业年报"};
        } else if (type == 6) {
            return new String[]{"工商信息", "企业关系", "理事会", "监事会", "对外投资", "变更记录", "企业年报"};
        }
        // These nine names line up one to one with the nine fallback icons. Adding or removing an
        // entry in either list breaks the pairing.
        return new String[]{"工商信息", "企业关系", "股东信息", "股权结构", "主要人员", "对外投资", "变更记录", "企业年报", "附近同行"};
    }

    @Override
    protected int createColorId() {
        // The item colour resource is G1, while the data tab adapter uses G2.
        return R.color.G1;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}
