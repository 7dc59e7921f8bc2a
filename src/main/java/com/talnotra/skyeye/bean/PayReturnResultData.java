/*
 * Holds a payment query reply and classifies trade_state against fixed upper-case codes. Each isX
 * method is an exact, case-sensitive match, so at most one returns true. Every one returns false
 * when trade_state is null or holds other text, such as "success" in lower case.
 */
package com.talnotra.skyeye.bean;

public class PayReturnResultData {
    public String appid;
    public String return_code;
    public String return_msg;
    public String trade_state;
    public String trade_state_desc;

    private static final String SUCCESS = "SUCCESS";

    /**
     * The explicit null check gives the same result as SUCCESS.equals(null); both yield false.
     */
    public boolean isSuccess() {
        return trade_state == null ? false : SUCCESS.equals(trade_state);
    }

    private static final String REFUND = "REFUND";

    /**
     * Calling equals on the constant rather than on trade_state lets a null state return false
     * instead of throwing NullPointerException.
     */
    public boolean isRefund() {
        return REFUND.equals(trade_state);
    }

    private static final String NOTPAY = "NOTPAY";

    public boolean isNotpay() {
        return NOTPAY.equals(trade_state);
    }

    private static final String CLOSED = "CLOSED";

    public boolean isClosed() {
        return CLOSED.equals(trade_state);
    }

    private static final String REVOKED = "REVOKED";

    public boolean isRevoked() {
        return REVOKED.equals(trade_state);
    }

    private static final String USERPAYING = "USERPAYING";

    public boolean isUserpaying() {
        return USERPAYING.equals(trade_state);
    }

    private static final String PAYERROR = "PAYERROR";

    public boolean isPayerror() {
        return PAYERROR.equals(trade_state);
    }
}
