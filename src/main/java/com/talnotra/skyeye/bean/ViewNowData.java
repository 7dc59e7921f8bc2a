/*
 * Response whose data is a list of strings, null until set.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class ViewNowData extends RBResponse {

    public List<String> data;

}
