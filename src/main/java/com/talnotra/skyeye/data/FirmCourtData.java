/*
 * Response wrapper that adds total and num strings and a list of court announcement records to the
 * RBResponse fields.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.bean.RBResponse;

import java.util.List;

public class FirmCourtData extends RBResponse {
    public String total;
    public String num;

    public List<FirmCourtInfo> courtAnnouncements;


}
