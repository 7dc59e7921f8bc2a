/*
 * Carries one report order's identifiers and its amounts (original, actual, deduction, discount)
 * as ints, plus discount choice, in a Serializable holder.
 */
package com.talnotra.skyeye.data;

import java.io.Serializable;

public class RePayOrderData implements Serializable {
    private int reportType;
    private String orderId;
    private long graphid;
    private int oldAmount;

    private String docType;
    private String comName;

    private int actualAmount;
    private int deductionAmount;
    private boolean useDiscount;
    private String discountId;

    private int discountAmount;
}
