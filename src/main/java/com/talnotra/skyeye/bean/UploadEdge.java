/*
 * Edge record of two plain public Strings, both null until assigned.
 */
package com.talnotra.skyeye.bean;

public class UploadEdge {
    //边的起点ID或label
    public String source;
    //边的终点ID或label
    public String target;

}
