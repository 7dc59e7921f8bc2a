/*
 * Supplies the company data tab grid by building on ComDetailBaseGVAdapter. The type given to the
 * constructor picks which icon array and which name array the two overrides return. The two arrays
 * are built in the same order, so index i of one matches index i of the other. Types 1, 2 and 5,
 * and any type not listed, give five financing-related entries. Types 3 and 6 share the same first
 * five notice entries, and type 6 adds three finance and project entries. Type 4 gives two agency
 * entries.
 */
package com.talnotra.skyeye.detail.company;

import android.content.Context;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComCountBean;

import java.util.List;

public class CompanyDataTabAdapter extends ComDetailBaseGVAdapter {

	public CompanyDataTabAdapter(Context context, List<ComCountBean> titles, int type) {
		super(context, titles, type);
		// The type is stored on the shared field because both create methods branch on it to
		// choose their arrays.
		this.type = type;
	}

	/**
	 * 获取列表条目的图标
	 */
	@Override
	protected int[] createIconIds() {
		// Each icon branch must return the same number of entries, in the same order, as the name
		// branch for that type in createNames. For example, type 4 gives two icons and two names.
		if (type == 1 || type == 2 || type == 5) {
			return new int[]{R.drawable.financing_icon_selector, R.drawable.investevent_icon_selector, R.drawable.team_icon_selector, R.drawable.business_icon_selector, R.drawable.competing_icon_selector};
		} else if (type == 3) {
			return new int[]{R.drawable.com_establish_pub, R.drawable.com_logout_selector, R.drawable.com_ann_selector, R.drawable.com_ass_selector, R.drawable.com_cite_selector};
		} else if (type == 4) {
			return new int[]{R.drawable.company_agency_person_selector, R.drawable.company_agency_case_selector};
		} else if (type == 6) {
			return new int[]{R.drawable.com_establish_pub, R.drawable.com_logout_selector, R.drawable.com_ann_selector, R.drawable.com_ass_selector, R.drawable.com_cite_selector, R.drawable.com_data_selector, R.drawable.com_year_selector, R.drawable.project_info_selector};
		}

		// Any type outside 1 to 6 falls back to the same five icons as types 1, 2 and 5.
		return new int[]{R.drawable.financing_icon_selector, R.drawable.investevent_icon_selector, R.drawable.team_icon_selector, R.drawable.business_icon_selector, R.drawable.competing_icon_selector};
	}

	/**
	 * 获取列表条目的名称
	 */
	@Override
	protected String[] createNames() {
		if (type == 5 || type == 1 || type == 2) {
			return new String[]{"融资历时", "投资事件", "核心团队", "企业业务", "竞品信息"};
		} else if (type == 3) {
			return new String[]{"成立公示", "注销公示", "年检结果", "评估信息", "表彰信息"};
		} else if (type == 4) {
			return new String[]{"代理客户", "代理案件"};
		} else if (type == 6) {
			return new String[]{"成立公示", "注销公示", "年检结果", "评估信息", "表彰信息", "财务数据", "年度财务", "项目信息"};
		}
		// This fallback mirrors the icon fallback, so an unknown type still gets five matching
		// name and icon pairs.
		return new String[]{"融资历时", "投资事件", "核心团队", "企业业务", "竞品信息"};
	}

	@Override
	protected int createColorId() {
		// The item colour resource is G2, while the detail tab adapter uses G1.
		return R.color.G2;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}
}
