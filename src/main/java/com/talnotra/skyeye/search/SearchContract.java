/*
 * Contract for the search host. The byte constants are page types for switchType, CONTENT_TYPE_KEY
 * is a string key, and the int constants are request codes for startForResult. Detail-jump
 * callbacks are inherited.
 */
package com.talnotra.skyeye.search;

import android.content.Intent;

import com.talnotra.skyeye.detail.DetailJumpListener;

public interface SearchContract extends DetailJumpListener {
    byte TYPE_NORMAL_PAGE = 0;
    byte TYPE_1 = 1;
    byte TYPE_RESULT_LIST = 2;
    byte TYPE_3 = 3;
    byte TYPE_RELATION_LIST = 4;
    String CONTENT_TYPE_KEY = "content_type";
    int REQUEST_100 = 100;
    int REQUEST_101 = 101;
    int REQUEST_SEARCH_HELP = 110;
    int REQUEST_200 = 200;
    int REQUEST_201 = 201;
    int REQUEST_CONTACT_LIST = 210;

    void switchType(byte type);

    void startForResult(Intent data, int requestCode);

    void setKeyword(String keyword);

    void openVipIntro();

    void setSearchText(String keyword);
}
