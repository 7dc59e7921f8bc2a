/*
 * Declares one listener for company data: loaded records and lists, clicked list items, and
 * changes that carry only an alis string. Several methods share a parameter list, so an
 * implementer tells those events apart only by the method called.
 */
package com.talnotra.skyeye.callback;

import com.talnotra.skyeye.bean.ComChanInfoList;
import com.talnotra.skyeye.bean.CompanyEmploymentListBean;
import com.talnotra.skyeye.bean.CopyRightItem;
import com.talnotra.skyeye.bean.FirmBondInfo;
import com.talnotra.skyeye.bean.FirmDisHonestData;
import com.talnotra.skyeye.bean.FirmPatentInfo;
import com.talnotra.skyeye.bean.PersonListBean;
import com.talnotra.skyeye.bean.RelatedPersonFirm;
import com.talnotra.skyeye.bean.WebRecordsInfo;
import com.talnotra.skyeye.data.FirmCourtInfo;

import java.util.List;

/**
 * Mixes callbacks for company data (the list screens call the ...Clicked ones on an item click)
 * with alis-only notifications for page, section, filter, search, status, tab and sort.
 */
public interface CompanyDataCallback
{
    void onRelatedFirmLoaded(RelatedPersonFirm data, String s, long l);

    void onBondClicked(FirmBondInfo data);

    void onEmploymentClicked(CompanyEmploymentListBean data);

    void onCopyrightClicked(CopyRightItem data);

    void onPatentClicked(FirmPatentInfo data);

    void onDisHonestItemLoaded(FirmDisHonestData.FirmDisHonestInfo.ItemsBean data, String s);

    void onCourtClicked(FirmCourtInfo data);

    void onRelationLoaded(PersonListBean.DataBean.RelationBean data, String s, long l, String ss);

    void onChangeListLoaded(List<ComChanInfoList> list);

    void onNameLoaded(String name);

    void onWebPageClicked(String url, String title);

    void onRecordLoaded(String s, long key0, long key1, int id, String name);

    /**
     * data is a boxed Long, so unlike the primitive ids elsewhere it may arrive as null.
     */
    void onKeyedIdLoaded(String key, Long data);

    /**
     * This and the other single-String methods down to onStringCleared share one signature, so a
     * call sent to the wrong one still compiles.
     */
    void onPageChanged(String alis);

    void onSectionChanged(String alis);

    void onFilterChanged(String alis);

    void onSearchChanged(String alis);

    void onStatusChanged(String alis);

    void onTabChanged(String alis);

    void onWebRecordsListLoaded(List<WebRecordsInfo> list);

    /**
     * Same (long, String) shape as onCompanyNamed; only the method called tells the two apart.
     */
    void onIdNamed(long firmId, String name);

    /**
     * Same single long parameter as onCompanyIdLoaded, so only the method called separates them.
     */
    void onIdCleared(long firmId);

    void onSortChanged(String alis);

    void onCompanyIdLoaded(long id);

    void onCompanyNamed(long firmId, String name);

    void onStringCleared(String alis);
}
