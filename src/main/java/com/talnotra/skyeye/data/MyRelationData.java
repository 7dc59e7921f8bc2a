/*
 * Splits relation search results into companies (type 1) and persons (any other type). It then
 * looks among the persons for one whose name equals the search keyword, ignoring case. The
 * constructor does all of this once. The getters return what it built. The setters replace a list
 * or count without recomputing anything else.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.bean.RelationSrBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情搜索关联信息
 */

public class MyRelationData {

    public static final byte SHOW_BOTH = 1;
    public static final byte SHOW_PERSON_ONLY = 2;
    public static final byte SHOW_COMPANY_ONLY = 3;
    public static final byte SHOW_PERSON_SUGGEST = 4;
    public static final byte SHOW_SUGGEST_ONLY = 5;

    private List<RelationSrBean.DataBean> personList = new ArrayList<>();
    private List<RelationSrBean.DataBean> companyList = new ArrayList<>();
    private RelationSrBean.DataBean personData;
    private List<RelationSrBean.DataBean> personSuggestList = new ArrayList<>();

    private int companyCount;
    private int personCount;
    private byte ShowMode;
    private boolean isShowPerson;

    /**
     * realData must not be null. Entries keep their incoming order within each list. Any type
     * other than 1, such as 0 or 2, counts as a person.
     */
    public MyRelationData(List<RelationSrBean.DataBean> realData, String keyWord) {
        for (RelationSrBean.DataBean data : realData) {

            if (data.getType() == 1) {
                companyList.add(data);
            } else {
                personList.add(data);
            }
        }

        if (personList != null && personList.size() > 0) {
            // Runs only when at least one person exists. In that case keyWord must be non-null, or
            // equalsIgnoreCase throws; with no persons, a null keyword is never touched.
            initPersonData(keyWord);
        }

        // Counts are snapshots of the list sizes at construction. Replacing a list through its
        // setter later does not update them.
        personCount = personList.size();
        companyCount = companyList.size();
    }

    private void initPersonData(String keyWord) {
        for (RelationSrBean.DataBean data : personList) {

            // The first case-insensitive exact match wins and ends the loop. For example, keyword
            // "li lei" matches "Li Lei" but not "Li Leilei". A person whose name is null never
            // matches.
            if (keyWord.equalsIgnoreCase(data.getName())) {
                isShowPerson = true;
                personData = data;
                break;
            }

        }

        // With no exact match, the suggestion list is cleared and refilled with every person in
        // order. With a match, it stays empty.
        if (personData == null) {
            personSuggestList.clear();
            for (RelationSrBean.DataBean data : personList) {
                personSuggestList.add(data);
            }
        }
    }

    public List<RelationSrBean.DataBean> getPersonSuggestList() {
        return personSuggestList;
    }

    public void setPersonSuggestList(List<RelationSrBean.DataBean> personSuggestList) {
        this.personSuggestList = personSuggestList;
    }

    public RelationSrBean.DataBean getPersonData() {
        return personData;
    }

    public void setPersonData(RelationSrBean.DataBean personData) {
        this.personData = personData;
    }

    public int getCompanyCount() {
        return companyCount;
    }

    public void setCompanyCount(int companyCount) {
        this.companyCount = companyCount;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public List<RelationSrBean.DataBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<RelationSrBean.DataBean> companyList) {
        this.companyList = companyList;
    }

    public List<RelationSrBean.DataBean> getPersonList() {
        return personList;
    }

    public void setPersonList(List<RelationSrBean.DataBean> personList) {
        this.personList = personList;
    }
}
