/*
 * Node record with an id and a type; the two constants hold the only type values that the field
 * comment allows.
 */
package com.talnotra.skyeye.bean;

/**
 * @des 上传到服务器的关系图数据
 */
public class UploadNode {
    public static final String TYPE_SEED = "seed";
    public static final String TYPE_FRUIT = "fruit";
    //节点的ID
    public String id;
    //节点的状态，可传seed和fruit
    public String type;

}
