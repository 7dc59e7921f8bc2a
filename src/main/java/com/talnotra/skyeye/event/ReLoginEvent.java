/*
 * An empty event class: receivers learn all they need from its type.
 */
package com.talnotra.skyeye.event;

public class ReLoginEvent {

    public ReLoginEvent() {
    }
}
