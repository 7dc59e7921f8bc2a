/*
 * Sorts a list of search hits into companies (type 1) and persons (everything else), then picks
 * the person whose name equals the keyword, ignoring case. All the work happens in the
 * constructor. Afterward the object just holds the results, and setters overwrite single values
 * without rebuilding the rest.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.bean.NewSearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多条搜索结果数据
 */

public class MyResultData {

    public static final byte SHOW_BOTH = 1;
    public static final byte SHOW_PERSON_ONLY = 2;
    public static final byte SHOW_COMPANY_ONLY = 3;
    public static final byte SHOW_PERSON_SUGGEST = 4;
    public static final byte SHOW_SUGGEST_ONLY = 5;

    private List<NewSearchBean.DataBean> personList = new ArrayList<>();
    private List<NewSearchBean.DataBean> companyList = new ArrayList<>();
    private NewSearchBean.DataBean personData;
    private List<NewSearchBean.DataBean> personSuggestList = new ArrayList<>();

    private int companyCount;
    private int personCount;
    private byte ShowMode;
    private boolean isShowPerson;

    /**
     * A null realData throws. Each hit keeps its original order inside whichever list it joins.
     */
    public MyResultData(List<NewSearchBean.DataBean> realData, String keyWord) {
        for (NewSearchBean.DataBean data : realData) {

            if (data.getType() == 1) {
                companyList.add(data);
            } else {
                personList.add(data);
            }
        }

        if (personList != null && personList.size() > 0) {
            // Skipped when there are no persons, so a null keyword only fails when at least one
            // person hit is present.
            initPersonData(keyWord);
        }

        // Taken once from the list sizes. setPersonList or setCompanyList later leave these
        // numbers as they were.
        personCount = personList.size();
        companyCount = companyList.size();
    }

    private void initPersonData(String keyWord) {
        for (NewSearchBean.DataBean data : personList) {

            // Stops at the first name equal to the keyword regardless of case; "ABC" matches "abc"
            // but not "abcd". A null name is simply not a match.
            if (keyWord.equalsIgnoreCase(data.getName())) {
                isShowPerson = true;
                personData = data;
                break;
            }

        }

        // No exact match makes every person a suggestion, in the same order. When a match exists,
        // the suggestion list remains empty.
        if (personData == null) {
            personSuggestList.clear();
            for (NewSearchBean.DataBean data : personList) {
                personSuggestList.add(data);
            }
        }
    }

    public List<NewSearchBean.DataBean> getPersonSuggestList() {
        return personSuggestList;
    }

    public void setPersonSuggestList(List<NewSearchBean.DataBean> personSuggestList) {
        this.personSuggestList = personSuggestList;
    }

    public NewSearchBean.DataBean getPersonData() {
        return personData;
    }

    public void setPersonData(NewSearchBean.DataBean personData) {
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

    public List<NewSearchBean.DataBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<NewSearchBean.DataBean> companyList) {
        this.companyList = companyList;
    }

    public List<NewSearchBean.DataBean> getPersonList() {
        return personList;
    }

    public void setPersonList(List<NewSearchBean.DataBean> personList) {
        this.personList = personList;
    }
}
