/*
 * Keeps one process-wide PayOrderCache holding an order id and an email, created lazily on the
 * first getInstance call. Only getInstance is synchronized; the setters and the getter are not.
 */
package com.talnotra.skyeye.cache;

public class PayOrderCache {

    private static PayOrderCache instance;

    private String orderId;
    private String email;

    private PayOrderCache() {
    }

    public static synchronized PayOrderCache getInstance() {
        if (instance == null) {
            instance = new PayOrderCache();
        }
        return instance;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
