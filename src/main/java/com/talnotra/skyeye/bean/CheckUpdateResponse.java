/*
 * Response type exposing its UpdateInfo payload through a public data field.
 */
package com.talnotra.skyeye.bean;

import com.talnotra.skyeye.data.UpdateInfo;

public class CheckUpdateResponse extends RBResponse {


    public UpdateInfo data;

}
