package com.talnotra.skyeye.utils;

import android.app.Activity;
import android.app.Dialog;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.SearchHotWordsBean;
import com.talnotra.skyeye.data.RelatedPersonData;
import com.talnotra.skyeye.network.RequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the utils helpers the screens rest on: the pinyin order of a name list, the dates and money the lists
 * show, and the MD5 the request cache file is named by.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void namesAreGroupedByPinyinLetterWithHashLast() {
        // Built as PersonScreenFragment builds its list: the section letter is the first letter of the name's pinyin.
        List<RelatedPersonData> list = new ArrayList<>();
        for (String name : new String[]{"1号店", "张伟", "刘洋", "Tom", "李娜", "陈静", "安琪", "王强"}) {
            RelatedPersonData person = new RelatedPersonData();
            person.setName(name);
            person.setHeadChar(PinyinUtils.toPinyin(name).substring(0, 1).toUpperCase());
            list.add(person);
        }
        Collections.sort(list, new PinyinComparator());
        List<String> names = new ArrayList<>();
        List<String> heads = new ArrayList<>();
        for (RelatedPersonData person : list) {
            names.add(person.getName());
            heads.add(person.getHeadChar());
        }
        // 李 (li) before 刘 (liu) within L; the digit-led name falls in "#", after Z.
        assertEquals(Arrays.asList("安琪", "陈静", "李娜", "刘洋", "Tom", "王强", "张伟", "1号店"), names);
        assertEquals(Arrays.asList("A", "C", "L", "L", "T", "W", "Z", "#"), heads);
    }

    @Test
    public void datesShowInThePhonesTimeZoneAndNoDateShowsTheDefault() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            long newYear = 1514736000000L; // 2017-12-31 16:00 UTC = 2018-01-01 00:00 in Beijing
            assertEquals("2018-01-01", StringUtils.formatDate(newYear));
            assertEquals("2018.01.01", DateUtils.formatDateDots(newYear));
            assertEquals("2018-01-01 00:00", DateUtils.formatDateTime(newYear));
            assertEquals("2018-01-01", StringUtils.formatDateOrNoData(String.valueOf(newYear)));
            assertEquals(newYear, DateUtils.parse("2018-01-01", "yyyy-MM-dd"));
            // 0 / empty mean "no date"; text that is no time stamp is shown as it came.
            assertEquals("", StringUtils.formatDate(0));
            assertEquals("暂无", StringUtils.formatDateOrNoData("0"));
            assertEquals("暂无", StringUtils.formatDateOrNoData(null));
            assertEquals("2018年", StringUtils.formatDateOrNoData("2018年"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void moneyInHundredthsDropsZeroCentsOnlyWhenWhole() {
        assertEquals("0", MiscUtils.formatMoney(0));
        assertEquals("18", MiscUtils.formatMoney(1800));
        assertEquals("18.34", MiscUtils.formatMoney(1834));
        assertEquals("18.30", MiscUtils.formatMoney(1830));
        assertEquals("0.05", MiscUtils.formatMoney(5));
        assertEquals("18.00", MiscUtils.formatMoneyFixed(1800));
        assertEquals("0.00", MiscUtils.formatMoneyFixed(0));
    }

    @Test
    public void theRequestCacheIsTheMd5OfTheUrlAndAnswersTheNextRequestAtOnce() {
        // RFC 1321 vectors, and UTF-8 for Chinese text.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Helper.md5Hex(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Helper.md5Hex("abc"));
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", Md5Helper.md5Hex("中文"));

        String url = "https://api2.search-service.example/services/v3/hotnews/hotWord?tab=0";
        File cache = new File(App.getInstance().getCacheDir(), Md5Helper.md5Hex(url));
        assertTrue(!cache.exists() || cache.delete());
        AtomicReference<Object> first = new AtomicReference<>();
        RequestManager.getRequest(url, null, SearchHotWordsBean.class, 990101, callback(first), true);
        assertTrue(((RBResponse) ProgramRun.await(first)).isOk());
        assertTrue("no cache file named by the URL's MD5", cache.isFile());

        // The next request for the URL is answered from that file before the network answers.
        AtomicReference<Object> second = new AtomicReference<>();
        RequestManager.getRequest(url, null, SearchHotWordsBean.class, 990102, callback(second), false);
        assertNotNull("not answered from the cache", second.get());
        assertSame(SearchHotWordsBean.class, second.get().getClass());
    }

    private static RequestManager.RequestCallback callback(final AtomicReference<Object> answer) {
        return new RequestManager.RequestCallback() {
            @Override
            public void onError(int responseCode, VolleyError error) {
                answer.set(error);
            }

            @Override
            public void onSuccess(int responseCode, RBResponse response) {
                answer.compareAndSet(null, response);
            }
        };
    }

    @Test
    public void theSmsCodeIsTheFirstRunOfSixDigits() {
        assertEquals("482913", SmsCodeReader.findFirstMatch("验证码482913，5分钟内有效，客服4006001234", 6));
    }

    @Test
    public void anIosAlertButtonWithoutListenerJustCloses() {
        IosAlertDialog alert = new IosAlertDialog(Robolectric.buildActivity(Activity.class).setup().get()).build()
                .setNegativeButton("", null).setPositiveButton("", null);
        for (int id : new int[]{R.id.btn_neg, R.id.btn_pos}) {
            alert.show();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
    }

}
