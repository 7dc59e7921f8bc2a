/*
 * Holds the lookup tables for a search filter: region and category display names in a fixed order,
 * each paired with a short code, plus per-region city lists parsed from the bundled pro.json
 * asset. One lazily created instance fills every table in its private constructor, taking labels
 * from string resources through App.getInstance(), so getInstance needs the App instance to exist
 * first. Callers show the name lists, then turn a picked name into a code with the code getters or
 * into cities with getCityNames. getProvinceNameByCode maps a code back to its name. Nothing in
 * this class changes the tables after construction.
 */
package com.talnotra.skyeye.utils;

import android.content.Context;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.SearchSelectDataBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchFilterOptions {
	/**
	 * Region display name to region code, kept in insertion order by LinkedHashMap. The "all"
	 * entry maps to an empty string, not null. If two resources gave the same text, the later put
	 * would replace the value while provinceNames kept both names.
	 */
	private LinkedHashMap<String, String> provinceCodes;
	/**
	 * Region names in the same order as the puts into provinceCodes, so index i here lines up with
	 * the i-th map entry.
	 */
	private List<String> provinceNames;
	/**
	 * Category display name to numeric category code as a string. The "all" entry maps to an empty
	 * string.
	 */
	private LinkedHashMap<String, String> categoryCodes;
	private List<String> categoryNames;
	/**
	 * Region display name to its city list. The "all" entry holds null; the other values are
	 * whatever the parsed asset supplied.
	 */
	private LinkedHashMap<String, List<String>> cityMap;

	/**
	 * Created on the first getInstance call and reused for the life of the process.
	 */
	private static SearchFilterOptions intance;

	/**
	 * Returns the field itself rather than a copy, so a caller that edits the list changes it for
	 * every other caller.
	 */
	public List<String> getProvinceNames() {
		return provinceNames;
	}

	public List<String> getCategoryNames() {
		return categoryNames;
	}

	/**
	 * Returns null for an unknown name and "" for the "all" name, which lets a caller tell "no
	 * region filter" apart from "not found".
	 */
	public String getProvinceCode(String provinceName) {
		return provinceCodes.get(provinceName);
	}	
	
	/**
	 * Reverse lookup by linear scan in insertion order, ignoring case. For example, "BJ" returns
	 * the base_bj label. A null or empty code returns "" without scanning, so the "all" entry,
	 * whose code is "", is never matched. Any code with no match also gives "".
	 */
	public String getProvinceNameByCode(String code) {
		// The match is exact apart from case, so "sx" finds base_sx and never base_snx.
		if(!StringUtils.isEmptyOrNull(code)){
			for(String key : provinceCodes.keySet()){
				if(code.equalsIgnoreCase(provinceCodes.get(key))){
					return key;
				}
			}
		}
		return "";
	}

	/**
	 * Same contract as getProvinceCode: null for an unknown name, "" for the "all" label.
	 */
	public String getCategoryCode(String categoryName) {
		return categoryCodes.get(categoryName);
	}

	/**
	 * Returns null both for the "all" region and for any name not in the map, so callers must
	 * handle null before iterating.
	 */
	public List<String> getCityNames(String provinceName) {
		return cityMap.get(provinceName);
	}

	/**
	 * Map keys are resolved strings, not resource ids. They follow the locale in effect when the
	 * first instance is built, and the cached instance is not rebuilt afterwards.
	 */
	private SearchFilterOptions() {
		Context context = App.getInstance();
		provinceCodes = new LinkedHashMap<String, String>();
		provinceNames = new ArrayList<String>();

		// Region display name -> region code, in display order
		provinceCodes.put(context.getString(R.string.base_all), "");
		// Each region is added to the map and the list back to back to keep their orders equal. A
		// new region needs both lines plus a matching cityMap put below.
		provinceNames.add(context.getString(R.string.base_all));
		provinceCodes.put(context.getString(R.string.base_gj), "gj");
		provinceNames.add(context.getString(R.string.base_gj));
		provinceCodes.put(context.getString(R.string.base_bj), "bj");
		provinceNames.add(context.getString(R.string.base_bj));
		provinceCodes.put(context.getString(R.string.base_tj), "tj");
		provinceNames.add(context.getString(R.string.base_tj));
		provinceCodes.put(context.getString(R.string.base_heb), "heb");
		provinceNames.add(context.getString(R.string.base_heb));
		provinceCodes.put(context.getString(R.string.base_sx), "sx");
		provinceNames.add(context.getString(R.string.base_sx));
		provinceCodes.put(context.getString(R.string.base_nmg), "nmg");
		provinceNames.add(context.getString(R.string.base_nmg));
		provinceCodes.put(context.getString(R.string.base_ln), "ln");
		provinceNames.add(context.getString(R.string.base_ln));
		provinceCodes.put(context.getString(R.string.base_jl), "jl");
		provinceNames.add(context.getString(R.string.base_jl));
		provinceCodes.put(context.getString(R.string.base_hlj), "hlj");
		provinceNames.add(context.getString(R.string.base_hlj));
		provinceCodes.put(context.getString(R.string.base_sh), "sh");
		provinceNames.add(context.getString(R.string.base_sh));
		provinceCodes.put(context.getString(R.string.base_js), "js");
		provinceNames.add(context.getString(R.string.base_js));
		provinceCodes.put(context.getString(R.string.base_zj), "zj");
		provinceNames.add(context.getString(R.string.base_zj));
		provinceCodes.put(context.getString(R.string.base_ah), "ah");
		provinceNames.add(context.getString(R.string.base_ah));
		provinceCodes.put(context.getString(R.string.base_fj), "fj");
		provinceNames.add(context.getString(R.string.base_fj));
		provinceCodes.put(context.getString(R.string.base_jx), "jx");
		provinceNames.add(context.getString(R.string.base_jx));
		provinceCodes.put(context.getString(R.string.base_sd), "sd");
		provinceNames.add(context.getString(R.string.base_sd));
		provinceCodes.put(context.getString(R.string.base_gx), "gx");
		provinceNames.add(context.getString(R.string.base_gx));
		provinceCodes.put(context.getString(R.string.base_gd), "gd");
		provinceNames.add(context.getString(R.string.base_gd));
		provinceCodes.put(context.getString(R.string.base_han), "han");
		provinceNames.add(context.getString(R.string.base_han));
		provinceCodes.put(context.getString(R.string.base_hen), "hen");
		provinceNames.add(context.getString(R.string.base_hen));
		provinceCodes.put(context.getString(R.string.base_hub), "hub");
		provinceNames.add(context.getString(R.string.base_hub));
		provinceCodes.put(context.getString(R.string.base_hun), "hun");
		provinceNames.add(context.getString(R.string.base_hun));
		provinceCodes.put(context.getString(R.string.base_cq), "cq");
		provinceNames.add(context.getString(R.string.base_cq));
		provinceCodes.put(context.getString(R.string.base_sc), "sc");
		provinceNames.add(context.getString(R.string.base_sc));
		provinceCodes.put(context.getString(R.string.base_gz), "gz");
		provinceNames.add(context.getString(R.string.base_gz));
		provinceCodes.put(context.getString(R.string.base_yn), "yn");
		provinceNames.add(context.getString(R.string.base_yn));
		provinceCodes.put(context.getString(R.string.base_xz), "xz");
		provinceNames.add(context.getString(R.string.base_xz));
		provinceCodes.put(context.getString(R.string.base_snx), "snx");
		provinceNames.add(context.getString(R.string.base_snx));
		provinceCodes.put(context.getString(R.string.base_gs), "gs");
		provinceNames.add(context.getString(R.string.base_gs));
		provinceCodes.put(context.getString(R.string.base_qh), "qh");
		provinceNames.add(context.getString(R.string.base_qh));
		provinceCodes.put(context.getString(R.string.base_nx), "nx");
		provinceNames.add(context.getString(R.string.base_nx));
		provinceCodes.put(context.getString(R.string.base_xj), "xj");
		provinceNames.add(context.getString(R.string.base_xj));

		categoryCodes = new LinkedHashMap<String, String>();
		categoryNames = new ArrayList<String>();
		// Category display name -> category code, in display order
		categoryCodes.put(context.getString(R.string.cate_all), "");
		categoryNames.add(context.getString(R.string.cate_all));
		// Display order is set by the order of the puts, not by code value. Here the second entry
		// shown carries code "22", and the third carries "16".
		categoryCodes.put(context.getString(R.string.cate_nlmy), "22");
		categoryNames.add(context.getString(R.string.cate_nlmy));
		categoryCodes.put(context.getString(R.string.cate_ck), "16");
		categoryNames.add(context.getString(R.string.cate_ck));
		categoryCodes.put(context.getString(R.string.cate_zz), "29");
		categoryNames.add(context.getString(R.string.cate_zz));
		categoryCodes.put(context.getString(R.string.cate_sqrd), "11");
		categoryNames.add(context.getString(R.string.cate_sqrd));
		categoryCodes.put(context.getString(R.string.cate_jz), "13");
		categoryNames.add(context.getString(R.string.cate_jz));
		categoryCodes.put(context.getString(R.string.cate_pfls), "15");
		categoryNames.add(context.getString(R.string.cate_pfls));
		categoryCodes.put(context.getString(R.string.cate_wl), "14");
		categoryNames.add(context.getString(R.string.cate_wl));
		categoryCodes.put(context.getString(R.string.cate_zscy), "10");
		categoryNames.add(context.getString(R.string.cate_zscy));
		categoryCodes.put(context.getString(R.string.cate_it), "21");
		categoryNames.add(context.getString(R.string.cate_it));
		categoryCodes.put(context.getString(R.string.cate_jr), "12");
		categoryNames.add(context.getString(R.string.cate_jr));
		categoryCodes.put(context.getString(R.string.cate_fdc), "28");
		categoryNames.add(context.getString(R.string.cate_fdc));
		categoryCodes.put(context.getString(R.string.cate_swzl), "19");
		categoryNames.add(context.getString(R.string.cate_swzl));
		categoryCodes.put(context.getString(R.string.cate_kxyj), "26");
		categoryNames.add(context.getString(R.string.cate_kxyj));
		categoryCodes.put(context.getString(R.string.cate_hbcj), "17");
		categoryNames.add(context.getString(R.string.cate_hbcj));
		categoryCodes.put(context.getString(R.string.cate_jmfw), "20");
		categoryNames.add(context.getString(R.string.cate_jmfw));
		categoryCodes.put(context.getString(R.string.cate_jy), "25");
		categoryNames.add(context.getString(R.string.cate_jy));
		categoryCodes.put(context.getString(R.string.cate_ylsg), "24");
		categoryNames.add(context.getString(R.string.cate_ylsg));
		categoryCodes.put(context.getString(R.string.cate_wtyl), "27");
		categoryNames.add(context.getString(R.string.cate_wtyl));
		categoryCodes.put(context.getString(R.string.cate_ggjg), "18");
		categoryNames.add(context.getString(R.string.cate_ggjg));
		categoryCodes.put(context.getString(R.string.cate_gjzz), "23");
		categoryNames.add(context.getString(R.string.cate_gjzz));

		// Region display name -> its cities, loaded from pro.json
		cityMap = new LinkedHashMap<String, List<String>>();
		// The city lists come straight from the parsed asset, so their contents and order are
		// whatever pro.json holds for each field.
		SearchSelectDataBean bean = MiscUtils.readAssetJson("pro.json",SearchSelectDataBean.class);
		SearchSelectDataBean.CityBean cityBean = bean.getCity();
		// "all" is put with a null value so the key still exists and sits first, matching its
		// position in provinceNames.
		cityMap.put(context.getString(R.string.base_all), null);
		// The entry for base_gj reads getZonj rather than a getter named after gj. Each other
		// region pairs its label with the same-named getter.
		cityMap.put(context.getString(R.string.base_gj), cityBean.getZonj());
		cityMap.put(context.getString(R.string.base_bj), cityBean.getBj());
		cityMap.put(context.getString(R.string.base_tj), cityBean.getTj());
		cityMap.put(context.getString(R.string.base_heb), cityBean.getHeb());
		cityMap.put(context.getString(R.string.base_sx), cityBean.getSx());
		cityMap.put(context.getString(R.string.base_nmg), cityBean.getNmg());
		cityMap.put(context.getString(R.string.base_ln), cityBean.getLn());
		cityMap.put(context.getString(R.string.base_jl), cityBean.getJl());
		cityMap.put(context.getString(R.string.base_hlj), cityBean.getHlj());
		cityMap.put(context.getString(R.string.base_sh), cityBean.getSh());
		cityMap.put(context.getString(R.string.base_js), cityBean.getJs());
		cityMap.put(context.getString(R.string.base_zj), cityBean.getZj());
		cityMap.put(context.getString(R.string.base_ah), cityBean.getAh());
		cityMap.put(context.getString(R.string.base_fj), cityBean.getFj());
		cityMap.put(context.getString(R.string.base_jx), cityBean.getJx());
		cityMap.put(context.getString(R.string.base_sd), cityBean.getSd());
		cityMap.put(context.getString(R.string.base_gx), cityBean.getGx());
		cityMap.put(context.getString(R.string.base_gd), cityBean.getGd());
		cityMap.put(context.getString(R.string.base_han), cityBean.getHan());
		cityMap.put(context.getString(R.string.base_hen), cityBean.getHen());
		cityMap.put(context.getString(R.string.base_hub), cityBean.getHub());
		cityMap.put(context.getString(R.string.base_hun), cityBean.getHun());
		cityMap.put(context.getString(R.string.base_cq), cityBean.getCq());
		cityMap.put(context.getString(R.string.base_sc), cityBean.getSc());
		cityMap.put(context.getString(R.string.base_gz), cityBean.getGz());
		cityMap.put(context.getString(R.string.base_yn), cityBean.getYn());
		cityMap.put(context.getString(R.string.base_xz), cityBean.getXz());
		cityMap.put(context.getString(R.string.base_snx), cityBean.getSnx());
		cityMap.put(context.getString(R.string.base_gs), cityBean.getGs());
		cityMap.put(context.getString(R.string.base_qh), cityBean.getQh());
		cityMap.put(context.getString(R.string.base_nx), cityBean.getNx());
		cityMap.put(context.getString(R.string.base_xj), cityBean.getXj());
	}

	/**
	 * synchronized makes simultaneous first calls build only one instance. Every later call also
	 * takes the lock. The first call runs the asset read and all resource lookups on the caller's
	 * thread.
	 */
	public static synchronized SearchFilterOptions getInstance() {
		if (intance == null) {
			intance = new SearchFilterOptions();
		}
		return intance;
	}
}
