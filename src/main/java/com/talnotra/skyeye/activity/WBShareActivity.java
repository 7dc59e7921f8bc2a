package com.talnotra.skyeye.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * weibo
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
