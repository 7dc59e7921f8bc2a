/*
 * Response type that adds no fields or methods to RBResponse.
 */
package com.talnotra.skyeye.bean;

public class AppIdBean extends RBResponse {

}
