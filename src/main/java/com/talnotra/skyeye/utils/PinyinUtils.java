/*
 * Maps each character to a pinyin initial. The Chinese Collator orders Han characters by pinyin,
 * and FIRST_CHARS holds the boundary character for the entry of LETTERS at the same index.
 * toPinyin handles the text one char at a time, so the result is as long as the input.
 */
package com.talnotra.skyeye.utils;

import java.text.Collator;
import java.util.Locale;

/**
 * 汉字转拼音首字母。按中文排序规则（即拼音顺序）与各声母的第一个汉字比较来确定字母。
 */
public class PinyinUtils {

    /**
     * There is no I, U or V, since no pinyin syllable starts with them. This array and FIRST_CHARS
     * must keep the same length (23) and the same index order.
     */
    private static final char[] LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'
    };

    // The first character of each letter in pinyin order.
    private static final String[] FIRST_CHARS = {
            "啊", "芭", "擦", "搭", "蛾", "发", "噶", "哈", "击", "喀", "垃", "妈", "拿",
            "哦", "啪", "期", "然", "撒", "塌", "挖", "昔", "压", "匝"
    };

    private static final Collator collator = Collator.getInstance(Locale.CHINA);

    /**
     * Each Chinese character becomes the upper-case first letter of its pinyin, a Latin letter is
     * upper-cased, anything else becomes "#". Null or empty text gives "#".
     */
    public static String toPinyin(String text) {
        if (text == null || text.length() == 0) {
            return "#";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            result.append(firstLetter(text.charAt(i)));
        }
        return result.toString();
    }

    private static char firstLetter(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return '#';
        }
        String s = String.valueOf(c);
        char letter = '#';
        // Collator instances are not safe for concurrent use, so the shared one is locked.
        synchronized (collator) {
            for (int i = 0; i < FIRST_CHARS.length; i++) {
                // The scan relies on FIRST_CHARS being ascending in collation order and stops at
                // the first boundary the character sorts before. A character sorting before
                // FIRST_CHARS[0] stays '#'; one sorting between FIRST_CHARS[14] and
                // FIRST_CHARS[15] gets LETTERS[14], 'P'.
                if (collator.compare(s, FIRST_CHARS[i]) >= 0) {
                    letter = LETTERS[i];
                } else {
                    break;
                }
            }
        }
        return letter;
    }
}
