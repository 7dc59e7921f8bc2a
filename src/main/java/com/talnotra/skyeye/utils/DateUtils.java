/*
 * Formats and parses millisecond timestamps with SimpleDateFormat, using the default locale and
 * time zone. A new formatter is made on every call, because SimpleDateFormat holds mutable state
 * and cannot be shared across threads. The date-only helpers defer to StringUtils; the rest go
 * through formatDate(Date, String).
 */
package com.talnotra.skyeye.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化与解析；时间均为毫秒时间戳
 */
public class DateUtils {

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDate(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String formatCurrentTime(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * yyyy-MM-dd；0 表示没有日期，返回 ""
     */
    public static String formatDate(long millis) {
        return StringUtils.formatDate(millis);
    }

    public static String formatDateFromMillis(long millis) {
        return formatDate(millis);
    }

    /**
     * yyyy.MM.dd；0 表示没有日期，返回 ""
     */
    public static String formatDateDots(long millis) {
        return StringUtils.formatDateDots(millis);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(long millis) {
        // Unlike formatDate(long), this does not treat 0 as empty; it formats the epoch instant.
        return formatDate(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * HH:mm
     */
    public static String formatTime(long millis) {
        return formatDate(millis, "HH:mm");
    }

    /**
     * yyyy
     */
    public static String formatYear(long millis) {
        return formatDate(millis, "yyyy");
    }

    /**
     * MM-dd
     */
    public static String formatDay(long millis) {
        return formatDate(millis, "MM-dd");
    }

    public static int getYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // The year is taken in the device's time zone, so the same millis can give different years
        // near the turn of a year.
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 按 pattern 解析为毫秒时间戳；为空或格式不符时返回 0
     */
    public static long parse(String date, String pattern) {
        if (StringUtils.isEmptyOrNull(date)) {
            return 0;
        }
        try {
            // Parsing is lenient and reads only as far as the pattern needs: out-of-range fields
            // roll over, and trailing text is ignored. A result of 0 cannot be told apart from a
            // failure.
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long parseTime(String date, String pattern) {
        return parse(date, pattern);
    }
}
