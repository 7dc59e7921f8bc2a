/*
 * Declares no members; an instance carries only its type.
 */
package com.talnotra.skyeye.event;

public class EmptyStubM {
}
