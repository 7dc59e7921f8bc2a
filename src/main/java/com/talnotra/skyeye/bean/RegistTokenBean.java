/*
 * Adds nothing to RBResponse; only message, state and special are available.
 */
package com.talnotra.skyeye.bean;

public class RegistTokenBean extends RBResponse {
}
