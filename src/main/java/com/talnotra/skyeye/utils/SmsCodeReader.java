/*
 * Finds a verification code in the device's SMS inbox. It reads the newest message containing both
 * fixed keywords and returns that message's first standalone six-digit run, or null when there is
 * no such message or run.
 */
package com.talnotra.skyeye.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsCodeReader {

    /**
     * 读取验证码
     * @return 返回验证码
     */
    public static String readVerificationCode(Activity activity) {
        String code = null;
        Uri uri = Uri.parse("content://sms/inbox");
        String[] projection = new String[]{"address", "person", "body"};
        String where = " body like'%天眼查%'"
                + "and body like '%验证码%' ";
        // Sorting by date descending makes the first row the newest matching message; managedQuery
        // leaves the cursor's lifecycle to the activity.
        Cursor cur = activity.managedQuery(uri, projection, where, new String[]{}, "date desc");
        if (null == cur){
            return code;
        }
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            String smsBody = cur.getString(cur.getColumnIndex("body")).replaceAll("\n", " ");
            code = findFirstMatch(smsBody, 6);
        }
        return code;
    }

    /**
     *
     * @param text 带验证码的短信内容
     * @param find_code 验证码的位数
     * @return 返回第一个匹配到的内容
     */
    public static String findFirstMatch(String text, int find_code) {
        // The lookarounds reject digits inside longer runs: in "1234567 or 654321" with length 6,
        // only 654321 matches.
        Pattern pattern = Pattern.compile("(?<![0-9])[0-9]{" + find_code + "}(?![0-9])");
        Matcher matcher = pattern.matcher(text);
        String groupStr = null;
        if (matcher.find()) {
            System.out.println(matcher.group());
            groupStr = matcher.group(0);
        }
        return groupStr;
    }
}
