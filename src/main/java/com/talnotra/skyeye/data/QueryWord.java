/*
 * Pairs a search word with a URL as two public, mutable fields.
 */
package com.talnotra.skyeye.data;

/**
 * 关键字搜索
 */
public class QueryWord {
    public String word;
    public String url;
}
