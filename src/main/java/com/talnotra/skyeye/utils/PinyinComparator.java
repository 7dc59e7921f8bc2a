/*
 * Sorts people by head character first, with a missing or "#" head placed after every letter, then
 * by name using the Chinese-locale Collator.
 */
package com.talnotra.skyeye.utils;

import com.talnotra.skyeye.data.RelatedPersonData;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 按拼音排序：先按首字母（"#" 排在最后），同一字母内按姓名的拼音顺序
 */
public class PinyinComparator implements Comparator<RelatedPersonData> {

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(RelatedPersonData o1, RelatedPersonData o2) {
        // A null head counts as "#", so it sorts with the non-letter group at the end.
        String head1 = o1.getHeadChar() == null ? "#" : o1.getHeadChar();
        String head2 = o2.getHeadChar() == null ? "#" : o2.getHeadChar();
        if (!head1.equals(head2)) {
            if ("#".equals(head1)) {
                return 1;
            }
            if ("#".equals(head2)) {
                return -1;
            }
            // Plain String comparison: "A" against "B" gives a negative value, so A sorts first.
            return head1.compareTo(head2);
        }
        String name1 = o1.getName() == null ? "" : o1.getName();
        String name2 = o2.getName() == null ? "" : o2.getName();
        return collator.compare(name1, name2);
    }
}
